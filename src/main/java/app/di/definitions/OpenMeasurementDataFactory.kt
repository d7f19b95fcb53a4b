package app.di.definitions

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.om.CommonGetOmData
import kotlin.jvm.internal.Lambda

/**
 * Yields CommonGetOmData, whose only input is OpenMeasurementRepository from scope; the class name
 * differs from the built type.
 */
internal class OpenMeasurementDataFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> CommonGetOmData, Lambda<CommonGetOmData>(2) {

    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): CommonGetOmData {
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
        val instance: OpenMeasurementDataFactory = OpenMeasurementDataFactory()
    }
}
