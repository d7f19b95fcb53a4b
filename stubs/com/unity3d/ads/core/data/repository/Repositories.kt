// Stand-in for the ad SDK's repositories (the SDK is not served here): the types and constructors that
// the Koin definitions use; they hold nothing and do nothing.
package com.unity3d.ads.core.data.repository

import android.content.Context
import app.batch.NativeConfiguration
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import kotlinx.coroutines.CoroutineDispatcher

interface AdRepository
interface CacheRepository
interface CampaignRepository
interface DeviceInfoRepository
interface DiagnosticEventRepository
interface LegacyUserConsentRepository
interface MediationRepository
interface OpenMeasurementRepository
interface SessionRepository

class AndroidAdRepository : AdRepository

class AndroidCacheRepository(
    ioDispatcher: CoroutineDispatcher,
    localCacheDataSource: CacheDataSource,
    remoteCacheDataSource: CacheDataSource,
    context: Context,
) : CacheRepository

class AndroidCampaignRepository(getSharedDataTimestamps: GetSharedDataTimestamps) : CampaignRepository

class AndroidDeveloperConsentRepository(developerConsentDataSource: DeveloperConsentDataSource)

class AndroidDeviceInfoRepository(
    staticDataSource: StaticDeviceInfoDataSource,
    dynamicDataSource: DynamicDeviceInfoDataSource,
    privacyDataSource: PrivacyDeviceInfoDataSource,
) : DeviceInfoRepository

class AndroidDiagnosticEventRepository : DiagnosticEventRepository

class AndroidLegacyUserConsentRepository(legacyUserConsentDataSource: LegacyUserConsentDataSource) :
    LegacyUserConsentRepository

class AndroidMediationRepository(mediationDataSource: MediationDataSource) : MediationRepository

class AndroidOpenMeasurementRepository(mainDispatcher: CoroutineDispatcher, omidManager: OmidManager) :
    OpenMeasurementRepository

class AndroidSessionRepository(
    gatewayCacheDataSource: ByteStringDataSource,
    privacyDataSource: ByteStringDataSource,
    privacyFsmDataSource: ByteStringDataSource,
    nativeConfigurationDataSource: ByteStringDataSource,
    defaultNativeConfiguration: NativeConfiguration,
    ioDispatcher: CoroutineDispatcher,
) : SessionRepository

class AndroidTransactionEventRepository

class OperativeEventRepository
