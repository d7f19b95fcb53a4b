/*
 * Koin definition that supplies the ExposedFunction from deleteStorage, taking nothing from the
 * scope.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.deleteStorage
import org.koin.core.definition.Definition

val DeleteStorageExposedFunction: Definition<ExposedFunction> = { deleteStorage() }
