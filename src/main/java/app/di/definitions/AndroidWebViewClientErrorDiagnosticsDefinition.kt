/*
 * Supplies Koin with an AndroidSendWebViewClientErrorDiagnostics wired to whatever
 * SendDiagnosticEvent the scope resolves. The private constructor leaves the companion instance as
 * the only object, and it is used wherever a two-argument factory is expected.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AndroidWebViewClientErrorDiagnosticsDefinition private constructor() : Lambda<AndroidSendWebViewClientErrorDiagnostics>(2), Function2<Scope, ParametersHolder, AndroidSendWebViewClientErrorDiagnostics> {
    companion object {
        @JvmField
        val instance: AndroidWebViewClientErrorDiagnosticsDefinition = AndroidWebViewClientErrorDiagnosticsDefinition()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidSendWebViewClientErrorDiagnostics {
        // The binding registered for SendDiagnosticEvent decides which sender is used. Without one
        // in the scope, get throws.
        return AndroidSendWebViewClientErrorDiagnostics(scope.get<SendDiagnosticEvent>())
    }
}
