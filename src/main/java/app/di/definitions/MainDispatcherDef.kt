/*
 * Supplies Koin with a factory that returns the KoinModule's mainDispatcher(), ignoring both the
 * scope and the parameters it receives.
 */
package app.di.definitions

import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainDispatcherDef {

    operator fun invoke(module: KoinModule): (Scope, ParametersHolder) -> CoroutineDispatcher {
        return { _: Scope, _: ParametersHolder -> module.mainDispatcher() }
    }
}
