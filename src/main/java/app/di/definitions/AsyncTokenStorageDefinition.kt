/*
 * Wraps a KoinModule as a Koin definition function, so the scope supplies dependencies and the
 * module builds the AsyncTokenStorage.
 */
package app.di.definitions

import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Android Koin singleton definition for
 * [com.unity3d.services.ads.token.AsyncTokenStorage]
 */
class AsyncTokenStorageDefinition(
    private val module: KoinModule
) : (Scope, ParametersHolder) -> AsyncTokenStorage {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): AsyncTokenStorage {
        // Both arguments are resolved from the scope by inferred type; parametersHolder goes
        // unused.
        return module.asyncTokenStorage(scope.get(), scope.get())
    }
}
