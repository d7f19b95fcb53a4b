package app.di.definitions

import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import parameters.ParametersHolder
import scopes.Scope

object AndroidTransactionEventRepositoryFactory :
    (Scope, ParametersHolder) -> AndroidTransactionEventRepository {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AndroidTransactionEventRepository {
        // Built without dependencies. Whether one instance is shared depends on how this factory
        // is registered.
        return AndroidTransactionEventRepository()
    }
}
