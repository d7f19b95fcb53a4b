package app.di.definitions

import com.unity3d.services.store.StoreWebViewEventSender
import com.unity3d.services.store.core.StoreEventListenerFactory
import kotlin.jvm.internal.Lambda

/**
 * Returns a StoreEventListenerFactory, not a listener. Its only input is StoreWebViewEventSender
 * from scope, and this provider is shared through the companion.
 */
internal class StoreEventListenerFactoryProvider : (ia.a_2, fa.a_2) -> StoreEventListenerFactory, Lambda<StoreEventListenerFactory>(2) {

    override fun invoke(scope: ia.a_2, parameters: fa.a_2): StoreEventListenerFactory {
        return StoreEventListenerFactory(
            storeWebViewEventSender = scope.e<StoreWebViewEventSender>(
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
