package app.di.definitions

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.SDKErrorHandler
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import dispatchers.Dispatcher
import parameters.ParametersHolder
import qualifiers.NamedQualifier
import scopes.Scope

object SDKErrorHandlerFactory : (Scope, ParametersHolder) -> SDKErrorHandler {
    override fun invoke(scope: Scope, params: ParametersHolder): SDKErrorHandler {
        // Receives the "io_dispatcher" binding plus the unqualified flow reader, diagnostic sender
        // and metrics sender. The order follows SDKErrorHandler's positional constructor.
        return SDKErrorHandler(
            scope.get<Dispatcher>(NamedQualifier("io_dispatcher")),
            scope.get<AlternativeFlowReader>(null),
            scope.get<SendDiagnosticEvent>(null),
            scope.get<SDKMetricsSender>(null),
        )
    }
}
