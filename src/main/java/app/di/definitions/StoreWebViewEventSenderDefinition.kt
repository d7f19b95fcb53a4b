/*
 * Koin factory function that creates a new StoreWebViewEventSender with no dependencies, ignoring
 * both scope and parameters.
 */
package app.di.definitions

import com.unity3d.services.store.StoreWebViewEventSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoreWebViewEventSenderDefinition: (Scope, ParametersHolder) -> StoreWebViewEventSender {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoreWebViewEventSender {
        return StoreWebViewEventSender()
    }
}
