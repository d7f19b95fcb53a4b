/*
 * Registers the omStartSession exposed function, built from the unqualified AndroidOmStartSession
 * and AdObject definitions in the resolving scope.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.exposure.omStartSession
import com.unity3d.ads.core.domain.om.AndroidOmStartSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OmStartSessionExposedFunctionDef {

    operator fun invoke(): (Scope, ParametersHolder) -> ExposedFunction {
        // The get calls use positional arguments (class, qualifier, parameters). AdObject must be
        // resolvable from the scope doing the lookup, or this definition throws.
        return { scope: Scope, _: ParametersHolder ->
            omStartSession(
                scope.get(AndroidOmStartSession::class, null, null),
                scope.get(AdObject::class, null, null)
            )
        }
    }
}
