package app.di.definitions

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlin.jvm.internal.Lambda

internal class SDKMetricsSenderFactory(
  private val module: KoinModule,
) : Lambda<SDKMetricsSender>(2),
  (ia.a_2, fa.a_2) -> SDKMetricsSender {
  /**
   * The result comes only from module.sdkMetrics(); nothing is looked up in scope.
   */
  override fun invoke(scope: ia.a_2, parameters: fa.a_2): SDKMetricsSender =
      module.sdkMetrics()
}
