/*
 * Creates an AndroidMediationRepository that uses whatever MediationDataSource binding the scope
 * resolves, looked up without a qualifier.
 */
package app.di.definitions

import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MediationRepositoryDefinition : (Scope, ParametersHolder) -> AndroidMediationRepository {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AndroidMediationRepository {
        // If no MediationDataSource binding exists, scope.get throws here.
        return AndroidMediationRepository(
            scope.get<MediationDataSource>()
        )
    }
}
