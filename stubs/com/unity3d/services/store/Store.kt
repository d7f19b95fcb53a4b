// Stand-in for the ad SDK's store monitor (the SDK is not served here): constructors only.
package com.unity3d.services.store

import com.unity3d.services.store.core.GatewayStoreExceptionHandler

class StoreMonitor(storeExceptionHandler: GatewayStoreExceptionHandler)

class StoreWebViewEventSender
