/*
 * Koin factory function that builds a GetLatestWebViewConfiguration. It resolves its webview
 * configuration data source by type from the scope and ignores the parameters.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetLatestWebViewConfigurationDefinition : (Scope, ParametersHolder) -> GetLatestWebViewConfiguration {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetLatestWebViewConfiguration {
        return GetLatestWebViewConfiguration(
            webviewConfigurationDataSource = scope.get(),
        )
    }
}
