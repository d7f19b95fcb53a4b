package app.di.definitions

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import parameters.ParametersHolder
import qualifiers.NamedQualifier
import scopes.Scope

class IdfiDataStoreFactory2(private val module: KoinModule) :
    (Scope, ParametersHolder) -> ByteStringDataSource {
    override fun invoke(scope: Scope, params: ParametersHolder): ByteStringDataSource {
        // The "idfi.pb" qualifier picks the source handed to the module. Its type is inferred from
        // idfiDataStore's parameter.
        return module.idfiDataStore(
            scope.get(
                qualifier = NamedQualifier("idfi.pb")
            )
        )
    }
}
