package app.di.definitions

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import dispatchers.Dispatcher
import parameters.ParametersHolder
import qualifiers.NamedQualifier
import scopes.Scope
import sdkinfo.SdkInfoProvider

object AndroidSessionRepositoryFactory :
    (Scope, ParametersHolder) -> AndroidSessionRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): AndroidSessionRepository {
        // The four data sources share one type, so only their qualifiers tell them apart. Swapping
        // two of these lines still compiles but wires the wrong stored data.
        return AndroidSessionRepository(
            scope.get<ByteStringDataSource>(NamedQualifier("gateway_cache.pb")),
            scope.get<ByteStringDataSource>(NamedQualifier("privacy.pb")),
            scope.get<ByteStringDataSource>(NamedQualifier("privacy_fsm.pb")),
            scope.get<ByteStringDataSource>(NamedQualifier("native_configuration.pb")),
            scope.get<SdkInfoProvider>(null),
            scope.get<Dispatcher>(NamedQualifier("io_dispatcher")),
        )
    }
}
