package app.di.definitions

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAdRequestPolicy
import kotlin.jvm.internal.Lambda

/**
 * Stateless factory for GetAdRequestPolicy, built only from SessionRepository; the companion holds
 * one shared instance.
 */
internal class GetAdRequestPolicyFactory : (ia.a_2, fa.a_2) -> GetAdRequestPolicy, Lambda<GetAdRequestPolicy>(2) {

    override fun invoke(scope: ia.a_2, parameters: fa.a_2): GetAdRequestPolicy {
        return GetAdRequestPolicy(
            sessionRepository = scope.e<SessionRepository>(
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
