/*
 * Koin factory for SendPrivacyUpdateRequest. It combines the privacy update request builder, a
 * request policy and the GatewayClient, all taken from the scope.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.gatewayclient.GatewayClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object SendPrivacyUpdateRequestFactory :
    (Scope, ParametersHolder) -> SendPrivacyUpdateRequest {
    override fun invoke(scope: Scope, params: ParametersHolder): SendPrivacyUpdateRequest {
        return SendPrivacyUpdateRequest(
            scope.get<GetPrivacyUpdateRequest>(null),
            scope.get<GetRequestPolicy>(StringQualifier("other_req")),
            scope.get<GatewayClient>(null),
        )
    }
}
