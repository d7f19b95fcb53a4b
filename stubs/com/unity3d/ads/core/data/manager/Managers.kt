// Stand-in for the ad SDK's managers (the SDK is not served here): types and constructors only.
package com.unity3d.ads.core.data.manager

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import com.unity3d.ads.core.domain.events.GetAndroidTransactionData
import com.unity3d.ads.core.domain.events.GetCommonTransactionRequest
import com.unity3d.services.store.StoreMonitor
import kotlinx.coroutines.CoroutineScope

interface OmidManager
interface SDKPropertiesManager
interface StorageManager

class AndroidOmidManager : OmidManager
class AndroidSDKPropertiesManager : SDKPropertiesManager
class AndroidStorageManager : StorageManager

class TransactionEventManager(
    transactionScope: CoroutineScope,
    storeMonitor: StoreMonitor,
    getTransactionData: GetAndroidTransactionData,
    getTransactionRequest: GetCommonTransactionRequest,
    transactionEventRepository: AndroidTransactionEventRepository,
    transactionDataSource: ByteStringDataSource,
)
