/*
 * Koin definition building the getScreenHeight ExposedFunction, its one argument resolved from the
 * scope.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.getScreenHeight
import org.koin.core.definition.Definition

val ScreenHeightExposedFunction: Definition<ExposedFunction> = { getScreenHeight(get()) }
