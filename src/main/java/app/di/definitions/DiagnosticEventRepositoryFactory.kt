package app.di.definitions

import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import kotlin.jvm.internal.Lambda

/**
 * Takes nothing from scope; each call returns a new AndroidDiagnosticEventRepository, while
 * PublicApiJobFactory requests the DiagnosticEventRepository type.
 */
internal class DiagnosticEventRepositoryFactory : (ia.a_2, fa.a_2) -> AndroidDiagnosticEventRepository, Lambda<AndroidDiagnosticEventRepository>(2) {

    override fun invoke(scope: ia.a_2, parameters: fa.a_2): AndroidDiagnosticEventRepository {
        return AndroidDiagnosticEventRepository()
    }

    companion object {
        @JvmField
        val instance: DiagnosticEventRepositoryFactory = DiagnosticEventRepositoryFactory()
    }
}
