/*
 * Creates InitializeStateComplete from the SDK dispatchers alone. InitializeSdkDefinition resolves
 * this type as its last constructor argument. The single companion instance is shared by all
 * resolutions.
 */
package app.di.definitions

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateComplete
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class InitializeStateCompleteDefinition private constructor() : Lambda<InitializeStateComplete>(2), Function2<Scope, ParametersHolder, InitializeStateComplete> {
    companion object {
        @JvmField
        val instance: InitializeStateCompleteDefinition = InitializeStateCompleteDefinition()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): InitializeStateComplete {
        return InitializeStateComplete(scope.get<ISDKDispatchers>())
    }
}
