/*
 * Wraps the sdkMetrics call on a held KoinModule as a Koin definition returning an
 * SDKMetricsSender.
 */
package app.di.definitions

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlin.jvm.internal.Lambda

internal class SDKMetricsSenderFactory(
  private val module: KoinModule,
) : Lambda<SDKMetricsSender>(2),
  (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> SDKMetricsSender {
  /**
   * Both the scope and the parameters are ignored; the sender comes solely from
   * module.sdkMetrics() on every invoke.
   */
  override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): SDKMetricsSender =
      module.sdkMetrics()
}
