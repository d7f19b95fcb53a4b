/*
 * Koin factory function that builds a GetInitRequestPolicy. It resolves the session repository by
 * type from the scope and leaves the parameters unused.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.GetInitRequestPolicy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetInitRequestPolicyDefinition : (Scope, ParametersHolder) -> GetInitRequestPolicy {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetInitRequestPolicy {
        return GetInitRequestPolicy(
            sessionRepository = scope.get(),
        )
    }
}
