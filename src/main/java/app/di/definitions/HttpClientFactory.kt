/*
 * Builds the HttpClient for Koin by gathering five dependencies from the resolving scope and
 * delegating construction to module.provideHttpClient. Because the KoinModule is held as a
 * constructor field, this factory has no companion instance and must be created with the module
 * that owns provideHttpClient.
 */
package app.di.definitions

import android.content.Context
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.network.core.HttpClient
import kotlin.jvm.internal.Lambda

internal class HttpClientFactory(
    private val module: KoinModule
) : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> HttpClient, Lambda<HttpClient>(2) {

    /**
     * Lookups happen in the order written, ConfigFileFromLocalStorage first and Context last, and
     * all are unqualified. parameters is not used, and whatever provideHttpClient returns is
     * passed straight back.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): HttpClient {
        return module.provideHttpClient(
            configFileFromLocalStorage = scope.get<ConfigFileFromLocalStorage>(
                ConfigFileFromLocalStorage::class,
                null,
                null
            ),
            alternativeFlowReader = scope.get<AlternativeFlowReader>(
                AlternativeFlowReader::class,
                null,
                null
            ),
            sdkDispatchers = scope.get<ISDKDispatchers>(
                ISDKDispatchers::class,
                null,
                null
            ),
            sendDiagnosticEvent = scope.get<SendDiagnosticEvent>(
                SendDiagnosticEvent::class,
                null,
                null
            ),
            context = scope.get<Context>(
                Context::class,
                null,
                null
            )
        )
    }
}
