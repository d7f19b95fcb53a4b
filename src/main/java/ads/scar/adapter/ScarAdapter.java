package ads.scar.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.ErrorHandler;
import com.unity3d.scar.adapter.common.BannerListener;
import com.unity3d.scar.adapter.common.InterstitialListener;
import com.unity3d.scar.adapter.common.RewardedListener;
import com.unity3d.scar.adapter.common.BaseAdAdapter;
import com.unity3d.scar.adapter.common.ThreadUtils;
import com.unity3d.scar.adapter.common.AdError;

import ads.AdLoadListener;
import ads.AdRequest2;

import privoria.PrivoRiaGenerator;

import tasks.BannerLoadTask;
import tasks.InterstitialLoadTask;
import tasks.RewardedLoadTask;

/**
 * Each load method builds its task on the calling thread and passes its load step to the UI thread as a
 * Runnable. Every task shares the one loader built in the constructor.
 */
public class ScarAdapter extends BaseAdAdapter {

  private app.ads.AdRequestProvider loader;

  public ScarAdapter(ErrorHandler<AdError> errorHandler, String appKey) {
    super(errorHandler);
    // The loader must exist before the query generator, which is built from it.
    loader = new app.ads.AdRequestProvider(new config.ScarConfig(appKey));
    signalProvider = new PrivoRiaGenerator(loader);
  }

  @Override
  public void showBanner(
      Context context,
      final RelativeLayout bannerContainer,
      final AdRequest2 request,
      int width,
      int height,
      final BannerListener listener) {

    // width and height go to the task unchanged.
    final BannerLoadTask banner =
        new BannerLoadTask(
            context, bannerContainer, loader, request, width, height, errorHandler, listener);

    ThreadUtils.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            // The null listener means a loaded banner is never put into adShowers, unlike the interstitial
            // and rewarded tasks.
            banner.load(null);
          }
        });
  }

  @Override
  public void loadInterstitial(
      Context context,
      final AdRequest2 request,
      final InterstitialListener listener) {

    final InterstitialLoadTask interstitial =
        new InterstitialLoadTask(context, loader, request, errorHandler, listener);

    ThreadUtils.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            // The task reaches adShowers only after onAdLoaded. A load that never reports success leaves
            // nothing stored.
            interstitial.load(
                new AdLoadListener() {
                  @Override
                  public void onAdLoaded() {
                    // Keyed by the request's placement id, so a later successful load with the same key
                    // is stored under that same key.
                    ScarAdapter.this.adShowers.put(request.getPlacementId(), interstitial);
                  }
                });
          }
        });
  }

  @Override
  public void loadRewarded(
      Context context,
      final AdRequest2 request,
      final RewardedListener listener) {

    final RewardedLoadTask rewarded =
        new RewardedLoadTask(context, loader, request, errorHandler, listener);

    ThreadUtils.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            rewarded.load(
                new AdLoadListener() {
                  @Override
                  public void onAdLoaded() {
                    // Same rule as the interstitial: stored under request.getPlacementId() only once
                    // the load reports success.
                    ScarAdapter.this.adShowers.put(request.getPlacementId(), rewarded);
                  }
                });
          }
        });
  }


}
