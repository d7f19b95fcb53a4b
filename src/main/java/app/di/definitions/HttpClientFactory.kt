package app.di.definitions

import android.content.Context
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.network.core.HttpClient
import kotlin.jvm.internal.Lambda

/**
 * Builds HttpClient through module.provideHttpClient from five scope values; every lookup here
 * passes null in both extra slots.
 */
internal class HttpClientFactory(
    private val module: KoinModule
) : (ia.a_2, fa.a_2) -> HttpClient, Lambda<HttpClient>(2) {

    override fun invoke(scope: ia.a_2, parameters: fa.a_2): HttpClient {
        // Named arguments run in source order, so ConfigFileFromLocalStorage is fetched first and
        // Context last, unlike the factories that take Context up front.
        return module.provideHttpClient(
            configFileFromLocalStorage = scope.e<ConfigFileFromLocalStorage>(
                ConfigFileFromLocalStorage::class,
                null,
                null
            ),
            alternativeFlowReader = scope.e<AlternativeFlowReader>(
                AlternativeFlowReader::class,
                null,
                null
            ),
            sdkDispatchers = scope.e<ISDKDispatchers>(
                ISDKDispatchers::class,
                null,
                null
            ),
            sendDiagnosticEvent = scope.e<SendDiagnosticEvent>(
                SendDiagnosticEvent::class,
                null,
                null
            ),
            context = scope.e<Context>(
                Context::class,
                null,
                null
            )
        )
    }
}
