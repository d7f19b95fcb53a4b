/*
 * Wraps the DataStore<WebViewConfigurationStore> registered as "webview_config.pb" in a
 * WebviewConfigurationDataSource. WebViewConfigurationStoreDefinition builds a store of that type
 * through the module; it reaches this lookup only if registered under the same qualifier.
 */
package app.di.definitions

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.unity3d.ads.datastore.WebViewConfigurationStore

/**
 * One companion instance acts as the factory, and the qualifier string must equal the name used
 * when the store was registered.
 */
internal class WebViewConfigurationDataSourceDefinition private constructor() : Lambda<WebviewConfigurationDataSource>(2), Function2<Scope, ParametersHolder, WebviewConfigurationDataSource> {
    companion object {
        @JvmField
        val instance: WebViewConfigurationDataSourceDefinition = WebViewConfigurationDataSourceDefinition()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): WebviewConfigurationDataSource {
        // The lookup is keyed by the erased DataStore class plus the qualifier, so the qualifier
        // alone separates this store from other DataStore bindings.
        return WebviewConfigurationDataSource(scope.get<DataStore<WebViewConfigurationStore>>(org.koin.core.qualifier.StringQualifier("webview_config.pb")))
    }
}
