/*
 * Koin factory function that builds a GetOperativeEventRequestPolicy. It resolves the session
 * repository by type from the given scope and leaves the parameters unused.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.GetOperativeEventRequestPolicy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetOperativeEventRequestPolicyDefinition : (Scope, ParametersHolder) -> GetOperativeEventRequestPolicy {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetOperativeEventRequestPolicy {
        return GetOperativeEventRequestPolicy(
            sessionRepository = scope.get(),
        )
    }
}
