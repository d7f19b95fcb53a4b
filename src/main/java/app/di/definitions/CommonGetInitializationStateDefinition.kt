/*
 * Koin factory function that builds a CommonGetInitializationState. It resolves the session
 * repository by type from the scope and ignores the parameters.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.CommonGetInitializationState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommonGetInitializationStateDefinition : (Scope, ParametersHolder) -> CommonGetInitializationState {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommonGetInitializationState {
        return CommonGetInitializationState(
            sessionRepository = scope.get(),
        )
    }
}
