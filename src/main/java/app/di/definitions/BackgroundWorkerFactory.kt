package app.di.definitions

import android.content.Context
import com.unity3d.ads.core.domain.work.BackgroundWorker
import kotlin.jvm.internal.Lambda

internal object BackgroundWorkerFactory : Lambda<BackgroundWorker>(2),
  (ia.a_2, fa.a_2) -> BackgroundWorker {
  /**
   * The worker needs only the Context taken from this scope.
   */
  override fun invoke(scope: ia.a_2, parameters: fa.a_2): BackgroundWorker =
    BackgroundWorker(scope.e(Context::class, null, null))}
