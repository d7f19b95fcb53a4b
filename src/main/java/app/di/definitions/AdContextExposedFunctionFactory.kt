/*
 * Supplies a dependency-injection definition that builds the ad-context ExposedFunction. invoke
 * pulls six collaborators out of the Koin scope by type and passes them to getAdContext, then
 * returns its result. The factory holds no state, so the single companion instance can back the
 * definition for every resolution.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdData
import com.unity3d.ads.core.data.model.AdDataRefreshToken
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.ImpressionConfig
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.exposure.getAdContext
import com.unity3d.ads.core.domain.om.IsOMActivated
import kotlin.jvm.internal.Lambda

internal class AdContextExposedFunctionFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ExposedFunction, Lambda<ExposedFunction>(2) {

    /**
     * Each scope.get call uses no qualifier and no parameters, so one unqualified definition per
     * type must be reachable from scope. The parameters passed to invoke are never read.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): ExposedFunction {
        // Named arguments are evaluated top to bottom, so the lookups run in the listed order and
        // a failing lookup stops the ones after it.
        return getAdContext(
            getAndroidAdPlayerContext = scope.get<GetAndroidAdPlayerContext>(
                GetAndroidAdPlayerContext::class,
                null,
                null
            ),
            getAdData = scope.get<AdData>(
                AdData::class,
                null,
                null
            ),
            getImpressionConfig = scope.get<ImpressionConfig>(
                ImpressionConfig::class,
                null,
                null
            ),
            getAdDataRefreshToken = scope.get<AdDataRefreshToken>(
                AdDataRefreshToken::class,
                null,
                null
            ),
            isOMActivated = scope.get<IsOMActivated>(
                IsOMActivated::class,
                null,
                null
            ),
            getAdObject = scope.get<AdObject>(
                AdObject::class,
                null,
                null
            )
        )
    }

    companion object {
        @JvmField
        val instance: AdContextExposedFunctionFactory = AdContextExposedFunctionFactory()
    }
}
