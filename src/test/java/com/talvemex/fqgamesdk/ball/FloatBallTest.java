/*
 * Drives the SDK's floating ball, and the screens it opens, from a signed-in game activity that
 * AppStart provides. Robolectric's shadows record what the WebView, dialogs, toasts and started
 * activities did. Touches go straight to the ball's onTouchEvent. User-centre page loads are
 * checked by decoding the JSON in their jsonData query parameter. Link and dialog handling is
 * exercised by calling the page's WebViewClient and WebChromeClient directly. The exit test
 * installs a SecurityManager that catches System.exit, so the status is recorded while the test
 * process keeps running.
 */
package com.talvemex.fqgamesdk.ball;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.FacebookActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvemex.fqgamesdk.R;
import com.talvemex.fqgamesdk.common.FqDialogActivityForSwitchAccount;
import com.talvemex.fqgamesdk.common.FqGame;
import com.talvemex.fqgamesdk.common.FqGameHandler;
import com.talvemex.fqgamesdk.config.ServerUrlConfig;
import com.talvemex.fqgamesdk.utils.DeviceInfo;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowJsPromptResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.net.URLDecoder;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import gameserver.StartEndpoints;
import start.AppStart;

import static start.Screens.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The float ball on the game and the user centre it opens, and the exit dialog, as a player meets them. */
@RunWith(RobolectricTestRunner.class)
public class FloatBallTest {
    /**
     * Application context, used for dimensions, strings, the clipboard and the package manager.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppStart.servers();
        // Granting INTERNET on the shadowed application lets any permission check for network
        // access pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
    }

    @Test
    public void afterLoginTheBallShowsDocksHidesAndComesBackOnTouch() throws Exception {
        ACFloatBall ball = ball(AppStart.signedIn().get());
        assertEquals(View.VISIBLE, ball.getVisibility());
        // Both widths come from dimension resources, so the assertions follow whatever the
        // resources define.
        int normal = app.getResources().getDimensionPixelSize(R.dimen.fq_float_ball_normal_width);
        int hidden = app.getResources().getDimensionPixelSize(R.dimen.fq_float_ball_hide_width);
        // Waits until the ball's timer has shrunk it to the hidden width; docked at rest on the
        // left, it then sits at x = -1.
        AppStart.run(() -> ball.getLayoutParams().width == hidden);
        assertEquals(-1, ball.getX(), 0);

        // Pressing and dragging brings the ball back to its normal width at once; it is then
        // dragged right and released.
        touch(ball, MotionEvent.ACTION_DOWN, 10, 170);
        touch(ball, MotionEvent.ACTION_MOVE, 200, 200);
        assertEquals(normal, ball.getLayoutParams().width);
        touch(ball, MotionEvent.ACTION_MOVE, 250, 200);
        touch(ball, MotionEvent.ACTION_UP, 250, 200);
        // On release the ball snaps to the right edge and overhangs it by one pixel. For example,
        // on a 480 px screen with a 48 px ball, x = 480 - 48 + 1 = 433.
        assertEquals(DeviceInfo.getScreenWidth() - normal + 1, ball.getX(), 0);
        AppStart.run(() -> ball.getLayoutParams().width == hidden);
        // Once hidden again the ball narrows and x becomes screen width minus hidden width, so it
        // still meets the right edge.
        assertEquals(DeviceInfo.getScreenWidth() - hidden, ball.getX(), 0);

        FqGameHandler.hideFloatBall();
        assertEquals(View.GONE, ball.getVisibility());
        FqGameHandler.showFloatBall();
        assertEquals(View.VISIBLE, ball.getVisibility());
        FqGame.logout();
        // After logout showFloatBall no longer brings the ball back, so showing it depends on a
        // signed-in player.
        FqGameHandler.showFloatBall();
        assertEquals(View.GONE, ball.getVisibility());
    }

    @Test
    public void aBallThatInitDisablesStaysHidden() throws Exception {
        // With isFloatDisable set to "1" in the game settings, no ball is ever added to the
        // content view.
        StartEndpoints.game.addProperty("isFloatDisable", "1");
        assertNull(ball(AppStart.signedIn().get()));
    }

    @Test
    public void aTapOpensTheUserCentreOnTheSignedInPlayersPageAndItsLinksWork() throws Exception {
        ACFloatBall ball = ball(AppStart.signedIn().get());
        tap(ball);
        // The user centre opens on a later turn of the main looper, so the test waits for it.
        AppStart.run(() -> screen(FloatBallActivity.class) != null);
        FloatBallActivity centre = screen(FloatBallActivity.class);
        assertEquals(View.GONE, ball.getVisibility());
        WebView web = centre.findViewById(R.id.float_ball_wv);
        // The user-info page request carries the signed-in uid in the body's floatballphone field.
        assertEquals(AppActivity.getUid(), pageRequest(shadowOf(web).getLastLoadedUrl(), "float/portrait/en/userinfo.html")
                .getAsJsonObject("body").get("floatballphone").getAsString());

        WebViewClient links = shadowOf(web).getWebViewClient();
        // After loading about:blank, the next loaded URL can only come from the returnGame link,
        // and that link reloads the user-info page.
        web.loadUrl("about:blank");
        assertTrue(links.shouldOverrideUrlLoading(web, "app://returnGame"));
        pageRequest(shadowOf(web).getLastLoadedUrl(), "float/portrait/en/userinfo.html");
        assertTrue(links.shouldOverrideUrlLoading(web, "tel:10000"));
        // A tel: link is handed to the system dialer as an ACTION_DIAL intent.
        assertEquals(Intent.ACTION_DIAL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // switchAccount finishes the user centre and opens the account-switch dialog activity.
        assertTrue(links.shouldOverrideUrlLoading(web, "app://switchAccount"));
        assertTrue(centre.isFinishing());
        AppStart.run(() -> screen(FqDialogActivityForSwitchAccount.class) != null);
    }

    @Test
    public void backBeforeTheUserCentresFirstPageHasCommittedGoesToTheSystem() throws Exception {
        tap(ball(AppStart.signedIn().get()));
        AppStart.run(() -> screen(FloatBallActivity.class) != null);
        FloatBallActivity centre = screen(FloatBallActivity.class);
        WebView web = centre.findViewById(R.id.float_ball_wv);
        // A WebView has no URL until its first page has committed.
        ReflectionHelpers.setField(shadowOf(web), "originalUrl", null);
        assertTrue(centre.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(0, shadowOf(web).getGoBackInvocations());
    }

    @Test
    public void inLandscapeTheUserCentreTurnsSidewaysWithItsTabsButtonsAndLinks() throws Exception {
        ACFloatBall ball = ball(AppStart.signedIn().get());
        // Orientation is static, so it is restored in finally, which keeps later tests in portrait
        // even if the wait fails.
        ServerUrlConfig.orientation = "LANDSCAPE";
        try {
            tap(ball);
            AppStart.run(() -> screen(FloatBallLandscapeActivity.class) != null);
        } finally {
            ServerUrlConfig.orientation = "PORTRAIT";
        }
        FloatBallLandscapeActivity centre = screen(FloatBallLandscapeActivity.class);
        // The landscape centre's manifest entry must request sensor landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
                app.getPackageManager().getActivityInfo(centre.getComponentName(), 0).screenOrientation);
        WebView web = centre.findViewById(R.id.fq_float_ball_wv);
        // Tabs are found by their view tag; tab "2" is clicked both before and after the page
        // finishes.
        View tab2 = centre.getWindow().getDecorView().findViewWithTag("2");
        tab2.performClick();
        // The last load is still the user-info page request, so the early click did not call the
        // page's showPage.
        pageRequest(shadowOf(web).getLastLoadedUrl(), "float/portrait/en/userinfo.html");
        WebViewClient links = shadowOf(web).getWebViewClient();
        // An icon of the page fails to load; the page itself has loaded.
        links.onReceivedError(web, (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null),
                new WebResourceError() {
                    @Override
                    public int getErrorCode() {
                        return WebViewClient.ERROR_FILE_NOT_FOUND;
                    }

                    @Override
                    public CharSequence getDescription() {
                        return "icon not found";
                    }
                });
        // Once the page finishes, the first tab is shown through showPage(1), and tab clicks from
        // then on call into the page's script.
        links.onPageFinished(web, "userinfo.html");
        assertEquals("javascript:showPage(1)", shadowOf(web).getLastLoadedUrl());
        tab2.performClick();
        assertEquals("javascript:showPage(2)", shadowOf(web).getLastLoadedUrl());
        // The page's alert, confirm and prompt are each answered, as dismissed, so its script goes on.
        WebChromeClient dialogs = shadowOf(web).getWebChromeClient();
        JsPromptResult alert = ShadowJsPromptResult.newInstance(), confirm = ShadowJsPromptResult.newInstance(),
                prompt = ShadowJsPromptResult.newInstance();
        // Returning true tells the WebView that the page's dialog is handled here, so the WebView
        // shows none of its own.
        assertTrue(dialogs.onJsAlert(web, "userinfo.html", "saved", alert));
        assertTrue(dialogs.onJsConfirm(web, "userinfo.html", "unbind?", confirm));
        assertTrue(dialogs.onJsPrompt(web, "userinfo.html", "e-mail?", "", prompt));
        assertTrue(shadowOf(alert).wasCancelled() && shadowOf(confirm).wasCancelled() && shadowOf(prompt).wasCancelled());

        assertTrue(links.shouldOverrideUrlLoading(web, "app://showPage-3"));
        assertEquals("javascript:showPage(3)", shadowOf(web).getLastLoadedUrl());
        assertTrue(links.shouldOverrideUrlLoading(web, "copy://support@fqgame.example"));
        assertEquals("support@fqgame.example", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals(app.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
        assertTrue(links.shouldOverrideUrlLoading(web, "app://bindFackBook"));
        AppStart.run(() -> screen(FacebookActivity.class) != null);
        assertTrue(links.shouldOverrideUrlLoading(web, "app://bindGoogle"));
        Intent google = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(google.getComponent().getClassName(), google.getComponent().getClassName().contains("SignIn"));
        // Neither bind link closes the centre; the bottom close button does.
        assertFalse(centre.isFinishing());
        centre.findViewById(R.id.fq_float_ball_wv_close_bottom).performClick();
        assertTrue(centre.isFinishing());
    }

    @Test
    public void exitAsksThenTellsTheGameRemovesTheBallAndEndsTheApp() throws Exception {
        AppActivity game = AppStart.signedIn().get();
        // The ball's hide timer has run (destroying the ball with its post pending would throw).
        int hidden = app.getResources().getDimensionPixelSize(R.dimen.fq_float_ball_hide_width);
        AppStart.run(() -> ball(game).getLayoutParams().width == hidden);
        List<String> told = new ArrayList<>();
        // The first exit is cancelled with the negative button, so the dialog closes and the
        // game's callback is not called.
        FqGame.exit(game, () -> told.add("exit"));
        AlertDialog asked = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.are_you_sure_quit_game), shadowOf(asked).getTitle());
        asked.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(asked.isShowing());
        assertTrue(told.isEmpty());

        FqGame.exit(game, () -> told.add("exit"));
        List<Integer> exits = new ArrayList<>();
        // checkExit records the status and throws, so System.exit returns without ending the JVM.
        // checkPermission is left empty so installing and later removing this manager is allowed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("the test's process stays");
            }
        });
        try {
            ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            // The manager is removed in finally, so later tests run without it even if the click
            // throws.
            System.setSecurityManager(null);
        }
        // Confirming calls the game's callback once, removes the ball from the content view,
        // finishes the activity and exits with status 0.
        assertEquals(Collections.singletonList("exit"), told);
        assertNull(ball(game));
        assertTrue(game.isFinishing());
        assertEquals(Collections.singletonList(0), exits);
    }

    private static JsonObject pageRequest(String url, String page) throws Exception {
        // The expected prefix is the server address from the fqgame.server system property, then
        // the page, then "?jsonData=".
        String prefix = System.getProperty("fqgame.server") + page + "?jsonData=";
        assertTrue(url, url.startsWith(prefix));
        // Only the value up to the next & is decoded and parsed. For example, a suffix of
        // %7B%7D&x=1 yields the empty object {}.
        return JsonParser.parseString(URLDecoder.decode(url.substring(prefix.length()).split("&")[0], "UTF-8")).getAsJsonObject();
    }

    /**
     * Returns the first ACFloatBall among the direct children of the activity's content view, or
     * null when none was added.
     */
    private static ACFloatBall ball(Activity game) {
        ViewGroup content = game.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ACFloatBall) {
                return (ACFloatBall) content.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * A down and an up at one point with no move in between, so the ball takes it as a tap rather
     * than a drag.
     */
    private static void tap(View ball) {
        touch(ball, MotionEvent.ACTION_DOWN, 20, 170);
        touch(ball, MotionEvent.ACTION_UP, 20, 170);
    }

    private static void touch(View ball, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta state, and the event goes straight
        // to onTouchEvent without passing through view dispatch.
        ball.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
