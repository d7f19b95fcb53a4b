/*
 * Koin factory for GetAndroidLimitedSessionToken. It supplies the default device info, session and
 * mediation repositories from the scope, in the constructor's positional order.
 */
package app.di.definitions

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidLimitedSessionToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetAndroidLimitedSessionTokenFactory :
    (Scope, ParametersHolder) -> GetAndroidLimitedSessionToken {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GetAndroidLimitedSessionToken {
        return GetAndroidLimitedSessionToken(
            scope.get<DeviceInfoRepository>(null),
            scope.get<SessionRepository>(null),
            scope.get<MediationRepository>(null),
        )
    }
}
