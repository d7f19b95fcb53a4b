/*
 * Koin factory for CommonAwaitInitialization. It passes the constructor the default
 * SessionRepository resolved from the scope and ignores the parameters.
 */
package app.di.definitions

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonAwaitInitialization
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CommonAwaitInitializationFactory :
    (Scope, ParametersHolder) -> CommonAwaitInitialization {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CommonAwaitInitialization {
        return CommonAwaitInitialization(
            scope.get<SessionRepository>(null),
        )
    }
}
