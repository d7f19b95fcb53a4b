package app.di.definitions

import com.unity3d.services.store.core.GatewayStoreExceptionHandler
import kotlin.jvm.internal.Lambda

/**
 * Takes nothing from scope. Each call makes a fresh GatewayStoreExceptionHandler, while the
 * factory itself is shared through the companion.
 */
internal class GatewayStoreExceptionHandlerFactory : (ia.a_2, fa.a_2) -> GatewayStoreExceptionHandler, Lambda<GatewayStoreExceptionHandler>(2) {

    override fun invoke(scope: ia.a_2, parameters: fa.a_2): GatewayStoreExceptionHandler {
        return GatewayStoreExceptionHandler()
    }

    companion object {
        @JvmField
        val instance: GatewayStoreExceptionHandlerFactory = GatewayStoreExceptionHandlerFactory()
    }
}
