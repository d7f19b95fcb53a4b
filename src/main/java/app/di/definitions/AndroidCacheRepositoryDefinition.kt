/*
 * Koin factory function that builds an AndroidCacheRepository from the scope: an IO dispatcher, a
 * local and a remote cache data source, and a Context.
 */
package app.di.definitions

import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.repository.AndroidCacheRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object AndroidCacheRepositoryDefinition : (Scope, ParametersHolder) -> AndroidCacheRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidCacheRepository {
        // Both data sources have the type CacheDataSource, so only the "local" and "remote"
        // qualifiers tell them apart. Koin's get fails here if a qualified binding is missing.
        return AndroidCacheRepository(
            ioDispatcher = scope.get<CoroutineDispatcher>(StringQualifier("io_dispatcher")),
            localCacheDataSource = scope.get<CacheDataSource>(StringQualifier("local")),
            remoteCacheDataSource = scope.get<CacheDataSource>(StringQualifier("remote")),
            context = scope.get(),
        )
    }
}
