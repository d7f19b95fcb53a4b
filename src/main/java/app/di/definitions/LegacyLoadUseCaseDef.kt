/*
 * Supplies Koin with a factory for LegacyLoadUseCase that gathers seven dependencies from the
 * resolving scope. The CoroutineDispatcher comes from under "main_dispatcher", followed by the
 * unqualified Load, SendDiagnosticEvent, GetInitializationState, AwaitInitialization,
 * SessionRepository and AdRepository.
 */
package app.di.definitions

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * A stateless holder: each invoke call returns a new lambda, and the lambdas share nothing except
 * the scope they are given.
 */
internal object LegacyLoadUseCaseDef {
    /**
     * Arguments are positional, so their order here must follow the LegacyLoadUseCase constructor.
     * The dispatcher is the only dependency picked by qualifier, and renaming its registration
     * without changing this string makes scope.get throw. Any single missing definition aborts the
     * whole construction.
     */
    operator fun invoke(): (Scope, ParametersHolder) -> LegacyLoadUseCase = {
            scope: Scope, parametersHolder: ParametersHolder ->

        LegacyLoadUseCase(
            scope.get(
                clazz = CoroutineDispatcher::class,
                qualifier = StringQualifier("main_dispatcher"),
                parameters = null
            ),
            scope.get(
                clazz = Load::class,
                qualifier = null,
                parameters = null
            ),
            scope.get(
                clazz = SendDiagnosticEvent::class,
                qualifier = null,
                parameters = null
            ),
            scope.get(
                clazz = GetInitializationState::class,
                qualifier = null,
                parameters = null
            ),
            scope.get(
                clazz = AwaitInitialization::class,
                qualifier = null,
                parameters = null
            ),
            scope.get(
                clazz = SessionRepository::class,
                qualifier = null,
                parameters = null
            ),
            scope.get(
                clazz = AdRepository::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
