/*
 * Koin factory function that builds an AndroidOmStartSession. It resolves the open measurement
 * repository and the diagnostic event sender by type from the scope.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.om.AndroidOmStartSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AndroidOmStartSessionDefinition: (Scope, ParametersHolder) -> AndroidOmStartSession {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidOmStartSession {
        return AndroidOmStartSession(
            openMeasurementRepository = scope.get(),
            sendDiagnosticEvent = scope.get()
        )
    }
}
