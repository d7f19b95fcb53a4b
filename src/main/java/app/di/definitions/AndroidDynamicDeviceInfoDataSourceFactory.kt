/*
 * Builds an AndroidDynamicDeviceInfoDataSource for Koin from a Context and a LifecycleDataSource,
 * both resolved from the calling scope. The parameters holder is never read.
 */
package app.di.definitions

import android.content.Context
import com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import kotlin.jvm.internal.Lambda

internal object AndroidDynamicDeviceInfoDataSourceFactory : Lambda<AndroidDynamicDeviceInfoDataSource>(2),
  (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> AndroidDynamicDeviceInfoDataSource {
  /**
   * Neither lookup passes a qualifier, so each one takes the unqualified binding of its type.
   */
  override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): AndroidDynamicDeviceInfoDataSource =
    AndroidDynamicDeviceInfoDataSource(scope.get(Context::class, null, null),
  scope.get(LifecycleDataSource::class, null, null))}
