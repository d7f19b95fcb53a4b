/*
 * Supplies Koin with a factory that builds AndroidRemoteCacheDataSource from the unqualified
 * HttpClient definition in the resolving scope.
 */
package app.di.definitions

import com.unity3d.ads.core.data.datasource.AndroidRemoteCacheDataSource
import com.unity3d.services.core.network.core.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoteCacheDataSourceDef {

    /**
     * The parameters holder is ignored, and resolution throws if no HttpClient definition is
     * reachable from this scope.
     */
    operator fun invoke(): (Scope, ParametersHolder) -> AndroidRemoteCacheDataSource = {
            scope: Scope, parametersHolder: ParametersHolder ->

        AndroidRemoteCacheDataSource(
            httpClient = scope.get(
                clazz = HttpClient::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
