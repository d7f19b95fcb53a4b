package app.di.definitions

import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import org.koin.core.definition.Definition

/**
 * Koin singleton definition for ConfigWithLoader Initialization State
 * [com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader]
 */
val InitializeStateConfigWithLoaderDefinition: Definition<InitializeStateConfigWithLoader> = {
    InitializeStateConfigWithLoader(
        get(), //ISDKDispatchers
        get(), //InitializeStateNetworkError
        get(), //TokenStorage
        get(), //SDKMetricsSender
    )
}
