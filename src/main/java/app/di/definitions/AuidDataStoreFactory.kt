/*
 * Produces the DataStore<ByteStringStore> for Koin. It resolves three dependencies from the scope
 * and hands them to the KoinModule's auidDataStore builder.
 */
package app.di.definitions

import com.unity3d.services.core.di.KoinModule
import androidx.datastore.core.DataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import com.unity3d.ads.datastore.ByteStringStore

class AuidDataStoreFactory(private val module: KoinModule) :
    (Scope, ParametersHolder) -> DataStore<ByteStringStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): DataStore<ByteStringStore> {
        // Type arguments are inferred from auidDataStore's parameter types. The qualifiers only
        // select among definitions of the same type: null takes the default one, and the two
        // strings must match registered names exactly.
        return module.auidDataStore(
            scope.get(qualifier = null),
            scope.get(
                qualifier = StringQualifier("io_dispatcher")
            ),
            scope.get(
                qualifier = StringQualifier("supersonic_shared_preferen")
            )
        )
    }
}
