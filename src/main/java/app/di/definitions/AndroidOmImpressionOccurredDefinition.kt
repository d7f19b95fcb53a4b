/*
 * Koin factory function that builds an AndroidOmImpressionOccurred. It takes two dependencies
 * resolved by type from the scope: the open measurement repository and the diagnostic event
 * sender.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.om.AndroidOmImpressionOccurred
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AndroidOmImpressionOccurredDefinition : (Scope, ParametersHolder) -> AndroidOmImpressionOccurred {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidOmImpressionOccurred {
        return AndroidOmImpressionOccurred(
            openMeasurementRepository = scope.get(),
            sendDiagnosticEvent = scope.get(),
        )
    }
}
