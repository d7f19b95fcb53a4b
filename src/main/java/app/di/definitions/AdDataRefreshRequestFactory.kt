/*
 * Builds GetAndroidAdDataRefreshRequest for Koin by resolving its four collaborators from the
 * resolving scope and passing them by name to the constructor. No state is kept between calls, so
 * the shared companion instance serves every resolution.
 */
package app.di.definitions

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import kotlin.jvm.internal.Lambda

internal class AdDataRefreshRequestFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> GetAndroidAdDataRefreshRequest, Lambda<GetAndroidAdDataRefreshRequest>(2) {

    /**
     * Only scope is used and parameters is ignored. Each type is looked up with a null qualifier,
     * so it must resolve to its unqualified definition.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): GetAndroidAdDataRefreshRequest {
        return GetAndroidAdDataRefreshRequest(
            getUniversalRequest = scope.get<GetUniversalRequestForPayLoad>(
                GetUniversalRequestForPayLoad::class,
                null,
                null
            ),
            sessionRepository = scope.get<SessionRepository>(
                SessionRepository::class,
                null,
                null
            ),
            deviceInfoRepository = scope.get<DeviceInfoRepository>(
                DeviceInfoRepository::class,
                null,
                null
            ),
            campaignRepository = scope.get<CampaignRepository>(
                CampaignRepository::class,
                null,
                null
            )
        )
    }

    /**
     * One stateless instance is enough because invoke depends only on its arguments.
     */
    companion object {
        @JvmField
        val instance: AdDataRefreshRequestFactory = AdDataRefreshRequestFactory()
    }
}
