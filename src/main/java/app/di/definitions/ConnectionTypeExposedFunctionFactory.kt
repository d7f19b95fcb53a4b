/*
 * Produces the ExposedFunction returned by getConnectionType, bound to the DeviceInfoRepository
 * from the scope.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.getConnectionType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConnectionTypeExposedFunctionFactory: (Scope, ParametersHolder) -> ExposedFunction {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
        // The repository is resolved once, when this factory runs, and is passed in at that point.
        return getConnectionType(
            scope.get(DeviceInfoRepository::class)
        )
    }
}
