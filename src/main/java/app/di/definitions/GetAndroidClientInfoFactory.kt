package app.di.definitions

import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidClientInfo
import kotlin.jvm.internal.Lambda

internal object GetAndroidClientInfoFactory : Lambda<GetAndroidClientInfo>(2),
  (ia.a_2, fa.a_2) -> GetAndroidClientInfo {
  /**
   * SessionRepository goes first and MediationRepository second, matching the GetAndroidClientInfo
   * constructor; both are looked up by class only.
   */
  override fun invoke(scope: ia.a_2, parameters: fa.a_2): GetAndroidClientInfo =
    GetAndroidClientInfo(scope.e(SessionRepository::class, null, null),
  scope.e(MediationRepository::class, null, null))}
