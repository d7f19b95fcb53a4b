/*
 * Wraps the DataStore<ByteStringStore> registered under the "iap_transaction.pb" qualifier in a
 * ByteStringDataSource. It does this through the module's iapTransactionDataStore overload that
 * takes a store.
 */
package app.di.definitions

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import androidx.datastore.core.DataStore
import com.unity3d.ads.datastore.ByteStringStore

/**
 * Unlike the singleton factories, each instance keeps the KoinModule it was built with, and every
 * call delegates to that module.
 */
internal class IapTransactionDataSourceDefinition(private val module: KoinModule) : Lambda<ByteStringDataSource>(2), Function2<Scope, ParametersHolder, ByteStringDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ByteStringDataSource {
        // The qualifier must match the name the store was registered under. An unqualified get
        // would look up a different binding.
        return module.iapTransactionDataStore(scope.get<DataStore<ByteStringStore>>(org.koin.core.qualifier.StringQualifier("iap_transaction.pb")))
    }
}
