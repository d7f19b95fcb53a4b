/*
 * Turns the DataStore bound under "native_configuration.pb" into a ByteStringDataSource by passing
 * it to nativeConfigurationDataStore on a held KoinModule.
 */
package app.di.definitions

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import androidx.datastore.core.DataStore
import org.koin.core.qualifier.StringQualifier
import kotlin.jvm.internal.Lambda

/**
 * Keeps the module so that invoke can call its nativeConfigurationDataStore. The DataStore is
 * looked up by its raw class plus a string, so the string alone decides which store is used.
 */
internal class NativeConfigurationDataSourceFactory(
  private val module: KoinModule,
) : Lambda<ByteStringDataSource>(2),
  (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ByteStringDataSource {
  /**
   * Runs nativeConfigurationDataStore on the held module, passing it the DataStore looked up with
   * "native_configuration.pb".
   */
  override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): ByteStringDataSource = with(module)
      {nativeConfigurationDataStore(scope.get(DataStore::class, StringQualifier("native_configuration.pb"), null))}
}
