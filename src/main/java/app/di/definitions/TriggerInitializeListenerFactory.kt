package app.di.definitions

import com.unity3d.ads.core.domain.TriggerInitializeListener
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Koin factory for TriggerInitializeListener. The listener's only dependency is a
 * CoroutineDispatcher from the scope.
 */
object TriggerInitializeListenerFactory :
    (Scope, ParametersHolder) -> TriggerInitializeListener {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): TriggerInitializeListener {
        return TriggerInitializeListener(
            scope.get<CoroutineDispatcher>(StringQualifier("main_dispatcher")),
        )
    }
}
