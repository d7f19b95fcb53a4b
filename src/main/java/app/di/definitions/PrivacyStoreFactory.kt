/*
 * Supplies the privacy Preferences DataStore to Koin. invoke resolves the Context and the
 * io_dispatcher CoroutineDispatcher from scope, hands both to module.privacyDataStore and returns
 * its result unchanged.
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
 * The held module is the only state, and because it is a constructor argument this factory has no
 * companion instance.
 */
internal class PrivacyStoreFactory(
    private val module: KoinModule
) : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> DataStore<Preferences>, Lambda<DataStore<Preferences>>(2) {

    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): DataStore<Preferences> {
        return module.privacyDataStore(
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
