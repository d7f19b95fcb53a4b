/*
 * Assembles GetAndroidAdRequest from five unqualified scope lookups: a
 * GetUniversalRequestForPayLoad, the session, device info and campaign repositories, and a
 * WebviewConfigurationDataSource.
 */
package app.di.definitions

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import kotlin.jvm.internal.Lambda

internal object GetAndroidAdRequestFactory : Lambda<GetAndroidAdRequest>(2),
  (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> GetAndroidAdRequest {
  /**
   * The arguments are positional and each has its own type, so a lookup placed in the wrong slot
   * would not compile. A missing binding makes the matching scope.get fail before construction.
   */
  override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): GetAndroidAdRequest =
    GetAndroidAdRequest(scope.get(GetUniversalRequestForPayLoad::class, null, null),
  scope.get(SessionRepository::class, null, null),
  scope.get(DeviceInfoRepository::class, null, null),
  scope.get(CampaignRepository::class, null, null),
  scope.get(WebviewConfigurationDataSource::class, null, null))}
