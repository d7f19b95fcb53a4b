/*
 * Drives AppActivity through AppStart's full launch against the local game server, and checks the
 * static calls the script side makes. It covers visitor sign-in and the reuse of the saved account
 * on the next start, clipboard reads and writes, vibration, and a toast posted from a non-UI
 * thread. It also covers the ad script handed to the engine, and the pause and resume forwarding
 * that releases and renews the wake lock.
 */
package org.cocos2dx.javascript;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;

import com.google.gson.JsonObject;
import com.talvemex.fqgamesdk.login.AutoLoginActivity;
import com.talvemex.fqgamesdk.utils.LogUtils;

import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import gameserver.GameServer;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The servers and static SDK state are reset before each test, so the account count and
        // request counts below start from empty.
        AppStart.servers();
    }

    @Test
    public void aNewPlayerIsSignedInAsAVisitorAndTheSavedAccountOnTheNextStart() throws Exception {
        // First launch with no saved account: the SDK registers a visitor, which makes exactly one
        // account on the server and gives the activity that account's uid.
        AppStart.signedIn();
        assertEquals(1, GameServer.accounts.size());
        GameServer.Account visitor = GameServer.accounts.values().iterator().next();
        assertEquals(visitor.uid, AppActivity.getUid());
        assertEquals("2", body("sdk/user/register", 0).get("loginType").getAsString());
        assertTrue(AppStart.opened.get(AppStart.opened.size() - 1) instanceof AutoLoginActivity);

        // The second launch resets the per-process state in launch(), yet the saved account is
        // found again: no second register request, and the login request carries that account's
        // user name and password.
        AppStart.signedIn();
        assertEquals(visitor.uid, AppActivity.getUid());
        assertEquals(1, GameServer.received("sdk/user/register").size());
        JsonObject login = body("sdk/user/login", 0);
        assertEquals(visitor.userName, login.get("userName").getAsString());
        assertEquals(visitor.pwd, login.get("pwd").getAsString());
        assertEquals("2", login.get("loginType").getAsString());
    }

    @Test
    public void theClipboardGivesBackTheTextSetAndNothingWhenItHoldsNoText() throws Exception {
        AppStart.signedIn();
        AppActivity.setClipboardData("invite-42");
        // The main looper is idled before reading back, so a clipboard write done through a task
        // posted to the UI thread has already happened.
        ShadowLooper.idleMainLooper();
        assertEquals("invite-42", AppActivity.GetClipboardData());

        // A clip holding only an intent has no text, and the read gives an empty string rather
        // than null.
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newIntent("game", new Intent("open")));
        assertEquals("", AppActivity.GetClipboardData());
    }

    @Test
    public void shakeVibratesForTheTimeGiven() throws Exception {
        AppStart.signedIn();
        AppActivity.shake(350);
        // The shadow vibrator records the duration of the last vibration asked for, in
        // milliseconds.
        assertEquals(350, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void showMsgPostsTheToastToTheUiThread() throws Exception {
        AppActivity game = AppStart.signedIn().get();
        // showMsg is called from a thread other than the main one, as a script call would be; the
        // toast must not exist until the main looper runs the work it posted.
        Thread script = new Thread(() -> game.showMsg("Level up"));
        script.start();
        script.join();
        assertNotEquals("Level up", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertEquals("Level up", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showAdVideoHandsTheEngineItsScript() throws Exception {
        AppStart.signedIn();
        // The bridge keeps every script it has been handed, so the count is taken first to look
        // only at the two added by these calls.
        int before = Cocos2dxJavascriptJavaBridge.scripts().size();
        AppActivity.showAdVideo();
        AppActivity.showAdVideo();
        List<String> scripts = Cocos2dxJavascriptJavaBridge.scripts();
        assertEquals(before + 2, scripts.size());
        assertFalse(scripts.get(before).isEmpty());
        // Both calls hand the engine the same non-empty script.
        assertEquals(scripts.get(before), scripts.get(before + 1));
    }

    @Test
    public void pauseAndResumeReachTheServicesAndTheSdkAndSwapTheWakeLock() throws Exception {
        ActivityController<AppActivity> game = AppStart.signedIn();
        List<String> calls = new ArrayList<>();
        // The wrapper's service list is replaced by one recording service, so the order in which
        // pause and resume reach the services can be read back.
        SDKWrapper.getInstance().sdkClasses = Collections.singletonList(new SDKClass() {
            @Override public void onPause() { calls.add("pause"); }
            @Override public void onResume() { calls.add("resume"); }
        });
        // Debug logging is turned on so the SDK's lifecycle log lines are written and can be read
        // from ShadowLog by their tag.
        LogUtils.setLogLevel(String.valueOf(Log.DEBUG));
        // The wake lock taken during launch is held while the game is in the foreground.
        PowerManager.WakeLock held = ShadowPowerManager.getLatestWakeLock();
        assertTrue(held.isHeld());

        game.pause();
        assertFalse(held.isHeld());
        game.resume();
        // Resume takes a new wake lock object rather than reacquiring the one released on pause.
        PowerManager.WakeLock renewed = ShadowPowerManager.getLatestWakeLock();
        assertNotSame(held, renewed);
        assertTrue(renewed.isHeld());
        assertEquals(Arrays.asList("pause", "resume"), calls);
        List<String> sdk = new ArrayList<>();
        ShadowLog.getLogsForTag("FQSDK_LOG").forEach(log -> sdk.add(log.msg));
        assertTrue(sdk.containsAll(Arrays.asList("onPause: ", "onResume: ")));
    }

    /**
     * The body of the index-th request the game server received on this path, as a JSON object.
     */
    private static JsonObject body(String path, int index) {
        return GameServer.received(path).get(index).getAsJsonObject("body");
    }
}
