/*
 * Koin factory function that builds an AndroidCampaignRepository. It resolves the
 * getSharedDataTimestamps dependency by type from the scope and leaves the parameters unused.
 */
package app.di.definitions

import com.unity3d.ads.core.data.repository.AndroidCampaignRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AndroidCampaignRepositoryDefinition : (Scope, ParametersHolder) -> AndroidCampaignRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidCampaignRepository {
        return AndroidCampaignRepository(
            getSharedDataTimestamps = scope.get(),
        )
    }
}
