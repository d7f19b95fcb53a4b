/*
 * Provides GatewayStoreExceptionHandler to Koin through a stateless factory whose companion
 * instance is the one to register.
 */
package app.di.definitions

import com.unity3d.services.store.core.GatewayStoreExceptionHandler
import kotlin.jvm.internal.Lambda

internal class GatewayStoreExceptionHandlerFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> GatewayStoreExceptionHandler, Lambda<GatewayStoreExceptionHandler>(2) {

    /**
     * Both arguments are ignored, and every invocation returns a newly constructed handler.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): GatewayStoreExceptionHandler {
        return GatewayStoreExceptionHandler()
    }

    companion object {
        @JvmField
        val instance: GatewayStoreExceptionHandlerFactory = GatewayStoreExceptionHandlerFactory()
    }
}
