/*
 * Builds an AndroidSessionRepository for Koin. It pulls all six constructor arguments from the
 * given scope: four ByteStringDataSource stores, the default NativeConfiguration and the IO
 * dispatcher.
 */
package app.di.definitions

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.batch.NativeConfiguration

object AndroidSessionRepositoryFactory :
    (Scope, ParametersHolder) -> AndroidSessionRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): AndroidSessionRepository {
        // The four data sources share one type and differ only by qualifier. Each string must
        // match its registered name exactly, and the argument order decides which store backs
        // which constructor parameter. If a definition is missing, Koin's get throws.
        return AndroidSessionRepository(
            scope.get<ByteStringDataSource>(StringQualifier("gateway_cache.pb")),
            scope.get<ByteStringDataSource>(StringQualifier("privacy.pb")),
            scope.get<ByteStringDataSource>(StringQualifier("privacy_fsm.pb")),
            scope.get<ByteStringDataSource>(StringQualifier("native_configuration.pb")),
            scope.get<NativeConfiguration>(null),
            scope.get<CoroutineDispatcher>(StringQualifier("io_dispatcher")),
        )
    }
}
