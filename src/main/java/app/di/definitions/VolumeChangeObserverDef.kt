/*
 * Supplies Koin with a factory that creates a new VolumeChangeContentObserver without arguments,
 * ignoring the scope and parameters.
 */
package app.di.definitions

import com.unity3d.services.core.device.VolumeChangeContentObserver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VolumeChangeObserverDef {
    operator fun invoke(): (Scope, ParametersHolder) -> VolumeChangeContentObserver = {
            _: Scope, _: ParametersHolder ->
        VolumeChangeContentObserver()
    }
}
