package app.di.definitions

import android.content.Context
import com.unity3d.services.core.di.KoinModule
import g0.d_2
import g0.f_2
import ga.c_2
import kotlin.jvm.internal.Lambda
import l9.i0_2
import unnamed.Preferences

internal class IdfiDataStoreFactory(
  private val module: KoinModule,
) : Lambda<f_2<Preferences>>(2),
  (ia.a_2, fa.a_2) -> f_2<Preferences> {
  /**
   * Both d_2 arguments share one type, so only their strings, "unityads-installinfo" then
   * "default-migration", keep each in its right position.
   */
  override fun invoke(scope: ia.a_2, parameters: fa.a_2): f_2<Preferences> = with(module)
      {idfiDataStore(scope.e(Context::class, null, null), scope.e(i0_2::class, c_2("io_dispatcher"), null),
  scope.e(d_2::class, c_2("unityads-installinfo"), null),
  scope.e(d_2::class, c_2("default-migration"), null))}
}
