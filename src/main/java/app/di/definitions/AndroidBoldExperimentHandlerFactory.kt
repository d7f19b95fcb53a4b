/*
 * Builds an AndroidBoldExperimentHandler for Koin by resolving its two dependencies from the given
 * scope; the parameters holder is ignored.
 */
package app.di.definitions

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.domain.AndroidBoldExperimentHandler
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object AndroidBoldExperimentHandlerFactory: (Scope, ParametersHolder) -> AndroidBoldExperimentHandler {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidBoldExperimentHandler {
        // Koin throws if no definition matches a qualifier, so the "gateway_cache.pb" data source
        // and the "io_dispatcher" dispatcher must be registered under exactly these names.
        return AndroidBoldExperimentHandler(
            scope.get(ByteStringDataSource::class, qualifier = StringQualifier("gateway_cache.pb")),
            scope.get(CoroutineDispatcher::class, qualifier = StringQualifier("io_dispatcher"))
        )
    }
}
