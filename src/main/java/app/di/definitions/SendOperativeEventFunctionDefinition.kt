/*
 * Koin definition that returns the ExposedFunction made by sendOperativeEvent. It needs both the
 * operative event API and an ad object to be resolvable by type in the given scope.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.sendOperativeEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendOperativeEventFunctionDefinition : (Scope, ParametersHolder) -> ExposedFunction {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
        return sendOperativeEvent(
            getOperativeEventApi = scope.get(),
            adObject = scope.get(),
        )
    }
}
