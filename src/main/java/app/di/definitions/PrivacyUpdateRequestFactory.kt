package app.di.definitions

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import kotlin.jvm.internal.Lambda

/**
 * Stateless factory; GetPrivacyUpdateRequest needs only GetUniversalRequestForPayLoad, the same
 * type AdDataRefreshRequestFactory fetches first.
 */
internal class PrivacyUpdateRequestFactory : (ia.a_2, fa.a_2) -> GetPrivacyUpdateRequest, Lambda<GetPrivacyUpdateRequest>(2) {

    override fun invoke(scope: ia.a_2, parameters: fa.a_2): GetPrivacyUpdateRequest {
        return GetPrivacyUpdateRequest(
            getUniversalRequest = scope.e<GetUniversalRequestForPayLoad>(
                GetUniversalRequestForPayLoad::class,
                null,
                null
            )
        )
    }

    companion object {
        @JvmField
        val instance: PrivacyUpdateRequestFactory = PrivacyUpdateRequestFactory()
    }
}
