/*
 * Koin factory that turns the scope's default SendPrivacyUpdateRequest into an ExposedFunction
 * through sendPrivacyUpdateRequest. The parameters are not used.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.exposure.sendPrivacyUpdateRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SendPrivacyUpdateExposedFunctionFactory :
    (Scope, ParametersHolder) -> ExposedFunction {
    override fun invoke(scope: Scope, params: ParametersHolder): ExposedFunction {
        return sendPrivacyUpdateRequest(
            scope.get<SendPrivacyUpdateRequest>(null),
        )
    }
}
