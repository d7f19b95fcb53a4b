package app.di.definitions

import android.content.Context
import com.unity3d.services.core.di.KoinModule
import g0.f_2
import ga.c_2
import kotlin.jvm.internal.Lambda
import l9.i0_2
import unnamed.Preferences

/**
 * Builds the privacy preferences store through module.privacyDataStore; because it keeps the
 * module, it has no shared companion instance like the stateless factories.
 */
internal class PrivacyStoreFactory(
    private val module: KoinModule
) : (ia.a_2, fa.a_2) -> f_2<Preferences>, Lambda<f_2<Preferences>>(2) {

    override fun invoke(scope: ia.a_2, parameters: fa.a_2): f_2<Preferences> {
        val context: Context = scope.e<Context>(
            Context::class,
            null,
            null
        )
        return module.privacyDataStore(
            context = context,
            ioDispatcher = scope.e<i0_2>(
                i0_2::class,
                c_2("io_dispatcher"),
                null
            )
        )
    }
}
