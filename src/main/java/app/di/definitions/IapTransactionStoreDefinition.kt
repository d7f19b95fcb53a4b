/*
 * Creates the DataStore<ByteStringStore> returned by the module's two-argument
 * iapTransactionDataStore, passing it the scope's Context and the dispatcher bound as
 * "io_dispatcher". IapTransactionDataSourceDefinition calls the one-argument overload of the same
 * name with a store fetched by qualifier.
 */
package app.di.definitions

import android.content.Context
import com.unity3d.services.core.di.KoinModule
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import androidx.datastore.core.DataStore
import kotlinx.coroutines.CoroutineDispatcher
import com.unity3d.ads.datastore.ByteStringStore

internal class IapTransactionStoreDefinition(private val module: KoinModule) : Lambda<DataStore<ByteStringStore>>(2), Function2<Scope, ParametersHolder, DataStore<ByteStringStore>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DataStore<ByteStringStore> {
        // Argument types select this overload. The dispatcher comes from the qualified binding,
        // not from any default CoroutineDispatcher binding.
        return module.iapTransactionDataStore(
            scope.get<Context>(),
            scope.get<CoroutineDispatcher>(org.koin.core.qualifier.StringQualifier("io_dispatcher"))
        )
    }
}
