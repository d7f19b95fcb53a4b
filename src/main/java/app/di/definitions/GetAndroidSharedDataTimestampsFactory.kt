/*
 * Returns a fresh GetAndroidSharedDataTimestamps and needs nothing from the scope or the
 * parameters.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.GetAndroidSharedDataTimestamps
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAndroidSharedDataTimestampsFactory: (Scope,ParametersHolder) -> GetAndroidSharedDataTimestamps {
    override fun invoke(scope: Scope,parameters: ParametersHolder): GetAndroidSharedDataTimestamps{
        // Nothing is looked up, so no Koin definition is required here.
        return GetAndroidSharedDataTimestamps()
    }
}
