// Stand-in for the ad SDK's event use cases (the SDK is not served here): the constructors that the Koin
// definitions use; they hold nothing and do nothing.
package com.unity3d.ads.core.domain.events

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.work.BackgroundWorker
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher

class DiagnosticEventObserver(
    getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    getDiagnosticEventBatchRequest: GetDiagnosticEventBatchRequest,
    defaultDispatcher: CoroutineDispatcher,
    diagnosticEventRepository: DiagnosticEventRepository,
    universalRequestDataSource: UniversalRequestDataSource,
    backgroundWorker: BackgroundWorker,
)

class EventObservers(
    operativeEventObserver: OperativeEventObserver,
    diagnosticEventObserver: DiagnosticEventObserver,
    transactionEventObserver: TransactionEventObserver,
)

class GetAndroidTransactionData(getByteStringId: GetByteStringId)

class GetCommonTransactionRequest(deviceInfoRepository: DeviceInfoRepository)

class GetDiagnosticEventBatchRequest

class GetDiagnosticEventRequest(getSharedDataTimestamps: GetSharedDataTimestamps)

class GetOperativeEventApi(
    operativeEventRepository: OperativeEventRepository,
    getOperativeEventRequest: GetOperativeEventRequest,
)

class GetOperativeEventRequest(
    getByteStringId: GetByteStringId,
    deviceInfoRepository: DeviceInfoRepository,
    sessionRepository: SessionRepository,
    campaignRepository: CampaignRepository,
)

class HandleGatewayAndroidEventResponse

class OperativeEventObserver(
    getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    defaultDispatcher: CoroutineDispatcher,
    operativeEventRepository: OperativeEventRepository,
    universalRequestDataSource: UniversalRequestDataSource,
    backgroundWorker: BackgroundWorker,
)

class TransactionEventObserver(
    getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    defaultDispatcher: CoroutineDispatcher,
    transactionEventRepository: AndroidTransactionEventRepository,
    gatewayClient: GatewayClient,
    getRequestPolicy: GetRequestPolicy,
    transactionDataSource: ByteStringDataSource,
)

class UniversalRequestEventSender(
    gatewayClient: GatewayClient,
    handleGatewayEventResponse: HandleGatewayAndroidEventResponse,
)
