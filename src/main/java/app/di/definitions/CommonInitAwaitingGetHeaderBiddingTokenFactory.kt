/*
 * Assembles a CommonInitAwaitingGetHeaderBiddingToken from four use cases pulled from the Koin
 * scope: getting the header bidding token, sending diagnostic events, reading the initialization
 * state and awaiting initialization.
 */
package app.di.definitions

import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommonInitAwaitingGetHeaderBiddingTokenFactory: (Scope, ParametersHolder) -> CommonInitAwaitingGetHeaderBiddingToken {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommonInitAwaitingGetHeaderBiddingToken {
        // All four lookups are unqualified, so each resolves to the default definition of its
        // type, and the arguments follow the constructor's positional order.
        return CommonInitAwaitingGetHeaderBiddingToken(
            scope.get(GetHeaderBiddingToken::class),
            scope.get(SendDiagnosticEvent::class),
            scope.get(GetInitializationState::class),
            scope.get(AwaitInitialization::class)
        )
    }
}
