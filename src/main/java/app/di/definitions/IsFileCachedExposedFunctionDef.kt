/*
 * Registers the isFileCached exposed function by resolving the unqualified GetIsFileCache and
 * handing it to isFileCached.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.exposure.isFileCached
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsFileCachedExposedFunctionDef {

    operator fun invoke(): (Scope, ParametersHolder) -> ExposedFunction {
        // The lambda returns whatever ExposedFunction isFileCached builds, and caller parameters
        // are ignored.
        return { scope: Scope, _: ParametersHolder ->
            isFileCached(
                scope.get(clazz = GetIsFileCache::class, qualifier = null, parameters = null)
            )
        }
    }
}
