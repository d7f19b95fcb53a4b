/*
 * Supplies Koin with a factory that builds GetAndroidTransactionData from the unqualified
 * GetByteStringId in the resolving scope.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.GetAndroidTransactionData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TransactionDataDef {

    /**
     * The dependency is passed positionally as the constructor's only argument, and the parameters
     * holder is never read.
     */
    operator fun invoke(): (Scope, ParametersHolder) -> GetAndroidTransactionData = {
            scope: Scope, parametersHolder: ParametersHolder ->

        GetAndroidTransactionData(
            scope.get(
                clazz = GetByteStringId::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
