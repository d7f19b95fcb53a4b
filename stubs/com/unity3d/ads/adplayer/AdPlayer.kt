// Stand-in for the ad SDK's ad player types (the SDK is not served here): only the types, constructors
// and providers that the Koin definitions use; they hold nothing and do nothing.
package com.unity3d.ads.adplayer

import android.content.Context
import com.unity3d.ads.core.domain.GetCachedAsset
import kotlinx.coroutines.CoroutineDispatcher

interface ExposedFunction

class AdPlayerScope(defaultDispatcher: CoroutineDispatcher)

class AndroidWebViewClient(
    getWebViewCacheAssetLoader: GetWebViewCacheAssetLoader,
    getAdAssetLoader: GetAdAssetLoader,
    getCachedAsset: GetCachedAsset,
)

class GetAdAssetLoader

class GetWebViewCacheAssetLoader

fun provideGetAdCacheAssetLoader(context: Context) = GetAdAssetLoader()

fun provideGetWebViewCacheAssetLoader(context: Context) = GetWebViewCacheAssetLoader()
