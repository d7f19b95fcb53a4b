// Stand-in for the ad SDK's use cases (the SDK is not served here): the types and constructors that the
// Koin definitions use; they hold nothing and do nothing.
package com.unity3d.ads.core.domain

import android.content.Context
import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.om.InitializeOMSDK
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.configuration.ConfigurationReader
import com.unity3d.services.core.network.core.HttpClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

interface AwaitInitialization
interface CacheFile
interface ClearCache
interface ExecuteAdViewerRequest
interface GetAdDataRefreshRequest
interface GetAdPlayerConfigRequest
interface GetAdRequest
interface GetByteStringId
interface GetClientInfo
interface GetHeaderBiddingToken
interface GetInitializationCompletedRequest
interface GetInitializationRequest
interface GetInitializationState
interface GetIsFileCache
interface GetOpenGLRendererInfo
interface GetRequestPolicy
interface GetSharedDataTimestamps
interface GetUniversalRequestForPayLoad
interface GetUniversalRequestSharedData
interface GetWebViewBridgeUseCase
interface HandleGatewayAdResponse
interface HandleGatewayInitializationResponse
interface HandleGatewayUniversalResponse
interface Load
interface Refresh
interface SendDiagnosticEvent
interface SendWebViewClientErrorDiagnostics
interface Show
interface TriggerInitializationCompletedRequest

class AndroidBoldExperimentHandler(gatewayCacheDataSource: ByteStringDataSource, ioDispatcher: CoroutineDispatcher)

class AndroidExecuteAdViewerRequest(ioDispatcher: CoroutineDispatcher, httpClient: HttpClient) :
    ExecuteAdViewerRequest

class AndroidGenerateByteStringId : GetByteStringId

class AndroidGetWebViewContainerUseCase(
    context: Context,
    webViewClient: AndroidWebViewClient,
    sendWebViewClientErrorDiagnostics: SendWebViewClientErrorDiagnostics,
    mainDispatcher: CoroutineDispatcher,
    defaultDispatcher: CoroutineDispatcher,
)

class AndroidHandleOpenUrl(context: Context)

class AndroidLoad(
    defaultDispatcher: CoroutineDispatcher,
    getAdRequest: GetAdRequest,
    getAdPlayerConfigRequest: GetAdPlayerConfigRequest,
    val getRequestPolicy: GetRequestPolicy,
    handleGatewayAdResponse: HandleGatewayAdResponse,
    sessionRepository: SessionRepository,
    gatewayClient: GatewayClient,
    adRepository: AdRepository,
) : Load

class AndroidRefresh(
    dispatcher: CoroutineDispatcher,
    getAdDataRefreshRequest: GetAdDataRefreshRequest,
    getRequestPolicy: GetRequestPolicy,
    gatewayClient: GatewayClient,
) : Refresh

class AndroidSendDiagnosticEvent(
    diagnosticEventRepository: DiagnosticEventRepository,
    getDiagnosticEventRequest: GetDiagnosticEventRequest,
) : SendDiagnosticEvent

class AndroidSendWebViewClientErrorDiagnostics(sendDiagnosticEvent: SendDiagnosticEvent) :
    SendWebViewClientErrorDiagnostics

class AndroidShow(
    adRepository: AdRepository,
    gameServerIdReader: GameServerIdReader,
    sendDiagnosticEvent: SendDiagnosticEvent,
) : Show

class CommonAwaitInitialization(sessionRepository: SessionRepository) : AwaitInitialization

class CommonCacheFile(cacheRepository: CacheRepository, sendDiagnosticEvent: SendDiagnosticEvent) : CacheFile

class CommonClearCache(cacheRepository: CacheRepository, sendDiagnosticEvent: SendDiagnosticEvent) : ClearCache

class CommonGetAdObject(adRepository: AdRepository)

class CommonGetHeaderBiddingToken(
    getByteStringId: GetByteStringId,
    getClientInfo: GetClientInfo,
    sharedDataTimeStamps: GetSharedDataTimestamps,
    deviceInfoRepository: DeviceInfoRepository,
    sessionRepository: SessionRepository,
    campaignRepository: CampaignRepository,
) : GetHeaderBiddingToken

class CommonGetInitializationState(sessionRepository: SessionRepository) : GetInitializationState

class CommonGetIsFileCache(cacheRepository: CacheRepository, sendDiagnosticEvent: SendDiagnosticEvent) :
    GetIsFileCache

class CommonInitAwaitingGetHeaderBiddingToken(
    getHeaderBiddingToken: GetHeaderBiddingToken,
    sendDiagnosticEvent: SendDiagnosticEvent,
    getInitializationState: GetInitializationState,
    awaitInitialization: AwaitInitialization,
)

class CommonSetInitializationState(sessionRepository: SessionRepository)

class GetAdRequestPolicy(sessionRepository: SessionRepository) : GetRequestPolicy

class GetInitRequestPolicy(sessionRepository: SessionRepository) : GetRequestPolicy

class GetOperativeEventRequestPolicy(sessionRepository: SessionRepository) : GetRequestPolicy

class GetOtherRequestPolicy(sessionRepository: SessionRepository) : GetRequestPolicy

class GetAndroidAdDataRefreshRequest(
    getUniversalRequest: GetUniversalRequestForPayLoad,
    sessionRepository: SessionRepository,
    deviceInfoRepository: DeviceInfoRepository,
    campaignRepository: CampaignRepository,
) : GetAdDataRefreshRequest

class GetAndroidAdPlayerConfigRequest(getUniversalRequest: GetUniversalRequestForPayLoad) :
    GetAdPlayerConfigRequest

class GetAndroidAdPlayerContext(deviceInfoRepository: DeviceInfoRepository, sessionRepository: SessionRepository)

class GetAndroidAdRequest(
    getUniversalRequest: GetUniversalRequestForPayLoad,
    sessionRepository: SessionRepository,
    deviceInfoRepository: DeviceInfoRepository,
    campaignRepository: CampaignRepository,
    webviewConfigurationDataSource: WebviewConfigurationDataSource,
) : GetAdRequest

class GetAndroidClientInfo(sessionRepository: SessionRepository, mediationRepository: MediationRepository) :
    GetClientInfo

class GetAndroidInitializationCompletedRequest(
    getUniversalRequest: GetUniversalRequestForPayLoad,
    deviceInfoRepository: DeviceInfoRepository,
) : GetInitializationCompletedRequest

class GetAndroidInitializationRequest(
    getUniversalRequest: GetUniversalRequestForPayLoad,
    getClientInfo: GetClientInfo,
    sessionRepository: SessionRepository,
    deviceInfoRepository: DeviceInfoRepository,
    legacyUserConsentRepository: LegacyUserConsentRepository,
) : GetInitializationRequest

class GetAndroidLimitedSessionToken(
    deviceInfoRepository: DeviceInfoRepository,
    sessionRepository: SessionRepository,
    mediationRepository: MediationRepository,
)

class GetAndroidOpenGLRendererInfo(sessionRepository: SessionRepository) : GetOpenGLRendererInfo

class GetAndroidSharedDataTimestamps : GetSharedDataTimestamps

class GetAndroidUniversalRequestForPayLoad(getUniversalRequestSharedData: GetUniversalRequestSharedData) :
    GetUniversalRequestForPayLoad

class GetAndroidUniversalRequestSharedData(
    sharedDataTimeStamps: GetSharedDataTimestamps,
    sessionRepository: SessionRepository,
    deviceInfoRepository: DeviceInfoRepository,
    limitedSessionToken: GetAndroidLimitedSessionToken,
    developerConsentRepository: AndroidDeveloperConsentRepository,
) : GetUniversalRequestSharedData

class GetCachedAsset(cacheRepository: CacheRepository, context: Context)

class GetCommonWebViewBridgeUseCase : GetWebViewBridgeUseCase

class GetLatestWebViewConfiguration(webviewConfigurationDataSource: WebviewConfigurationDataSource)

class GetPrivacyUpdateRequest(getUniversalRequest: GetUniversalRequestForPayLoad)

class HandleAndroidGatewayInitializationResponse(
    transactionEventManager: TransactionEventManager,
    triggerInitializationCompletedRequest: TriggerInitializationCompletedRequest,
    sessionRepository: SessionRepository,
    initScope: CoroutineScope,
) : HandleGatewayInitializationResponse

class HandleAndroidGatewayUniversalResponse(
    sessionRepository: SessionRepository,
    deviceInfoRepository: DeviceInfoRepository,
) : HandleGatewayUniversalResponse

class HandleGatewayAndroidAdResponse(
    adRepository: AdRepository,
    getWebViewContainerUseCase: AndroidGetWebViewContainerUseCase,
    getWebViewBridge: GetWebViewBridgeUseCase,
    defaultDispatcher: CoroutineDispatcher,
    deviceInfoRepository: DeviceInfoRepository,
    handleInvocationsFromAdViewer: HandleInvocationsFromAdViewer,
    sessionRepository: SessionRepository,
    campaignRepository: CampaignRepository,
    executeAdViewerRequest: ExecuteAdViewerRequest,
    sendDiagnosticEvent: SendDiagnosticEvent,
    getOperativeEventApi: GetOperativeEventApi,
    getLatestWebViewConfiguration: GetLatestWebViewConfiguration,
    adPlayerScope: AdPlayerScope,
    openMeasurementRepository: OpenMeasurementRepository,
) : HandleGatewayAdResponse

class HandleInvocationsFromAdViewer

class InitializeAndroidBoldSDK(
    defaultDispatcher: CoroutineDispatcher,
    initializeOM: InitializeOMSDK,
    getInitializeRequest: GetInitializationRequest,
    val getRequestPolicy: GetRequestPolicy,
    clearCache: ClearCache,
    handleGatewayInitializationResponse: HandleGatewayInitializationResponse,
    gatewayClient: GatewayClient,
    sessionRepository: SessionRepository,
    eventObservers: EventObservers,
    triggerInitializeListener: TriggerInitializeListener,
    sendDiagnosticEvent: SendDiagnosticEvent,
    diagnosticEventRepository: DiagnosticEventRepository,
    storageManager: StorageManager,
    configurationReader: ConfigurationReader,
    sdkPropertiesManager: SDKPropertiesManager,
)

class LegacyLoadUseCase(
    mainDispatcher: CoroutineDispatcher,
    load: Load,
    sendDiagnosticEvent: SendDiagnosticEvent,
    getInitializationState: GetInitializationState,
    awaitInitialization: AwaitInitialization,
    sessionRepository: SessionRepository,
    adRepository: AdRepository,
)

class LegacyShowUseCase(
    mainDispatcher: CoroutineDispatcher,
    show: Show,
    adRepository: AdRepository,
    sendDiagnosticEvent: SendDiagnosticEvent,
    getOperativeEventApi: GetOperativeEventApi,
    getInitializationState: GetInitializationState,
    sessionRepository: SessionRepository,
)

class SendPrivacyUpdateRequest(
    getPrivacyUpdateRequest: GetPrivacyUpdateRequest,
    getRequestPolicy: GetRequestPolicy,
    gatewayClient: GatewayClient,
)

class TriggerAndroidInitializationCompletedRequest(
    getInitializationCompletedRequest: GetInitializationCompletedRequest,
    getRequestPolicy: GetRequestPolicy,
    gatewayClient: GatewayClient,
    sendDiagnosticEvent: SendDiagnosticEvent,
) : TriggerInitializationCompletedRequest

class TriggerInitializeListener(mainDispatcher: CoroutineDispatcher)
