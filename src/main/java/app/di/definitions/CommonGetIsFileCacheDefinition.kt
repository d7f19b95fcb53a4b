/*
 * Koin factory function that builds a CommonGetIsFileCache. It resolves the cache repository and
 * the diagnostic event sender by type from the given scope.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.CommonGetIsFileCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommonGetIsFileCacheDefinition : (Scope, ParametersHolder) -> CommonGetIsFileCache {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommonGetIsFileCache {
        return CommonGetIsFileCache(
            cacheRepository = scope.get(),
            sendDiagnosticEvent = scope.get(),
        )
    }
}
