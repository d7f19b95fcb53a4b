/*
 * Launches the game through AppStart against the started servers while varying the init answer
 * from StartEndpoints: a banned device, forced and optional updates, a closed game, maintenance,
 * an H5 game URL, an unavailable server and a failing referrer service. AppStart.launch and
 * AppStart.run are given the condition to wait for, usually that init's screen is finishing.
 * assertNotSignedIn then confirms that no uid was set, that no auto-login screen opened and that
 * no register request went out. Outside intents are checked through AppStart.outside, and
 * installActivity registers the browser and permission screens that a device with activity checks
 * needs.
 */
package com.talvemex.fqgamesdk.init;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.webkit.WebView;

import com.talvemex.fqgamesdk.R;
import com.talvemex.fqgamesdk.bean.cp.LoginInfo;
import com.talvemex.fqgamesdk.common.FqGame;
import com.talvemex.fqgamesdk.config.KeyConfig;
import com.talvemex.fqgamesdk.login.AutoLoginActivity;
import com.talvemex.fqgamesdk.result.IResult;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import gameserver.GameServer;
import gameserver.StartEndpoints;
import start.AppStart;

import static start.Screens.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Init's answers, each met by the start as the launcher activity runs it. */
@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {
    /**
     * Used for strings, the content resolver, shared preferences and the package manager.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppStart.servers();
    }

    @Test
    public void aBannedPlayerIsToldSoAndInitFails() throws Exception {
        // The device id is set so that it matches the banned entry added next.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        StartEndpoints.bannedDevices.add("device-7");
        AppStart.launch(InitActivityTest::initClosed);
        assertEquals(app.getString(R.string.player_is_banned), ShadowToast.getTextOfLatestToast());
        assertNotSignedIn();
    }

    @Test
    public void aForcedUpdateFailsInitAndAnOptionalOneLetsItGoOn() throws Exception {
        StartEndpoints.game.addProperty("updateState", "2");
        StartEndpoints.game.addProperty("updateUrl", "https://store.fqgame.example/update");
        // Waits until the update dialog shows.
        AppStart.launch(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog forced = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.update_title), shadowOf(forced).getTitle());
        // A forced update hides the negative button, so the player can only go to the update.
        assertFalse(forced.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming opens the update URL outside the app, and init then closes.
        AppStart.run(InitActivityTest::initClosed);
        assertTrue(openedOutside("https://store.fqgame.example/update"));
        assertNotSignedIn();

        StartEndpoints.game.addProperty("updateState", "1");
        // An optional update shows a new dialog, told apart from the forced one by identity; its
        // negative button lets the start go on to sign in.
        AppStart.launch(() -> ShadowAlertDialog.getLatestAlertDialog() != forced);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppStart.run(() -> !AppActivity.getUid().isEmpty());
    }

    @Test
    public void aClosedGameOpensItsCloseUrlInTheDevicesBrowserAndInitFails() throws Exception {
        // A device whose browser is not the stock one (and whose permission screen is there).
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        IntentFilter browse = new IntentFilter(Intent.ACTION_VIEW);
        browse.addDataScheme("https");
        installActivity("org.example.browser", browse);
        installActivity("org.robolectric.permissioncontroller", new IntentFilter("android.content.pm.action.REQUEST_PERMISSIONS"));
        StartEndpoints.game.addProperty("closeState", "1");
        StartEndpoints.game.addProperty("closeUrl", "https://fqgame.example/closed");
        AppStart.launch(InitActivityTest::initClosed);
        assertTrue(openedOutside("https://fqgame.example/closed"));
        assertNotSignedIn();
    }

    @Test
    public void anAnswerInitDoesNotKnowFailsInit() throws Exception {
        // Maintenance gives an answer that init does not know.
        StartEndpoints.maintenance = true;
        AppStart.launch(InitActivityTest::initClosed);
        assertNotSignedIn();
    }

    @Test
    public void theH5GameUrlIsSavedAndTheWebGameLoadsIt() throws Exception {
        // serverStatus "1" together with an H5 URL sends the start to WebGameActivity instead of
        // signing in.
        StartEndpoints.game.addProperty("serverStatus", "1");
        StartEndpoints.game.addProperty("h5GameUrl", "https://h5.fqgame.example/play");
        AppStart.launch(() -> screen(WebGameActivity.class) != null);
        WebView web = screen(WebGameActivity.class).findViewById(R.id.web_game_view);
        assertEquals("https://h5.fqgame.example/play", shadowOf(web).getLastLoadedUrl());
        // The URL is cached in the "data" preferences under sH5GameUrl.
        assertEquals("https://h5.fqgame.example/play", app.getSharedPreferences("data", 0).getString("sH5GameUrl", null));
        AppStart.run(InitActivityTest::initClosed);
        assertNotSignedIn();

        // Restored by Android in a new process, before any init answer: the cached URL.
        KeyConfig.serverStatus = null;
        KeyConfig.h5GameUrl = null;
        // With the KeyConfig fields cleared, the page can only come from the cached preference.
        web = Robolectric.buildActivity(WebGameActivity.class).setup().get().findViewById(R.id.web_game_view);
        assertEquals("https://h5.fqgame.example/play", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void anInitErrorIsRetriedOnceAndOnlyItsOutcomeIsTold() throws Exception {
        AppActivity game = AppStart.signedIn().get();
        List<String> told = new ArrayList<>();
        IResult<LoginInfo> result = new IResult<LoginInfo>() {
            @Override public void onSuccess(LoginInfo info) { told.add("signed in " + info.getUid()); }
            @Override public void onFail(String error) { told.add(error); }
        };
        // While the server is unavailable, two init requests are awaited; after it returns, the
        // game is told only the success.
        GameServer.available = false;
        FqGame.initAuto(game, result);
        AppStart.run(() -> GameServer.received("sdk/init").size() == 2);
        GameServer.available = true;
        AppStart.run(() -> !told.isEmpty());
        assertEquals(Collections.singletonList("signed in " + AppActivity.getUid()), told);

        told.clear();
        // With the server down throughout, this call makes three more init requests (5 in all) and
        // tells a single failure.
        GameServer.available = false;
        FqGame.initAuto(game, result);
        AppStart.run(() -> !told.isEmpty());
        assertEquals(5, GameServer.received("sdk/init").size());
        assertEquals(Collections.singletonList("fail:-1"), told);
    }

    @Test
    public void theStartGoesOnWhateverTheReferrerServiceAnswers() throws Exception {
        // A Play Store whose referrer service refuses the binding: the client answers PERMISSION_ERROR.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 90000000;
        ComponentName service = new ComponentName(store.packageName, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        shadowOf(app.getPackageManager()).installPackage(store);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // Binding throws a SecurityException; the test passes when sign-in still completes.
        shadowOf(RuntimeEnvironment.getApplication()).setThrowInBindService(new SecurityException("refused"));
        AppStart.signedIn();
    }

    private void installActivity(String pkg, IntentFilter filter) {
        // The activity takes the name pkg + ".Main" and gets the DEFAULT category, so implicit
        // intents matching the filter resolve to it.
        ComponentName activity = new ComponentName(pkg, pkg + ".Main");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    private static boolean initClosed() {
        // Init is closed when its screen exists and is finishing.
        InitActivity init = screen(InitActivity.class);
        return init != null && init.isFinishing();
    }

    /** The permission request may reach the system before or after the page is opened. */
    private static boolean openedOutside(String url) {
        return AppStart.outside.stream().anyMatch(intent -> url.equals(intent.getDataString()));
    }

    private static void assertNotSignedIn() {
        // An empty uid, no auto-login screen and no register request together mean that sign-in
        // never began.
        assertEquals("", AppActivity.getUid());
        assertNull(screen(AutoLoginActivity.class));
        assertEquals(0, GameServer.received("sdk/user/register").size());
    }
}
