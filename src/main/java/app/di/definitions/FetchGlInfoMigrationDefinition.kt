/*
 * Produces a FetchGLInfoDataMigration for Koin, handing it the GetOpenGLRendererInfo resolved from
 * the calling scope. It is stateless, so every resolution shares the single companion instance.
 */
package app.di.definitions

import com.unity3d.ads.core.data.datasource.FetchGLInfoDataMigration
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FetchGlInfoMigrationDefinition private constructor() : Lambda<FetchGLInfoDataMigration>(2), Function2<Scope, ParametersHolder, FetchGLInfoDataMigration> {
    companion object {
        @JvmField
        val instance: FetchGlInfoMigrationDefinition = FetchGlInfoMigrationDefinition()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchGLInfoDataMigration {
        // Throws from get if no GetOpenGLRendererInfo is bound in the scope.
        return FetchGLInfoDataMigration(scope.get<GetOpenGLRendererInfo>())
    }
}
