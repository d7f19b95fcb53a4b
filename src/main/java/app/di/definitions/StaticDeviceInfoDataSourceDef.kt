/*
 * Supplies Koin with a factory for AndroidStaticDeviceInfoDataSource that gathers five
 * dependencies from the resolving scope. These are the unqualified Context and
 * AnalyticsDataSource, plus three ByteStringDataSource instances told apart only by their
 * qualifiers.
 */
package app.di.definitions

import android.content.Context
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidStaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object StaticDeviceInfoDataSourceDef {

    /**
     * idfiDataSource, auidIdfiDataSource and glInfoByteStringDataSource share one type, so only
     * the qualifiers "idfi.pb", "auid.pb" and "glinfo.pb" decide which instance each receives.
     * Swapping two strings would still compile but would feed the wrong source. Each name needs a
     * matching ByteStringDataSource registration, or scope.get throws.
     */
    operator fun invoke(): (Scope, ParametersHolder) -> AndroidStaticDeviceInfoDataSource =
        { scope: Scope, _: ParametersHolder ->
            AndroidStaticDeviceInfoDataSource(
                context = scope.get(
                    clazz = Context::class,
                    qualifier = null,
                    parameters = null
                ),
                idfiDataSource = scope.get(
                    clazz = ByteStringDataSource::class,
                    qualifier = StringQualifier("idfi.pb"),
                    parameters = null
                ),
                auidIdfiDataSource = scope.get(
                    clazz = ByteStringDataSource::class,
                    qualifier = StringQualifier("auid.pb"),
                    parameters = null
                ),
                glInfoByteStringDataSource = scope.get(
                    clazz = ByteStringDataSource::class,
                    qualifier = StringQualifier("glinfo.pb"),
                    parameters = null
                ),
                analyticsDataSource = scope.get(
                    clazz = AnalyticsDataSource::class,
                    qualifier = null,
                    parameters = null
                )
            )
        }
}
