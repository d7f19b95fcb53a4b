/*
 * Registers the coroutine scope used for loading as a Koin factory that holds a KoinModule and
 * forwards three resolved values to one of its methods. Because it keeps the module, there is no
 * shared companion instance.
 */
package app.di.definitions

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import org.koin.core.qualifier.StringQualifier
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Builds an CoroutineScope through module.loadCoroutineScope from three inputs; sdkScope and publicApiJob
 * pass StringQualifier("sdk") and StringQualifier("public_job") in the second slot.
 */
internal class LoadCoroutineScopeFactory(
    private val module: KoinModule
) : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> CoroutineScope, Lambda<CoroutineScope>(2) {

    /**
     * The dispatchers are resolved unqualified, while the exception handler and the job need
     * qualified definitions. A definition registered for those types under another qualifier would
     * not satisfy these lookups, and parameters is never read.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): CoroutineScope {
        return module.loadCoroutineScope(
            sdkDispatchers = scope.get<ISDKDispatchers>(
                ISDKDispatchers::class,
                null,
                null
            ),
            sdkScope = scope.get<CoroutineExceptionHandler>(
                CoroutineExceptionHandler::class,
                StringQualifier("sdk"),
                null
            ),
            publicApiJob = scope.get<Job>(
                Job::class,
                StringQualifier("public_job"),
                null
            )
        )
    }
}
