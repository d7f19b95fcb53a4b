// Stand-in for the ad SDK's KoinModule (the SDK is not served here): the factory methods that the Koin
// definitions call. Dispatchers, jobs and scopes are the real coroutines ones; the data stores keep
// their value in memory and run no migration; the rest are the plain stand-ins beside it.
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import app.batch.NativeConfiguration
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.datastore.ByteStringStore
import com.unity3d.ads.datastore.GatewayStore
import com.unity3d.ads.datastore.UniversalRequestStore
import com.unity3d.ads.datastore.WebViewConfigurationStore
import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.device.VolumeChangeContentObserver
import com.unity3d.services.core.device.VolumeChangeMonitor
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

class KoinModule {
    fun androidContext(): Context = context

    fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
    fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main
    fun sdkDispatchers(): ISDKDispatchers = object : ISDKDispatchers {}

    fun publicApiJob(diagnosticRepository: DiagnosticEventRepository): Job = SupervisorJob()
    fun initCoroutineScope(sdkDispatchers: ISDKDispatchers, sdkScope: CoroutineExceptionHandler, publicApiJob: Job) =
        scope(sdkScope, publicApiJob)
    fun loadCoroutineScope(sdkDispatchers: ISDKDispatchers, sdkScope: CoroutineExceptionHandler, publicApiJob: Job) =
        scope(sdkScope, publicApiJob)
    fun showCoroutineScope(sdkDispatchers: ISDKDispatchers, sdkScope: CoroutineExceptionHandler, publicApiJob: Job) =
        scope(sdkScope, publicApiJob)
    fun getTokenCoroutineScope(sdkDispatchers: ISDKDispatchers, sdkScope: CoroutineExceptionHandler, publicApiJob: Job) =
        scope(sdkScope, publicApiJob)
    fun transactionCoroutineScope(sdkDispatchers: ISDKDispatchers, sdkScope: CoroutineExceptionHandler, publicApiJob: Job) =
        scope(sdkScope, publicApiJob)

    private fun scope(handler: CoroutineExceptionHandler, job: Job) = CoroutineScope(SupervisorJob(job) + handler)

    fun publicJsonStorage() = JsonStorage()
    fun privateJsonStorage() = JsonStorage()
    fun defaultNativeConfiguration(): NativeConfiguration = NativeConfiguration.getDefaultInstance()
    fun sdkMetrics(): SDKMetricsSender = object : SDKMetricsSender {}
    fun asyncTokenStorage(tokenStorage: TokenStorage, sdkMetricsSender: SDKMetricsSender) = AsyncTokenStorage()
    fun measurementService(context: Context, sdkDispatchers: ISDKDispatchers) = MeasurementsService()
    fun topicsService(context: Context, sdkDispatchers: ISDKDispatchers) = TopicsService()
    fun volumeChangeMonitor(volumeChangeContentObserver: VolumeChangeContentObserver) = VolumeChangeMonitor()
    fun provideHttpClient(
        configFileFromLocalStorage: ConfigFileFromLocalStorage,
        alternativeFlowReader: AlternativeFlowReader,
        sdkDispatchers: ISDKDispatchers,
        sendDiagnosticEvent: SendDiagnosticEvent,
        context: Context,
    ): HttpClient = object : HttpClient {}

    fun auidDataMigration(context: Context): DataMigration<Preferences> = NoMigration()
    fun idfiDataMigration(context: Context): DataMigration<Preferences> = NoMigration()
    fun defaultByteStringMigration(): DataMigration<ByteStringStore> = NoMigration()

    fun auidDataStore(context: Context, ioDispatcher: CoroutineDispatcher, migration: DataMigration<Preferences>):
        DataStore<ByteStringStore> = MemoryStore(ByteStringStore())
    fun idfiDataStore(
        context: Context,
        ioDispatcher: CoroutineDispatcher,
        installInfoMigration: DataMigration<Preferences>,
        defaultMigration: DataMigration<ByteStringStore>,
    ): DataStore<Preferences> = MemoryStore(emptyPreferences())
    fun glInfoDataStore(context: Context, ioDispatcher: CoroutineDispatcher, migration: DataMigration<Preferences>):
        DataStore<Preferences> = MemoryStore(emptyPreferences())
    fun privacyDataStore(context: Context, ioDispatcher: CoroutineDispatcher): DataStore<Preferences> =
        MemoryStore(emptyPreferences())
    fun privacyFsmDataStore(context: Context, ioDispatcher: CoroutineDispatcher): DataStore<Preferences> =
        MemoryStore(emptyPreferences())
    fun nativeConfigurationDataStore(context: Context, ioDispatcher: CoroutineDispatcher): DataStore<Preferences> =
        MemoryStore(emptyPreferences())
    fun gatewayDataStore(context: Context, ioDispatcher: CoroutineDispatcher): DataStore<GatewayStore> =
        MemoryStore(GatewayStore())
    fun iapTransactionDataStore(context: Context, ioDispatcher: CoroutineDispatcher): DataStore<ByteStringStore> =
        MemoryStore(ByteStringStore())
    fun universalRequestDataStore(context: Context, ioDispatcher: CoroutineDispatcher): DataStore<UniversalRequestStore> =
        MemoryStore(UniversalRequestStore())
    fun webViewConfigurationDataStore(context: Context, ioDispatcher: CoroutineDispatcher):
        DataStore<WebViewConfigurationStore> = MemoryStore(WebViewConfigurationStore())

    fun auidDataStore(dataStore: DataStore<ByteStringStore>) = ByteStringDataSource(dataStore)
    fun idfiDataStore(dataStore: DataStore<Preferences>) = ByteStringDataSource(dataStore)
    fun glInfoDataStore(dataStore: DataStore<Preferences>) = ByteStringDataSource(dataStore)
    fun privacyDataStore(dataStore: DataStore<Preferences>) = ByteStringDataSource(dataStore)
    fun privacyFsmDataStore(dataStore: DataStore<Preferences>) = ByteStringDataSource(dataStore)
    fun nativeConfigurationDataStore(dataStore: DataStore<Preferences>) = ByteStringDataSource(dataStore)
    fun gatewayCacheDataStore(dataStore: DataStore<GatewayStore>) = ByteStringDataSource(dataStore)
    fun iapTransactionDataStore(dataStore: DataStore<ByteStringStore>) = ByteStringDataSource(dataStore)

    private class NoMigration<T> : DataMigration<T> {
        override suspend fun shouldMigrate(currentData: T) = false
        override suspend fun migrate(currentData: T) = currentData
        override suspend fun cleanUp() {}
    }

    private class MemoryStore<T>(value: T) : DataStore<T> {
        override val data = MutableStateFlow(value)
        /**
         * updateData here applies the transform to the current value and stores the result without
         * any lock or queue, whereas androidx DataStore runs updateData calls one at a time, so
         * that two concurrent updates there never both start from the same value.
         */
        override suspend fun updateData(transform: suspend (t: T) -> T) = transform(data.value).also { data.value = it }
    }

    companion object {
        /** The application context; the host sets it before it starts Koin. */
        lateinit var context: Context
    }
}
