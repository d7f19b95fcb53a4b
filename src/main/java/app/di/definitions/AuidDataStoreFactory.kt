package app.di.definitions

import com.unity3d.services.core.di.KoinModule
import datastore.DataStore
import parameters.ParametersHolder
import qualifiers.NamedQualifier
import scopes.Scope
import unnamed.ByteStringStore

class AuidDataStoreFactory(private val module: KoinModule) :
    (Scope, ParametersHolder) -> DataStore<ByteStringStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): DataStore<ByteStringStore> {
        // Arguments are an unqualified dependency, the "io_dispatcher", and the
        // "supersonic_shared_preferen" binding. Their types are inferred from auidDataStore's
        // parameters.
        return module.auidDataStore(
            scope.get(qualifier = null),
            scope.get(
                qualifier = NamedQualifier("io_dispatcher")
            ),
            scope.get(
                qualifier = NamedQualifier("supersonic_shared_preferen")
            )
        )
    }
}
