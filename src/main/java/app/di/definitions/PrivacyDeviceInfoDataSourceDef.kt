/*
 * Supplies Koin with a factory that builds AndroidPrivacyDeviceInfoDataSource from the unqualified
 * Android Context in the resolving scope.
 */
package app.di.definitions

import android.content.Context
import com.unity3d.ads.core.data.datasource.AndroidPrivacyDeviceInfoDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PrivacyDeviceInfoDataSourceDef {

    /**
     * The parameters holder is not read, and a missing Context definition makes scope.get throw.
     */
    operator fun invoke(): (Scope, ParametersHolder) -> AndroidPrivacyDeviceInfoDataSource = {
            scope: Scope, parametersHolder: ParametersHolder ->

        AndroidPrivacyDeviceInfoDataSource(
            context = scope.get(
                clazz = Context::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
