package app.di.definitions

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOtherRequestPolicy
import kotlin.jvm.internal.Lambda

/**
 * Same shape as GetAdRequestPolicyFactory but builds GetOtherRequestPolicy; both depend only on
 * SessionRepository from scope.
 */
internal class GetOtherRequestPolicyFactory : (ia.a_2, fa.a_2) -> GetOtherRequestPolicy, Lambda<GetOtherRequestPolicy>(2) {

    override fun invoke(scope: ia.a_2, parameters: fa.a_2): GetOtherRequestPolicy {
        return GetOtherRequestPolicy(
            sessionRepository = scope.e<SessionRepository>(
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
