/*
 * Supplies Koin with an AndroidGetWebViewContainerUseCase by resolving five dependencies from the
 * scope each time invoke runs: a Context, an AndroidWebViewClient, a
 * SendWebViewClientErrorDiagnostics and two named CoroutineDispatchers. They are passed to the
 * constructor by position, so their order must follow its parameter list.
 */
package app.di.definitions

import android.content.Context
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics
import org.koin.core.qualifier.StringQualifier
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A stateless object whose Lambda(2) base records the two-argument arity of the function type Koin
 * calls for a definition.
 */
internal object AndroidGetWebViewContainerUseCaseFactory : Lambda<AndroidGetWebViewContainerUseCase>(2),
  (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> AndroidGetWebViewContainerUseCase {
  /**
   * The last two arguments share the type CoroutineDispatcher and differ only by string, "main_dispatcher" then
   * "default_dispatcher"; swapping them still compiles.
   */
  override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): AndroidGetWebViewContainerUseCase =
    AndroidGetWebViewContainerUseCase(scope.get(Context::class, null, null),
  scope.get(AndroidWebViewClient::class, null, null),
  scope.get(SendWebViewClientErrorDiagnostics::class, null, null),
  scope.get(CoroutineDispatcher::class, StringQualifier("main_dispatcher"), null),
  scope.get(CoroutineDispatcher::class, StringQualifier("default_dispatcher"), null))}
