/*
 * Koin definition that supplies the default CoroutineDispatcher by calling the KoinModule passed
 * in at construction. It resolves nothing from the scope.
 */
package app.di.definitions

import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DefaultDispatcherDefinition(private val module: KoinModule) :
    (Scope, ParametersHolder) -> CoroutineDispatcher {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoroutineDispatcher {
        return module.defaultDispatcher()
    }
}
