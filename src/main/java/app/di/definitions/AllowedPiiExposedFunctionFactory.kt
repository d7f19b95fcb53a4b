package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getAllowedPii
import kotlin.jvm.internal.Lambda

/**
 * Yields the getAllowedPii ExposedFunction from DeviceInfoRepository;
 * AdContextExposedFunctionFactory also returns ExposedFunction, so the result type alone doesn't
 * tell them apart.
 */
internal class AllowedPiiExposedFunctionFactory : (ia.a_2, fa.a_2) -> ExposedFunction, Lambda<ExposedFunction>(2) {

    override fun invoke(scope: ia.a_2, parameters: fa.a_2): ExposedFunction {
        return getAllowedPii(
            deviceInfoRepository = scope.e<DeviceInfoRepository>(
                DeviceInfoRepository::class,
                null,
                null
            )
        )
    }

    companion object {
        @JvmField
        val instance: AllowedPiiExposedFunctionFactory = AllowedPiiExposedFunctionFactory()
    }
}
