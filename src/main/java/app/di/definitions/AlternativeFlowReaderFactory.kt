package app.di.definitions

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.configuration.ConfigurationReader
import kotlin.jvm.internal.Lambda

/**
 * Stateless factory for AlternativeFlowReader that combines ConfigurationReader and
 * SessionRepository from scope; HttpClientFactory also takes an AlternativeFlowReader.
 */
internal class AlternativeFlowReaderFactory : (ia.a_2, fa.a_2) -> AlternativeFlowReader, Lambda<AlternativeFlowReader>(2) {

    override fun invoke(scope: ia.a_2, parameters: fa.a_2): AlternativeFlowReader {
        // ConfigurationReader is fetched before SessionRepository, matching the argument order.
        return AlternativeFlowReader(
            configurationReader = scope.e<ConfigurationReader>(
                ConfigurationReader::class,
                null,
                null
            ),
            sessionRepository = scope.e<SessionRepository>(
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
