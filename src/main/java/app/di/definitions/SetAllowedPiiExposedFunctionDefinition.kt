/*
 * Koin definition object that yields the setAllowedPii ExposedFunction, looking up its
 * DeviceInfoRepository without a qualifier and leaving ParametersHolder unread.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.exposure.setAllowedPii
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetAllowedPiiExposedFunctionDefinition : (Scope, ParametersHolder) -> ExposedFunction {

    override fun invoke(scope: Scope, params: ParametersHolder): ExposedFunction {
        // Returns the function built by setAllowedPii, bound to the DeviceInfoRepository resolved
        // from this scope.
        return setAllowedPii(scope.get<DeviceInfoRepository>())
    }


}
