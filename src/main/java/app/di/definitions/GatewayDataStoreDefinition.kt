/*
 * Koin definition that creates the DataStore of GatewayStore through the KoinModule. It passes the
 * Context resolved by type and the dispatcher bound under the "io_dispatcher" qualifier, whose
 * type get infers from the parameter.
 */
package app.di.definitions

import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import com.unity3d.ads.datastore.GatewayStore

internal class GatewayDataStoreDefinition(private val module: KoinModule) :
            (Scope, ParametersHolder) -> DataStore<GatewayStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DataStore<GatewayStore> {
        return module.gatewayDataStore(
            context = scope.get(),
            ioDispatcher = scope.get(StringQualifier("io_dispatcher")),
        )
    }
}
