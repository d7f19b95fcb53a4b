/*
 * Supplies Koin with a factory that builds GetAndroidUniversalRequestForPayLoad from the
 * unqualified GetUniversalRequestSharedData in the resolving scope.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.GetAndroidUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UniversalRequestPayloadDef {

    /**
     * Caller parameters are ignored, and resolution throws if no GetUniversalRequestSharedData
     * definition is reachable.
     */
    operator fun invoke(): (Scope, ParametersHolder) -> GetAndroidUniversalRequestForPayLoad = {
            scope: Scope, parametersHolder: ParametersHolder ->

        GetAndroidUniversalRequestForPayLoad(
            getUniversalRequestSharedData = scope.get(
                clazz = GetUniversalRequestSharedData::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
