package app.di.definitions

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import kotlin.jvm.internal.Lambda

/**
 * Builds GetAndroidAdDataRefreshRequest from four scope values; it asks for the
 * DeviceInfoRepository type, not the AndroidDeviceInfoRepository that DeviceInfoRepositoryFactory
 * returns.
 */
internal class AdDataRefreshRequestFactory : (ia.a_2, fa.a_2) -> GetAndroidAdDataRefreshRequest, Lambda<GetAndroidAdDataRefreshRequest>(2) {

    override fun invoke(scope: ia.a_2, parameters: fa.a_2): GetAndroidAdDataRefreshRequest {
        // Lookups run in argument order, with the universal request first and the campaign
        // repository last; all pass null in both extra slots.
        return GetAndroidAdDataRefreshRequest(
            getUniversalRequest = scope.e<GetUniversalRequestForPayLoad>(
                GetUniversalRequestForPayLoad::class,
                null,
                null
            ),
            sessionRepository = scope.e<SessionRepository>(
                SessionRepository::class,
                null,
                null
            ),
            deviceInfoRepository = scope.e<DeviceInfoRepository>(
                DeviceInfoRepository::class,
                null,
                null
            ),
            campaignRepository = scope.e<CampaignRepository>(
                CampaignRepository::class,
                null,
                null
            )
        )
    }

    companion object {
        @JvmField
        val instance: AdDataRefreshRequestFactory = AdDataRefreshRequestFactory()
    }
}
