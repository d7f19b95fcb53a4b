/*
 * Provides a LegacyUserConsentFlattenerRulesUseCase that needs nothing from Koin.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.privacy.LegacyUserConsentFlattenerRulesUseCase
import kotlin.jvm.internal.Lambda

internal object LegacyUserConsentFlattenerRulesUseCaseFactory : Lambda<LegacyUserConsentFlattenerRulesUseCase>(2),
  (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> LegacyUserConsentFlattenerRulesUseCase {
  /**
   * The use case has a no-argument constructor, so neither the scope nor the parameters is read.
   */
  override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): LegacyUserConsentFlattenerRulesUseCase =
    LegacyUserConsentFlattenerRulesUseCase()}
