/*
 * Obtains the ByteStringDataSource for privacy state from the KoinModule, passing it the
 * dependency bound under the "privacy_fsm.pb" qualifier.
 */
package app.di.definitions

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class PrivacyFsmDataSourceDefinition(private val module: KoinModule) : (Scope, ParametersHolder) -> ByteStringDataSource {

    override fun invoke(scope: Scope, params: ParametersHolder): ByteStringDataSource {
        // get has no explicit type argument here, so the type looked up is inferred from
        // privacyFsmDataStore's parameter.
        return module.privacyFsmDataStore(scope.get(StringQualifier("privacy_fsm.pb")))
    }
}
