/*
 * Produces a ByteStringDataSource by resolving the DataStore qualified "auid.pb" and handing it to
 * the module's auidDataStore builder.
 */
package app.di.definitions

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Keeps the KoinModule so that building the data source is left to the module rather than done
 * here.
 */
internal class AuidDataSourceFactory(
    private val module: KoinModule
) : (Scope, ParametersHolder) -> ByteStringDataSource {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ByteStringDataSource {
        return module.auidDataStore(
            scope.get(DataStore::class, qualifier = StringQualifier("auid.pb"))
        )
    }
}
