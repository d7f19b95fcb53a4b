/*
 * Returns the ExposedFunction built by incrementBannerImpressionCount, bound to the
 * SessionRepository from the scope.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.incrementBannerImpressionCount
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IncrementBannerImpressionCountFunctionFactory: (Scope, ParametersHolder) -> ExposedFunction {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
        // The repository is resolved once, when this factory runs, and is passed to the function
        // builder.
        return incrementBannerImpressionCount(
            scope.get(SessionRepository::class))
    }
}
