/*
 * Creates a DeveloperConsentFlattenerRulesUseCase through its no-argument constructor, so the
 * scope and the parameters play no part in what is built.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.privacy.DeveloperConsentFlattenerRulesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeveloperConsentFlattenerRulesDefinition: (Scope, ParametersHolder) -> DeveloperConsentFlattenerRulesUseCase {

    override fun invoke(scope: Scope, params: ParametersHolder): DeveloperConsentFlattenerRulesUseCase {
        return DeveloperConsentFlattenerRulesUseCase()
    }
}
