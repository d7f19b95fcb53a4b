/*
 * Koin factory that creates a new OperativeEventRepository on every call. It takes nothing from
 * the scope or the parameters.
 */
package app.di.definitions

import com.unity3d.ads.core.data.repository.OperativeEventRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OperativeEventRepositoryFactory :
    (Scope, ParametersHolder) -> OperativeEventRepository {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): OperativeEventRepository {
        return OperativeEventRepository()
    }
}
