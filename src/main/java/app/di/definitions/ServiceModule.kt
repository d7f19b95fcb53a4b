package app.di.definitions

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
import g0.DataMigration
import ga.StringQualifier
import ja.module
import app.batch.NativeConfiguration
import unnamed.Preferences

/**
 * Koin module wiring the SDK's shared use cases, repositories and exposed functions.
 */
val serviceModule = module {
    // Provides the configuration objects and dispatchers built by KoinModule.
    val koinModule = KoinModule()

    // Each single is created on first request and then reused. If a get() has no matching
    // definition, it throws at that moment, not at startup.
    single<UniversalRequestEventSender> {
        UniversalRequestEventSender(
            gatewayClient = get(),
            handleGatewayEventResponse = get()
        )
    }
    single<GetCommonWebViewBridgeUseCase> {
        GetCommonWebViewBridgeUseCase()
    }
    single<CommonGetHeaderBiddingToken> {
        CommonGetHeaderBiddingToken(
            getByteStringId = get(),
            getClientInfo = get(),
            sharedDataTimeStamps = get(),
            deviceInfoRepository = get(),
            sessionRepository = get(),
            campaignRepository = get(),
        )
    }

    // The "transaction_scope" and "iap_transaction.pb" qualifiers must match the names those
    // definitions were registered under. TransactionEventObserver requests "iap_transaction.pb"
    // too, so both resolve the same qualified definition.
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
    // koinModule is built once, together with this module. Since these are singles, each factory
    // method on it runs at most once per container.
    single<DataMigration<Preferences>> {
        koinModule.auidDataMigration(
            context = get()
        )
    }
    single<NativeConfiguration> { koinModule.defaultNativeConfiguration() }
    // ISDKDispatchers is declared further down, but get() resolves only when this single is first
    // requested, so declaration order does not matter.
    single<InitializeStateLoadWeb> {
        InitializeStateLoadWeb(
            sdkDispatchers = get(),
            isNetworkError = get(),
            httpClient = get()
        )
    }

    single<ISDKDispatchers> {
        koinModule.sdkDispatchers()
    }

    single<JsonStorage> {
        koinModule.privateJsonStorage()
    }

    single<InitializeStateLoadCache> {
        InitializeStateLoadCache(
            sdkDispatchers = get()
        )
    }

    single<GetCachedAsset> {
        GetCachedAsset(
            cacheRepository = get(),
            context = get()
        )
    }

    single<CommonGetAdObject> {
        CommonGetAdObject(
            adRepository = get()
        )
    }

    single<OperativeEventObserver> {
        OperativeEventObserver(
            getUniversalRequestForPayLoad = get(),
            defaultDispatcher = get(StringQualifier("default_dispatcher")),
            operativeEventRepository = get(),
            universalRequestDataSource = get(),
            backgroundWorker = get()
        )
    }

    // Uses the same "default_dispatcher" qualifier as OperativeEventObserver and the same
    // "iap_transaction.pb" qualifier as TransactionEventManager. Renaming either on one side only
    // breaks resolution.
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

    single<GetAndroidUniversalRequestSharedData> {
        GetAndroidUniversalRequestSharedData(
            sharedDataTimeStamps = get(),
            sessionRepository = get(),
            deviceInfoRepository = get(),
            limitedSessionToken = get(),
            developerConsentRepository = get(),
        )
    }

    // Definitions here resolve only within a scope tied to KoinModule, and each instance lives
    // until that scope is closed, not for the whole container.
    scope<KoinModule> {
        scoped<ExposedFunction> {
            getPrivacyFsm(get())
        }

        scoped<ExposedFunction> {
            openUrl(get())
        }

        scoped<ExposedFunction> {
            getScreenWidth(deviceInfoRepository = get())
        }

        scoped<ExposedFunction> {
            getStorage()
        }

        scoped<ExposedFunction> {
            setStorage()
        }
    }
}
