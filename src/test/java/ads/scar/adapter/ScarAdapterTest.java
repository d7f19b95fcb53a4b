/*
 * Drives ScarAdapter end to end under Robolectric with a real Activity, recording listener events
 * as strings and every error the adapter reports into a list. Each test loads, idles the main
 * looper so queued load callbacks run, then shows or inspects results; the order of recorded
 * events is part of what is checked.
 */
package ads.scar.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.AdError;
import com.unity3d.scar.adapter.common.AdErrorCode;
import com.unity3d.scar.adapter.common.BannerListener;
import com.unity3d.scar.adapter.common.InterstitialListener;
import com.unity3d.scar.adapter.common.RewardedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ads.AdFormat2;
import ads.AdRequest2;
import signals.InitializationListener;

@RunWith(RobolectricTestRunner.class)
public class ScarAdapterTest {

    private final List<AdError> errors = new ArrayList<>();
    /**
     * errors::add is the error handler, so every reported AdError lands in errors in order;
     * "game-7" reappears after the format name in each generated signal.
     */
    private final ScarAdapter adapter = new ScarAdapter(errors::add, "game-7");
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void loadedInterstitialAndRewardedAdsShowAndTellTheListenerInOrder() {
        Recorder interstitial = new Recorder();
        Recorder rewarded = new Recorder();
        adapter.loadInterstitial(activity, new AdRequest2("between-levels", "unit-i"), interstitial);
        adapter.loadRewarded(activity, new AdRequest2("extra-life", "unit-r"), rewarded);
        // Runs the load callbacks queued on the main looper; without this step nothing has loaded
        // yet and show would find no ad.
        ShadowLooper.idleMainLooper();

        // Shown by ad unit id and placement, matching the ids each request was loaded with.
        adapter.showAd(activity, "unit-i", "between-levels");
        adapter.showAd(activity, "unit-r", "extra-life");
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("loaded", "opened", "closed"), interstitial.events);
        assertEquals(Arrays.asList("loaded", "opened", "reward", "closed"), rewarded.events);
        // An empty error list also proves that both shows found their loaded ad.
        assertTrue(errors.isEmpty());
    }

    @Test
    public void loadedBannerIsPlacedInItsContainer() {
        RelativeLayout container = new RelativeLayout(activity);
        Recorder banner = new Recorder();
        adapter.showBanner(activity, container, new AdRequest2("menu", "unit-b"), 320, 50, banner);
        ShadowLooper.idleMainLooper();

        // Exactly one child: the banner view is added once, on load.
        assertEquals(1, container.getChildCount());
        assertEquals(Arrays.asList("loaded"), banner.events);
    }

    @Test
    public void signalsAreGeneratedForEachFormatAndForOnePlacement() {
        Map<String, String> all = new HashMap<>();
        Map<String, String> one = new HashMap<>();
        // No looper idling here, so these checks hold only if signals are delivered before
        // initialize and loadAd return.
        adapter.initialize(activity, false, collectInto(all));
        adapter.loadAd(activity, "extra-life", AdFormat2.REWARDED, collectInto(one));

        assertEquals("INTERSTITIAL:game-7", all.get("INTERSTITIAL"));
        assertEquals("REWARDED:game-7", all.get("REWARDED"));
        assertEquals("BANNER:game-7", all.get("BANNER"));
        // One placement's signal is keyed by its placement id rather than the format name, while
        // the signal text still names the format.
        assertEquals("REWARDED:game-7", one.get("extra-life"));
        assertEquals(1, one.size());
    }

    @Test
    public void loadErrorReachesTheErrorHandlerAndNothingIsLeftToShow() {
        Recorder interstitial = new Recorder();
        // An empty ad unit id makes this load fail.
        adapter.loadInterstitial(activity, new AdRequest2("between-levels", ""), interstitial);
        ShadowLooper.idleMainLooper();
        adapter.showAd(activity, "", "between-levels");

        assertEquals(Arrays.asList("failed to load"), interstitial.events);
        // Two errors: the load failure and then the not-loaded error from show, while the listener
        // hears only the first, as failed to load.
        assertEquals(2, errors.size());
        assertEquals(AdErrorCode.INTERNAL_LOAD_ERROR, errors.get(0).getCode());
        // The first error argument is the placement id, the first AdRequest2 argument.
        assertEquals("between-levels", errors.get(0).getErrorArguments()[0]);
        assertEquals(AdErrorCode.NO_AD_ERROR, errors.get(1).getCode());
    }

    private static InitializationListener collectInto(final Map<String, String> into) {
        return new InitializationListener() {
            @Override
            public void onSignalsCollected(Map<String, String> signals) {
                into.putAll(signals);
            }

            @Override
            public void onSignalsCollectionFailed(String errorMessage) {
                // A failure is stored under the key failed, so a failing collection also breaks
                // the signal assertions.
                into.put("failed", errorMessage);
            }
        };
    }

    /**
     * One recorder serves all three listener types, so each test compares plain event lists.
     */
    private static class Recorder implements BannerListener, InterstitialListener, RewardedListener {
        final List<String> events = new ArrayList<>();

        public void onAdLoaded() { events.add("loaded"); }
        public void onAdFailedToLoad(int errorCode, String errorMessage) { events.add("failed to load"); }
        public void onAdOpened() { events.add("opened"); }
        public void onAdFailedToShow(int errorCode, String errorMessage) { events.add("failed to show"); }
        public void onAdClicked() { events.add("clicked"); }
        public void onUserEarnedReward() { events.add("reward"); }
        public void onAdClosed() { events.add("closed"); }
    }
}
