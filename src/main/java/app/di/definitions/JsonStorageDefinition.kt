/*
 * Wraps a KoinModule as a Koin definition function that returns the module's public JsonStorage.
 */
package app.di.definitions

import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.misc.JsonStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Android Koin singleton definition for the public
 * [com.unity3d.services.core.misc.JsonStorage]
 */
class JsonStorageDefinition(
    private val module: KoinModule
) : (Scope, ParametersHolder) -> JsonStorage {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): JsonStorage {
        // Neither the scope nor the parameters are used; the result comes only from
        // publicJsonStorage.
        return module.publicJsonStorage()
    }
}
