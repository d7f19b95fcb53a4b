/*
 * Creates AlternativeFlowReader for Koin from the ConfigurationReader and SessionRepository found
 * in the resolving scope. The stateless factory is exposed as a single companion instance.
 */
package app.di.definitions

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.configuration.ConfigurationReader
import kotlin.jvm.internal.Lambda

internal class AlternativeFlowReaderFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> AlternativeFlowReader, Lambda<AlternativeFlowReader>(2) {

    /**
     * ConfigurationReader is resolved before SessionRepository, so if it cannot be resolved the
     * session lookup never happens. The parameters go unused.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): AlternativeFlowReader {
        return AlternativeFlowReader(
            configurationReader = scope.get<ConfigurationReader>(
                ConfigurationReader::class,
                null,
                null
            ),
            sessionRepository = scope.get<SessionRepository>(
                SessionRepository::class,
                null,
                null
            )
        )
    }

    companion object {
        @JvmField
        val instance: AlternativeFlowReaderFactory = AlternativeFlowReaderFactory()
    }
}
