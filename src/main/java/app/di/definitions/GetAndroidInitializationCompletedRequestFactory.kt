/*
 * Koin factory for GetAndroidInitializationCompletedRequest. It wires the default
 * universal-request builder for payloads and the default DeviceInfoRepository from the scope into
 * the constructor, in that order.
 */
package app.di.definitions

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.GetAndroidInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetAndroidInitializationCompletedRequestFactory :
    (Scope, ParametersHolder) -> GetAndroidInitializationCompletedRequest {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GetAndroidInitializationCompletedRequest {
        return GetAndroidInitializationCompletedRequest(
            scope.get<GetUniversalRequestForPayLoad>(null),
            scope.get<DeviceInfoRepository>(null),
        )
    }
}
