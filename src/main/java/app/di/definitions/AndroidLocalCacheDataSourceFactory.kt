/*
 * Koin factory that creates a new AndroidLocalCacheDataSource on every call. The constructor takes
 * no arguments, so the scope and parameters go unused.
 */
package app.di.definitions

import com.unity3d.ads.core.data.datasource.AndroidLocalCacheDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AndroidLocalCacheDataSourceFactory :
    (Scope, ParametersHolder) -> AndroidLocalCacheDataSource {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AndroidLocalCacheDataSource {
        return AndroidLocalCacheDataSource()
    }
}
