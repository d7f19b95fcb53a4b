/*
 * Creates the DataStore<WebViewConfigurationStore> through the module's
 * webViewConfigurationDataStore, passing the scope's Context and the "io_dispatcher"
 * CoroutineDispatcher. WebViewConfigurationDataSourceDefinition reads a store of this type by
 * qualifier, so the names used at registration must agree.
 */
package app.di.definitions

import android.content.Context
import com.unity3d.services.core.di.KoinModule
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import androidx.datastore.core.DataStore
import kotlinx.coroutines.CoroutineDispatcher
import com.unity3d.ads.datastore.WebViewConfigurationStore

/**
 * Each instance delegates to the KoinModule passed in at construction rather than building the
 * store itself.
 */
internal class WebViewConfigurationStoreDefinition(private val module: KoinModule) : Lambda<DataStore<WebViewConfigurationStore>>(2), Function2<Scope, ParametersHolder, DataStore<WebViewConfigurationStore>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DataStore<WebViewConfigurationStore> {
        return module.webViewConfigurationDataStore(
            scope.get<Context>(),
            scope.get<CoroutineDispatcher>(org.koin.core.qualifier.StringQualifier("io_dispatcher"))
        )
    }
}
