package app.di.definitions

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import ga.c_2
import kotlin.jvm.internal.Lambda
import l9.j0_2
import l9.m0_2
import l9.w1_2

/**
 * Builds an m0_2 through module.loadCoroutineScope from three inputs; sdkScope and publicApiJob
 * pass c_2("sdk") and c_2("public_job") in the second slot.
 */
internal class LoadCoroutineScopeFactory(
    private val module: KoinModule
) : (ia.a_2, fa.a_2) -> m0_2, Lambda<m0_2>(2) {

    override fun invoke(scope: ia.a_2, parameters: fa.a_2): m0_2 {
        return module.loadCoroutineScope(
            sdkDispatchers = scope.e<ISDKDispatchers>(
                ISDKDispatchers::class,
                null,
                null
            ),
            sdkScope = scope.e<j0_2>(
                j0_2::class,
                c_2("sdk"),
                null
            ),
            publicApiJob = scope.e<w1_2>(
                w1_2::class,
                c_2("public_job"),
                null
            )
        )
    }
}
