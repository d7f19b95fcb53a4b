package app.di.definitions

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.services.core.di.KoinModule
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job

/**
 * Produces a Job through module.publicApiJob from the DiagnosticEventRepository in scope; it
 * keeps the module, so it has no companion instance.
 */
internal class PublicApiJobFactory(
    private val module: KoinModule
) : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Job, Lambda<Job>(2) {

    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): Job {
        return module.publicApiJob(
            diagnosticRepository = scope.get<DiagnosticEventRepository>(
                DiagnosticEventRepository::class,
                null,
                null
            )
        )
    }
}
