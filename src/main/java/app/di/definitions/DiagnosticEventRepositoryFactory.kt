/*
 * Provides AndroidDiagnosticEventRepository to Koin through a stateless factory exposed as one
 * companion instance.
 */
package app.di.definitions

import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import kotlin.jvm.internal.Lambda

internal class DiagnosticEventRepositoryFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> AndroidDiagnosticEventRepository, Lambda<AndroidDiagnosticEventRepository>(2) {

    /**
     * Neither scope nor parameters is read: each call constructs a fresh repository with no
     * arguments.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): AndroidDiagnosticEventRepository {
        return AndroidDiagnosticEventRepository()
    }

    companion object {
        @JvmField
        val instance: DiagnosticEventRepositoryFactory = DiagnosticEventRepositoryFactory()
    }
}
