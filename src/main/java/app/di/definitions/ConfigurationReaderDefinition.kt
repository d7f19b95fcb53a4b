/*
 * Provides a ConfigurationReader made with its no-argument constructor, with nothing resolved from
 * the Koin scope.
 */
package app.di.definitions

import com.unity3d.services.core.configuration.ConfigurationReader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfigurationReaderDefinition : (Scope, ParametersHolder) -> ConfigurationReader {

    override fun invoke(scope: Scope, params: ParametersHolder): ConfigurationReader {
        return ConfigurationReader()
    }
}
