/*
 * Returns the ExposedFunction produced by readStorage. That call takes no dependencies, so this
 * factory reads nothing from the scope and works in any scope where it is registered.
 */
package app.di.definitions

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.domain.exposure.readStorage
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ReadStorageExposedFunction private constructor() : Lambda<ExposedFunction>(2), Function2<Scope, ParametersHolder, ExposedFunction> {
    companion object {
        @JvmField
        val instance: ReadStorageExposedFunction = ReadStorageExposedFunction()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): ExposedFunction {
        return readStorage()
    }
}
