/*
 * Builds InitializeStateConfig from the SDK dispatchers and an InitializeStateConfigWithLoader
 * taken from the scope. The config state therefore receives whatever the scope binds for that
 * second type. InitializeSdkDefinition asks its scope for this type as one of its states.
 */
package app.di.definitions

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class InitializeStateConfigDefinition private constructor() : Lambda<InitializeStateConfig>(2), Function2<Scope, ParametersHolder, InitializeStateConfig> {
    companion object {
        @JvmField
        val instance: InitializeStateConfigDefinition = InitializeStateConfigDefinition()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): InitializeStateConfig {
        return InitializeStateConfig(
            scope.get<ISDKDispatchers>(),
            scope.get<InitializeStateConfigWithLoader>()
        )
    }
}
