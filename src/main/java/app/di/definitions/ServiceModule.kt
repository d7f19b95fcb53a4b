/*
 * Registers, in one Koin module, the singletons the SDK core runs on: dispatchers and coroutine
 * scopes, DataStores and the byte-string sources over them, repositories, request policies, use
 * cases, initialization states and services, plus a scope of named ExposedFunction values.
 * Consumers get each value by type and, where several share a type, by a StringQualifier that must
 * match the registered string exactly. Koin builds a single lazily on its first request and
 * resolves its constructor arguments through further get() calls, so construction order follows
 * that dependency chain, not the order of declarations here. One KoinModule instance is created
 * when the block runs and is captured by every definition passed koinModule, so those definitions
 * draw on one shared object.
 */
package app.di.definitions

import android.content.Context
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.domain.CommonGetAdObject
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetAndroidUniversalRequestSharedData
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.ads.core.domain.GetCommonWebViewBridgeUseCase
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import com.unity3d.ads.core.domain.events.UniversalRequestEventSender
import com.unity3d.ads.core.domain.exposure.getPrivacyFsm
import com.unity3d.ads.core.domain.exposure.getScreenWidth
import com.unity3d.ads.core.domain.exposure.getStorage
import com.unity3d.ads.core.domain.exposure.openUrl
import com.unity3d.ads.core.domain.exposure.setStorage
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.misc.JsonStorage
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import app.batch.NativeConfiguration
import androidx.datastore.preferences.core.Preferences
import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository
import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidBoldExperimentHandler
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.ads.core.domain.CommonSetInitializationState
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.GetAndroidLimitedSessionToken
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.InitializeAndroidBoldSDK
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.GetAndroidTransactionData
import com.unity3d.ads.core.domain.events.GetCommonTransactionRequest
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest
import com.unity3d.ads.core.domain.events.HandleGatewayAndroidEventResponse
import com.unity3d.ads.core.domain.om.AndroidOmStartSession
import com.unity3d.ads.core.domain.om.GetOmData
import com.unity3d.ads.core.domain.om.InitializeOMSDK
import com.unity3d.ads.core.domain.om.IsOMActivated
import com.unity3d.ads.core.domain.om.OmFinishSession
import com.unity3d.ads.core.domain.om.OmImpressionOccurred
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.ads.core.domain.work.BackgroundWorker
import com.unity3d.ads.core.domain.work.DiagnosticEventRequestWorkModifier
import com.unity3d.ads.datastore.ByteStringStore
import com.unity3d.ads.datastore.GatewayStore
import com.unity3d.ads.datastore.UniversalRequestStore
import com.unity3d.ads.datastore.WebViewConfigurationStore
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.configuration.ConfigurationReader
import com.unity3d.services.core.device.VolumeChangeContentObserver
import com.unity3d.services.core.device.VolumeChangeMonitor
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.domain.task.InitializeSDK
import com.unity3d.services.core.domain.task.InitializeStateComplete
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import com.unity3d.services.core.domain.task.InitializeStateCreate
import com.unity3d.services.core.domain.task.InitializeStateError
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.domain.task.InitializeStateReset
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import com.unity3d.services.store.StoreMonitor
import com.unity3d.services.store.StoreWebViewEventSender
import com.unity3d.services.store.core.GatewayStoreExceptionHandler
import com.unity3d.services.store.core.StoreEventListenerFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Koin module wiring the SDK's shared use cases, repositories and exposed functions.
 */
val serviceModule = module {
    // Provides the configuration objects and dispatchers built by KoinModule.
    val koinModule = KoinModule()

    // Built once, on first request. Each argument is resolved by its parameter's declared type.
    // The gateway client is the GatewayClient single registered further down, so this sender and
    // every other GatewayClient consumer hold the same client instance.
    single<UniversalRequestEventSender> {
        UniversalRequestEventSender(
            gatewayClient = get(),
            handleGatewayEventResponse = get()
        )
    }
    // Registered under the GetWebViewBridgeUseCase type only, with no extra binding. A
    // get<GetCommonWebViewBridgeUseCase>() for the concrete class therefore finds no definition.
    single<GetWebViewBridgeUseCase> {
        GetCommonWebViewBridgeUseCase()
    }
    // All six collaborators are resolved by type from singles in this module. The token builder
    // therefore shares its repository instances, and whatever state they hold, with every other
    // consumer of those types.
    single<GetHeaderBiddingToken> {
        CommonGetHeaderBiddingToken(
            getByteStringId = get(),
            getClientInfo = get(),
            sharedDataTimeStamps = get(),
            deviceInfoRepository = get(),
            sessionRepository = get(),
            campaignRepository = get(),
        )
    }

    // Two values here are picked by qualifier. transactionScope is the CoroutineScope registered
    // under "transaction_scope". "iap_transaction.pb" names two registrations, a DataStore and a
    // ByteStringDataSource, so Koin picks between them by the transactionDataSource parameter's
    // type. Changing that type silently switches which object is injected.
    // TransactionEventObserver asks for the same qualifier, so it gets the same instance as long
    // as its parameter has the same type.
    single<TransactionEventManager> {
        TransactionEventManager(
            transactionScope = get(
                StringQualifier("transaction_scope")
            ),
            storeMonitor = get(),
            getTransactionData = get(),
            getTransactionRequest = get(),
            transactionEventRepository = get(),
            transactionDataSource = get(StringQualifier("iap_transaction.pb")),
        )
    }
    // One of three DataMigration<Preferences> registrations, told apart only by qualifier. Callers
    // must spell the string exactly as written, truncation included. context resolves the single
    // Context registered further down.
    single<DataMigration<Preferences>>(StringQualifier("supersonic_shared_preferen")) {
        koinModule.auidDataMigration(
            context = get()
        )
    }
    // The default native configuration is taken once from the shared KoinModule. It is distinct
    // from the "native_configuration.pb" DataStore and data source, which are different types.
    single<NativeConfiguration> { koinModule.defaultNativeConfiguration() }
    // Building this state also forces its dependencies to be built, including the HttpClient
    // single whose definition is constructed with koinModule. A missing definition for any
    // argument fails here, at first resolution, not when the module loads.
    single<InitializeStateLoadWeb> {
        InitializeStateLoadWeb(
            sdkDispatchers = get(),
            isNetworkError = get(),
            httpClient = get()
        )
    }

    // Registered without a qualifier, unlike the CoroutineDispatcher entries further down. Every
    // consumer asking for ISDKDispatchers receives this one object from the shared KoinModule.
    single<ISDKDispatchers> {
        koinModule.sdkDispatchers()
    }

    // One of two JsonStorage singles, the other being "PUBLIC". Neither has an unqualified
    // registration, so a bare get<JsonStorage>() finds nothing and each caller must name one.
    single<JsonStorage>(StringQualifier("PRIVATE")) {
        koinModule.privateJsonStorage()
    }

    // Its only argument is the dispatchers, so constructing this state does not touch any store or
    // network definition.
    single<InitializeStateLoadCache> {
        InitializeStateLoadCache(
            sdkDispatchers = get()
        )
    }

    // Both arguments are resolved by type, and both are singles. Every cached-asset lookup
    // therefore goes through the one CacheRepository instance.
    single<GetCachedAsset> {
        GetCachedAsset(
            cacheRepository = get(),
            context = get()
        )
    }

    // Holds the AdRepository single, the same instance every other AdRepository consumer receives.
    single<CommonGetAdObject> {
        CommonGetAdObject(
            adRepository = get()
        )
    }

    // The dispatcher must carry the "default_dispatcher" qualifier. Three CoroutineDispatcher
    // singles exist and none is registered without a qualifier, so an unqualified get() would not
    // resolve.
    single<OperativeEventObserver> {
        OperativeEventObserver(
            getUniversalRequestForPayLoad = get(),
            defaultDispatcher = get(StringQualifier("default_dispatcher")),
            operativeEventRepository = get(),
            universalRequestDataSource = get(),
            backgroundWorker = get()
        )
    }

    // Uses the "other_req" policy out of four GetRequestPolicy registrations. All four share one
    // type, so swapping the qualifier string changes the policy with no compile error.
    single<TransactionEventObserver> {
        TransactionEventObserver(
            getUniversalRequestForPayLoad = get(),
            defaultDispatcher = get(StringQualifier("default_dispatcher")),
            transactionEventRepository = get(),
            gatewayClient = get(),
            getRequestPolicy = get(StringQualifier("other_req")),
            transactionDataSource = get(StringQualifier("iap_transaction.pb")),
        )
    }

    // Bound to GetUniversalRequestSharedData only. The concrete
    // GetAndroidUniversalRequestSharedData cannot be resolved by its own class.
    single<GetUniversalRequestSharedData> {
        GetAndroidUniversalRequestSharedData(
            sharedDataTimeStamps = get(),
            sessionRepository = get(),
            deviceInfoRepository = get(),
            limitedSessionToken = get(),
            developerConsentRepository = get(),
        )
    }

    // The definitions of this package, each registered under the type and qualifier its consumers
    // ask for.
    single<Context>(definition = AndroidContextDefinition(koinModule))
    // Definition objects constructed with koinModule are created once, when this block runs. Only
    // the values they produce are built lazily. The three dispatchers differ by qualifier alone,
    // so a typo in a consumer's StringQualifier fails at resolution, not at compile time.
    single<CoroutineDispatcher>(StringQualifier("default_dispatcher"), definition = DefaultDispatcherDefinition(koinModule))
    single<CoroutineDispatcher>(StringQualifier("io_dispatcher"), definition = IoDispatcherFactory(koinModule))
    single<CoroutineDispatcher>(StringQualifier("main_dispatcher"), definition = MainDispatcherDef(koinModule))
    // A single Job, so every consumer asking for "public_job" holds the same object. Cancelling it
    // through one of them cancels it for all.
    single<Job>(StringQualifier("public_job"), definition = PublicApiJobFactory(koinModule))
    // The only CoroutineExceptionHandler here. Because it is qualified, consumers still have to
    // ask for "sdk" to find it.
    single<CoroutineExceptionHandler>(StringQualifier("sdk"), definition = SDKErrorHandlerFactory)
    // Five CoroutineScope singles follow, one per qualifier. "transaction_scope" is the one
    // TransactionEventManager receives.
    single<CoroutineScope>(StringQualifier("init_scope"), definition = InitCoroutineScopeDefinition(koinModule))
    single<CoroutineScope>(StringQualifier("load_scope"), definition = LoadCoroutineScopeFactory(koinModule))
    single<CoroutineScope>(StringQualifier("show_scope"), definition = ShowCoroutineScopeDef(koinModule))
    single<CoroutineScope>(StringQualifier("token_scope"), definition = TokenCoroutineScopeDefinition(koinModule))
    single<CoroutineScope>(StringQualifier("transaction_scope"), definition = TransactionCoroutineScopeDefinition(koinModule))
    // Registered without a qualifier, so consumers resolve it by the AdPlayerScope type alone.
    single<AdPlayerScope>(definition = AdPlayerScopeDefinition)

    // Stores and the byte-string sources over them share their file's name as qualifier.
    single<DataMigration<Preferences>>(StringQualifier("unityads-installinfo"), definition = IdfiDataMigrationFactory(koinModule))
    // Koin keys definitions by class, dropping generic arguments. DataMigration<ByteStringStore>
    // and DataMigration<Preferences> therefore collide unless their qualifiers differ, and the
    // qualifier alone keeps these migrations apart.
    single<DataMigration<ByteStringStore>>(StringQualifier("default-migration"), definition = DefaultByteStringMigrationFactory(koinModule))
    single<DataMigration<Preferences>>(StringQualifier("glinfo"), definition = FetchGlInfoMigrationDefinition.instance)
    // Every DataStore, whatever its element type, is keyed as DataStore plus its qualifier, so
    // each file name here may appear only once among them. These stay singles: if a factory opens
    // a file-backed DataStore, a second active instance for the same file in one process is
    // rejected by androidx DataStore.
    single<DataStore<ByteStringStore>>(StringQualifier("auid.pb"), definition = AuidDataStoreFactory(koinModule))
    single<DataStore<Preferences>>(StringQualifier("idfi.pb"), definition = IdfiDataStoreFactory(koinModule))
    single<DataStore<Preferences>>(StringQualifier("glinfo.pb"), definition = GlInfoDataStoreFactory(koinModule))
    // "privacy.pb" and "privacy_fsm.pb" are separate stores, each paired with a
    // ByteStringDataSource of the same qualifier further down.
    single<DataStore<Preferences>>(StringQualifier("privacy.pb"), definition = PrivacyStoreFactory(koinModule))
    single<DataStore<Preferences>>(StringQualifier("privacy_fsm.pb"), definition = PrivacyFsmStoreFactory(koinModule))
    single<DataStore<Preferences>>(StringQualifier("native_configuration.pb"), definition = NativeConfigurationDataStoreDefinition(koinModule))
    single<DataStore<GatewayStore>>(StringQualifier("gateway_cache.pb"), definition = GatewayDataStoreDefinition(koinModule))
    // This store's qualifier is the one TransactionEventManager and TransactionEventObserver use
    // for their transactionDataSource, alongside the ByteStringDataSource that shares it.
    single<DataStore<ByteStringStore>>(StringQualifier("iap_transaction.pb"), definition = IapTransactionStoreDefinition(koinModule))
    single<DataStore<UniversalRequestStore>>(StringQualifier("universal_request.pb"), definition = UniversalRequestDataStoreDef(koinModule))
    single<DataStore<WebViewConfigurationStore>>(StringQualifier("webview_config.pb"), definition = WebViewConfigurationStoreDefinition(koinModule))
    // Each ByteStringDataSource reuses its DataStore's qualifier, and Koin separates the two by
    // class. For example, get<ByteStringDataSource>(StringQualifier("auid.pb")) and
    // get<DataStore<ByteStringStore>>(StringQualifier("auid.pb")) return two different objects.
    single<ByteStringDataSource>(StringQualifier("auid.pb"), definition = AuidDataSourceFactory(koinModule))
    single<ByteStringDataSource>(StringQualifier("idfi.pb"), definition = IdfiDataSourceFactory(koinModule))
    single<ByteStringDataSource>(StringQualifier("glinfo.pb"), definition = GlInfoByteStringDataSourceDef(koinModule))
    single<ByteStringDataSource>(StringQualifier("privacy.pb"), definition = PrivacyDataSourceFactory(koinModule))
    single<ByteStringDataSource>(StringQualifier("privacy_fsm.pb"), definition = PrivacyFsmDataSourceDefinition(koinModule))
    single<ByteStringDataSource>(StringQualifier("native_configuration.pb"), definition = NativeConfigurationDataSourceFactory(koinModule))
    single<ByteStringDataSource>(StringQualifier("gateway_cache.pb"), definition = GatewayCacheDataSourceDefinition(koinModule))
    // The ByteStringDataSource side of "iap_transaction.pb". A parameter typed
    // ByteStringDataSource with this qualifier receives this object rather than the DataStore.
    single<ByteStringDataSource>(StringQualifier("iap_transaction.pb"), definition = IapTransactionDataSourceDefinition(koinModule))
    // Registered unqualified through a shared definition instance, unlike the file-named
    // ByteStringDataSource entries above.
    single<UniversalRequestDataSource>(definition = UniversalRequestDataSourceDefinition.instance)
    single<WebviewConfigurationDataSource>(definition = WebViewConfigurationDataSourceDefinition.instance)
    // The "PUBLIC" counterpart to the "PRIVATE" JsonStorage. Both are built from the same
    // KoinModule instance.
    single<JsonStorage>(StringQualifier("PUBLIC"), definition = JsonStorageDefinition(koinModule))

    // Data sources and repositories.
    single<AnalyticsDataSource>(definition = AnalyticsDataSourceDefinition)
    // Two CacheDataSource singles, "local" and "remote". A consumer must name one, since neither
    // is registered without a qualifier.
    single<CacheDataSource>(StringQualifier("local"), definition = AndroidLocalCacheDataSourceFactory)
    // RemoteCacheDataSourceDef() is instantiated once, when the module block runs. That one
    // definition object then serves the single.
    single<CacheDataSource>(StringQualifier("remote"), definition = RemoteCacheDataSourceDef())
    single<DeveloperConsentDataSource>(definition = DeveloperConsentDataSourceDefinition)
    single<DynamicDeviceInfoDataSource>(definition = AndroidDynamicDeviceInfoDataSourceFactory)
    single<LegacyUserConsentDataSource>(definition = AndroidLegacyUserConsentDataSourceFactory)
    single<LifecycleDataSource>(definition = AndroidLifecycleDataSourceFactory)
    single<MediationDataSource>(definition = AndroidMediationDataSourceFactory)
    // The privacy and static device-info sources each get a freshly constructed definition object,
    // while the other sources here are passed as they stand.
    single<PrivacyDeviceInfoDataSource>(definition = PrivacyDeviceInfoDataSourceDef())
    single<StaticDeviceInfoDataSource>(definition = StaticDeviceInfoDataSourceDef())
    single<AdRepository>(definition = AndroidAdRepositoryDefinition)
    single<CacheRepository>(definition = AndroidCacheRepositoryDefinition)
    single<CampaignRepository>(definition = AndroidCampaignRepositoryDefinition)
    // Registered under the Android-specific class. A consumer must request exactly
    // AndroidDeveloperConsentRepository to receive it.
    single<AndroidDeveloperConsentRepository>(definition = DeveloperConsentRepositoryFactory.instance)
    // A single, so every user of DeviceInfoRepository shares one instance, among them the
    // header-bidding token builder and getScreenWidth.
    single<DeviceInfoRepository>(definition = DeviceInfoRepositoryFactory.instance)
    single<DiagnosticEventRepository>(definition = DiagnosticEventRepositoryFactory.instance)
    single<LegacyUserConsentRepository>(definition = LegacyUserConsentRepositoryDefinition)
    single<MediationRepository>(definition = MediationRepositoryDefinition)
    single<OpenMeasurementRepository>(definition = AndroidOpenMeasurementRepositoryFactory)
    single<OperativeEventRepository>(definition = OperativeEventRepositoryFactory)
    // SessionRepository is shared in the same way by every consumer that asks for it.
    single<SessionRepository>(definition = AndroidSessionRepositoryFactory)
    // Registered under its Android class. Whether TransactionEventManager and
    // TransactionEventObserver receive this object depends on their transactionEventRepository
    // parameter types.
    single<AndroidTransactionEventRepository>(definition = AndroidTransactionEventRepositoryFactory)
    single<OmidManager>(definition = AndroidOmidManagerDefinition)
    single<SDKPropertiesManager>(definition = AndroidSDKPropertiesManagerDefinition)
    // The managers are unqualified singles, each resolved by its own type.
    single<StorageManager>(definition = AndroidStorageManagerDefinition)

    // Request policies: each request kind gets its own.
    single<GetRequestPolicy>(StringQualifier("ad_req"), definition = GetAdRequestPolicyFactory.instance)
    // "init_req", "ad_req", "other_req" and "operative_event_req" are the only GetRequestPolicy
    // keys in this module. Any other string fails at resolution.
    single<GetRequestPolicy>(StringQualifier("init_req"), definition = GetInitRequestPolicyDefinition)
    single<GetRequestPolicy>(StringQualifier("other_req"), definition = GetOtherRequestPolicyFactory.instance)
    single<GetRequestPolicy>(StringQualifier("operative_event_req"), definition = GetOperativeEventRequestPolicyDefinition)
    // Two FlattenerRulesUseCase singles, separated only by "dev_consent_privacy_rules" and
    // "legacy_privacy_rules". Swapping them would compile unchanged.
    single<FlattenerRulesUseCase>(StringQualifier("dev_consent_privacy_rules"), definition = DeveloperConsentFlattenerRulesDefinition)
    single<FlattenerRulesUseCase>(StringQualifier("legacy_privacy_rules"), definition = LegacyUserConsentFlattenerRulesUseCaseFactory)

    // Use cases, initialization states and services.
    single<AlternativeFlowReader>(definition = AlternativeFlowReaderFactory.instance)
    // Use cases below are unqualified singles. At most one definition may exist per type, and each
    // consumer resolves it by type.
    single<AndroidBoldExperimentHandler>(definition = AndroidBoldExperimentHandlerFactory)
    single<AndroidGetWebViewContainerUseCase>(definition = AndroidGetWebViewContainerUseCaseFactory)
    single<AndroidHandleOpenUrl>(definition = HandleOpenUrlDef())
    single<AndroidOmStartSession>(definition = AndroidOmStartSessionDefinition)
    single<AndroidWebViewClient>(definition = WebViewClientDefinition)
    // Built from the shared KoinModule, unlike TokenStorage further down, whose definition does
    // not take it.
    single<AsyncTokenStorage>(definition = AsyncTokenStorageDefinition(koinModule))
    single<AwaitInitialization>(definition = CommonAwaitInitializationFactory)
    // The BackgroundWorker single is the one OperativeEventObserver receives as its
    // backgroundWorker.
    single<BackgroundWorker>(definition = BackgroundWorkerFactory)
    single<CacheFile>(definition = CommonCacheFileDefinition)
    single<ClearCache>(definition = CommonClearCacheDefinition)
    single<CommonInitAwaitingGetHeaderBiddingToken>(definition = CommonInitAwaitingGetHeaderBiddingTokenFactory)
    single<CommonSetInitializationState>(definition = CommonSetInitializationStateDefinition)
    single<ConfigFileFromLocalStorage>(definition = ConfigFileFromLocalStorageDef())
    single<ConfigurationReader>(definition = ConfigurationReaderDefinition)
    // The diagnostic and event observers here are singles, so each keeps one instance for the life
    // of the Koin container.
    single<DiagnosticEventObserver>(definition = DiagnosticEventObserverFactory)
    single<DiagnosticEventRequestWorkModifier>(definition = DiagnosticEventRequestWorkModifierFactory)
    single<EventObservers>(definition = EventObserversFactory)
    single<ExecuteAdViewerRequest>(definition = AndroidExecuteAdViewerRequestFactory)
    single<GameServerIdReader>(definition = GameServerIdReaderDefinition)
    // The single gateway client shared by UniversalRequestEventSender, TransactionEventObserver
    // and any other consumer of GatewayClient.
    single<GatewayClient>(definition = CommonGatewayClientFactory)
    single<GatewayStoreExceptionHandler>(definition = GatewayStoreExceptionHandlerFactory.instance)
    single<GetAdAssetLoader>(definition = GetAdAssetLoaderDefinition.instance)
    single<GetAdDataRefreshRequest>(definition = AdDataRefreshRequestFactory.instance)
    single<GetAdPlayerConfigRequest>(definition = AdPlayerConfigRequestDefinition)
    single<GetAdRequest>(definition = GetAndroidAdRequestFactory)
    single<GetAndroidAdPlayerContext>(definition = AdPlayerContextDefinition)
    single<GetAndroidLimitedSessionToken>(definition = GetAndroidLimitedSessionTokenFactory)
    single<GetAndroidTransactionData>(definition = TransactionDataDef())
    single<GetByteStringId>(definition = GenerateByteStringIdDef())
    single<GetClientInfo>(definition = GetAndroidClientInfoFactory)
    single<GetCommonTransactionRequest>(definition = CommonTransactionRequestDef())
    single<GetDiagnosticEventBatchRequest>(definition = DiagnosticEventBatchRequestDef())
    // Mixes construction styles: some definitions are shared .instance values, some are
    // constructed here with (), some are passed as they stand. The style only decides when the
    // definition object exists, not how often the product is built.
    single<GetDiagnosticEventRequest>(definition = GetDiagnosticEventRequestDefinition.instance)
    single<GetInitializationCompletedRequest>(definition = GetAndroidInitializationCompletedRequestFactory)
    single<GetInitializationRequest>(definition = GetAndroidInitializationRequestFactory)
    single<GetInitializationState>(definition = CommonGetInitializationStateDefinition)
    single<GetIsFileCache>(definition = CommonGetIsFileCacheDefinition)
    single<GetLatestWebViewConfiguration>(definition = GetLatestWebViewConfigurationDefinition)
    single<GetOmData>(definition = CommonGetOmDataFactory.instance)
    single<GetOpenGLRendererInfo>(definition = GetAndroidOpenGLRendererInfoFactory)
    single<GetOperativeEventApi>(definition = GetOperativeEventApiDefinition.instance)
    single<GetOperativeEventRequest>(definition = GetOperativeEventRequestDefinition)
    single<GetPrivacyUpdateRequest>(definition = PrivacyUpdateRequestFactory.instance)
    // Its product is resolved by type wherever a consumer's parameter takes
    // GetSharedDataTimestamps.
    single<GetSharedDataTimestamps>(definition = GetAndroidSharedDataTimestampsFactory)
    single<GetUniversalRequestForPayLoad>(definition = UniversalRequestPayloadDef())
    single<GetWebViewCacheAssetLoader>(definition = GetWebViewCacheAssetLoaderDefinition.instance)
    single<HandleGatewayAdResponse>(definition = HandleGatewayAndroidAdResponseFactory)
    single<HandleGatewayAndroidEventResponse>(definition = HandleGatewayAndroidEventResponseDefinition)
    single<HandleGatewayInitializationResponse>(definition = HandleGatewayInitializationResponseDefinition)
    single<HandleGatewayUniversalResponse>(definition = HandleGatewayUniversalResponseDefinition)
    single<HandleInvocationsFromAdViewer>(definition = HandleInvocationsFromAdViewerFactory)
    // Constructed with the shared KoinModule. InitializeStateLoadWeb resolves its httpClient from
    // here.
    single<HttpClient>(definition = HttpClientFactory(koinModule))
    single<InitializeAndroidBoldSDK>(definition = InitializeAndroidBoldSDKFactory)
    single<InitializeOMSDK>(definition = OMSdkInitializerDefinition)
    // The initialization states below are singles. Each state object is reused, not rebuilt, every
    // time it is resolved.
    single<InitializeSDK>(definition = InitializeSdkDefinition.instance)
    single<InitializeStateComplete>(definition = InitializeStateCompleteDefinition.instance)
    single<InitializeStateConfig>(definition = InitializeStateConfigDefinition.instance)
    single<InitializeStateConfigWithLoader>(definition = InitializeStateConfigWithLoaderDefinition)
    single<InitializeStateCreate>(definition = InitializeStateCreateDefinition)
    single<InitializeStateError>(definition = InitializeStateErrorDefinition)
    // The network-error state gets a freshly constructed definition object, while the other states
    // reuse theirs.
    single<InitializeStateNetworkError>(definition = InitializeStateNetworkErrorDef())
    single<InitializeStateReset>(definition = InitializeStateResetDefinition)
    single<IsOMActivated>(definition = IsOMActivatedDefinition)
    single<LegacyLoadUseCase>(definition = LegacyLoadUseCaseDef())
    single<LegacyShowUseCase>(definition = LegacyShowUseCaseFactory)
    // Load, Show and the legacy use cases are unqualified singles, each requested by its own type.
    single<Load>(definition = AndroidLoadFactory)
    // Built from the shared KoinModule, like SDKMetricsSender, TopicsService and
    // VolumeChangeMonitor further down.
    single<MeasurementsService>(definition = MeasurementsServiceDefinition(koinModule))
    single<OmFinishSession>(definition = AndroidOmFinishSessionDefinition)
    single<OmImpressionOccurred>(definition = AndroidOmImpressionOccurredDefinition)
    single<Refresh>(definition = RefreshDef())
    single<SDKMetricsSender>(definition = SDKMetricsSenderFactory(koinModule))
    single<SendDiagnosticEvent>(definition = AndroidSendDiagnosticEventDefinition.instance)
    single<SendPrivacyUpdateRequest>(definition = SendPrivacyUpdateRequestFactory)
    single<SendWebViewClientErrorDiagnostics>(definition = AndroidWebViewClientErrorDiagnosticsDefinition.instance)
    single<Show>(definition = AndroidShowDefinition)
    // Resolved by type through a shared definition instance.
    single<StoreEventListenerFactory>(definition = StoreEventListenerFactoryProvider.instance)
    single<StoreMonitor>(definition = StoreMonitorDefinition)
    single<StoreWebViewEventSender>(definition = StoreWebViewEventSenderDefinition)
    // TokenStorage and AsyncTokenStorage are distinct types with separate singles.
    single<TokenStorage>(definition = InMemoryTokenStorageFactory)
    single<TopicsService>(definition = TopicsServiceFactory(koinModule))
    single<TriggerInitializationCompletedRequest>(definition = TriggerAndroidInitializationCompletedRequestFactory)
    single<TriggerInitializeListener>(definition = TriggerInitializeListenerFactory)
    // The content observer and the monitor are separate singles. The monitor's definition is the
    // one of the two that receives koinModule.
    single<VolumeChangeContentObserver>(definition = VolumeChangeObserverDef())
    single<VolumeChangeMonitor>(definition = VolumeChangeMonitorDefinition(koinModule))

    // Definitions in this block exist only inside a Koin scope whose type is KoinModule, and
    // asking the root container for them fails. Each such scope gets its own instances, which are
    // dropped when that scope is closed.
    scope<KoinModule> {
        // get() inside a scoped definition looks in this scope first and then in the root
        // definitions above. getPrivacyFsm's argument is therefore found among the singles of this
        // module.
        scoped<ExposedFunction>(StringQualifier("getPrivacyFsm")) {
            getPrivacyFsm(get())
        }

        // openUrl receives one dependency resolved by type, looked up the same way as
        // getPrivacyFsm's.
        scoped<ExposedFunction>(StringQualifier("openUrl")) {
            openUrl(get())
        }

        // Takes the DeviceInfoRepository single, the same instance the rest of the SDK shares.
        scoped<ExposedFunction>(StringQualifier("getScreenWidth")) {
            getScreenWidth(deviceInfoRepository = get())
        }

        // getStorage and setStorage are built without any injected argument.
        scoped<ExposedFunction>(StringQualifier("getStorage")) {
            getStorage()
        }

        scoped<ExposedFunction>(StringQualifier("setStorage")) {
            setStorage()
        }

        // Every entry in this block shares the ExposedFunction type, so its qualifier string is
        // the only key. A lookup with an unregistered string fails at resolution, and two entries
        // with one string would collide.
        scoped<ExposedFunction>(StringQualifier("getAdContext"), definition = AdContextExposedFunctionFactory.instance)
        scoped<ExposedFunction>(StringQualifier("getAllowedPii"), definition = GetAllowedPiiExposedFunctionFactory.instance)
        scoped<ExposedFunction>(StringQualifier("setAllowedPii"), definition = SetAllowedPiiExposedFunctionDefinition)
        scoped<ExposedFunction>(StringQualifier("markCampaignStateShown"), definition = CampaignStateExposedFunctionDefinition)
        scoped<ExposedFunction>(StringQualifier("clearStorage"), definition = ClearStorageExposedFunction)
        scoped<ExposedFunction>(StringQualifier("deleteStorage"), definition = DeleteStorageExposedFunction)
        scoped<ExposedFunction>(StringQualifier("getKeysStorage"), definition = KeysStorageExposedFunction)
        // readStorage and writeStorage sit beside the clear, delete and key-listing functions.
        // Each is registered as its own scoped instance under its own string.
        scoped<ExposedFunction>(StringQualifier("readStorage"), definition = ReadStorageExposedFunction.instance)
        scoped<ExposedFunction>(StringQualifier("writeStorage"), definition = WriteStorageFunctionDefinition)
        scoped<ExposedFunction>(StringQualifier("getConnectionType"), definition = ConnectionTypeExposedFunctionFactory)
        scoped<ExposedFunction>(StringQualifier("getDeviceMaxVolume"), definition = DeviceMaxVolumeExposedFunction)
        scoped<ExposedFunction>(StringQualifier("getDeviceVolume"), definition = DeviceVolumeExposedFunction)
        scoped<ExposedFunction>(StringQualifier("getScreenHeight"), definition = ScreenHeightExposedFunction)
        scoped<ExposedFunction>(StringQualifier("download"), definition = DownloadExposedFunctionFactory)
        // getPrivacy, setPrivacy and setPrivacyFsm are distinct keys from getPrivacyFsm above.
        // Names differing only by a suffix must not be confused.
        scoped<ExposedFunction>(StringQualifier("getPrivacy"), definition = GetPrivacyFunctionDefinition)
        scoped<ExposedFunction>(StringQualifier("setPrivacy"), definition = SetPrivacyFunctionDefinition)
        scoped<ExposedFunction>(StringQualifier("setPrivacyFsm"), definition = SetPrivacyFsmFunctionDefinition)
        scoped<ExposedFunction>(StringQualifier("getSessionToken"), definition = SessionTokenExposedFunctionDefinition)
        scoped<ExposedFunction>(StringQualifier("incrementBannerImpressionCount"), definition = IncrementBannerImpressionCountFunctionFactory)
        scoped<ExposedFunction>(StringQualifier("isFileCached"), definition = IsFileCachedExposedFunctionDef())
        // The om functions are separate keys, each with its own scoped instance, even where they
        // share a definition style.
        scoped<ExposedFunction>(StringQualifier("omStartSession"), definition = OmStartSessionExposedFunctionDef())
        scoped<ExposedFunction>(StringQualifier("omFinishSession"), definition = OmFinishSessionExposedFunction.instance)
        scoped<ExposedFunction>(StringQualifier("omImpression"), definition = OmImpressionExposedFunction.instance)
        scoped<ExposedFunction>(StringQualifier("omGetData"), definition = OmGetDataExposedFunction.instance)
        scoped<ExposedFunction>(StringQualifier("refreshAdData"), definition = RefreshAdDataExposedFunctionFactory)
        scoped<ExposedFunction>(StringQualifier("sendDiagnosticEvent"), definition = SendDiagnosticEventExposedFunctionFactory)
        scoped<ExposedFunction>(StringQualifier("sendOperativeEvent"), definition = SendOperativeEventFunctionDefinition)
        scoped<ExposedFunction>(StringQualifier("sendPrivacyUpdateRequest"), definition = SendPrivacyUpdateExposedFunctionFactory)
        // A value requested under a string missing from this block cannot be resolved, since only
        // these qualifiers are registered for ExposedFunction.
        scoped<ExposedFunction>(StringQualifier("updateTrackingToken"), definition = UpdateTrackingTokenExposedFunctionFactory)
    }
}
