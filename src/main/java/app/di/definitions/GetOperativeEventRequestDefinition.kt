package app.di.definitions

import com.unity3d.ads.core.domain.events.GetOperativeEventRequest
import org.koin.core.definition.Definition

/**
 * Koin singleton definition for [com.unity3d.ads.core.domain.events.GetOperativeEventRequest]
 */
val GetOperativeEventRequestDefinition: Definition<GetOperativeEventRequest> = {
    GetOperativeEventRequest(
        get(), //GetByteStringId
        get(), //DeviceInfoRepository
        get(), //SessionRepository
        get(), //CampaignRepository
    )
}
