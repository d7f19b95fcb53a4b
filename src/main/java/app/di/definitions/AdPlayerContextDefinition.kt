/*
 * Creates a GetAndroidAdPlayerContext from the device-info and session repositories resolved out
 * of the given Koin scope.
 */
package app.di.definitions

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AdPlayerContextDefinition: (Scope, ParametersHolder) -> GetAndroidAdPlayerContext {

    override fun invoke(scope: Scope, params: ParametersHolder): GetAndroidAdPlayerContext {
        // Arguments are positional, device info first and then session, and both are looked up
        // without a qualifier, so each type's unqualified binding is used.
        return GetAndroidAdPlayerContext(
            scope.get<DeviceInfoRepository>(),
            scope.get<SessionRepository>()
        )
    }

}
