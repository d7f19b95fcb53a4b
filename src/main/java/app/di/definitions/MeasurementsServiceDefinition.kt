/*
 * Koin definition that creates the MeasurementsService by calling the KoinModule held at
 * construction. It passes the Context and the SDK dispatchers, both resolved by type from the
 * scope.
 */
package app.di.definitions

import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MeasurementsServiceDefinition(private val module: KoinModule) :
    (Scope, ParametersHolder) -> MeasurementsService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MeasurementsService {
        return module.measurementService(
            context = scope.get(),
            sdkDispatchers = scope.get(),
        )
    }
}
