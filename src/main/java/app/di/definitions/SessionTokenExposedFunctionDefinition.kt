/*
 * Exposes the session token as an ExposedFunction by handing the scope's SessionRepository to
 * getSessionToken.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.exposure.getSessionToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionTokenExposedFunctionDefinition : (Scope, ParametersHolder) -> ExposedFunction {

    override fun invoke(scope: Scope, params: ParametersHolder): ExposedFunction {
        // getSessionToken is a factory here: it returns the ExposedFunction itself, not a token
        // value.
        return getSessionToken(scope.get<SessionRepository>())
    }

}
