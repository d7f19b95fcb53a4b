/*
 * Koin factory that creates a new AndroidLifecycleDataSource on every call. It needs no
 * dependencies, so it ignores the scope and parameters.
 */
package app.di.definitions

import com.unity3d.ads.core.data.datasource.AndroidLifecycleDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AndroidLifecycleDataSourceFactory :
    (Scope, ParametersHolder) -> AndroidLifecycleDataSource {
    override fun invoke(scope: Scope, params: ParametersHolder): AndroidLifecycleDataSource {
        return AndroidLifecycleDataSource()
    }
}
