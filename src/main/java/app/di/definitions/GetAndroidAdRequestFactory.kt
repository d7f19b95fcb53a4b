package app.di.definitions

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import kotlin.jvm.internal.Lambda

internal object GetAndroidAdRequestFactory : Lambda<GetAndroidAdRequest>(2),
  (ia.a_2, fa.a_2) -> GetAndroidAdRequest {
  /**
   * Five arguments passed by position, each looked up by class with null for the other two lookup
   * arguments; their order must follow the GetAndroidAdRequest constructor.
   */
  override fun invoke(scope: ia.a_2, parameters: fa.a_2): GetAndroidAdRequest =
    GetAndroidAdRequest(scope.e(GetUniversalRequestForPayLoad::class, null, null),
  scope.e(SessionRepository::class, null, null),
  scope.e(DeviceInfoRepository::class, null, null),
  scope.e(CampaignRepository::class, null, null),
  scope.e(WebviewConfigurationDataSource::class, null, null))}
