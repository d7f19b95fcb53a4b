/*
 * Yields the ExposedFunction from omImpression, giving it the OmImpressionOccurred and AdObject
 * resolved from the calling scope. Like the finish-session function, it throws in a scope that has
 * no AdObject binding.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.omImpression
import com.unity3d.ads.core.domain.om.OmImpressionOccurred
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OmImpressionExposedFunction private constructor() : Lambda<ExposedFunction>(2), Function2<Scope, ParametersHolder, ExposedFunction> {
    companion object {
        @JvmField
        val instance: OmImpressionExposedFunction = OmImpressionExposedFunction()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
        // Both objects are captured when this factory runs, so the returned function keeps the
        // AdObject of the scope that created it.
        return omImpression(
            scope.get<OmImpressionOccurred>(),
            scope.get<AdObject>()
        )
    }
}
