/*
 * Koin definition that resolves DeviceInfoRepository from the scope and wraps it with
 * getAllowedPii into an ExposedFunction; invoke's parameters are never read.
 */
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
internal class GetAllowedPiiExposedFunctionFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ExposedFunction, Lambda<ExposedFunction>(2) {

    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): ExposedFunction {
        // No qualifier is passed, so the unqualified DeviceInfoRepository binding is used, the
        // same one SetAllowedPiiExposedFunctionDefinition resolves for setAllowedPii.
        return getAllowedPii(
            deviceInfoRepository = scope.get<DeviceInfoRepository>(
                DeviceInfoRepository::class,
                null,
                null
            )
        )
    }

    companion object {
        @JvmField
        val instance: GetAllowedPiiExposedFunctionFactory = GetAllowedPiiExposedFunctionFactory()
    }
}
