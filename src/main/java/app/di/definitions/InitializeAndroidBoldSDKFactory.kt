/*
 * Assembles InitializeAndroidBoldSDK from scope lookups. They span the OM SDK initializer,
 * initialization request and response handling, cache clearing, the gateway client, the session,
 * event observers, listener triggering, diagnostics, storage, configuration reading and SDK
 * properties. The lookups run left to right inside one constructor call. If any binding is
 * missing, that call fails, the later lookups are not reached and no instance is created.
 */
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
import org.koin.core.qualifier.StringQualifier
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Only two lookups carry a qualifier. The other thirteen pass null for both trailing arguments and
 * take the unqualified binding of their type, so adding a second unqualified binding for any of
 * those types would change what they resolve to.
 */
internal object InitializeAndroidBoldSDKFactory : Lambda<InitializeAndroidBoldSDK>(2),
  (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> InitializeAndroidBoldSDK {
  /**
   * Fifteen arguments in InitializeAndroidBoldSDK constructor order. The CoroutineDispatcher is looked up with
   * "default_dispatcher" and the GetRequestPolicy with "init_req"; AndroidLoad asks for
   * GetRequestPolicy with "ad_req", so this string is all that tells the two lookups apart.
   */
  override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): InitializeAndroidBoldSDK =
    InitializeAndroidBoldSDK(scope.get(CoroutineDispatcher::class, StringQualifier("default_dispatcher"), null),
  scope.get(InitializeOMSDK::class, null, null),
  scope.get(GetInitializationRequest::class, null, null),
  scope.get(GetRequestPolicy::class, StringQualifier("init_req"), null),
  scope.get(ClearCache::class, null, null),
  scope.get(HandleGatewayInitializationResponse::class, null, null),
  scope.get(GatewayClient::class, null, null),
  scope.get(SessionRepository::class, null, null),
  scope.get(EventObservers::class, null, null),
  scope.get(TriggerInitializeListener::class, null, null),
  scope.get(SendDiagnosticEvent::class, null, null),
  scope.get(DiagnosticEventRepository::class, null, null),
  scope.get(StorageManager::class, null, null),
  scope.get(ConfigurationReader::class, null, null),
  scope.get(SDKPropertiesManager::class, null, null))}
