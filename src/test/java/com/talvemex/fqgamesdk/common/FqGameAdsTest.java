/*
 * Tests the SDK's ad flows from a signed-in game. It checks both the callbacks the game's
 * listeners hear and the ad events GameServer received on sdk/game/adInfo. setUp clears the static
 * state of AdManager and FloatingAdView, so each test starts with no adapter, nothing loaded and
 * no floating frame. It then waits for the interstitial and video preload reports that follow
 * sign-in. Server reports are compared as sets wherever several events can arrive in any order.
 */
package com.talvemex.fqgamesdk.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.gson.JsonObject;
import com.talvemex.fqgamesdk.result.OnAdInterListener;
import com.talvemex.fqgamesdk.result.OnAdVideoRewardListener;
import com.talvemex.fqgamesdk.utils.AdManager;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.view.adview.FloatingAdView;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import gameserver.GameServer;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FqGameAdsTest {
    /**
     * Listener callbacks in the order they fired. JUnit creates a new instance for each test, so
     * this starts empty every time.
     */
    private final List<String> heard = new ArrayList<>();
    private AppActivity game;

    @Before
    public void setUp() throws Exception {
        AppStart.servers();
        // These static fields would otherwise carry an earlier test's adapter, load flags and
        // frame into this one.
        ReflectionHelpers.setStaticField(AdManager.class, "adapter", null);
        ReflectionHelpers.setStaticField(AdManager.class, "interLoaded", false);
        ReflectionHelpers.setStaticField(AdManager.class, "videoLoaded", false);
        ReflectionHelpers.setStaticField(FloatingAdView.class, "instance", null);
        game = AppStart.signedIn().get();
        // Each preload reports one event, and waiting for both means no show races its initial
        // load.
        AppStart.run(() -> reported(FqGame.AD_TYPE_INTER).size() == 1 && reported(FqGame.AD_TYPE_VIDEO).size() == 1);
    }

    @Test
    public void aRewardedVideoWatchedToItsEndRewardsTheGameAndTheNextIsLoaded() throws Exception {
        FqGame.showRewardedVideo(game, video());
        // A watched video reports load, show, reward and close, then the reload's load, five in
        // all; the set merges the two load:1 entries.
        AppStart.run(() -> reported(FqGame.AD_TYPE_VIDEO).size() == 5);
        assertEquals(Arrays.asList("reward"), heard);
        assertEquals(new HashSet<>(Arrays.asList("load:1", "show:1", "reward:1", "close:1")),
                new HashSet<>(reported(FqGame.AD_TYPE_VIDEO)));
        // The reload after close leaves the video ready again.
        assertTrue(FqGame.isLoadComplete(game, FqGame.AD_TYPE_VIDEO));
    }

    @Test
    public void anInterstitialTellsItsCloseAndASecondShowBeforeTheNextLoadFails() throws Exception {
        // The second show comes before anything new has loaded, so it fails at once: failed is
        // heard before the first ad's closed.
        FqGame.showInterstitial(game, inter());
        FqGame.showInterstitial(game, inter());
        assertFalse(FqGame.isLoadComplete(game, FqGame.AD_TYPE_INTER));
        // The five reports are the preload's load:1, show:1, the refused show:0, close:1, and the
        // reload's load:1.
        AppStart.run(() -> reported(FqGame.AD_TYPE_INTER).size() == 5);
        assertEquals(Arrays.asList("failed", "closed"), heard);
        assertEquals(new HashSet<>(Arrays.asList("load:1", "show:1", "show:0", "close:1")),
                new HashSet<>(reported(FqGame.AD_TYPE_INTER)));
        assertTrue(FqGame.isLoadComplete(game, FqGame.AD_TYPE_INTER));
    }

    @Test
    public void bannersShowInTheFloatingFrameAndTheScriptAndTheGameCloseThem() throws Exception {
        FqGame.showBannerAd(game);
        AppStart.run(() -> reported(FqGame.AD_TYPE_BANNER).contains("load:1"));
        // FloatingAdView keeps a single frame attached to the content view of the activity in
        // front.
        ViewGroup frame = FloatingAdView.get().container();
        assertEquals(game.findViewById(android.R.id.content), frame.getParent());
        assertTrue(frame.getChildAt(0) instanceof AdView);

        // The game script's path, AppActivity.hideBannerAd, empties the frame and reports close:1;
        // FqGame.closeBannerAd does the same for the FB banner below.
        AppActivity.hideBannerAd();
        AppStart.run(() -> reported(FqGame.AD_TYPE_BANNER).contains("close:1"));
        assertEquals(0, frame.getChildCount());

        // The FB banner reuses the same frame.
        FqGame.showFbBannerAd(game);
        AppStart.run(() -> reported(FqGame.AD_TYPE_FB_BANNER).contains("load:1"));
        assertEquals(1, frame.getChildCount());
        FqGame.closeBannerAd(game);
        AppStart.run(() -> reported(FqGame.AD_TYPE_FB_BANNER).contains("close:1"));
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void loadStateOfEachAdType() {
        // Right after setUp, both banner types already report ready and native does not, while
        // inter and video are ready from their preloads.
        assertTrue(FqGame.isLoadComplete(game, FqGame.AD_TYPE_BANNER));
        assertFalse(FqGame.isLoadComplete(game, FqGame.AD_TYPE_NATIVE));
        assertTrue(FqGame.isLoadComplete(game, FqGame.AD_TYPE_INTER));
        assertTrue(FqGame.isLoadComplete(game, FqGame.AD_TYPE_VIDEO));
        assertTrue(FqGame.isLoadComplete(game, FqGame.AD_TYPE_FB_BANNER));
    }

    @Test
    public void theBannerFloatsOverTheActivityInFront() throws Exception {
        FqGame.showBannerAd(game);
        AppStart.run(() -> reported(FqGame.AD_TYPE_BANNER).contains("load:1"));
        // Bringing up another activity moves the frame, with its AdView, into that activity's
        // content view.
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup frame = FloatingAdView.get().container();
        assertEquals(front.findViewById(android.R.id.content), frame.getParent());
        assertTrue(frame.getChildAt(0) instanceof AdView);
    }

    @Test
    public void aGameWithoutAVideoUnitFailsItsLoadAndTellsTheGameNoneCanShow() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        // Wraps the application so that looking up fq_video_unit_id returns 0, as for a missing
        // resource. getApplicationContext returns the wrapper itself, so the SDK cannot reach
        // around it to the real resources.
        AppUtils.init(new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public Resources getResources() {
                return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                    @Override
                    public int getIdentifier(String name, String type, String pkg) {
                        return name.equals("fq_video_unit_id") ? 0 : super.getIdentifier(name, type, pkg);
                    }
                };
            }
        });
        // The adapter and video flag are reset and GameServer restarted, so onResume builds a
        // fresh adapter from the wrapped context and the report lists below hold only new events.
        ReflectionHelpers.setStaticField(AdManager.class, "adapter", null);
        ReflectionHelpers.setStaticField(AdManager.class, "videoLoaded", false);
        GameServer.start();
        FqGame.onResume(game);
        AppStart.run(() -> reported(FqGame.AD_TYPE_VIDEO).size() == 1 && reported(FqGame.AD_TYPE_INTER).size() == 1);
        // With no unit id, the video load reports status 0 and the video stays not ready.
        assertEquals(Arrays.asList("load:0"), reported(FqGame.AD_TYPE_VIDEO));
        assertFalse(FqGame.isLoadComplete(game, FqGame.AD_TYPE_VIDEO));

        FqGame.showRewardedVideo(game, video());
        // The failure is heard synchronously, before any wait on the looper, and show:0 is then
        // reported.
        assertEquals(Arrays.asList("failed"), heard);
        AppStart.run(() -> reported(FqGame.AD_TYPE_VIDEO).size() == 2);
        assertEquals(Arrays.asList("load:0", "show:0"), reported(FqGame.AD_TYPE_VIDEO));
        // Puts the real application context back for later tests.
        AppUtils.init(app);
    }

    /** The ad events the server was sent for the ad type, as event:status. */
    private static List<String> reported(int adType) {
        List<String> out = new ArrayList<>();
        // Keeps the requests whose body adType matches, in arrival order. For example, a body with
        // adType 3, event show and status 0 adds "show:0" to reported(3).
        for (JsonObject request : GameServer.received("sdk/game/adInfo")) {
            JsonObject body = request.getAsJsonObject("body");
            if (GameServer.str(body, "adType").equals(String.valueOf(adType))) {
                out.add(GameServer.str(body, "event") + ":" + GameServer.str(body, "status"));
            }
        }
        return out;
    }

    /**
     * Each call builds a fresh listener that appends to heard, so order across listeners is kept.
     */
    private OnAdVideoRewardListener video() {
        return new OnAdVideoRewardListener() {
            @Override
            public void onAdVideoCloseAndReward() {
                heard.add("reward");
            }

            @Override
            public void onAdVideoShowFailed() {
                heard.add("failed");
            }
        };
    }

    private OnAdInterListener inter() {
        return new OnAdInterListener() {
            @Override
            public void onAdInterClose() {
                heard.add("closed");
            }

            @Override
            public void onAdInterShowFailed() {
                heard.add("failed");
            }
        };
    }
}
