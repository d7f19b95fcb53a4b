package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.updateTrackingToken
import kotlin.jvm.internal.Lambda

internal object UpdateTrackingTokenExposedFunctionFactory : Lambda<ExposedFunction>(2),
  (ia.a_2, fa.a_2) -> ExposedFunction {
  /**
   * The exposed function is built from the AdObject alone, taken from this scope.
   */
  override fun invoke(scope: ia.a_2, parameters: fa.a_2): ExposedFunction =
    updateTrackingToken(scope.e(AdObject::class, null, null))}
