/*
 * Provides TopicsService to Koin by resolving the Android Context and ISDKDispatchers and passing
 * them to module.topicsService.
 */
package app.di.definitions

import android.content.Context
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlin.jvm.internal.Lambda

internal class TopicsServiceFactory(
    private val module: KoinModule
) : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> TopicsService, Lambda<TopicsService>(2) {

    /**
     * The factory keeps the KoinModule it was built with, so it has no companion instance. Both
     * lookups are unqualified, Context first, and parameters is ignored.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): TopicsService {
        return module.topicsService(
            context = scope.get<Context>(
                Context::class,
                null,
                null
            ),
            sdkDispatchers = scope.get<ISDKDispatchers>(
                ISDKDispatchers::class,
                null,
                null
            )
        )
    }
}
