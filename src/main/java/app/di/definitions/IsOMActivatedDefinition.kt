/*
 * Creates a CommonIsOMActivated backed by the OpenMeasurementRepository resolved from the scope,
 * the same type OMSdkInitializerDefinition passes to InitializeOMAndroidSDK.
 */
package app.di.definitions

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.om.CommonIsOMActivated
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsOMActivatedDefinition : (Scope, ParametersHolder) -> CommonIsOMActivated {

    override fun invoke(scope: Scope, params: ParametersHolder): CommonIsOMActivated {
            return CommonIsOMActivated(
                scope.get<OpenMeasurementRepository>()
            )
    }
}
