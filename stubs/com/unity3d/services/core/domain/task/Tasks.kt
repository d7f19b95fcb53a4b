// Stand-in for the ad SDK's initialization states (the SDK is not served here): constructors only.
package com.unity3d.services.core.domain.task

import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.request.metrics.SDKMetricsSender

class ConfigFileFromLocalStorage(dispatchers: ISDKDispatchers)

class InitializeSDK(
    dispatchers: ISDKDispatchers,
    configFileFromLocalStorage: ConfigFileFromLocalStorage,
    initializeStateReset: InitializeStateReset,
    initializeStateError: InitializeStateError,
    initializeStateConfig: InitializeStateConfig,
    initializeStateCreate: InitializeStateCreate,
    initializeStateLoadCache: InitializeStateLoadCache,
    initializeStateLoadWeb: InitializeStateLoadWeb,
    initializeStateComplete: InitializeStateComplete,
)

class InitializeStateComplete(dispatchers: ISDKDispatchers)

class InitializeStateConfig(dispatchers: ISDKDispatchers, initializeStateConfigWithLoader: InitializeStateConfigWithLoader)

class InitializeStateConfigWithLoader(
    dispatchers: ISDKDispatchers,
    initializeStateNetworkError: InitializeStateNetworkError,
    tokenStorage: TokenStorage,
    sdkMetricsSender: SDKMetricsSender,
)

class InitializeStateCreate(dispatchers: ISDKDispatchers)

class InitializeStateError(dispatchers: ISDKDispatchers)

class InitializeStateLoadCache(sdkDispatchers: ISDKDispatchers)

class InitializeStateLoadWeb(
    sdkDispatchers: ISDKDispatchers,
    isNetworkError: InitializeStateNetworkError,
    httpClient: HttpClient,
)

class InitializeStateNetworkError(dispatchers: ISDKDispatchers)

class InitializeStateReset(sdkDispatchers: ISDKDispatchers)
