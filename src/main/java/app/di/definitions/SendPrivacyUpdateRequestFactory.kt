package app.di.definitions

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.gatewayclient.GatewayClient
import parameters.ParametersHolder
import qualifiers.NamedQualifier
import scopes.Scope

object SendPrivacyUpdateRequestFactory :
    (Scope, ParametersHolder) -> SendPrivacyUpdateRequest {
    override fun invoke(scope: Scope, params: ParametersHolder): SendPrivacyUpdateRequest {
        // Takes the "other_req" request policy rather than "init_req", so privacy updates use a
        // different policy binding than the initialization-completed request.
        return SendPrivacyUpdateRequest(
            scope.get<GetPrivacyUpdateRequest>(null),
            scope.get<GetRequestPolicy>(NamedQualifier("other_req")),
            scope.get<GatewayClient>(null),
        )
    }
}
