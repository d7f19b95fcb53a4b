package app.di.definitions

import com.unity3d.ads.core.data.datasource.AndroidLegacyUserConsentDataSource
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage
import ga.c_2
import kotlin.jvm.internal.Lambda

internal object AndroidLegacyUserConsentDataSourceFactory : Lambda<AndroidLegacyUserConsentDataSource>(2),
  (ia.a_2, fa.a_2) -> AndroidLegacyUserConsentDataSource {
  /**
   * FlattenerRulesUseCase is looked up with "legacy_privacy_rules" and JsonStorage with "PRIVATE";
   * renaming either string changes which lookup this data source gets.
   */
  override fun invoke(scope: ia.a_2, parameters: fa.a_2): AndroidLegacyUserConsentDataSource =
    AndroidLegacyUserConsentDataSource(scope.e(FlattenerRulesUseCase::class, c_2("legacy_privacy_rules"), null),
  scope.e(JsonStorage::class, c_2("PRIVATE"), null))}
