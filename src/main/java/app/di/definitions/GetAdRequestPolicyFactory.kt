/*
 * Creates GetAdRequestPolicy for Koin from the SessionRepository in the resolving scope. The
 * factory is stateless and is shared through its companion instance.
 */
package app.di.definitions

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAdRequestPolicy
import kotlin.jvm.internal.Lambda

internal class GetAdRequestPolicyFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> GetAdRequestPolicy, Lambda<GetAdRequestPolicy>(2) {

    /**
     * GetOtherRequestPolicyFactory resolves SessionRepository the same way, so both policies
     * depend on that one unqualified definition.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): GetAdRequestPolicy {
        return GetAdRequestPolicy(
            sessionRepository = scope.get<SessionRepository>(
                SessionRepository::class,
                null,
                null
            )
        )
    }

    companion object {
        @JvmField
        val instance: GetAdRequestPolicyFactory = GetAdRequestPolicyFactory()
    }
}
