/*
 * Returns the ExposedFunction created by download, bound to a CacheFile use case and an AdObject,
 * both resolved from the scope.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.exposure.download
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadExposedFunctionFactory: (Scope, ParametersHolder) -> ExposedFunction {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
        // AdObject must be resolvable in the scope this factory runs in; otherwise Koin resolution
        // throws before download is called.
        return download(
            scope.get(CacheFile::class),
            scope.get(AdObject::class)
        )
    }
}
