/*
 * Creates a GetOperativeEventApi from the scope's OperativeEventRepository and
 * GetOperativeEventRequest, passed in that constructor order. One companion instance acts as the
 * factory for every resolution.
 */
package app.di.definitions

import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetOperativeEventApiDefinition private constructor() : Lambda<GetOperativeEventApi>(2), Function2<Scope, ParametersHolder, GetOperativeEventApi> {
    companion object {
        @JvmField
        val instance: GetOperativeEventApiDefinition = GetOperativeEventApiDefinition()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetOperativeEventApi {
        // Both lookups are unqualified, so the default binding of each type is used. A missing
        // binding makes get throw before construction.
        return GetOperativeEventApi(
            scope.get<OperativeEventRepository>(),
            scope.get<GetOperativeEventRequest>()
        )
    }
}
