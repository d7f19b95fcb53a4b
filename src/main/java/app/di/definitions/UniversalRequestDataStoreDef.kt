/*
 * Supplies Koin with the DataStore<UniversalRequestStore> produced by the KoinModule's
 * universalRequestDataStore. It is fed the unqualified Context and the CoroutineDispatcher
 * registered under "io_dispatcher".
 */
package app.di.definitions

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.services.core.di.KoinModule
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import com.unity3d.ads.datastore.UniversalRequestStore

internal object UniversalRequestDataStoreDef {

    operator fun invoke(module: KoinModule): (Scope, ParametersHolder) -> DataStore<UniversalRequestStore> {
        // The Context comes first and the dispatcher second because both are passed positionally.
        // The KoinModule is the one captured when invoke was called and is not looked up from the
        // scope.
        return { scope: Scope, _: ParametersHolder ->
            module.universalRequestDataStore(
                scope.get(
                    clazz = Context::class,
                    qualifier = null,
                    parameters = null
                ),
                scope.get(
                    clazz = CoroutineDispatcher::class,
                    qualifier = StringQualifier("io_dispatcher"),
                    parameters = null
                ),
            )
        }
    }
}
