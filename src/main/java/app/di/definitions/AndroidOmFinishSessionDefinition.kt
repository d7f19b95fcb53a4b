/*
 * Koin factory function that builds an AndroidOmFinishSession. It takes two dependencies resolved
 * by type from the scope: the open measurement repository and the diagnostic event sender.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.om.AndroidOmFinishSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AndroidOmFinishSessionDefinition : (Scope, ParametersHolder) -> AndroidOmFinishSession {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidOmFinishSession {
        return AndroidOmFinishSession(
            openMeasurementRepository = scope.get(),
            sendDiagnosticEvent = scope.get(),
        )
    }
}
