/*
 * Produces the preferences DataStore by calling idfiDataStore on a held KoinModule. It passes in a
 * Context, the CoroutineDispatcher named "io_dispatcher" and two named DataMigrations, all
 * resolved from the scope.
 */
package app.di.definitions

import android.content.Context
import com.unity3d.services.core.di.KoinModule
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import org.koin.core.qualifier.StringQualifier
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher
import androidx.datastore.preferences.core.Preferences

/**
 * This is a class rather than an object because it must hold the module that actually builds the
 * store. The module is fixed at construction and reused on every invoke.
 */
internal class IdfiDataStoreFactory(
  private val module: KoinModule,
) : Lambda<DataStore<Preferences>>(2),
  (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> DataStore<Preferences> {
  /**
   * Both DataMigration arguments share one type, so only their strings, "unityads-installinfo" then
   * "default-migration", keep each in its right position.
   */
  override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): DataStore<Preferences> = with(module)
      {idfiDataStore(scope.get(Context::class, null, null), scope.get(CoroutineDispatcher::class, StringQualifier("io_dispatcher"), null),
  scope.get(DataMigration::class, StringQualifier("unityads-installinfo"), null),
  scope.get(DataMigration::class, StringQualifier("default-migration"), null))}
}
