/*
 * Koin definition building the getDeviceVolume ExposedFunction, its one argument resolved from the
 * scope.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.getDeviceVolume
import org.koin.core.definition.Definition

val DeviceVolumeExposedFunction: Definition<ExposedFunction> = { getDeviceVolume(get()) }
