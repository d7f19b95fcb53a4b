/*
 * Koin factory that builds an SDKErrorHandler.
 */
package app.di.definitions

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.SDKErrorHandler
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object SDKErrorHandlerFactory : (Scope, ParametersHolder) -> SDKErrorHandler {
    override fun invoke(scope: Scope, params: ParametersHolder): SDKErrorHandler {
        // The dispatcher is looked up by the "io_dispatcher" qualifier, so it must match the name
        // under which that dispatcher was registered. The other three arguments are the
        // unqualified default definitions of their types.
        return SDKErrorHandler(
            scope.get<CoroutineDispatcher>(StringQualifier("io_dispatcher")),
            scope.get<AlternativeFlowReader>(null),
            scope.get<SendDiagnosticEvent>(null),
            scope.get<SDKMetricsSender>(null),
        )
    }
}
