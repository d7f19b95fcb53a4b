/*
 * Koin definition that returns the ExposedFunction made by setPrivacy over the session repository
 * resolved from the scope. The parameters are not used.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.setPrivacy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetPrivacyFunctionDefinition : (Scope, ParametersHolder) -> ExposedFunction {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
        return setPrivacy(
            sessionRepository = scope.get(),
        )
    }
}
