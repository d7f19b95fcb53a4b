package app.di.definitions

import com.unity3d.ads.core.domain.events.HandleGatewayAndroidEventResponse
import org.koin.core.definition.Definition

/**
 * Koin singleton definition for [com.unity3d.ads.core.domain.events.HandleGatewayAndroidEventResponse]
 */
val HandleGatewayAndroidEventResponseDefinition: Definition<HandleGatewayAndroidEventResponse> =
    {
        HandleGatewayAndroidEventResponse()
    }
