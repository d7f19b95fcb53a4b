/*
 * Builds an AndroidOpenMeasurementRepository from a named CoroutineDispatcher and an OmidManager,
 * both taken from the scope.
 */
package app.di.definitions

import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import org.koin.core.qualifier.StringQualifier
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Stateless; the parameters passed to invoke are never read, so every resolution depends only on
 * what the scope binds.
 */
internal object AndroidOpenMeasurementRepositoryFactory : Lambda<AndroidOpenMeasurementRepository>(2),
  (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> AndroidOpenMeasurementRepository {
  /**
   * The repository gets the CoroutineDispatcher looked up with "main_dispatcher" first, then the OmidManager, in
   * constructor order.
   */
  override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): AndroidOpenMeasurementRepository =
    AndroidOpenMeasurementRepository(scope.get(CoroutineDispatcher::class, StringQualifier("main_dispatcher"), null),
  scope.get(OmidManager::class, null, null))}
