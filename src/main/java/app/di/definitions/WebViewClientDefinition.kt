/*
 * Builds the AndroidWebViewClient from two asset-loader providers and a cached-asset lookup, each
 * resolved from the Koin scope by type.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.core.domain.GetCachedAsset
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WebViewClientDefinition : (Scope, ParametersHolder) -> AndroidWebViewClient {

    override fun invoke(scope: Scope, params: ParametersHolder): AndroidWebViewClient {
        // Order matters: the webview cache loader comes first, then the ad asset loader, then
        // GetCachedAsset, matching the constructor's positional parameters.
        return AndroidWebViewClient(
            scope.get<GetWebViewCacheAssetLoader>(),
            scope.get<GetAdAssetLoader>(),
            scope.get<GetCachedAsset>()
        )
    }
}
