/*
 * Builds an AndroidLegacyUserConsentRepository on top of the LegacyUserConsentDataSource bound in
 * the scope.
 */
package app.di.definitions

import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LegacyUserConsentRepositoryDefinition : (Scope, ParametersHolder) -> AndroidLegacyUserConsentRepository {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AndroidLegacyUserConsentRepository {
        // The data source is requested by the LegacyUserConsentDataSource type without a
        // qualifier, so whatever binding is registered for that type is the one wrapped here.
        return AndroidLegacyUserConsentRepository(
            scope.get<LegacyUserConsentDataSource>()
        )
    }
}
