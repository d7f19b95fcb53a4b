/*
 * Supplies Koin with a factory for AndroidRefresh that wires four dependencies from the resolving
 * scope. These are the CoroutineDispatcher under "default_dispatcher", the unqualified
 * GetAdDataRefreshRequest, the GetRequestPolicy under "ad_req" and the unqualified GatewayClient.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object RefreshDef {

    /**
     * Named arguments keep each dependency tied to its parameter. The two qualifier strings select
     * specific registrations, so if either registration is renamed without updating the string
     * here, scope.get throws when AndroidRefresh is resolved.
     */
    operator fun invoke(): (Scope, ParametersHolder) -> AndroidRefresh = {
            scope: Scope, parametersHolder: ParametersHolder ->

        AndroidRefresh(
            dispatcher = scope.get(
                clazz = CoroutineDispatcher::class,
                qualifier = StringQualifier("default_dispatcher"),
                parameters = null
            ),
            getAdDataRefreshRequest = scope.get(
                clazz = GetAdDataRefreshRequest::class,
                qualifier = null,
                parameters = null
            ),
            getRequestPolicy = scope.get(
                clazz = GetRequestPolicy::class,
                qualifier = StringQualifier("ad_req"),
                parameters = null
            ),
            gatewayClient = scope.get(
                clazz = GatewayClient::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
