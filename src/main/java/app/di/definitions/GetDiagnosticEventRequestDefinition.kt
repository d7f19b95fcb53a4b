/*
 * Builds a GetDiagnosticEventRequest from the GetSharedDataTimestamps found in the Koin scope. The
 * AndroidSendDiagnosticEvent factory in this package asks its scope for this type, so a provider
 * of it has to be registered there.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetDiagnosticEventRequestDefinition private constructor() : Lambda<GetDiagnosticEventRequest>(2), Function2<Scope, ParametersHolder, GetDiagnosticEventRequest> {
    companion object {
        @JvmField
        val instance: GetDiagnosticEventRequestDefinition = GetDiagnosticEventRequestDefinition()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetDiagnosticEventRequest {
        return GetDiagnosticEventRequest(scope.get<GetSharedDataTimestamps>())
    }
}
