/*
 * Supplies Koin with a factory that builds a GetCommonTransactionRequest around the unqualified
 * DeviceInfoRepository from the resolving scope. That repository must have a definition, or
 * scope.get throws when this one is resolved.
 */
package app.di.definitions

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.events.GetCommonTransactionRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommonTransactionRequestDef {
    operator fun invoke(): (Scope, ParametersHolder) -> GetCommonTransactionRequest = {
            scope: Scope, parametersHolder: ParametersHolder ->

        GetCommonTransactionRequest(
            deviceInfoRepository = scope.get(
                clazz = DeviceInfoRepository::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
