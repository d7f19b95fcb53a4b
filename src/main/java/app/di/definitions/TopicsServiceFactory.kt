package app.di.definitions

import android.content.Context
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlin.jvm.internal.Lambda

/**
 * Builds TopicsService through module.topicsService with Context and ISDKDispatchers from scope;
 * both calls pass null in the two extra slots.
 */
internal class TopicsServiceFactory(
    private val module: KoinModule
) : (ia.a_2, fa.a_2) -> TopicsService, Lambda<TopicsService>(2) {

    override fun invoke(scope: ia.a_2, parameters: fa.a_2): TopicsService {
        val context: Context = scope.e<Context>(
            Context::class,
            null,
            null
        )
        return module.topicsService(
            context = context,
            sdkDispatchers = scope.e<ISDKDispatchers>(
                ISDKDispatchers::class,
                null,
                null
            )
        )
    }
}
