/*
 * Assembles HandleGatewayAndroidAdResponse from fourteen scope dependencies. They cover
 * repositories for ads, campaigns, device info, sessions and open measurement, the web view
 * container and bridge use cases, ad viewer request and invocation handlers, diagnostic and
 * operative event helpers, the latest web view configuration, the ad player scope, and the
 * "default_dispatcher".
 */
package app.di.definitions

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.HandleGatewayAndroidAdResponse
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object HandleGatewayAndroidAdResponseFactory: (Scope, ParametersHolder) -> HandleGatewayAndroidAdResponse {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HandleGatewayAndroidAdResponse {
        // Arguments are positional, so their order must track the constructor exactly, and the
        // dispatcher in fourth place is the only qualified lookup. ExecuteAdViewerRequest and
        // HandleInvocationsFromAdViewer are resolved by these types, not by the concrete
        // AndroidExecuteAdViewerRequest that a sibling factory builds.
        return HandleGatewayAndroidAdResponse(
            scope.get(AdRepository::class),
            scope.get(AndroidGetWebViewContainerUseCase::class),
            scope.get(GetWebViewBridgeUseCase::class),
            scope.get(CoroutineDispatcher::class, qualifier = StringQualifier("default_dispatcher")),
            scope.get(DeviceInfoRepository::class),
            scope.get(HandleInvocationsFromAdViewer::class),
            scope.get(SessionRepository::class),
            scope.get(CampaignRepository::class),
            scope.get(ExecuteAdViewerRequest::class),
            scope.get(SendDiagnosticEvent::class),
            scope.get(GetOperativeEventApi::class),
            scope.get(GetLatestWebViewConfiguration::class),
            scope.get(AdPlayerScope::class),
            scope.get(OpenMeasurementRepository::class)
        )
    }
}
