// Stand-in for the ad SDK's store listeners (the SDK is not served here): constructors only.
package com.unity3d.services.store.core

import com.unity3d.services.store.StoreWebViewEventSender

class GatewayStoreExceptionHandler

class StoreEventListenerFactory(storeWebViewEventSender: StoreWebViewEventSender)
