/*
 * Produces a Preferences DataStore by passing the Android Context, the "io_dispatcher" dispatcher
 * and the migration qualified "glinfo" to the module's glInfoDataStore builder.
 */
package app.di.definitions

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import androidx.datastore.preferences.core.Preferences

internal class GlInfoDataStoreFactory(private val module: KoinModule) : (Scope, ParametersHolder) -> DataStore<Preferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DataStore<Preferences> {
        // All three lookups are evaluated before the builder runs, so a missing Context,
        // dispatcher or "glinfo" migration fails resolution before any store is created.
        return module.glInfoDataStore(
            scope.get(Context::class),
            scope.get(CoroutineDispatcher::class, qualifier = StringQualifier("io_dispatcher")),
            scope.get(DataMigration::class, qualifier = StringQualifier("glinfo"))
        )
    }
}
