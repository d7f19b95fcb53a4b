/*
 * Supplies Koin with a factory for GetDiagnosticEventBatchRequest, which needs no dependencies, so
 * the scope and parameters it receives go unused.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DiagnosticEventBatchRequestDef {

    operator fun invoke(): (Scope, ParametersHolder) -> GetDiagnosticEventBatchRequest = {
            scope: Scope, parametersHolder: ParametersHolder ->

        GetDiagnosticEventBatchRequest()
    }
}
