package app.di.definitions

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.om.CommonGetOmData
import kotlin.jvm.internal.Lambda

/**
 * Yields CommonGetOmData, whose only input is OpenMeasurementRepository from scope; the class name
 * differs from the built type.
 */
internal class OpenMeasurementDataFactory : (ia.a_2, fa.a_2) -> CommonGetOmData, Lambda<CommonGetOmData>(2) {

    override fun invoke(scope: ia.a_2, parameters: fa.a_2): CommonGetOmData {
        return CommonGetOmData(
            openMeasurementRepository = scope.e<OpenMeasurementRepository>(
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
