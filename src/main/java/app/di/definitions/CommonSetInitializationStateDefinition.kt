/*
 * Koin factory function that builds a CommonSetInitializationState. It resolves the session
 * repository by type from the scope and ignores the parameters.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.CommonSetInitializationState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommonSetInitializationStateDefinition : (Scope, ParametersHolder) -> CommonSetInitializationState {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommonSetInitializationState {
        return CommonSetInitializationState(
            sessionRepository = scope.get(),
        )
    }
}
