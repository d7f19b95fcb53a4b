/*
 * Supplies Koin with a factory that builds ConfigFileFromLocalStorage from the unqualified
 * ISDKDispatchers definition found in the resolving scope.
 */
package app.di.definitions

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfigFileFromLocalStorageDef {

    /**
     * Caller parameters are ignored, and a missing ISDKDispatchers definition makes scope.get
     * throw rather than yield null.
     */
    operator fun invoke(): (Scope, ParametersHolder) -> ConfigFileFromLocalStorage = {
            scope: Scope, parametersHolder: ParametersHolder ->

        ConfigFileFromLocalStorage(
            dispatchers = scope.get(
                clazz = ISDKDispatchers::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
