/*
 * Creates GetAndroidClientInfo from the session and mediation repositories, each resolved from the
 * scope without a qualifier.
 */
package app.di.definitions

import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidClientInfo
import kotlin.jvm.internal.Lambda

internal object GetAndroidClientInfoFactory : Lambda<GetAndroidClientInfo>(2),
  (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> GetAndroidClientInfo {
  /**
   * Invoke never reads its ParametersHolder; only scope bindings shape the result.
   */
  override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): GetAndroidClientInfo =
    GetAndroidClientInfo(scope.get(SessionRepository::class, null, null),
  scope.get(MediationRepository::class, null, null))}
