/*
 * Creates GetAndroidOpenGLRendererInfo with the SessionRepository from the scope as its only
 * dependency.
 */
package app.di.definitions

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidOpenGLRendererInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAndroidOpenGLRendererInfoFactory : (Scope, ParametersHolder) -> GetAndroidOpenGLRendererInfo {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetAndroidOpenGLRendererInfo {
        // A new instance is returned on each call; whether it is shared depends on how this
        // factory is registered.
        return GetAndroidOpenGLRendererInfo(
            scope.get(SessionRepository::class)
        )
    }
}
