/*
 * Supplies a GetAdAssetLoader by passing the scope's Android Context to
 * provideGetAdCacheAssetLoader, so that function, not this factory, chooses how the loader is
 * built.
 */
package app.di.definitions

import android.content.Context
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.provideGetAdCacheAssetLoader
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arity 2 matches the Scope and ParametersHolder arguments Koin passes to a definition.
 */
internal class GetAdAssetLoaderDefinition private constructor() : Lambda<GetAdAssetLoader>(2), Function2<Scope, ParametersHolder, GetAdAssetLoader> {
    companion object {
        @JvmField
        val instance: GetAdAssetLoaderDefinition = GetAdAssetLoaderDefinition()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetAdAssetLoader {
        return provideGetAdCacheAssetLoader(scope.get<Context>())
    }
}
