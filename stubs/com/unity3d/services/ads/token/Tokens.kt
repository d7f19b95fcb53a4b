// Stand-in for the ad SDK's token storages (the SDK is not served here): types only.
package com.unity3d.services.ads.token

interface TokenStorage

class InMemoryTokenStorage : TokenStorage

class AsyncTokenStorage
