/*
 * Koin factory that assembles a CommonGatewayClient from four default definitions in the scope:
 * the HttpClient, the gateway response handler, the diagnostic event sender and the
 * SessionRepository.
 */
package app.di.definitions

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.gatewayclient.CommonGatewayClient
import com.unity3d.services.core.network.core.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CommonGatewayClientFactory :
    (Scope, ParametersHolder) -> CommonGatewayClient {
    override fun invoke(scope: Scope, params: ParametersHolder): CommonGatewayClient {
        // Each lookup uses a null qualifier, so it returns the default definition of its type. The
        // order follows the constructor's positional parameters.
        return CommonGatewayClient(
            scope.get<HttpClient>(null),
            scope.get<HandleGatewayUniversalResponse>(null),
            scope.get<SendDiagnosticEvent>(null),
            scope.get<SessionRepository>(null),
        )
    }
}
