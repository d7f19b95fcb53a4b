package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.exposure.refreshAdData
import kotlin.jvm.internal.Lambda

internal object RefreshAdDataExposedFunctionFactory : Lambda<ExposedFunction>(2),
  (ia.a_2, fa.a_2) -> ExposedFunction {
  /**
   * Returns what refreshAdData builds from the Refresh and the AdObject, passed in that order.
   */
  override fun invoke(scope: ia.a_2, parameters: fa.a_2): ExposedFunction =
    refreshAdData(scope.e(Refresh::class, null, null),
  scope.e(AdObject::class, null, null))}
