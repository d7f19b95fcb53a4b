/*
 * Creates an AndroidExecuteAdViewerRequest from the Koin scope, passing the dispatcher named
 * "io_dispatcher" and the unqualified HttpClient definition.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.services.core.network.core.HttpClient
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object AndroidExecuteAdViewerRequestFactory : (Scope, ParametersHolder) -> AndroidExecuteAdViewerRequest {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidExecuteAdViewerRequest {
        // Arguments are positional, so their order must match the constructor: dispatcher first,
        // then the HTTP client.
        return AndroidExecuteAdViewerRequest(
            scope.get(CoroutineDispatcher::class, qualifier = StringQualifier("io_dispatcher")),
            scope.get(HttpClient::class)
        )
    }
}
