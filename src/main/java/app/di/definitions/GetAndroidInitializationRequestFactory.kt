/*
 * Koin factory for GetAndroidInitializationRequest. It resolves five default definitions from the
 * scope and passes them positionally: payload request builder, client info, session, device info
 * and legacy consent repositories.
 */
package app.di.definitions

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidInitializationRequest
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetAndroidInitializationRequestFactory :
    (Scope, ParametersHolder) -> GetAndroidInitializationRequest {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GetAndroidInitializationRequest {
        // None of these lookups is qualified. If any type has no default definition in the scope,
        // Koin throws while building this request object.
        return GetAndroidInitializationRequest(
            scope.get<GetUniversalRequestForPayLoad>(null),
            scope.get<GetClientInfo>(null),
            scope.get<SessionRepository>(null),
            scope.get<DeviceInfoRepository>(null),
            scope.get<LegacyUserConsentRepository>(null),
        )
    }
}
