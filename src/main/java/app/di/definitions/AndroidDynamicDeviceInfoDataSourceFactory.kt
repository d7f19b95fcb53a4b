package app.di.definitions

import android.content.Context
import com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import kotlin.jvm.internal.Lambda

internal object AndroidDynamicDeviceInfoDataSourceFactory : Lambda<AndroidDynamicDeviceInfoDataSource>(2),
  (ia.a_2, fa.a_2) -> AndroidDynamicDeviceInfoDataSource {
  /**
   * The data source is built from the Context and the LifecycleDataSource, passed by position in
   * constructor order.
   */
  override fun invoke(scope: ia.a_2, parameters: fa.a_2): AndroidDynamicDeviceInfoDataSource =
    AndroidDynamicDeviceInfoDataSource(scope.e(Context::class, null, null),
  scope.e(LifecycleDataSource::class, null, null))}
