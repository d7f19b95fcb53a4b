/*
 * Produces a Preferences DataMigration by handing the Android Context from the scope to the
 * module's idfiDataMigration builder.
 */
package app.di.definitions

import android.content.Context
import androidx.datastore.core.DataMigration
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import androidx.datastore.preferences.core.Preferences

internal class IdfiDataMigrationFactory(
    private val module: KoinModule
) : (Scope, ParametersHolder) -> DataMigration<Preferences> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DataMigration<Preferences> {
        // Only the Context is resolved here; what the migration does is left to the module.
        return module.idfiDataMigration(scope.get(Context::class))
    }
}
