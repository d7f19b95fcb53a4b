/*
 * Builds the CoroutineScope returned by the module's getTokenCoroutineScope, passing the SDK
 * dispatchers, the "sdk" exception handler and the "public_job" Job. InitCoroutineScopeDefinition
 * resolves the same qualified bindings, so both module calls receive the same handler and job
 * definitions.
 */
package app.di.definitions

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Holds the KoinModule whose getTokenCoroutineScope builds the result on each invoke.
 */
internal class TokenCoroutineScopeDefinition(private val module: KoinModule) : Lambda<CoroutineScope>(2), Function2<Scope, ParametersHolder, CoroutineScope> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoroutineScope {
        return module.getTokenCoroutineScope(
            scope.get<ISDKDispatchers>(),
            scope.get<CoroutineExceptionHandler>(org.koin.core.qualifier.StringQualifier("sdk")),
            scope.get<Job>(org.koin.core.qualifier.StringQualifier("public_job"))
        )
    }
}
