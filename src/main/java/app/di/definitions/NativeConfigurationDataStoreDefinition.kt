/*
 * Supplies the Preferences DataStore for native configuration by delegating to the KoinModule,
 * passing it the injected Context and the IO dispatcher.
 */
package app.di.definitions

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import androidx.datastore.preferences.core.Preferences

internal class NativeConfigurationDataStoreDefinition(
    private val module: KoinModule
) : (Scope, ParametersHolder) -> DataStore<Preferences> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): DataStore<Preferences> {
        // Context is resolved by type, which AndroidContextDefinition can supply, and the
        // dispatcher by the "io_dispatcher" qualifier, while the module decides how the DataStore
        // is built from them.
        return module.nativeConfigurationDataStore(
            scope.get<Context>(),
            scope.get<CoroutineDispatcher>(StringQualifier("io_dispatcher")),
        )
    }
}
