/*
 * Supplies Koin with a factory that turns the DataStore registered under the "glinfo.pb" qualifier
 * into a ByteStringDataSource by passing it to the KoinModule's glInfoDataStore.
 */
package app.di.definitions

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object GlInfoByteStringDataSourceDef {

    /**
     * The module is captured when invoke runs, and the returned lambda keeps using it. The
     * qualifier string must match the DataStore registration exactly, or resolution fails.
     */
    operator fun invoke(module: KoinModule): (Scope, ParametersHolder) -> ByteStringDataSource = {
            scope: Scope, parametersHolder: ParametersHolder ->

        module.glInfoDataStore(
            dataStore = scope.get(
                clazz = DataStore::class,
                qualifier = StringQualifier(
                    "glinfo.pb"
                ),
                parameters = null
            )
        )
    }
}
