/*
 * Supplies StoreEventListenerFactory to Koin, wiring in the StoreWebViewEventSender resolved from
 * the scope. This provider class is stateless and is used through its companion instance.
 */
package app.di.definitions

import com.unity3d.services.store.StoreWebViewEventSender
import com.unity3d.services.store.core.StoreEventListenerFactory
import kotlin.jvm.internal.Lambda

internal class StoreEventListenerFactoryProvider : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> StoreEventListenerFactory, Lambda<StoreEventListenerFactory>(2) {

    /**
     * Only scope is consulted, with no qualifier, and a fresh StoreEventListenerFactory is
     * constructed on each call.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): StoreEventListenerFactory {
        return StoreEventListenerFactory(
            storeWebViewEventSender = scope.get<StoreWebViewEventSender>(
                StoreWebViewEventSender::class,
                null,
                null
            )
        )
    }

    companion object {
        @JvmField
        val instance: StoreEventListenerFactoryProvider = StoreEventListenerFactoryProvider()
    }
}
