package app.di.definitions

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.services.core.di.KoinModule
import kotlin.jvm.internal.Lambda
import l9.w1_2

/**
 * Produces a w1_2 through module.publicApiJob from the DiagnosticEventRepository in scope; it
 * keeps the module, so it has no companion instance.
 */
internal class PublicApiJobFactory(
    private val module: KoinModule
) : (ia.a_2, fa.a_2) -> w1_2, Lambda<w1_2>(2) {

    override fun invoke(scope: ia.a_2, parameters: fa.a_2): w1_2 {
        return module.publicApiJob(
            diagnosticRepository = scope.e<DiagnosticEventRepository>(
                DiagnosticEventRepository::class,
                null,
                null
            )
        )
    }
}
