/*
 * Builds the DiagnosticEventObserver from six scope dependencies. These are two request-building
 * use cases, the dispatcher named "default_dispatcher", the diagnostic event repository, the
 * universal request data source and the background worker.
 */
package app.di.definitions

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import com.unity3d.ads.core.domain.work.BackgroundWorker
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object DiagnosticEventObserverFactory: (Scope, ParametersHolder) -> DiagnosticEventObserver {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiagnosticEventObserver {
        // Only the dispatcher carries a qualifier. It uses "default_dispatcher" rather than the
        // "io_dispatcher" several sibling factories resolve, so changing the name changes which
        // dispatcher the observer receives.
        return DiagnosticEventObserver(
            scope.get(GetUniversalRequestForPayLoad::class),
            scope.get(GetDiagnosticEventBatchRequest::class),
            scope.get(CoroutineDispatcher::class, qualifier = StringQualifier("default_dispatcher")),
            scope.get(DiagnosticEventRepository::class),
            scope.get(UniversalRequestDataSource::class),
            scope.get(BackgroundWorker::class)
        )
    }
}
