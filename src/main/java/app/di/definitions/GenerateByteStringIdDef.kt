/*
 * Supplies Koin with a factory that constructs a new AndroidGenerateByteStringId on every call,
 * reading nothing from the scope or its parameters.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.AndroidGenerateByteStringId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GenerateByteStringIdDef {

    operator fun invoke(): (Scope, ParametersHolder) -> AndroidGenerateByteStringId = {
            scope: Scope, parametersHolder: ParametersHolder ->

        AndroidGenerateByteStringId()
    }
}
