/*
 * Assembles an AndroidDeveloperConsentDataSource from a flattener rules use case and JSON storage,
 * each fetched from the scope by a string qualifier.
 */
package app.di.definitions

import com.unity3d.ads.core.data.datasource.AndroidDeveloperConsentDataSource
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object DeveloperConsentDataSourceDefinition: (Scope, ParametersHolder) -> AndroidDeveloperConsentDataSource {

    override fun invoke(scope: Scope, params: ParametersHolder): AndroidDeveloperConsentDataSource {
        // The qualifiers select specific bindings, the rules under "dev_consent_privacy_rules" and
        // the storage under "PUBLIC", and renaming either registration makes this lookup fail.
        return AndroidDeveloperConsentDataSource(
            scope.get<FlattenerRulesUseCase>(StringQualifier("dev_consent_privacy_rules")),
            scope.get<JsonStorage>(StringQualifier("PUBLIC"))
        )
    }
}
