/*
 * Drives the SDK's login screens under Robolectric the way a player would. Each test opens a
 * screen from the signed-in game activity through Screens, taps and types into views by their id
 * names, and calls AppStart.run to wait until a condition holds. It then checks what the player
 * sees (toasts, dialogs, fields, the fragment shown) and what GameServer received. setUp starts
 * the servers and a game already signed in as a visitor whose account is saved on the device.
 * Tests then edit that server account to steer how the next login is answered.
 */
package com.talvemex.fqgamesdk.login;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvemex.fqgamesdk.R;
import com.talvemex.fqgamesdk.bean.AccountInfo;
import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultRegisterBody;
import com.talvemex.fqgamesdk.common.FqDialogActivityForSwitchAccount;
import com.talvemex.fqgamesdk.common.FqGame;
import com.talvemex.fqgamesdk.config.KeyConfig;
import com.talvemex.fqgamesdk.db.AccountDao;
import com.talvemex.fqgamesdk.db.AccountDbHelper;
import com.talvemex.fqgamesdk.login.first.FirstLoginFragment;
import com.talvemex.fqgamesdk.login.first.UserPrivacy;
import com.talvemex.fqgamesdk.login.fqaccount.FqAccountRegisterOrLoginFragment;
import com.talvemex.fqgamesdk.login.phone.PhoneLoginFragment;
import com.talvemex.fqgamesdk.login.second.select.SwitchLoggedinAccountFragment;
import com.talvemex.fqgamesdk.utils.ApiRequester;
import com.talvemex.fqgamesdk.utils.RetrofitUtils;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.observers.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

import gameserver.GameServer;
import start.AppStart;
import start.Screens;

import static start.Screens.click;
import static start.Screens.field;
import static start.Screens.last;
import static start.Screens.md5;
import static start.Screens.savedAccount;
import static start.Screens.shown;
import static start.Screens.top;
import static start.Screens.type;
import static start.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screens that FqGame.login, switchAccount and logout open, driven as a player does. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Uids reported by the screens' sign-in callback, in order. Tests wait for it to become
     * non-empty, so it is cleared before a second sign-in is awaited.
     */
    private final List<String> signedIn = new ArrayList<>();
    private AppActivity game;
    /**
     * The server account that setUp's game signed in as. Tests change its pwd or userName so that
     * the saved account's next login is refused.
     */
    private GameServer.Account visitor;

    @Before
    public void setUp() throws Exception {
        AppStart.servers();
        game = AppStart.signedIn().get();
        visitor = GameServer.accounts.get(AppActivity.getUid());
        // Cleared so that opening the account form fetches names from sdk/user/nameList rather
        // than using a list left by an earlier screen.
        KeyConfig.userNameList = null;
    }

    @Test
    public void firstLoginAsAVisitorNeedsThePrivacyTickThenRegistersSavesAndSignsIn() throws Exception {
        FirstLoginFragment first = firstLogin();
        // Without the privacy tick the visitor button only shows a toast. The one register request
        // counted next was already recorded in setUp, so this tap sent none.
        click(first, "visitor_login_iv");
        assertEquals(text(R.string.please_agree_privacy_agreement), ShadowToast.getTextOfLatestToast());
        assertEquals(1, GameServer.received("sdk/user/register").size());

        click(first, "iv_checkbox");
        click(first, "visitor_login_iv");
        // Registration answers asynchronously. run pumps until the callback has added a uid.
        AppStart.run(() -> !signedIn.isEmpty());
        GameServer.Account registered = GameServer.accounts.get(signedIn.get(0));
        assertTrue(registered != visitor);
        // Index 1 because index 0 is setUp's registration. A visitor registers with loginType 2,
        // and the saved record keeps the same type.
        assertEquals("2", body("sdk/user/register", 1).get("loginType").getAsString());
        AccountInfo saved = savedAccount();
        assertEquals(registered.uid, saved.getUid());
        assertEquals(registered.userName, saved.getAccount());
        assertEquals("2", saved.getLoginType());
        // A successful sign-in finishes the LoginActivity that hosts the fragment.
        assertTrue(first.getActivity().isFinishing());
    }

    @Test
    public void anAccountRegistersWithItsPasswordsMd5AndLogsInFromTheSavedNames() throws Exception {
        FirstLoginFragment first = firstLogin();
        click(first, "iv_checkbox");
        click(first, "fq_account_login_iv");
        FqAccountRegisterOrLoginFragment account = shown(FqAccountRegisterOrLoginFragment.class);
        // Opening the account form requests the saved names exactly once, and afterwards the first
        // screen's progress bar is gone.
        assertEquals(1, GameServer.received("sdk/user/nameList").size());
        assertEquals(View.GONE, first.getView().findViewById(R.id.pb).getVisibility());
        type(account, "fq_account_et", "player_one");
        type(account, "pwd_et", "Secret#123");
        click(account, "register_or_login_btn");
        AppStart.run(() -> !signedIn.isEmpty());
        // The password leaves the device only as its md5 digest. An unknown name makes this button
        // register, with loginType 3.
        assertEquals(md5("Secret#123"), body("sdk/user/register", 1).get("pwd").getAsString());
        assertEquals("3", body("sdk/user/register", 1).get("loginType").getAsString());
        assertEquals(GameServer.byName("player_one").uid, signedIn.get(0));
        assertEquals("player_one", savedAccount().getAccount());
        assertEquals("3", savedAccount().getLoginType());

        // A new start of the screen fetches the names again: login fills the newest, the drop-down the others.
        register("player_two");
        // Both resets are needed: the cached names, so the form fetches them again, and signedIn,
        // so run waits for the new sign-in and not the earlier one.
        KeyConfig.userNameList = null;
        signedIn.clear();
        first = firstLogin();
        click(first, "iv_checkbox");
        click(first, "fq_account_login_iv");
        account = shown(FqAccountRegisterOrLoginFragment.class);
        // player_one, the name last signed in through the form, fills the field, even though
        // player_two was registered after it.
        assertEquals("player_one", field(account, "fq_account_et").getText().toString());
        click(account, "drop_down_iv");
        // The drop-down's RecyclerView sits in a popup that is never laid out by a window here. It
        // is measured and laid out by hand so that findViewHolderForAdapterPosition can return a
        // holder.
        RecyclerView names = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        names.measure(0, 0);
        names.layout(0, 0, 500, 500);
        // Tapping position 1 puts player_two into the field.
        names.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("player_two", field(account, "fq_account_et").getText().toString());
        type(account, "pwd_et", "Secret#123");
        click(account, "register_or_login_btn");
        AppStart.run(() -> !signedIn.isEmpty());
        assertEquals(GameServer.byName("player_two").uid, signedIn.get(0));
        // The name now exists, so the same button sends sdk/user/login, also with loginType 3. It
        // is the first login request of this test.
        assertEquals("3", body("sdk/user/login", 0).get("loginType").getAsString());
    }

    @Test
    public void eachMissOfTheAccountFormShowsItsMessage() throws Exception {
        register("player_one");
        // player_one exists and is closed from the start. Registering it is refused as existing,
        // and logging in with the right password meets the closed-account answer.
        GameServer.byName("player_one").banned = true;
        FirstLoginFragment first = firstLogin();
        click(first, "iv_checkbox");
        click(first, "fq_account_login_iv");
        FqAccountRegisterOrLoginFragment account = shown(FqAccountRegisterOrLoginFragment.class);
        // Puts the form in register mode; tv_login_btn further down returns it to login mode.
        click(account, "tv_register_btn");
        assertMessage(account, "ab", "Secret#123", R.string.please_enter_correct_account);
        assertMessage(account, "player_new", "", R.string.please_enter_the_pwd);
        assertMessage(account, "player_new", "abc12345", R.string.please_enter_correct_password);
        // Two registrations: setUp's visitor and register("player_one"). None of the three invalid
        // forms above reached the server.
        assertEquals(2, GameServer.received("sdk/user/register").size());
        // This form passes the local checks, so the server is asked and answers that the name is
        // taken.
        assertMessage(account, "player_one", "Secret#123", R.string.account_exist);
        click(account, "tv_login_btn");
        // A three-letter password fails the length check on the device, as the zero login count
        // next confirms.
        assertMessage(account, "player_one", "abc", R.string.pwd_length);
        assertEquals(0, GameServer.received("sdk/user/login").size());
        assertMessage(account, "nobody_here", "Secret#123", R.string.account_not_exist);
        // The ban is lifted only for the wrong-password case, so that the password answer comes
        // back, and is set again before the closed-account case.
        GameServer.byName("player_one").banned = false;
        assertMessage(account, "player_one", "Wrong#123", R.string.account_or_pwd_error);
        GameServer.byName("player_one").banned = true;
        type(account, "fq_account_et", "player_one");
        type(account, "pwd_et", "Secret#123");
        click(account, "register_or_login_btn");
        // Waits on the message's prefix because the full text is formatted with two arguments; the
        // exact string is compared next.
        AppStart.run(() -> ShadowToast.getTextOfLatestToast().startsWith("This account has been closed"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.your_account_has_been_closed,
                "FqGame support", "support@fqgame.example"), ShadowToast.getTextOfLatestToast());
        assertTrue(signedIn.isEmpty());

        // Answers that the form does not name: the message and the form again.
        GameServer.failures.put("sdk/user/login", "99999");
        assertMessage(account, "player_one", "Secret#123", R.string.login_fail);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        GameServer.failures.put("sdk/user/register", "99999");
        // Back to register mode for the same fallback on sdk/user/register, which shows
        // register_fail.
        click(account, "tv_register_btn");
        assertMessage(account, "player_two", "Secret#123", R.string.register_fail);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theSavedAccountLogsInByPasswordAfterTheLoggingInDialog() throws Exception {
        // The saved-account login first shows a logging-in dialog and sends sdk/user/login only
        // later, so the count is still 0 right after opening.
        login();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, GameServer.received("sdk/user/login").size());
        AppStart.run(() -> !signedIn.isEmpty());
        assertEquals(visitor.uid, signedIn.get(0));
        // The saved account signs in by its stored user name through sdk/user/login, and the
        // dialog closes once it has signed in.
        assertEquals(visitor.userName, body("sdk/user/login", 0).get("userName").getAsString());
        assertFalse(dialog.isShowing());

        // The password changed elsewhere: the account screen opens with the account filled in.
        visitor.pwd = "changed";
        // The stored password is refused now, so the account form opens with the saved name filled
        // in and shows account_or_pwd_error.
        login();
        FqAccountRegisterOrLoginFragment account = shown(FqAccountRegisterOrLoginFragment.class);
        assertEquals(text(R.string.account_or_pwd_error), ShadowToast.getTextOfLatestToast());
        assertEquals(visitor.userName, field(account, "fq_account_et").getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSavedAccountThatTheServerRefusesLeadsToTheSwitchScreen() throws Exception {
        // The saved name is no longer the server's.
        visitor.userName = "renamed_elsewhere";
        // An unknown saved name gets account_not_exist, and the switch screen is shown rather than
        // the account form.
        login();
        SwitchLoggedinAccountFragment switchScreen = shown(SwitchLoggedinAccountFragment.class);
        assertEquals(text(R.string.account_not_exist), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A saved phone account's token check meets an answer that the screen does not name.
        GameServer.Account phone = GameServer.newAccount("13800138000", "p");
        // Saved with loginType 6, the type these tests use for phone accounts, so login checks its
        // token through sdk/user/checkToken.
        AccountDao.saveAccount(phone.uid, phone.userName, phone.pwd, phone.token, "6", phone.userName, false);
        GameServer.failures.put("sdk/user/checkToken", "99999");
        login();
        switchScreen = shown(SwitchLoggedinAccountFragment.class);
        // The switch screen shows the phone account just saved, and the unmapped code leads to
        // login_fail.
        assertEquals(phone.userName, ((TextView) view(switchScreen, "account_tv")).getText().toString());
        assertEquals(text(R.string.login_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(signedIn.isEmpty());
    }

    @Test
    public void theAutoLoginScreenClosesWhenItsLoginOrTheVisitorRegistrationFails() throws Exception {
        // The saved account's password changed elsewhere.
        visitor.pwd = "changed";
        // launch starts the app from its entry. The saved account's automatic login fails, so
        // AutoLoginActivity finishes and leaves the uid empty.
        AppStart.launch(() -> last() instanceof AutoLoginActivity && last().isFinishing());
        assertEquals("", AppActivity.getUid());

        // A first start whose visitor registration the server answers with an error.
        new AccountDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().delete("account", null, null);
        GameServer.failures.put("sdk/user/register", "99999");
        AppStart.launch(() -> last() instanceof AutoLoginActivity && last().isFinishing());
        assertEquals(text(R.string.login_fail), ShadowToast.getTextOfLatestToast());
        assertEquals("", AppActivity.getUid());
    }

    @Test
    public void aSavedPhoneAccountChecksItsTokenAndMeetsEachAnswer() throws Exception {
        GameServer.Account phone = GameServer.newAccount("13800138000", "p");
        AccountDao.saveAccount(phone.uid, phone.userName, phone.pwd, phone.token, "6", phone.userName, false);
        // The token as saved. The check sends it in the request head, and afterwards the device
        // stores whatever token phone holds, which the server may have renewed.
        String first = phone.token;
        login();
        AppStart.run(() -> !signedIn.isEmpty());
        assertEquals(phone.uid, signedIn.get(0));
        assertEquals(first, GameServer.received("sdk/user/checkToken").get(0).getAsJsonObject("head").get("token").getAsString());
        assertEquals(phone.token, savedAccount().getToken());

        phone.banned = true;
        login();
        // A closed phone account shows the closed-account toast and lands on the switch screen,
        // with the phone icon beside its number.
        SwitchLoggedinAccountFragment switchScreen = shown(SwitchLoggedinAccountFragment.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.your_account_has_been_closed,
                "FqGame support", "support@fqgame.example"), ShadowToast.getTextOfLatestToast());
        assertEquals(phone.userName, ((TextView) view(switchScreen, "account_tv")).getText().toString());
        assertEquals(R.drawable.iv_phone_login_small, shadowOf(((ImageView) view(switchScreen, "account_type_icon_iv"))
                .getDrawable()).getCreatedFromResId());

        // Signed in on another device: the token is stale, phone login opens with the number.
        phone.banned = false;
        phone.token = GameServer.newToken();
        // login_btn retries the saved phone account. Its stale token sends the player to phone
        // login with the number filled in, and no second uid is added.
        click(switchScreen, "login_btn");
        PhoneLoginFragment phoneLogin = shown(PhoneLoginFragment.class);
        assertEquals(phone.userName, field(phoneLogin, "phone_num_et").getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, signedIn.size());
    }

    @Test
    public void theDialogsSwitchButtonShowsTheSavedAccountWhichLogsInOrLeadsToFirstLogin() throws Exception {
        login();
        // switchButton picks the dialog's switch button by position. It is tapped before the
        // dialog's login has gone out, as the zero login count below shows.
        switchButton(ShadowDialog.getLatestDialog()).performClick();
        SwitchLoggedinAccountFragment switchScreen = shown(SwitchLoggedinAccountFragment.class);
        // LoginActivity.isSwitchAccount is set once the switch screen is opened from the dialog.
        assertTrue(LoginActivity.isSwitchAccount);
        assertEquals(visitor.userName, ((TextView) view(switchScreen, "account_tv")).getText().toString());
        assertEquals(R.drawable.iv_visitor_login_small, shadowOf(((ImageView) view(switchScreen, "account_type_icon_iv"))
                .getDrawable()).getCreatedFromResId());
        assertEquals(0, GameServer.received("sdk/user/login").size());
        // login_btn on the switch screen signs the shown visitor account in.
        click(switchScreen, "login_btn");
        AppStart.run(() -> !signedIn.isEmpty());
        assertEquals(visitor.uid, signedIn.get(0));

        login();
        switchButton(ShadowDialog.getLatestDialog()).performClick();
        // Choosing another way leads to first login, which shows its close button in this switch
        // flow.
        click(shown(SwitchLoggedinAccountFragment.class), "other_login_way_iv");
        FirstLoginFragment first = shown(FirstLoginFragment.class);
        assertEquals(View.VISIBLE, view(first, "fq_game_switch_account_close").getVisibility());
    }

    @Test
    public void switchAccountConfirmedLogsOutAndTellsTheGameAndLogoutClearsTheSession() throws Exception {
        List<String> loggedOut = new ArrayList<>();
        // Records each notice the game receives once a switch is confirmed.
        FqGame.setSwitchAccountListener(() -> loggedOut.add("logged out"));
        FqGame.switchAccount();
        AppStart.run(() -> last() instanceof FqDialogActivityForSwitchAccount);
        // Cancel finishes the confirm activity and keeps the session's user id.
        last().findViewById(R.id.fq_co_dialog_cancel_tv).performClick();
        assertTrue(last().isFinishing());
        assertEquals(visitor.uid, KeyConfig.userId);

        FqGame.switchAccount();
        // Waits for a new confirm activity, since the cancelled one is still the last opened while
        // it finishes.
        AppStart.run(() -> !last().isFinishing());
        last().findViewById(R.id.fq_co_dialog_confirm_tv).performClick();
        assertEquals(List.of("logged out"), loggedOut);
        // Concatenating the two values checks in one assertion that both user id and token are
        // empty.
        assertEquals("", KeyConfig.userId + KeyConfig.loginToken);

        login();
        AppStart.run(() -> !signedIn.isEmpty());
        // logout toasts please_login_exit and clears the user id, token and account.
        FqGame.logout();
        assertEquals(text(R.string.please_login_exit), ShadowToast.getTextOfLatestToast());
        assertEquals("", KeyConfig.userId + KeyConfig.loginToken + KeyConfig.loginAccount);
        // With no session, switchAccount only toasts please_login_first. After pumping,
        // AppStart.opened has not grown, so no confirm activity opened.
        int screens = AppStart.opened.size();
        FqGame.switchAccount();
        assertEquals(text(R.string.please_login_first), ShadowToast.getTextOfLatestToast());
        AppStart.run(() -> true);
        assertEquals(screens, AppStart.opened.size());
    }

    @Test
    public void thePrivacyLinkOpensItsPageAndBackClosesIt() throws Exception {
        FirstLoginFragment first = firstLogin();
        // The privacy link opens UserPrivacy with its page loaded into the WebView, and a full
        // back key press, down then up, finishes it.
        click(first, "user_privacy");
        AppStart.run(() -> last() instanceof UserPrivacy);
        UserPrivacy privacy = (UserPrivacy) last();
        assertEquals("https://privacy.example/", shadowOf((WebView) privacy.findViewById(R.id.user_privacy_webview)).getLastLoadedUrl());
        privacy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        privacy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(privacy.isFinishing());
    }

    private void login() throws InterruptedException {
        // Opens the saved-account login through Screens, with uids collected into signedIn.
        Screens.login(game, signedIn, new ArrayList<>());
    }

    private FirstLoginFragment firstLogin() throws Exception {
        return Screens.firstLogin(game, signedIn, new ArrayList<>());
    }

    /** An account that was registered from this device before, through the SDK's own request. */
    private void register(String name) throws Exception {
        // Registers the name directly through RetrofitUtils with the same md5 password and
        // loginType 3 as the form. The observer ignores the answer, so completion is detected by
        // the server's account count growing.
        int before = GameServer.accounts.size();
        RetrofitUtils.getInstance().register(ApiRequester.getInstance().requestRegister(name, md5("Secret#123"), "3", ""),
                new DefaultObserver<ResultContent<ResultRegisterBody>>() {
                    @Override public void onNext(ResultContent<ResultRegisterBody> answer) { }
                    @Override public void onError(Throwable e) { }
                    @Override public void onComplete() { }
                });
        AppStart.run(() -> GameServer.accounts.size() > before);
    }

    private void assertMessage(Fragment screen, String account, String pwd, int message) throws InterruptedException {
        type(screen, "fq_account_et", account);
        type(screen, "pwd_et", pwd);
        click(screen, "register_or_login_btn");
        // Waits until the latest toast equals the expected message.
        AppStart.run(() -> text(message).equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View switchButton(Dialog dialog) {
        // The button is found by position: the second child of the first view in the dialog's
        // content frame. Any change to that layout's order moves it.
        return ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static com.google.gson.JsonObject body(String path, int index) {
        // index counts requests to that path in the order received. Only the body object of the
        // recorded JSON is returned.
        return GameServer.received(path).get(index).getAsJsonObject("body");
    }
}
