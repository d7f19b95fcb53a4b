package app.di.definitions

import android.content.Context
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics
import ga.c_2
import kotlin.jvm.internal.Lambda
import l9.i0_2

internal object AndroidGetWebViewContainerUseCaseFactory : Lambda<AndroidGetWebViewContainerUseCase>(2),
  (ia.a_2, fa.a_2) -> AndroidGetWebViewContainerUseCase {
  /**
   * The last two arguments share the type i0_2 and differ only by string, "main_dispatcher" then
   * "default_dispatcher"; swapping them still compiles.
   */
  override fun invoke(scope: ia.a_2, parameters: fa.a_2): AndroidGetWebViewContainerUseCase =
    AndroidGetWebViewContainerUseCase(scope.e(Context::class, null, null),
  scope.e(AndroidWebViewClient::class, null, null),
  scope.e(SendWebViewClientErrorDiagnostics::class, null, null),
  scope.e(i0_2::class, c_2("main_dispatcher"), null),
  scope.e(i0_2::class, c_2("default_dispatcher"), null))}
