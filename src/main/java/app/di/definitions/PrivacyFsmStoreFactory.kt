/*
 * Supplies a Preferences DataStore to Koin by resolving the Android Context and a qualified
 * CoroutineDispatcher, then letting the held KoinModule build the store.
 */
package app.di.definitions

import android.content.Context
import com.unity3d.services.core.di.KoinModule
import androidx.datastore.core.DataStore
import org.koin.core.qualifier.StringQualifier
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher
import androidx.datastore.preferences.core.Preferences

/**
 * Mirrors PrivacyStoreFactory with the same Context and StringQualifier("io_dispatcher") inputs, but calls
 * module.privacyFsmDataStore instead of privacyDataStore.
 */
internal class PrivacyFsmStoreFactory(
    private val module: KoinModule
) : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> DataStore<Preferences>, Lambda<DataStore<Preferences>>(2) {

    /**
     * This factory and PrivacyStoreFactory both produce DataStore<Preferences>, so their
     * registrations must keep them distinct for consumers to get the right store. The dispatcher
     * lookup needs a definition under the io_dispatcher qualifier, and parameters is not read.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): DataStore<Preferences> {
        return module.privacyFsmDataStore(
            context = scope.get<Context>(
                Context::class,
                null,
                null
            ),
            ioDispatcher = scope.get<CoroutineDispatcher>(
                CoroutineDispatcher::class,
                StringQualifier("io_dispatcher"),
                null
            )
        )
    }
}
