/*
 * Builds InitializeOMAndroidSDK from four scope lookups: the Android Context, a diagnostic-event
 * sender, and the session and Open Measurement repositories.
 */
package app.di.definitions

import android.content.Context
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.InitializeOMAndroidSDK
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OMSdkInitializerDefinition : (Scope, ParametersHolder) -> InitializeOMAndroidSDK {

    override fun invoke(scope: Scope, params: ParametersHolder): InitializeOMAndroidSDK {
        // Arguments are positional and must follow the constructor's order, and all four lookups
        // are unqualified, so each type needs an unqualified binding in the scope.
        return InitializeOMAndroidSDK(
            scope.get<Context>(),
            scope.get<SendDiagnosticEvent>(),
            scope.get<SessionRepository>(),
            scope.get<OpenMeasurementRepository>()
        )
    }
}
