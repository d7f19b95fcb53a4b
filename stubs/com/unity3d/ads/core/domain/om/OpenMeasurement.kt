// Stand-in for the ad SDK's open measurement use cases (the SDK is not served here): types and
// constructors only.
package com.unity3d.ads.core.domain.om

import android.content.Context
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent

interface GetOmData
interface InitializeOMSDK
interface IsOMActivated
interface OmFinishSession
interface OmImpressionOccurred

class AndroidOmStartSession(
    openMeasurementRepository: OpenMeasurementRepository,
    sendDiagnosticEvent: SendDiagnosticEvent,
)

class AndroidOmFinishSession(
    openMeasurementRepository: OpenMeasurementRepository,
    sendDiagnosticEvent: SendDiagnosticEvent,
) : OmFinishSession

class AndroidOmImpressionOccurred(
    openMeasurementRepository: OpenMeasurementRepository,
    sendDiagnosticEvent: SendDiagnosticEvent,
) : OmImpressionOccurred

class CommonGetOmData(openMeasurementRepository: OpenMeasurementRepository) : GetOmData

class CommonIsOMActivated(openMeasurementRepository: OpenMeasurementRepository) : IsOMActivated

class InitializeOMAndroidSDK(
    context: Context,
    sendDiagnosticEvent: SendDiagnosticEvent,
    sessionRepository: SessionRepository,
    openMeasurementRepository: OpenMeasurementRepository,
) : InitializeOMSDK
