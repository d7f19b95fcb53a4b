package app.di.definitions

import com.unity3d.services.core.di.KoinModule
import datastore.DataMigration
import parameters.ParametersHolder
import scopes.Scope
import unnamed.ByteStringStore

class DefaultByteStringMigrationFactory(private val module: KoinModule) :
    (Scope, ParametersHolder) -> DataMigration<ByteStringStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): DataMigration<ByteStringStore> {
        // Scope and params are ignored. The migration comes entirely from the module's own
        // definition.
        return module.defaultByteStringMigration()
    }
}
