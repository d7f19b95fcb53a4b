/*
 * Koin factory function that builds an InitializeStateReset. It resolves the SDK dispatchers by
 * type from the scope and leaves the parameters unused.
 */
package app.di.definitions

import com.unity3d.services.core.domain.task.InitializeStateReset
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InitializeStateResetDefinition : (Scope, ParametersHolder) -> InitializeStateReset {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InitializeStateReset {
        return InitializeStateReset(
            sdkDispatchers = scope.get(),
        )
    }
}
