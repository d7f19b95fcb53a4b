/*
 * Builds LegacyShowUseCase by resolving seven collaborators from the scope: the "main_dispatcher"
 * CoroutineDispatcher, the Show use case, the ad and session repositories, diagnostic sending, the
 * operative event API and the initialization state reader.
 */
package app.di.definitions

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import org.koin.core.qualifier.StringQualifier
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A stateless singleton whose Lambda(2) base fixes the arity to the Scope and ParametersHolder
 * pair. The holder is ignored, so nothing can be passed in for a single call.
 */
internal object LegacyShowUseCaseFactory : Lambda<LegacyShowUseCase>(2),
  (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> LegacyShowUseCase {
  /**
   * Seven arguments in LegacyShowUseCase constructor order. Only the CoroutineDispatcher lookup carries a string,
   * "main_dispatcher"; each of the others passes null for both remaining lookup arguments.
   */
  override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): LegacyShowUseCase =
    LegacyShowUseCase(scope.get(CoroutineDispatcher::class, StringQualifier("main_dispatcher"), null),
  scope.get(Show::class, null, null),
  scope.get(AdRepository::class, null, null),
  scope.get(SendDiagnosticEvent::class, null, null),
  scope.get(GetOperativeEventApi::class, null, null),
  scope.get(GetInitializationState::class, null, null),
  scope.get(SessionRepository::class, null, null))}
