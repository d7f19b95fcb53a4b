/*
 * Supplies a CoroutineDispatcher by delegating to the module's ioDispatcher, ignoring the scope
 * and parameters.
 */
package app.di.definitions

import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class IoDispatcherFactory(
    private val module: KoinModule
) : (Scope, ParametersHolder) -> CoroutineDispatcher {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CoroutineDispatcher {
        // Unlike most sibling factories, this one resolves nothing from the scope.
        return module.ioDispatcher()
    }
}
