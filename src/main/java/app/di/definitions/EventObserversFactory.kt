/*
 * Groups the operative, diagnostic and transaction event observers into one EventObservers
 * instance resolved from the Koin scope.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventObserversFactory: (Scope, ParametersHolder) -> EventObservers {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventObservers {
        // Each observer's own dependencies must also resolve, so a missing definition anywhere in
        // that chain makes this resolution fail too.
        return EventObservers(
            scope.get(OperativeEventObserver::class),
            scope.get(DiagnosticEventObserver::class),
            scope.get(TransactionEventObserver::class)
        )
    }
}
