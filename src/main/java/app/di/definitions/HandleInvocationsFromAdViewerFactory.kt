/*
 * Creates a new HandleInvocationsFromAdViewer with no dependencies taken from the scope or
 * parameters.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HandleInvocationsFromAdViewerFactory: (Scope, ParametersHolder) -> HandleInvocationsFromAdViewer {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HandleInvocationsFromAdViewer {
        // Each call yields a separate instance.
        return HandleInvocationsFromAdViewer()
    }
}
