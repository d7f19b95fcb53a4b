/*
 * Supplies Koin with a CoroutineScope built by the KoinModule's showCoroutineScope from three
 * scope lookups. These are the unqualified ISDKDispatchers, the CoroutineExceptionHandler under
 * "sdk" and the Job under "public_job".
 */
package app.di.definitions

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object ShowCoroutineScopeDef {

    operator fun invoke(module: KoinModule): (Scope, ParametersHolder) -> CoroutineScope {

        // Both the get calls and showCoroutineScope take positional arguments, so the dispatchers,
        // handler and job must stay in this order. The module is the one captured by invoke.
        return { scope: Scope, _: ParametersHolder ->
            module.showCoroutineScope(
                scope.get(
                    ISDKDispatchers::class,
                    null,
                    null
                ),
                scope.get(
                    CoroutineExceptionHandler::class,
                    StringQualifier("sdk"),
                    null
                ),
                scope.get(
                    Job::class,
                    StringQualifier("public_job"),
                    null
                ),
            )
        }
    }
}
