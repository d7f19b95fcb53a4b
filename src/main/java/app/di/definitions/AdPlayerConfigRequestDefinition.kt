/*
 * Builds a GetAndroidAdPlayerConfigRequest for the Koin container from a
 * GetUniversalRequestForPayLoad resolved out of the scope it is given.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.GetAndroidAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AdPlayerConfigRequestDefinition : (Scope, ParametersHolder) -> GetAndroidAdPlayerConfigRequest {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GetAndroidAdPlayerConfigRequest {
        // scope.get throws if no GetUniversalRequestForPayLoad binding can be found, so that
        // binding must exist before this runs.
        return GetAndroidAdPlayerConfigRequest(
            scope.get<GetUniversalRequestForPayLoad>()
        )
    }
}
