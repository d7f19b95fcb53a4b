package app.di.definitions

import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository
import kotlin.jvm.internal.Lambda

/**
 * Stateless; it wraps the DeveloperConsentDataSource from scope in a new
 * AndroidDeveloperConsentRepository.
 */
internal class DeveloperConsentRepositoryFactory : (ia.a_2, fa.a_2) -> AndroidDeveloperConsentRepository, Lambda<AndroidDeveloperConsentRepository>(2) {

    override fun invoke(scope: ia.a_2, parameters: fa.a_2): AndroidDeveloperConsentRepository {
        return AndroidDeveloperConsentRepository(
            scope.e<DeveloperConsentDataSource>(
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
