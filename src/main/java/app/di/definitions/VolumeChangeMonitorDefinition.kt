/*
 * Wraps a KoinModule as a Koin definition function, letting the module build the
 * VolumeChangeMonitor from scope-provided dependencies.
 */
package app.di.definitions

import com.unity3d.services.core.device.VolumeChangeMonitor
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Android Koin singleton definition for [VolumeChangeMonitor]
 */
class VolumeChangeMonitorDefinition(
    private val module: KoinModule
) : (Scope, ParametersHolder) -> VolumeChangeMonitor {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): VolumeChangeMonitor {
        // The single argument is resolved from the scope by inferred type; parametersHolder is
        // ignored.
        return module.volumeChangeMonitor(scope.get())
    }
}
