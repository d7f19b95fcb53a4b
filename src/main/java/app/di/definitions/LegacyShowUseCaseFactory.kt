package app.di.definitions

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import ga.c_2
import kotlin.jvm.internal.Lambda
import l9.i0_2

internal object LegacyShowUseCaseFactory : Lambda<LegacyShowUseCase>(2),
  (ia.a_2, fa.a_2) -> LegacyShowUseCase {
  /**
   * Seven arguments in LegacyShowUseCase constructor order. Only the i0_2 lookup carries a string,
   * "main_dispatcher"; each of the others passes null for both remaining lookup arguments.
   */
  override fun invoke(scope: ia.a_2, parameters: fa.a_2): LegacyShowUseCase =
    LegacyShowUseCase(scope.e(i0_2::class, c_2("main_dispatcher"), null),
  scope.e(Show::class, null, null),
  scope.e(AdRepository::class, null, null),
  scope.e(SendDiagnosticEvent::class, null, null),
  scope.e(GetOperativeEventApi::class, null, null),
  scope.e(GetInitializationState::class, null, null),
  scope.e(SessionRepository::class, null, null))}
