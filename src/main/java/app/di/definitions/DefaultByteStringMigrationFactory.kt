/*
 * Koin factory that delegates to the KoinModule's defaultByteStringMigration. It returns whatever
 * DataMigration<ByteStringStore> that method builds and ignores both the scope and the parameters.
 */
package app.di.definitions

import com.unity3d.services.core.di.KoinModule
import androidx.datastore.core.DataMigration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.unity3d.ads.datastore.ByteStringStore

class DefaultByteStringMigrationFactory(private val module: KoinModule) :
    (Scope, ParametersHolder) -> DataMigration<ByteStringStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): DataMigration<ByteStringStore> {
        return module.defaultByteStringMigration()
    }
}
