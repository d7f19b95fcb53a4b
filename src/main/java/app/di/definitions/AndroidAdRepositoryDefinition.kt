/*
 * Koin factory function that creates a new AndroidAdRepository with no dependencies, leaving both
 * the scope and the passed parameters unused.
 */
package app.di.definitions

import com.unity3d.ads.core.data.repository.AndroidAdRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AndroidAdRepositoryDefinition : (Scope, ParametersHolder) -> AndroidAdRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidAdRepository {
        return AndroidAdRepository()
    }
}
