/*
 * Creates an ExposedFunction with the updateTrackingToken builder, passing the AdObject that the
 * scope binds.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.updateTrackingToken
import kotlin.jvm.internal.Lambda

internal object UpdateTrackingTokenExposedFunctionFactory : Lambda<ExposedFunction>(2),
  (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ExposedFunction {
  /**
   * Only the AdObject is resolved; the parameters holder is never read, so the scope alone decides
   * which ad the function acts on.
   */
  override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): ExposedFunction =
    updateTrackingToken(scope.get(AdObject::class, null, null))}
