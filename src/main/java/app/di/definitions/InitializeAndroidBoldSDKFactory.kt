package app.di.definitions

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.InitializeAndroidBoldSDK
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.om.InitializeOMSDK
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.configuration.ConfigurationReader
import ga.c_2
import kotlin.jvm.internal.Lambda
import l9.i0_2

internal object InitializeAndroidBoldSDKFactory : Lambda<InitializeAndroidBoldSDK>(2),
  (ia.a_2, fa.a_2) -> InitializeAndroidBoldSDK {
  /**
   * Fifteen arguments in InitializeAndroidBoldSDK constructor order. The i0_2 is looked up with
   * "default_dispatcher" and the GetRequestPolicy with "init_req"; AndroidLoad asks for
   * GetRequestPolicy with "ad_req", so this string is all that tells the two lookups apart.
   */
  override fun invoke(scope: ia.a_2, parameters: fa.a_2): InitializeAndroidBoldSDK =
    InitializeAndroidBoldSDK(scope.e(i0_2::class, c_2("default_dispatcher"), null),
  scope.e(InitializeOMSDK::class, null, null),
  scope.e(GetInitializationRequest::class, null, null),
  scope.e(GetRequestPolicy::class, c_2("init_req"), null),
  scope.e(ClearCache::class, null, null),
  scope.e(HandleGatewayInitializationResponse::class, null, null),
  scope.e(GatewayClient::class, null, null),
  scope.e(SessionRepository::class, null, null),
  scope.e(EventObservers::class, null, null),
  scope.e(TriggerInitializeListener::class, null, null),
  scope.e(SendDiagnosticEvent::class, null, null),
  scope.e(DiagnosticEventRepository::class, null, null),
  scope.e(StorageManager::class, null, null),
  scope.e(ConfigurationReader::class, null, null),
  scope.e(SDKPropertiesManager::class, null, null))}
