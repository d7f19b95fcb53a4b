/*
 * Assembles InitializeSDK from the SDK dispatchers, ConfigFileFromLocalStorage and seven
 * InitializeState tasks, all resolved from the Koin scope. The factory runs none of these states;
 * it only passes them to the constructor. A single companion instance serves every resolution.
 */
package app.di.definitions

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.domain.task.InitializeSDK
import com.unity3d.services.core.domain.task.InitializeStateComplete
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateCreate
import com.unity3d.services.core.domain.task.InitializeStateError
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateReset
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class InitializeSdkDefinition private constructor() : Lambda<InitializeSDK>(2), Function2<Scope, ParametersHolder, InitializeSDK> {
    companion object {
        @JvmField
        val instance: InitializeSdkDefinition = InitializeSdkDefinition()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): InitializeSDK {
        // Each state is resolved by its own type, so InitializeStateConfigDefinition and
        // InitializeStateCompleteDefinition in this package can supply two of them. Lookups run
        // left to right, and the first missing binding throws before InitializeSDK is created.
        return InitializeSDK(
            scope.get<ISDKDispatchers>(),
            scope.get<ConfigFileFromLocalStorage>(),
            scope.get<InitializeStateReset>(),
            scope.get<InitializeStateError>(),
            scope.get<InitializeStateConfig>(),
            scope.get<InitializeStateCreate>(),
            scope.get<InitializeStateLoadCache>(),
            scope.get<InitializeStateLoadWeb>(),
            scope.get<InitializeStateComplete>()
        )
    }
}
