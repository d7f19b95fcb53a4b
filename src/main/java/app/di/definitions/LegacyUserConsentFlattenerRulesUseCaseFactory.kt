package app.di.definitions

import com.unity3d.ads.core.domain.privacy.LegacyUserConsentFlattenerRulesUseCase
import kotlin.jvm.internal.Lambda

internal object LegacyUserConsentFlattenerRulesUseCaseFactory : Lambda<LegacyUserConsentFlattenerRulesUseCase>(2),
  (ia.a_2, fa.a_2) -> LegacyUserConsentFlattenerRulesUseCase {
  /**
   * Takes no dependencies; every call builds a new LegacyUserConsentFlattenerRulesUseCase with no
   * arguments.
   */
  override fun invoke(scope: ia.a_2, parameters: fa.a_2): LegacyUserConsentFlattenerRulesUseCase =
    LegacyUserConsentFlattenerRulesUseCase()}
