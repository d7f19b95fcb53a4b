/*
 * Koin definition object that builds HandleAndroidGatewayInitializationResponse from four scope
 * lookups, passed in the constructor's argument order. The ParametersHolder is never read, so
 * every dependency comes from the scope.
 */
package app.di.definitions

import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleAndroidGatewayInitializationResponse
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object HandleGatewayInitializationResponseDefinition: (Scope, ParametersHolder) -> HandleAndroidGatewayInitializationResponse {

    /**
     * A new handler is built on each call. Koin's resolution error is thrown if any of the four
     * bindings is missing, including the qualified coroutine scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): HandleAndroidGatewayInitializationResponse {
        // The coroutine scope is looked up by the "init_scope" qualifier, so a plain unqualified
        // CoroutineScope binding would not satisfy it. The other three lookups are unqualified.
        return HandleAndroidGatewayInitializationResponse(
            scope.get<TransactionEventManager>(),
            scope.get<TriggerInitializationCompletedRequest>(),
            scope.get<SessionRepository>(),
            scope.get<CoroutineScope>(StringQualifier("init_scope"))
        )
    }

}
