/*
 * Koin factory that wraps the default SendDiagnosticEvent and AdObject from the scope into an
 * ExposedFunction. It uses sendDiagnosticEvent to do so and ignores the parameters.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.exposure.sendDiagnosticEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SendDiagnosticEventExposedFunctionFactory :
    (Scope, ParametersHolder) -> ExposedFunction {
    override fun invoke(scope: Scope, params: ParametersHolder): ExposedFunction {
        // The AdObject is resolved from the scope passed in, so this factory only works in a scope
        // where an AdObject definition is reachable.
        return sendDiagnosticEvent(
            scope.get<SendDiagnosticEvent>(null),
            scope.get<AdObject>(null),
        )
    }
}
