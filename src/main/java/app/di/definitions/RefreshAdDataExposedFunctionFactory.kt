/*
 * Creates an ExposedFunction through the refreshAdData builder, giving it a Refresh use case and
 * an AdObject resolved from the scope.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.exposure.refreshAdData
import kotlin.jvm.internal.Lambda

internal object RefreshAdDataExposedFunctionFactory : Lambda<ExposedFunction>(2),
  (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ExposedFunction {
  /**
   * The AdObject comes from the scope this factory runs in, so the function is tied to whatever
   * AdObject that scope binds.
   */
  override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): ExposedFunction =
    refreshAdData(scope.get(Refresh::class, null, null),
  scope.get(AdObject::class, null, null))}
