package app.di.definitions

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidLoad
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.gatewayclient.GatewayClient
import ga.c_2
import kotlin.jvm.internal.Lambda
import l9.i0_2

internal object AndroidLoadFactory : Lambda<AndroidLoad>(2),
  (ia.a_2, fa.a_2) -> AndroidLoad {
  /**
   * Eight arguments by position. The i0_2 is looked up with "default_dispatcher" and
   * GetRequestPolicy with "ad_req", unlike the "init_req" used for initialization; that string
   * picks which policy loading gets.
   */
  override fun invoke(scope: ia.a_2, parameters: fa.a_2): AndroidLoad =
    AndroidLoad(scope.e(i0_2::class, c_2("default_dispatcher"), null),
  scope.e(GetAdRequest::class, null, null),
  scope.e(GetAdPlayerConfigRequest::class, null, null),
  scope.e(GetRequestPolicy::class, c_2("ad_req"), null),
  scope.e(HandleGatewayAdResponse::class, null, null),
  scope.e(SessionRepository::class, null, null),
  scope.e(GatewayClient::class, null, null),
  scope.e(AdRepository::class, null, null))}
