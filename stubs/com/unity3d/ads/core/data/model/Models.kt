// Stand-in for the ad SDK's per-ad values (the SDK is not served here): the host declares them in the
// ad's Koin scope; they hold nothing.
package com.unity3d.ads.core.data.model

class AdData
class AdDataRefreshToken
class AdObject
class ImpressionConfig
