/*
 * Hands the Android Context held by the KoinModule given at construction to the container, so
 * Context can be resolved by type in other definitions.
 */
package app.di.definitions

import android.content.Context
import com.unity3d.services.core.di.KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AndroidContextDefinition(
    private val module: KoinModule
) : (Scope, ParametersHolder) -> Context {

    override fun invoke(scope: Scope, params: ParametersHolder): Context {
        return module.androidContext()
    }
}
