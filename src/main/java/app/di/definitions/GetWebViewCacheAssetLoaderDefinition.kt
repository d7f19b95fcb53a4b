/*
 * Supplies a GetWebViewCacheAssetLoader by handing the scope's Context to
 * provideGetWebViewCacheAssetLoader. It matches the ad cache loader factory and differs only in
 * which provider function receives the Context.
 */
package app.di.definitions

import android.content.Context
import com.unity3d.ads.adplayer.provideGetWebViewCacheAssetLoader
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetWebViewCacheAssetLoaderDefinition private constructor() : Lambda<GetWebViewCacheAssetLoader>(2), Function2<Scope, ParametersHolder, GetWebViewCacheAssetLoader> {
    companion object {
        @JvmField
        val instance: GetWebViewCacheAssetLoaderDefinition = GetWebViewCacheAssetLoaderDefinition()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetWebViewCacheAssetLoader {
        return provideGetWebViewCacheAssetLoader(scope.get<Context>())
    }
}
