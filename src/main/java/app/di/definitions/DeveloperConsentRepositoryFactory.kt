/*
 * Creates AndroidDeveloperConsentRepository for Koin, passing it the DeveloperConsentDataSource
 * resolved from the scope. The factory is stateless and is reused through its companion instance.
 */
package app.di.definitions

import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository
import kotlin.jvm.internal.Lambda

internal class DeveloperConsentRepositoryFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> AndroidDeveloperConsentRepository, Lambda<AndroidDeveloperConsentRepository>(2) {

    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): AndroidDeveloperConsentRepository {
        // The data source is passed positionally as the constructor's sole argument and is looked
        // up by type with no qualifier.
        return AndroidDeveloperConsentRepository(
            scope.get<DeveloperConsentDataSource>(
                DeveloperConsentDataSource::class,
                null,
                null
            )
        )
    }

    companion object {
        @JvmField
        val instance: DeveloperConsentRepositoryFactory = DeveloperConsentRepositoryFactory()
    }
}
