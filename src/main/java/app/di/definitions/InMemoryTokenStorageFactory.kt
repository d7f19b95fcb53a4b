/*
 * Returns a new InMemoryTokenStorage without consulting the scope.
 */
package app.di.definitions

import com.unity3d.services.ads.token.InMemoryTokenStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InMemoryTokenStorageFactory: (Scope, ParametersHolder) -> InMemoryTokenStorage {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InMemoryTokenStorage {
        // A new object is made per call, so sharing it requires registering this factory as a
        // single definition.
        return InMemoryTokenStorage()
    }
}
