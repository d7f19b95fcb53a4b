/*
 * Koin definition object that resolves two repositories from the scope and passes them to
 * HandleAndroidGatewayUniversalResponse, ignoring the ParametersHolder.
 */
package app.di.definitions

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleAndroidGatewayUniversalResponse
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HandleGatewayUniversalResponseDefinition : (Scope, ParametersHolder) -> HandleAndroidGatewayUniversalResponse {
    /**
     * Each call builds a new handler around whatever repositories the scope resolves at that
     * moment.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): HandleAndroidGatewayUniversalResponse {
        // Arguments follow the constructor's order: session repository first, then device info
        // repository. Both are resolved without qualifiers.
        return HandleAndroidGatewayUniversalResponse(
            scope.get<SessionRepository>(),
            scope.get<DeviceInfoRepository>()
        )
    }
}
