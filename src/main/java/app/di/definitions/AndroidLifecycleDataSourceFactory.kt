package app.di.definitions

import com.unity3d.ads.core.data.datasource.AndroidLifecycleDataSource
import parameters.ParametersHolder
import scopes.Scope

object AndroidLifecycleDataSourceFactory :
    (Scope, ParametersHolder) -> AndroidLifecycleDataSource {
    override fun invoke(scope: Scope, params: ParametersHolder): AndroidLifecycleDataSource {
        // Has no dependencies. Scope and params are ignored, and each call returns a new instance.
        return AndroidLifecycleDataSource()
    }
}
