package app.di.definitions

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import g0.f_2
import ga.c_2
import kotlin.jvm.internal.Lambda

internal class NativeConfigurationDataSourceFactory(
  private val module: KoinModule,
) : Lambda<ByteStringDataSource>(2),
  (ia.a_2, fa.a_2) -> ByteStringDataSource {
  /**
   * Runs nativeConfigurationDataStore on the held module, passing it the f_2 looked up with
   * "native_configuration.pb".
   */
  override fun invoke(scope: ia.a_2, parameters: fa.a_2): ByteStringDataSource = with(module)
      {nativeConfigurationDataStore(scope.e(f_2::class, c_2("native_configuration.pb"), null))}
}
