// Stand-in for the ad SDK's data sources (the SDK is not served here): the types and constructors that
// the Koin definitions use; they hold nothing and do nothing.
package com.unity3d.ads.core.data.datasource

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.ads.datastore.WebViewConfigurationStore
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient

interface AnalyticsDataSource
interface CacheDataSource
interface DeveloperConsentDataSource
interface DynamicDeviceInfoDataSource
interface LegacyUserConsentDataSource
interface LifecycleDataSource
interface MediationDataSource
interface PrivacyDeviceInfoDataSource
interface StaticDeviceInfoDataSource

class ByteStringDataSource(dataStore: DataStore<*>)

class AndroidAnalyticsDataSource : AnalyticsDataSource

class AndroidDeveloperConsentDataSource(rules: FlattenerRulesUseCase, jsonStorage: JsonStorage) :
    DeveloperConsentDataSource

class AndroidDynamicDeviceInfoDataSource(context: Context, lifecycleDataSource: LifecycleDataSource) :
    DynamicDeviceInfoDataSource

class AndroidLegacyUserConsentDataSource(rules: FlattenerRulesUseCase, jsonStorage: JsonStorage) :
    LegacyUserConsentDataSource

class AndroidLifecycleDataSource : LifecycleDataSource

class AndroidLocalCacheDataSource : CacheDataSource

class AndroidRemoteCacheDataSource(httpClient: HttpClient) : CacheDataSource

class AndroidMediationDataSource(jsonStorage: JsonStorage) : MediationDataSource

class AndroidPrivacyDeviceInfoDataSource(context: Context) : PrivacyDeviceInfoDataSource

class AndroidStaticDeviceInfoDataSource(
    context: Context,
    idfiDataSource: ByteStringDataSource,
    auidIdfiDataSource: ByteStringDataSource,
    glInfoByteStringDataSource: ByteStringDataSource,
    analyticsDataSource: AnalyticsDataSource,
) : StaticDeviceInfoDataSource

class UniversalRequestDataSource(dataStore: DataStore<*>)

class WebviewConfigurationDataSource(dataStore: DataStore<WebViewConfigurationStore>)

/** Migrates nothing. */
class FetchGLInfoDataMigration(getOpenGLRendererInfo: GetOpenGLRendererInfo) : DataMigration<Preferences> {
    override suspend fun shouldMigrate(currentData: Preferences) = false
    override suspend fun migrate(currentData: Preferences) = currentData
    override suspend fun cleanUp() {}
}
