package ads.scar.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.scar.adapter.common.k_2;
import com.unity3d.scar.adapter.common.l_2;
import com.unity3d.scar.adapter.common.m_2;

import ads.AdLoadListener;
import ads.AdRequest2;

import privoria.PrivoRiaGenerator;

import tasks.PaySuccessTask;
import tasks.RewardFailTask;
import tasks.RewardedLoadTask;

/**
 * Each load method builds its task on the calling thread and passes its load step to l_2.a as a
 * Runnable. Every task shares the one loader built in the constructor.
 */
public class ScarAdapter extends k_2 {

  private app.ads.AdRequestProvider loader;

  public ScarAdapter(d_2<m_2> errorHandler, String appKey) {
    super(errorHandler);
    // The loader must exist before the query generator, which is built from it.
    loader = new app.ads.AdRequestProvider(new config.ScarConfig(appKey));
    a = new PrivoRiaGenerator(loader);
  }

  @Override
  public void c(
      Context context,
      final RelativeLayout bannerContainer,
      final AdRequest2 request,
      int width,
      int height,
      final g_2 listener) {

    // width and height go to the task unchanged.
    final PaySuccessTask banner =
        new PaySuccessTask(
            context, bannerContainer, loader, request, width, height, d, listener);

    l_2.a(
        new Runnable() {
          @Override
          public void run() {
            // The null listener means a loaded banner is never put into b, unlike the interstitial
            // and rewarded tasks.
            banner.load(null);
          }
        });
  }

  @Override
  public void d(
      Context context,
      final AdRequest2 request,
      final h_2 listener) {

    final RewardFailTask interstitial =
        new RewardFailTask(context, loader, request, d, listener);

    l_2.a(
        new Runnable() {
          @Override
          public void run() {
            // The task reaches b only after onAdLoaded. A load that never reports success leaves
            // nothing stored.
            interstitial.load(
                new AdLoadListener() {
                  @Override
                  public void onAdLoaded() {
                    // Keyed by the request's app key, so a later successful load with the same key
                    // is stored under that same key.
                    ScarAdapter.this.b.put(request.getAppKey(), interstitial);
                  }
                });
          }
        });
  }

  @Override
  public void f(
      Context context,
      final AdRequest2 request,
      final i_2 listener) {

    final RewardedLoadTask rewarded =
        new RewardedLoadTask(context, loader, request, d, listener);

    l_2.a(
        new Runnable() {
          @Override
          public void run() {
            rewarded.load(
                new AdLoadListener() {
                  @Override
                  public void onAdLoaded() {
                    // Same rule as the interstitial: stored under request.getAppKey() only once
                    // the load reports success.
                    ScarAdapter.this.b.put(request.getAppKey(), rewarded);
                  }
                });
          }
        });
  }


}
