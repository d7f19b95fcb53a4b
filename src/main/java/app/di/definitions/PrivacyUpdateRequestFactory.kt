/*
 * Creates GetPrivacyUpdateRequest for Koin from the GetUniversalRequestForPayLoad in scope. The
 * factory holds nothing, so a single companion instance is reused.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import kotlin.jvm.internal.Lambda

internal class PrivacyUpdateRequestFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> GetPrivacyUpdateRequest, Lambda<GetPrivacyUpdateRequest>(2) {

    /**
     * GetAndroidAdDataRefreshRequest receives the same unqualified GetUniversalRequestForPayLoad
     * lookup, so both request builders depend on that one definition.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): GetPrivacyUpdateRequest {
        return GetPrivacyUpdateRequest(
            getUniversalRequest = scope.get<GetUniversalRequestForPayLoad>(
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
