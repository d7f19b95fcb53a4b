package app.di.definitions

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import g0.f_2
import ga.c_2
import kotlin.jvm.internal.Lambda
import unnamed.Preferences

/**
 * Uses the privacyDataStore overload that takes dataStore, not the context and ioDispatcher one in
 * PrivacyStoreFactory; the lookup passes c_2("privacy.pb").
 */
internal class ByteStringDataStoreFactory(
    private val module: KoinModule
) : (ia.a_2, fa.a_2) -> ByteStringDataSource, Lambda<ByteStringDataSource>(2) {

    override fun invoke(scope: ia.a_2, parameters: fa.a_2): ByteStringDataSource {
        return module.privacyDataStore(
            dataStore = scope.e<f_2<Preferences>>(
                f_2::class,
                c_2("privacy.pb"),
                null
            )
        )
    }
}
