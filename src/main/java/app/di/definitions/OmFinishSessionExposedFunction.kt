/*
 * Produces the ExposedFunction returned by omFinishSession, bound to the scope's OmFinishSession
 * and an AdObject. Both come from the same scope, so resolution only succeeds where an AdObject
 * can be supplied; elsewhere get throws.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.omFinishSession
import com.unity3d.ads.core.domain.om.OmFinishSession
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OmFinishSessionExposedFunction private constructor() : Lambda<ExposedFunction>(2), Function2<Scope, ParametersHolder, ExposedFunction> {
    companion object {
        @JvmField
        val instance: OmFinishSessionExposedFunction = OmFinishSessionExposedFunction()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
        // Dependencies are fetched when Koin invokes this factory, not later when the returned
        // function runs.
        return omFinishSession(
            scope.get<OmFinishSession>(),
            scope.get<AdObject>()
        )
    }
}
