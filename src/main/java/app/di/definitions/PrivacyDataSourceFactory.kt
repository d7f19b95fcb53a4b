/*
 * Koin definition that resolves the privacy DataStore of Preferences from the scope and turns it
 * into a ByteStringDataSource through the module's privacyDataStore.
 */
package app.di.definitions

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import androidx.datastore.core.DataStore
import org.koin.core.qualifier.StringQualifier
import kotlin.jvm.internal.Lambda
import androidx.datastore.preferences.core.Preferences

/**
 * Uses the privacyDataStore overload that takes dataStore, not the context and ioDispatcher one in
 * PrivacyStoreFactory; the lookup passes StringQualifier("privacy.pb").
 */
internal class PrivacyDataSourceFactory(
    private val module: KoinModule
) : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ByteStringDataSource, Lambda<ByteStringDataSource>(2) {

    /**
     * The lookup uses the raw DataStore class plus the qualifier, so the qualifier alone separates
     * this store from other DataStore bindings. The parameters argument is ignored, and none are
     * forwarded.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): ByteStringDataSource {
        return module.privacyDataStore(
            dataStore = scope.get<DataStore<Preferences>>(
                DataStore::class,
                StringQualifier("privacy.pb"),
                null
            )
        )
    }
}
