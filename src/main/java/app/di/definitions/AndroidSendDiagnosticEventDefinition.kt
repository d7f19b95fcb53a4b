/*
 * Builds an AndroidSendDiagnosticEvent for Koin from the DiagnosticEventRepository and
 * GetDiagnosticEventRequest resolved in the calling scope. The private constructor leaves the
 * companion instance as the only object of this class. It holds no state, so that one factory
 * serves every resolution.
 */
package app.di.definitions

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AndroidSendDiagnosticEventDefinition private constructor() : Lambda<AndroidSendDiagnosticEvent>(2), Function2<Scope, ParametersHolder, AndroidSendDiagnosticEvent> {
    companion object {
        @JvmField
        val instance: AndroidSendDiagnosticEventDefinition = AndroidSendDiagnosticEventDefinition()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidSendDiagnosticEvent {
        // Arguments are resolved left to right. If either type has no binding in the scope, get
        // throws and nothing is constructed.
        return AndroidSendDiagnosticEvent(
            scope.get<DiagnosticEventRepository>(),
            scope.get<GetDiagnosticEventRequest>()
        )
    }
}
