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

/**
 * Builds the ExposedFunction from getAdContext using six values taken from scope; all six lookups
 * pass null in both extra slots.
 */
internal class AdContextExposedFunctionFactory : (ia.a_2, fa.a_2) -> ExposedFunction, Lambda<ExposedFunction>(2) {

    override fun invoke(scope: ia.a_2, parameters: fa.a_2): ExposedFunction {
        // Named arguments are evaluated in the order written, so the scope calls run top to
        // bottom; reordering them changes the sequence of calls.
        return getAdContext(
            getAndroidAdPlayerContext = scope.e<GetAndroidAdPlayerContext>(
                GetAndroidAdPlayerContext::class,
                null,
                null
            ),
            getAdData = scope.e<AdData>(
                AdData::class,
                null,
                null
            ),
            getImpressionConfig = scope.e<ImpressionConfig>(
                ImpressionConfig::class,
                null,
                null
            ),
            getAdDataRefreshToken = scope.e<AdDataRefreshToken>(
                AdDataRefreshToken::class,
                null,
                null
            ),
            isOMActivated = scope.e<IsOMActivated>(
                IsOMActivated::class,
                null,
                null
            ),
            getAdObject = scope.e<AdObject>(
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
