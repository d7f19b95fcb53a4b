/*
 * Builds the ExposedFunction returned by markCampaignStateShown, binding it to the campaign
 * repository and the AdObject found in the current scope.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.domain.exposure.markCampaignStateShown
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CampaignStateExposedFunctionDefinition: (Scope, ParametersHolder) -> ExposedFunction {

    override fun invoke(scope: Scope, params: ParametersHolder): ExposedFunction {
        // AdObject comes from the scope passed in, so this lookup throws unless that scope can
        // supply an AdObject.
        return markCampaignStateShown(
            scope.get<CampaignRepository>(),
            scope.get<AdObject>()
        )
    }

}
