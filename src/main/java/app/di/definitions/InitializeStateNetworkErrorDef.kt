/*
 * Supplies Koin with a factory that builds InitializeStateNetworkError from the unqualified
 * ISDKDispatchers definition in the resolving scope.
 */
package app.di.definitions

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InitializeStateNetworkErrorDef {

    /**
     * The parameters holder is not read, and scope.get throws if no ISDKDispatchers definition is
     * reachable from this scope.
     */
    operator fun invoke(): (Scope, ParametersHolder) -> InitializeStateNetworkError = {
            scope: Scope, parametersHolder: ParametersHolder ->

        InitializeStateNetworkError(
            dispatchers = scope.get(
                clazz = ISDKDispatchers::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
