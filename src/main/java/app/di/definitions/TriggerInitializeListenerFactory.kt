package app.di.definitions

import com.unity3d.ads.core.domain.TriggerInitializeListener
import dispatchers.Dispatcher
import parameters.ParametersHolder
import qualifiers.NamedQualifier
import scopes.Scope

object TriggerInitializeListenerFactory :
    (Scope, ParametersHolder) -> TriggerInitializeListener {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): TriggerInitializeListener {
        // Gets the "main_dispatcher" binding, whereas the session repository and error handler
        // here take "io_dispatcher".
        return TriggerInitializeListener(
            scope.get<Dispatcher>(NamedQualifier("main_dispatcher")),
        )
    }
}
