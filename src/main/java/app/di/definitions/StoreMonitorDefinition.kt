/*
 * Koin factory function that builds a StoreMonitor, with its store exception handler resolved by
 * type from the scope.
 */
package app.di.definitions

import com.unity3d.services.store.StoreMonitor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoreMonitorDefinition: (Scope, ParametersHolder) -> StoreMonitor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoreMonitor {
        return StoreMonitor(
            storeExceptionHandler = scope.get()
        )
    }
}
