/*
 * Checks what the game hands FqGame for reporting as it reaches the outside: role info and play
 * time sent to the game server, shares through Facebook's dialog, events sent to Facebook,
 * Firebase and Adjust, the install referrer, vibration and the store page. setUp starts the
 * servers, grants INTERNET and turns on Facebook's APP_EVENTS debug logging, and tearDown turns
 * that debugging off again. facebookEvents counts events only through the "Created app event" log
 * lines that this logging writes. Private SDK state, such as FqGameHandler's play timer and
 * Adjust's handler and package queue, is reached through ReflectionHelpers, and AppStart.run waits
 * until asynchronous work shows up.
 */
package com.talvemex.fqgamesdk.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;

import com.adjust.sdk.ActivityPackage;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.scheduler.ThreadExecutor;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.talvemex.fqgamesdk.R;
import com.talvemex.fqgamesdk.bean.cp.RoleInfo;
import com.talvemex.fqgamesdk.config.KeyConfig;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import gameserver.GameServer;
import gameserver.StartEndpoints;
import gameserver.UserCentreEndpoints;
import start.AppStart;

import static start.Screens.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the game hands FqGame to report, share and track, as it reaches the servers and services. */
@RunWith(RobolectricTestRunner.class)
public class GameReportsTest {
    /**
     * Used for string resources, shared preferences, the package manager and system services.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppStart.servers();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
    }

    @After
    public void tearDown() {
        FacebookSdk.setIsDebugEnabled(false);
    }

    @Test
    public void theRoleReachesTheServerOnlyWhileLoggedIn() throws Exception {
        AppStart.signedIn();
        String uid = AppActivity.getUid();
        FqGame.commitRoleInfo(role(uid, "Hero"));
        // The server keeps the latest role per uid, so its arrival is awaited before the fields
        // are read.
        AppStart.run(() -> UserCentreEndpoints.roles.containsKey(uid));
        JsonObject role = UserCentreEndpoints.roles.get(uid);
        assertEquals("Hero", role.get("roleName").getAsString());
        assertEquals("s1", role.get("gameServerId").getAsString());

        FqGame.logout();
        FqGame.commitRoleInfo(role(uid, "Villain"));
        // After logout there is nothing to wait for, so a fixed 500 ms lets any stray request
        // arrive before the count is checked to still be 1.
        long end = System.currentTimeMillis() + 500;
        AppStart.run(() -> System.currentTimeMillis() > end);
        assertEquals(app.getString(R.string.please_login_first), ShadowToast.getTextOfLatestToast());
        assertEquals(1, GameServer.received("sdk/game/roleInfo").size());
    }

    @Test
    public void thePlayTimerSendsTheSecondsOfEachPeriodPlayed() throws Exception {
        // Records each period the SDK asks of the timer.
        List<Long> periods = new ArrayList<>();
        // The timer's clock runs fast: each period asked for passes in 50 ms.
        Timer fast = new Timer(true) {
            @Override
            public void schedule(TimerTask task, long delay, long period) {
                periods.add(period);
                // The period asked for is recorded, but the task actually fires every 50 ms, so
                // two saves arrive quickly.
                super.schedule(task, 50, 50);
            }
        };
        // The static timer is replaced, and timerStarted is reset so that signing in schedules on
        // it even if an earlier test started one.
        ReflectionHelpers.setStaticField(FqGameHandler.class, "playTimer", fast);
        ReflectionHelpers.setStaticField(FqGameHandler.class, "timerStarted", false);
        try {
            AppStart.signedIn();
            AppStart.run(() -> GameServer.received("sdk/game/saveTime").size() >= 2);
        } finally {
            // Cancelled in finally so the replacement timer stops firing into later tests.
            fast.cancel();
        }
        // Exactly one schedule call, and its period is the user_play_time resource.
        assertEquals(Collections.singletonList((long) app.getResources().getInteger(R.integer.user_play_time)), periods);
        JsonObject sent = GameServer.received("sdk/game/saveTime").get(0).getAsJsonObject("body");
        // Every save reports "60" seconds even though the replaced timer fires every 50 ms.
        assertEquals("60", sent.get("time").getAsString());
        assertEquals(AppActivity.getUid(), sent.get("uid").getAsString());
        // The server adds the saves up: at least two saves of 60 make at least 120.
        assertTrue(UserCentreEndpoints.playTime.get(AppActivity.getUid()) >= 120);
    }

    @Test
    public void aLinkSharesThroughFacebooksDialogAndAPhotoItCannotShowIsToldAsAnError() throws Exception {
        AppActivity game = AppStart.signedIn().get();
        FqGame.shareFaceBookUrl(game, "https://fqgame.example/invite", "Come and play");
        AppStart.run(() -> screen(FacebookActivity.class) != null);
        // The share reaches FacebookActivity as a params bundle inside METHOD_ARGS, which carries
        // the link and the quote.
        Bundle share = screen(FacebookActivity.class).getIntent()
                .getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS").getBundle("params");
        assertEquals("https://fqgame.example/invite", share.getString("link"));
        assertEquals("Come and play", share.getString("quote"));

        // No Facebook app is installed to share a photo through.
        FqGame.shareFaceBookBitmap(game, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // The error toast is already showing when the call returns.
        assertEquals(app.getString(R.string.fb_share_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eventsReachFacebookFirebaseAndAdjustWithTheirTokens() throws Exception {
        // Lets Adjust finish queuing what earlier tests handed it, so the counts taken next are
        // stable baselines.
        adjustSettled();
        // Counts are compared against these baselines because Adjust's queue may still hold events
        // from earlier tests.
        int registered = adjustEvents("reg001"), loggedIn = adjustEvents("log001");
        AppStart.signedIn();
        FqGame.commitFBEvent("boss_beaten");
        FqGame.commitFireBaseEvent("tutorial_done");
        FqGame.commitLevel("7");
        assertEquals(1, facebookEvents("boss_beaten"));
        List<String> firebase = FirebaseAnalytics.getInstance(app).events();
        // Of the last two Firebase entries, the first is the custom event and the second is
        // level_log, with level 7 and the signed-in uid.
        assertTrue(firebase.toString(), firebase.get(firebase.size() - 2).startsWith("tutorial_done "));
        assertTrue(firebase.get(firebase.size() - 1).matches("level_log Bundle\\[\\{.*level=7.*}] user=" + AppActivity.getUid()));
        // Signing in should add exactly one event with each token to Adjust's queue.
        AppStart.run(() -> adjustEvents("reg001") == registered + 1 && adjustEvents("log001") == loggedIn + 1);

        AdjustConfig config = ReflectionHelpers.getField(adjust(), "adjustConfig");
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = "partner";
        // The attribution listener is called directly, and the SDK is expected to log the network
        // name under the AdjustUtils tag.
        config.onAttributionChangedListener.onAttributionChanged(attribution);
        assertTrue(ShadowLog.getLogsForTag("AdjustUtils").stream().anyMatch(log -> log.msg.contains("partner")));
    }

    @Test
    public void theDayTwoEventIsSentOnceOnAStartADayAfterInstall() throws Exception {
        // The install time is set 36 hours back (36 × 3600 × 1000 ms), which is past one day but
        // not two.
        app.getSharedPreferences("fq_game_sdk", 0).edit()
                .putLong("install_time", System.currentTimeMillis() - 36 * 3600 * 1000L).apply();
        AppStart.signedIn();
        // Two starts: the event must be counted once, not twice.
        AppStart.signedIn();
        assertEquals(1, facebookEvents("fb_mobile_tutorial_completion"));
        assertEquals(0, facebookEvents("fb_mobile_add_to_cart"));
    }

    @Test
    public void theFirstStartReadsTheReferrerOnceAndLaterStartsKeepWhatItSet() throws Exception {
        // A one-element array lets the anonymous service raise the count.
        int[] asked = {0};
        // The referrer's query parameters are parsed into the KeyConfig fields checked below;
        // logLevel is passed but not checked.
        referrerService("adFlag=1&adId=ad-9&channelId=ch-3&logLevel=3&shareInfo=invite-7", asked);
        AppStart.signedIn();
        assertEquals("1", KeyConfig.adFlag);
        assertEquals("ad-9", KeyConfig.adId);
        assertEquals("ch-3", KeyConfig.channelId);
        assertEquals("invite-7", KeyConfig.shareInfo);
        // The SDK and the tracking client each read it once.
        AppStart.run(() -> asked[0] == 2);

        // Clears the log so the check at the end sees only what this second start writes.
        ShadowLog.clear();
        AppStart.signedIn();
        // The second start does not ask the referrer service again.
        assertEquals(2, asked[0]);
        // The second init request still carries the channel and ad ids set by the first start.
        JsonObject head = GameServer.received("sdk/init").get(1).getAsJsonObject("head");
        assertEquals("ch-3", head.get("channelId").getAsString());
        assertEquals("ad-9", head.get("adId").getAsString());
        assertFalse(ShadowLog.getLogsForTag("FqGameHandler").isEmpty());
    }

    @Test
    public void vibrationTheStorePageAndTheH5Url() throws Exception {
        StartEndpoints.game.addProperty("h5GameUrl", "https://h5.fqgame.example/play");
        AppActivity game = AppStart.signedIn().get();
        assertEquals("https://h5.fqgame.example/play", FqGame.getH5GameUrl());
        FqGame.vibration(game, 300);
        // The vibrator shadow records the duration it was last asked for.
        assertEquals(300, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // A device with a browser and, later, the Play Store app; starting an app that is not there fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With only an https handler installed, the jump opens the Play Store web page.
        handles(new ComponentName("com.browser", "Browser"), "https");
        FqGame.jumpGooglePlay(game, "com.fqgame.other");
        assertEquals("https://play.google.com/store/apps/details?id=com.fqgame.other", started().getDataString());
        // Once a market handler exists, the market URI is chosen instead.
        handles(new ComponentName("com.android.vending", "Store"), "market");
        FqGame.jumpGooglePlay(game, "com.fqgame.other");
        assertEquals("market://details?id=com.fqgame.other", started().getDataString());
    }

    /**
     * Registers an activity with a VIEW filter in the DEFAULT category for the given scheme, so
     * intents of that scheme resolve to it.
     */
    private void handles(ComponentName activity, String scheme) throws Exception {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    /**
     * Takes the next started activity from the queue, so each call returns the activities in the
     * order they were started.
     */
    private Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Builds a role on server "s1" at level "12" with the given uid and name.
     */
    private static RoleInfo role(String uid, String name) {
        RoleInfo role = new RoleInfo();
        role.setUid(uid);
        role.setGameServerId("s1");
        role.setRoleName(name);
        role.setRoleLev("12");
        return role;
    }

    /** A Play Store whose referrer service answers the referrer, counting the times it is asked. */
    private void referrerService(String referrer, int[] asked) {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 90000000;
        // Installs the store package so the referrer client can find it and bind to it.
        shadowOf(app.getPackageManager()).installPackage(store);
        ComponentName service = new ComponentName(store.packageName, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // Binding the referrer service returns this stub, whose c counts each call and answers
        // with the referrer under install_referrer.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(service,
                new IGetInstallReferrerService.Stub() {
                    @Override
                    public Bundle c(Bundle request) {
                        asked[0]++;
                        Bundle details = new Bundle();
                        details.putString("install_referrer", referrer);
                        return details;
                    }
                });
    }

    /**
     * Counts this event's "Created app event" lines from Facebook's debug log.
     */
    private static long facebookEvents(String name) {
        return ShadowLog.getLogsForTag("FacebookSDK.AppEvents").stream()
                .filter(log -> log.msg.startsWith("Created app event") && log.msg.contains("\"_eventName\":\"" + name + "\"")).count();
    }

    /**
     * Adjust's activity handler, read by reflection; it is null when Adjust has not started in
     * this process.
     */
    private static Object adjust() {
        return ReflectionHelpers.getField(Adjust.getDefaultInstance(), "activityHandler");
    }

    /** Waits until Adjust's two threads have queued what they were handed (an earlier test's login event). */
    private static void adjustSettled() throws InterruptedException {
        // If Adjust has not started, there is nothing to wait for.
        if (adjust() == null) {
            return;
        }
        CountDownLatch queued = new CountDownLatch(1);
        ThreadExecutor packages = ReflectionHelpers.getField(ReflectionHelpers.getField(adjust(), "packageHandler"), "scheduler");
        ((ThreadExecutor) ReflectionHelpers.getField(adjust(), "executor")).submit(() -> packages.submit(queued::countDown));
        assertTrue(queued.await(10, TimeUnit.SECONDS));
    }

    /** The events with this token in Adjust's queue of packages to send. */
    private static int adjustEvents(String token) {
        // If Adjust has not started, nothing is queued, so 0 is returned.
        if (adjust() == null) {
            return 0;
        }
        List<ActivityPackage> queue = ReflectionHelpers.getField(ReflectionHelpers.getField(adjust(), "packageHandler"), "packageQueue");
        // The queue is locked while it is copied, so that Adjust's thread cannot change it during
        // the count.
        synchronized (queue) {
            return (int) new ArrayList<>(queue).stream().filter(p -> token.equals(p.getParameters().get("event_token"))).count();
        }
    }
}
