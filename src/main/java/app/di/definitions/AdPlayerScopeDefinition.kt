/*
 * Produces an AdPlayerScope driven by the coroutine dispatcher registered under the
 * "default_dispatcher" qualifier.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.AdPlayerScope
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object AdPlayerScopeDefinition : (Scope, ParametersHolder) -> AdPlayerScope {

    override fun invoke(scope: Scope, params: ParametersHolder): AdPlayerScope {
        // The qualifier string must equal the name the dispatcher was registered with, because an
        // unqualified get would look for a different binding.
        return AdPlayerScope(
            scope.get<CoroutineDispatcher>(
                StringQualifier("default_dispatcher")
            )
        )
    }
}
