/*
 * Creates a UniversalRequestDataSource around the DataStore bound under the "universal_request.pb"
 * qualifier. Koin keys a reified lookup by the erased class, so the star projection matches any
 * DataStore binding. The qualifier is what selects the store.
 */
package app.di.definitions

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class UniversalRequestDataSourceDefinition private constructor() : Lambda<UniversalRequestDataSource>(2), Function2<Scope, ParametersHolder, UniversalRequestDataSource> {
    companion object {
        @JvmField
        val instance: UniversalRequestDataSourceDefinition = UniversalRequestDataSourceDefinition()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): UniversalRequestDataSource {
        return UniversalRequestDataSource(scope.get<DataStore<*>>(org.koin.core.qualifier.StringQualifier("universal_request.pb")))
    }
}
