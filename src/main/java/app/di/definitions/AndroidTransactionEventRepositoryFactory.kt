/*
 * Koin factory that returns a new AndroidTransactionEventRepository on every call. It uses no
 * dependencies from the scope and ignores any parameters.
 */
package app.di.definitions

import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AndroidTransactionEventRepositoryFactory :
    (Scope, ParametersHolder) -> AndroidTransactionEventRepository {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AndroidTransactionEventRepository {
        return AndroidTransactionEventRepository()
    }
}
