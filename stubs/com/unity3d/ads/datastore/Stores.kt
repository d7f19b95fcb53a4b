// Stand-in for the ad SDK's stored protobuf messages (the SDK is not served here): the value types of
// its data stores, holding nothing.
package com.unity3d.ads.datastore

class ByteStringStore

class GatewayStore

class UniversalRequestStore

class WebViewConfigurationStore
