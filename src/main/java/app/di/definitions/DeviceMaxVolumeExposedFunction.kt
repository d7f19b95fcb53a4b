/*
 * Koin definition building the getDeviceMaxVolume ExposedFunction, its one argument resolved from
 * the scope.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.getDeviceMaxVolume
import org.koin.core.definition.Definition

val DeviceMaxVolumeExposedFunction: Definition<ExposedFunction> = { getDeviceMaxVolume(get()) }
