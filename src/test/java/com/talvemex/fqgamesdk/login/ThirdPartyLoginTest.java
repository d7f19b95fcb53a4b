/*
 * Covers Google and Facebook sign-in from the first login screen and binding from the user centre.
 * Each provider screen that the SDK starts for a result is answered with a built result intent.
 * The tests then check what GameServer received, which uid signed in, what was saved, and what
 * ThirdPartyEndpoints bound. googleAnswers and facebookAnswers take the next intent started for a
 * result and assert its activity. They must therefore run right after the tap that starts a
 * sign-in or bind.
 */
package com.talvemex.fqgamesdk.login;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.webkit.WebView;


import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.talvemex.fqgamesdk.R;
import com.talvemex.fqgamesdk.ball.FloatBallLandscapeActivity;
import com.talvemex.fqgamesdk.common.FqGame;
import com.talvemex.fqgamesdk.login.first.FirstLoginFragment;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import gameserver.GameServer;
import gameserver.ThirdPartyEndpoints;
import start.AppStart;
import start.Screens;

import static start.Screens.click;
import static start.Screens.savedAccount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Google and Facebook sign-in from the first login screen and binding from the user centre. Their
 * sign-in screens can't reach their services here: each test answers the screen the SDK started with
 * the result intent that the screen hands back, through the activity's own result path.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {
    /**
     * Uids signed in and failure messages from the screens. The Google test passes both lists to
     * Screens.login again, so a second sign-in appends to them.
     */
    private final List<String> signedIn = new ArrayList<>();
    private final List<String> failed = new ArrayList<>();
    private AppActivity game;

    @Before
    public void setUp() throws Exception {
        AppStart.servers();
        game = AppStart.signedIn().get();
    }

    @Test
    public void googleSendsTheIdTokenSavesTheAccountThatSignsInAgainAndAClosedAccountIsShownSo() throws Exception {
        FirstLoginFragment first = firstLogin("google_login_iv");
        googleAnswers(first.getActivity(), "g-1001");
        AppStart.run(() -> !signedIn.isEmpty());
        // The id token built by idToken reaches sdk/user/googleLogin unchanged.
        assertEquals(idToken("g-1001"), body("sdk/user/googleLogin", 0).get("idToken").getAsString());
        // The server binds g-1001 to a uid in ThirdPartyEndpoints.google. That uid is the one
        // signed in and saved, with loginType 1.
        assertEquals(ThirdPartyEndpoints.google.get("g-1001"), signedIn.get(0));
        assertEquals(signedIn.get(0), savedAccount().getUid());
        assertEquals("1", savedAccount().getLoginType());
        assertTrue(first.getActivity().isFinishing());

        // The next login signs the saved Google account in again.
        Screens.login(game, signedIn, failed);
        // signedIn was not cleared, so it waits for a second entry, which is the same uid.
        AppStart.run(() -> signedIn.size() == 2);
        assertEquals(signedIn.get(0), signedIn.get(1));

        GameServer.accounts.get(signedIn.get(0)).banned = true;
        first = firstLogin("google_login_iv");
        googleAnswers(first.getActivity(), "g-1001");
        // A closed account reports a failure with the closed-account toast, and signedIn stays at
        // its two earlier entries.
        AppStart.run(() -> !failed.isEmpty());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.your_account_has_been_closed,
                "FqGame support", "support@fqgame.example"), ShadowToast.getTextOfLatestToast());
        assertEquals(2, signedIn.size());
    }

    @Test
    public void facebookSendsTheUserIdAndTokenSavesTheAccountAndSignsIn() throws Exception {
        FirstLoginFragment first = firstLogin("linearlayout_fackbook");
        facebookAnswers(first.getActivity(), "fb-2002");
        AppStart.run(() -> !signedIn.isEmpty());
        JsonObject sent = body("sdk/user/facebookLogin", 0);
        // Facebook sends the user id as playerid and the token string as idToken, with loginType
        // 0. facebookAnswers builds that token as token- followed by the id.
        assertEquals("fb-2002", sent.get("playerid").getAsString());
        assertEquals("token-fb-2002", sent.get("idToken").getAsString());
        assertEquals("0", sent.get("loginType").getAsString());
        assertEquals(ThirdPartyEndpoints.facebook.get("fb-2002"), signedIn.get(0));
        assertEquals("0", savedAccount().getLoginType());
        assertTrue(first.getActivity().isFinishing());
    }

    @Test
    public void aCancelledSignInLeavesThePlayerOnTheLoginScreen() throws Exception {
        FirstLoginFragment first = firstLogin("google_login_iv");
        Activity screen = first.getActivity();
        // Google's screen gets a cancelled status, and then the Facebook screen gets a cancel with
        // no data.
        ShadowActivity.IntentForResult google = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(google.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
        click(first, "linearlayout_fackbook");
        ShadowActivity.IntentForResult facebook = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null);
        AppStart.run(() -> true);
        // Together the two cancels leave exactly one login_fail in failed. Nothing reaches the
        // server, and the same FirstLoginFragment stays in content_fl.
        assertEquals(List.of(screen.getString(R.string.login_fail)), failed);
        assertTrue(signedIn.isEmpty());
        assertFalse(screen.isFinishing());
        assertSame(first, ((LoginActivity) screen).getSupportFragmentManager().findFragmentById(R.id.content_fl));
        assertTrue(GameServer.received("sdk/user/googleLogin").isEmpty());
        assertTrue(GameServer.received("sdk/user/facebookLogin").isEmpty());
    }

    @Test
    public void theUserCentreBindsGoogleAndFacebookToThePlayerOnceEach() throws Exception {
        String uid = AppActivity.getUid();
        // The user centre is the first activity opened after the count taken before starting it.
        int screens = AppStart.opened.size();
        game.startActivity(new Intent().setComponent(new ComponentName(game, FloatBallLandscapeActivity.class)));
        AppStart.run(() -> AppStart.opened.size() > screens);
        Activity centre = AppStart.opened.get(screens);
        WebView page = centre.findViewById(R.id.fq_float_ball_wv);

        // The same Google account is bound twice: first bind_third_success, then bind_third_exist.
        // The page is reset to about:blank before each round and is still there only after the
        // exist answer, so a successful bind loads another page.
        int[] answers = {R.string.bind_third_success, R.string.bind_third_exist};
        for (int answer : answers) {
            page.loadUrl("about:blank");
            // Calling the page's WebViewClient with this app URL is how the page asks for a Google
            // bind.
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "app://bindGoogle");
            googleAnswers(centre, "g-3003");
            AppStart.run(() -> centre.getString(answer).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(answer == R.string.bind_third_exist, "about:blank".equals(shadowOf(page).getLastLoadedUrl()));
        }
        assertEquals(uid, ThirdPartyEndpoints.google.get("g-3003"));
        // Index 1 is the second bind request, and like the first it carries the signed-in player's
        // uid.
        assertEquals(uid, body("sdk/user/googleBind", 1).get("uid").getAsString());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "app://bindFackBook");
        facebookAnswers(centre, "fb-4004");
        AppStart.run(() -> centre.getString(R.string.bind_third_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(uid, ThirdPartyEndpoints.facebook.get("fb-4004"));
        assertEquals("token-fb-4004", body("sdk/user/facebookBind", 0).get("idToken").getAsString());
    }

    @Test
    public void logoutSignsOutOfGoogleAndFacebook() throws Exception {
        FirstLoginFragment first = firstLogin("linearlayout_fackbook");
        facebookAnswers(first.getActivity(), "fb-5005");
        AppStart.run(() -> !signedIn.isEmpty());
        // Facebook sign-in leaves a current AccessToken that logout must clear.
        assertNotNull(AccessToken.getCurrentAccessToken());
        // What Google's sign-in screen keeps on the device after a sign-in.
        Storage.getInstance(game).saveDefaultGoogleSignInAccount(account("g-5005"), GoogleSignInOptions.DEFAULT_SIGN_IN);
        assertNotNull(GoogleSignIn.getLastSignedInAccount(game));
        FqGame.logout();
        // Pumps so that logout's sign-outs finish before both stores are checked.
        AppStart.run(() -> true);
        assertNull(AccessToken.getCurrentAccessToken());
        assertNull(GoogleSignIn.getLastSignedInAccount(game));
    }

    /** The first login screen, the privacy box ticked and the given sign-in tapped. */
    private FirstLoginFragment firstLogin(String button) throws Exception {
        FirstLoginFragment first = Screens.firstLogin(game, signedIn, failed);
        click(first, "iv_checkbox");
        click(first, button);
        return first;
    }

    /** Google's sign-in screen answers with this Google account. */
    private static void googleAnswers(Activity screen, String googleId) {
        // Takes the next activity the screen started for a result, checks it is Google's
        // SignInHubActivity and returns RESULT_OK with the account in the googleSignInAccount
        // extra.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), started.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account(googleId)));
    }

    /** Facebook's login screen, asked for the e-mail permission, answers with a token for this user. */
    private static void facebookAnswers(Activity screen, String userId) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), started.intent.getComponent().getClassName());
        // The request the SDK packed into the intent supplies the application id and must ask for
        // the email permission.
        LoginClient.Request request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        assertTrue(request.getPermissions().contains("email"));
        Set<String> granted = new HashSet<>(List.of("public_profile", "email"));
        // The token string is token- plus the user id. It expires an hour ahead (3600000 ms) and
        // grants public_profile and email.
        AccessToken token = new AccessToken("token-" + userId, request.getApplicationId(), userId, granted, null, null,
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, new Date(System.currentTimeMillis() + 3600000), new Date(), null);
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra(LoginFragment.RESULT_KEY,
                LoginClient.Result.Companion.createTokenResult(request, token)));
    }

    private static GoogleSignInAccount account(String googleId) {
        // Both the id and the id token are derived from googleId. The expiry is in seconds, an
        // hour from now.
        return GoogleSignInAccount.zaa(googleId, idToken(googleId), "player@example.com", null, null, null, null,
                System.currentTimeMillis() / 1000 + 3600, googleId, new HashSet<>());
    }

    /** An ID token (JWT) whose payload names the Google account; its signature is not checked here. */
    private static String idToken(String googleId) {
        // Three parts joined by dots, the first two base64url-encoded without padding: a header, a
        // payload whose sub is the Google id, and a fixed last part. For g-1001 the payload
        // encodes {"sub":"g-1001"}.
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        return base64.encodeToString("{\"alg\":\"RS256\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(("{\"sub\":\"" + googleId + "\"}").getBytes(StandardCharsets.UTF_8)) + ".c2ln";
    }

    private static JsonObject body(String path, int index) {
        // Returns the body object of the index-th request received on that path.
        return GameServer.received(path).get(index).getAsJsonObject("body");
    }
}
