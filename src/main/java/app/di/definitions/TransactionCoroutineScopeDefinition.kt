/*
 * Creates the transaction CoroutineScope by passing the SDK dispatchers, the "sdk" exception
 * handler and the "public_job" Job to the KoinModule's factory method.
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

internal class TransactionCoroutineScopeDefinition(
    private val module: KoinModule
) : (Scope, ParametersHolder) -> CoroutineScope {

    override fun invoke(scope: Scope, params: ParametersHolder): CoroutineScope {
        // The handler and the Job are fetched by qualifier, so only the bindings named "sdk" and
        // "public_job" are used, and transactionCoroutineScope decides how they combine into the
        // scope.
        return module.transactionCoroutineScope(
            scope.get<ISDKDispatchers>(),
            scope.get<CoroutineExceptionHandler>(
                StringQualifier("sdk")
            ),
            scope.get<Job>(
                StringQualifier("public_job")
            )
        )
    }

}
