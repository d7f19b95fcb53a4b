package app.di.definitions

import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import ga.c_2
import kotlin.jvm.internal.Lambda
import l9.i0_2

internal object AndroidOpenMeasurementRepositoryFactory : Lambda<AndroidOpenMeasurementRepository>(2),
  (ia.a_2, fa.a_2) -> AndroidOpenMeasurementRepository {
  /**
   * The repository gets the i0_2 looked up with "main_dispatcher" first, then the OmidManager, in
   * constructor order.
   */
  override fun invoke(scope: ia.a_2, parameters: fa.a_2): AndroidOpenMeasurementRepository =
    AndroidOpenMeasurementRepository(scope.e(i0_2::class, c_2("main_dispatcher"), null),
  scope.e(OmidManager::class, null, null))}
