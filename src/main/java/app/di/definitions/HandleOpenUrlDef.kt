/*
 * Supplies Koin with a factory that builds AndroidHandleOpenUrl around the unqualified Android
 * Context from the resolving scope, discarding any caller parameters.
 */
package app.di.definitions

import android.content.Context
import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HandleOpenUrlDef {

    operator fun invoke(): (Scope, ParametersHolder) -> AndroidHandleOpenUrl = {
        scope: Scope, _: ParametersHolder ->
        AndroidHandleOpenUrl(
            context = scope.get(
                clazz = Context::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
