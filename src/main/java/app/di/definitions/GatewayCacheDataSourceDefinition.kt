/*
 * Koin definition that builds the gateway cache ByteStringDataSource through the KoinModule. It
 * passes in the DataStore bound under the "gateway_cache.pb" qualifier, whose type get infers from
 * gatewayCacheDataStore's parameter.
 */
package app.di.definitions

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class GatewayCacheDataSourceDefinition(private val module: KoinModule) :
    (Scope, ParametersHolder) -> ByteStringDataSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ByteStringDataSource {
        return module.gatewayCacheDataStore(
            dataStore = scope.get(StringQualifier("gateway_cache.pb")),
        )
    }
}
