/*
 * Supplies an AndroidAnalyticsDataSource built through its no-argument constructor, so nothing is
 * read from the scope.
 */
package app.di.definitions

import com.unity3d.ads.core.data.datasource.AndroidAnalyticsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsDataSourceDefinition : (Scope, ParametersHolder) -> AndroidAnalyticsDataSource {

    override fun invoke(scope: Scope, params: ParametersHolder): AndroidAnalyticsDataSource {
        // Each invoke builds a new instance.
        return AndroidAnalyticsDataSource()
    }
}
