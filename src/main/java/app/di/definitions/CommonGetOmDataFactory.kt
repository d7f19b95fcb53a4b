/*
 * Koin definition that builds a new CommonGetOmData on each invoke, resolving its repository from
 * the calling scope. The companion's shared instance lets registrations reuse one stateless
 * factory object.
 */
package app.di.definitions

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.om.CommonGetOmData
import kotlin.jvm.internal.Lambda

/**
 * Yields CommonGetOmData, whose only input is OpenMeasurementRepository from scope.
 */
internal class CommonGetOmDataFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> CommonGetOmData, Lambda<CommonGetOmData>(2) {

    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): CommonGetOmData {
        // The ParametersHolder is not read; the null qualifier and null parameters select the
        // unqualified OpenMeasurementRepository binding.
        return CommonGetOmData(
            openMeasurementRepository = scope.get<OpenMeasurementRepository>(
                OpenMeasurementRepository::class,
                null,
                null
            )
        )
    }

    companion object {
        @JvmField
        val instance: CommonGetOmDataFactory = CommonGetOmDataFactory()
    }
}
