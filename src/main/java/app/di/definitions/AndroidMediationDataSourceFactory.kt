/*
 * Supplies an AndroidMediationDataSource backed by the JsonStorage registered under the "PUBLIC"
 * qualifier.
 */
package app.di.definitions

import com.unity3d.ads.core.data.datasource.AndroidMediationDataSource
import com.unity3d.services.core.misc.JsonStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object AndroidMediationDataSourceFactory : (Scope, ParametersHolder) -> AndroidMediationDataSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidMediationDataSource {
        // The qualifier picks exactly one JsonStorage definition, so any other JsonStorage in the
        // graph is not used here.
        return AndroidMediationDataSource(
            scope.get(JsonStorage::class, qualifier = StringQualifier("PUBLIC"))
        )
    }
}
