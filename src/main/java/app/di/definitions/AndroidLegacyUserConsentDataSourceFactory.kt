/*
 * Resolves both collaborators of AndroidLegacyUserConsentDataSource through named bindings: the
 * FlattenerRulesUseCase under "legacy_privacy_rules" and the JsonStorage under "PRIVATE".
 */
package app.di.definitions

import com.unity3d.ads.core.data.datasource.AndroidLegacyUserConsentDataSource
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage
import org.koin.core.qualifier.StringQualifier
import kotlin.jvm.internal.Lambda

internal object AndroidLegacyUserConsentDataSourceFactory : Lambda<AndroidLegacyUserConsentDataSource>(2),
  (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> AndroidLegacyUserConsentDataSource {
  /**
   * If either type has no binding under its string, the scope.get call fails and no data source is
   * built.
   */
  override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): AndroidLegacyUserConsentDataSource =
    AndroidLegacyUserConsentDataSource(scope.get(FlattenerRulesUseCase::class, StringQualifier("legacy_privacy_rules"), null),
  scope.get(JsonStorage::class, StringQualifier("PRIVATE"), null))}
