/*
 * Hands Koin a BackgroundWorker built from the scope's unqualified Context. It needs nothing else.
 */
package app.di.definitions

import android.content.Context
import com.unity3d.ads.core.domain.work.BackgroundWorker
import kotlin.jvm.internal.Lambda

internal object BackgroundWorkerFactory : Lambda<BackgroundWorker>(2),
  (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> BackgroundWorker {
  /**
   * The parameters holder goes unused.
   */
  override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): BackgroundWorker =
    BackgroundWorker(scope.get(Context::class, null, null))}
