/*
 * Creates the AndroidLoad use case for Koin from eight scope lookups. These cover request
 * building, request policy, gateway response handling, the session and ad repositories, and the
 * gateway client. Kotlin evaluates the arguments left to right, so the first binding that is
 * missing stops construction.
 */
package app.di.definitions

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidLoad
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.gatewayclient.GatewayClient
import org.koin.core.qualifier.StringQualifier
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A stateless singleton. Invoke ignores its ParametersHolder, so callers cannot pass values for a
 * single call into AndroidLoad; everything comes from scope bindings.
 */
internal object AndroidLoadFactory : Lambda<AndroidLoad>(2),
  (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> AndroidLoad {
  /**
   * Eight arguments by position. The CoroutineDispatcher is looked up with "default_dispatcher" and
   * GetRequestPolicy with "ad_req", unlike the "init_req" used for initialization; that string
   * picks which policy loading gets.
   */
  override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): AndroidLoad =
    AndroidLoad(scope.get(CoroutineDispatcher::class, StringQualifier("default_dispatcher"), null),
  scope.get(GetAdRequest::class, null, null),
  scope.get(GetAdPlayerConfigRequest::class, null, null),
  scope.get(GetRequestPolicy::class, StringQualifier("ad_req"), null),
  scope.get(HandleGatewayAdResponse::class, null, null),
  scope.get(SessionRepository::class, null, null),
  scope.get(GatewayClient::class, null, null),
  scope.get(AdRepository::class, null, null))}
