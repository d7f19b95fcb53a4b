/*
 * Koin definition that builds the idfi ByteStringDataSource by resolving a qualified dependency
 * from the scope and handing it to the module's idfiDataStore.
 */
package app.di.definitions

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Keeps the KoinModule whose idfiDataStore does the building; params are not read.
 */
class IdfiDataSourceFactory(private val module: KoinModule) :
    (Scope, ParametersHolder) -> ByteStringDataSource {
    override fun invoke(scope: Scope, params: ParametersHolder): ByteStringDataSource {
        // The "idfi.pb" qualifier picks the source handed to the module. Its type is inferred from
        // idfiDataStore's parameter.
        return module.idfiDataStore(
            scope.get(
                qualifier = StringQualifier("idfi.pb")
            )
        )
    }
}
