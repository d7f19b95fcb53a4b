/*
 * Koin factory for TriggerAndroidInitializationCompletedRequest. It resolves from the scope the
 * completed-request builder, a request policy, the GatewayClient and the diagnostic event sender,
 * then passes them positionally.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerAndroidInitializationCompletedRequest
import com.unity3d.ads.gatewayclient.GatewayClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object TriggerAndroidInitializationCompletedRequestFactory :
    (Scope, ParametersHolder) -> TriggerAndroidInitializationCompletedRequest {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): TriggerAndroidInitializationCompletedRequest {
        return TriggerAndroidInitializationCompletedRequest(
            scope.get<GetInitializationCompletedRequest>(null),
            scope.get<GetRequestPolicy>(StringQualifier("init_req")),
            scope.get<GatewayClient>(null),
            scope.get<SendDiagnosticEvent>(null),
        )
    }
}
