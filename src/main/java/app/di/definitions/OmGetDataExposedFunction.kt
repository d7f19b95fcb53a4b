/*
 * Wraps the scope's GetOmData in the ExposedFunction built by omGetData. Unlike the impression and
 * finish-session functions, it takes no AdObject, so only GetOmData must be bound for it to
 * resolve.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.omGetData
import com.unity3d.ads.core.domain.om.GetOmData
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OmGetDataExposedFunction private constructor() : Lambda<ExposedFunction>(2), Function2<Scope, ParametersHolder, ExposedFunction> {
    companion object {
        @JvmField
        val instance: OmGetDataExposedFunction = OmGetDataExposedFunction()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
        return omGetData(scope.get<GetOmData>())
    }
}
