/*
 * Koin definition that returns the ExposedFunction made by getPrivacy over the session repository
 * from the scope. Its type alone does not set it apart from the other ExposedFunction definitions.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.getPrivacy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetPrivacyFunctionDefinition : (Scope, ParametersHolder) -> ExposedFunction {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
        return getPrivacy(
            sessionRepository = scope.get(),
        )
    }
}
