/*
 * Creates GetOtherRequestPolicy for Koin, handing it the SessionRepository resolved from the
 * scope. As with the other stateless factories here, one companion instance suffices.
 */
package app.di.definitions

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOtherRequestPolicy
import kotlin.jvm.internal.Lambda

internal class GetOtherRequestPolicyFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> GetOtherRequestPolicy, Lambda<GetOtherRequestPolicy>(2) {

    /**
     * The repository is the only dependency and is looked up with no qualifier, so an unresolvable
     * SessionRepository makes this definition fail to build.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): GetOtherRequestPolicy {
        return GetOtherRequestPolicy(
            sessionRepository = scope.get<SessionRepository>(
                SessionRepository::class,
                null,
                null
            )
        )
    }

    companion object {
        @JvmField
        val instance: GetOtherRequestPolicyFactory = GetOtherRequestPolicyFactory()
    }
}
