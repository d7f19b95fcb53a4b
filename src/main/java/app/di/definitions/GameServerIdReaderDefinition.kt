/*
 * Builds a GameServerIdReader over the JsonStorage bound under the "PUBLIC" qualifier, the same
 * qualifier DeveloperConsentDataSourceDefinition uses for its storage.
 */
package app.di.definitions

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.services.core.misc.JsonStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object GameServerIdReaderDefinition : (Scope, ParametersHolder) -> GameServerIdReader {

    override fun invoke(scope: Scope, params: ParametersHolder): GameServerIdReader {
        // A missing "PUBLIC" JsonStorage binding makes scope.get throw here.
        return GameServerIdReader(
            scope.get<JsonStorage>(StringQualifier("PUBLIC"))
        )
    }
}
