/*
 * Koin factory for DiagnosticEventRequestWorkModifier. The LifecycleDataSource lookup is by that
 * type, so a definition must be registered or bound under it, not only under a concrete subtype.
 */
package app.di.definitions

import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.work.DiagnosticEventRequestWorkModifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DiagnosticEventRequestWorkModifierFactory :
    (Scope, ParametersHolder) -> DiagnosticEventRequestWorkModifier {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): DiagnosticEventRequestWorkModifier {
        return DiagnosticEventRequestWorkModifier(
            scope.get<SessionRepository>(null),
            scope.get<LifecycleDataSource>(null),
        )
    }
}
