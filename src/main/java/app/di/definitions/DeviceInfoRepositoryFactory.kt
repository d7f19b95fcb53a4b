/*
 * Assembles AndroidDeviceInfoRepository for Koin from three device-info data sources, static,
 * dynamic and privacy, each resolved from the scope by type. Nothing is cached in the factory, so
 * its companion instance can serve every resolution. Any sharing of the built repository comes
 * from the Koin definition, not from this class.
 */
package app.di.definitions

import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.repository.AndroidDeviceInfoRepository
import kotlin.jvm.internal.Lambda

internal class DeviceInfoRepositoryFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> AndroidDeviceInfoRepository, Lambda<AndroidDeviceInfoRepository>(2) {

    /**
     * The three lookups run in argument order with null qualifiers and null parameters. The
     * parameters given to invoke are not read.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): AndroidDeviceInfoRepository {
        return AndroidDeviceInfoRepository(
            staticDataSource = scope.get<StaticDeviceInfoDataSource>(
                StaticDeviceInfoDataSource::class,
                null,
                null
            ),
            dynamicDataSource = scope.get<DynamicDeviceInfoDataSource>(
                DynamicDeviceInfoDataSource::class,
                null,
                null
            ),
            privacyDataSource = scope.get<PrivacyDeviceInfoDataSource>(
                PrivacyDeviceInfoDataSource::class,
                null,
                null
            )
        )
    }

    companion object {
        @JvmField
        val instance: DeviceInfoRepositoryFactory = DeviceInfoRepositoryFactory()
    }
}
