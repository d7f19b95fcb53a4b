/*
 * Drives the phone login screens against the in-process GameServer, typing into fields and tapping
 * buttons by resource name. It then checks the toasts, the next screen shown, the request bodies
 * the server recorded and the account saved on the device. Each test starts from a game already
 * signed in and a server account that owns KNOWN. phoneLogin saves that account so that login()
 * lands on the phone number screen, and open() goes one step further to the screen a given number
 * leads to. Waits go through AppStart.run with a condition, and tests that change
 * PhoneEndpoints.lifetime or GameServer.available set them back before the next request.
 */
package com.talvemex.fqgamesdk.login.phone;

import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.talvemex.fqgamesdk.bean.AccountInfo;
import com.talvemex.fqgamesdk.db.AccountDao;
import com.talvemex.fqgamesdk.login.LoginActivity;
import com.talvemex.fqgamesdk.login.phone.again.PhoneLoginAgainFragment;
import com.talvemex.fqgamesdk.login.phone.bind.AskBindPhoneFragment;
import com.talvemex.fqgamesdk.login.phone.bind.BindPhoneFragment;
import com.talvemex.fqgamesdk.login.phone.recover.RecoverPwdFragment;
import com.talvemex.fqgamesdk.login.phone.register.PhoneRegisterFragment;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import gameserver.GameServer;
import gameserver.PhoneEndpoints;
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

/** Phone login, password recovery and phone binding, driven through the login screens as a player does. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    /**
     * KNOWN is given to the server account made in setUp, so checking it leads to the password
     * screen; NEW belongs to no account and leads to registration.
     */
    private static final String KNOWN = "13800138000", NEW = "13912345678";
    /**
     * Filled by Screens.login with the uid of each account that signs in, as the assertions read
     * it; login() empties it first, so a wait on it being non-empty sees only the new sign-in.
     */
    private final List<String> signedIn = new ArrayList<>();
    private AppActivity game;
    private GameServer.Account known;

    @Before
    public void setUp() throws Exception {
        AppStart.servers();
        game = AppStart.signedIn().get();
        // The server keeps the MD5 of the password, which is also what a password login must send,
        // as the password test checks.
        known = GameServer.newAccount("phone_player", md5("Secret#123"));
        known.phone = KNOWN;
    }

    @Test
    public void theNumberIsCheckedThenAKnownOneLogsInAgainAndANewOneRegisters() throws Exception {
        PhoneLoginFragment phone = phoneLogin();
        // The field starts with the number that phoneLogin saved with the account.
        assertEquals(KNOWN, field(phone, "phone_num_et").getText().toString());
        // Both the empty number and one with a leading 2 are turned away with a toast.
        for (String[] miss : new String[][]{{"", "phone_number_can_not_be_empty"},
                {"23800138000", "please_enter_the_correct_phone_number"}}) {
            type(phone, "phone_num_et", miss[0]);
            click(phone, "next_step_btn");
            assertEquals(text(miss[1]), ShadowToast.getTextOfLatestToast());
        }
        // With a condition that is already met there is nothing to wait for, and the server must
        // show no checkPhone request: both rejections happened on the device.
        AppStart.run(() -> true);
        assertEquals(0, GameServer.received("sdk/user/checkPhone").size());

        type(phone, "phone_num_et", KNOWN);
        click(phone, "next_step_btn");
        // A number the server knows opens the screen that asks for its password, and the checked
        // number travels in the body as oldPhone.
        assertTrue(field(shown(PhoneLoginAgainFragment.class), "pwd_et").isShown());
        assertEquals(KNOWN, body("sdk/user/checkPhone").get("oldPhone").getAsString());
        // Back returns to the number screen, where the unknown number leads to registration
        // showing the label followed by that number.
        last().onBackPressed();
        type(shown(PhoneLoginFragment.class), "phone_num_et", NEW);
        click(top(), "next_step_btn");
        assertEquals(text("the_account_number_to_be_logged_in") + NEW,
                ((TextView) view(shown(PhoneRegisterFragment.class), "phone_num_tv")).getText().toString());
    }

    @Test
    public void aNewNumberLogsInByItsCodeWhichMustBeTheOneSentAndStillGood() throws Exception {
        PhoneRegisterFragment register = open(NEW, PhoneRegisterFragment.class);
        Button getCode = (Button) view(register, "get_verification_code_btn");
        // Tapping for a code disables the button at once and starts its countdown at 60.
        click(register, "get_verification_code_btn");
        assertFalse(getCode.isEnabled());
        assertEquals("60", getCode.getText().toString());
        AppStart.run(() -> text("verification_code_sent").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", body("sdk/user/sendCode").get("codeType").getAsString());
        // Running the main looper 61 seconds on outlasts the countdown, which gives the button
        // back its label and lets it be tapped again.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(getCode.isEnabled());
        assertEquals(text("get_verification_code"), getCode.getText().toString());

        // GameServer.codes holds the code last sent to each number.
        String code = GameServer.codes.get(NEW);
        submit(register, wrong(code), "login_btn", "verification_code_error");
        // A lifetime of 0 makes the sent code count as expired even though it is correct; the
        // lifetime is restored before a fresh code is asked for.
        PhoneEndpoints.lifetime = 0;
        submit(register, code, "login_btn", "verification_code_expired");
        PhoneEndpoints.lifetime = 60000;
        click(register, "get_verification_code_btn");
        // Waits for the second sendCode, so the code read next is the new one and not the expired
        // one.
        AppStart.run(() -> GameServer.received("sdk/user/sendCode").size() == 2);
        type(register, "verification_code_et", GameServer.codes.get(NEW));
        click(register, "login_btn");
        AppStart.run(() -> !signedIn.isEmpty());

        // The new account is found by the uid that sign-in reported; the request was sent with
        // loginType 5 while the device saves the account with loginType 6.
        GameServer.Account registered = GameServer.accounts.get(signedIn.get(0));
        assertEquals(NEW, registered.phone);
        assertEquals("5", body("sdk/user/login").get("loginType").getAsString());
        AccountInfo saved = savedAccount();
        assertEquals(registered.uid, saved.getUid());
        assertEquals(NEW, saved.getAccount());
        assertEquals(registered.token, saved.getToken());
        assertEquals("6", saved.getLoginType());
        // A successful login finishes the login activity.
        assertTrue(register.getActivity().isFinishing());
    }

    @Test
    public void aFailedNumberCheckOrCodeLoginIsToldAndThePlayerMayTryAgain() throws Exception {
        PhoneLoginFragment phone = phoneLogin();
        type(phone, "phone_num_et", NEW);
        // While the server is down the number check fails with the network toast, and the same tap
        // works once it is back.
        GameServer.available = false;
        click(phone, "next_step_btn");
        AppStart.run(() -> text("login_fail_please_check_network").equals(ShadowToast.getTextOfLatestToast()));
        GameServer.available = true;
        click(phone, "next_step_btn");

        PhoneRegisterFragment register = shown(PhoneRegisterFragment.class);
        click(register, "get_verification_code_btn");
        AppStart.run(() -> GameServer.codes.containsKey(NEW));
        // Makes the login endpoint answer with this failure code: the player is told, no dialog
        // stays open, and after the failure is cleared a second tap signs in with the same code.
        GameServer.failures.put("sdk/user/login", "99999");
        submit(register, GameServer.codes.get(NEW), "login_btn", "login_fail");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        GameServer.failures.clear();
        click(register, "login_btn");
        AppStart.run(() -> !signedIn.isEmpty());
    }

    @Test
    public void aKnownNumberLogsInByThePasswordsMd5OrByACode() throws Exception {
        PhoneLoginAgainFragment again = open(KNOWN, PhoneLoginAgainFragment.class);
        // A wrong password is refused with the combined number-or-password message.
        submit(again, "Wrong#123", "pwd_et", "login_btn", "phone_num_or_pwd_error");
        type(again, "pwd_et", "Secret#123");
        click(again, "login_btn");
        AppStart.run(() -> !signedIn.isEmpty());
        assertEquals(known.uid, signedIn.get(0));
        // The request carries the MD5 of the typed password, not the password itself, with
        // loginType 4.
        assertEquals(md5("Secret#123"), body("sdk/user/login").get("pwd").getAsString());
        assertEquals("4", body("sdk/user/login").get("loginType").getAsString());
        assertEquals(known.token, savedAccount().getToken());
        assertTrue(again.getActivity().isFinishing());

        signedIn.clear();
        again = open(KNOWN, PhoneLoginAgainFragment.class);
        // Switching to code login hides the password row; the code is asked for with codeType 1,
        // and the login goes out with loginType 5 and saves the same token.
        click(again, "verification_code_login_tv");
        assertFalse(view(again, "enter_pwd_ll").isShown());
        click(again, "get_verification_code_btn");
        AppStart.run(() -> GameServer.codes.containsKey(KNOWN));
        assertEquals("1", body("sdk/user/sendCode").get("codeType").getAsString());
        type(again, "verification_code_et", GameServer.codes.get(KNOWN));
        click(again, "login_btn");
        AppStart.run(() -> !signedIn.isEmpty());
        assertEquals(known.uid, signedIn.get(0));
        assertEquals("5", body("sdk/user/login").get("loginType").getAsString());
        assertEquals(known.token, savedAccount().getToken());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheNumbersCodeAndTheNewOneLogsIn() throws Exception {
        // The forgotten-password link opens recovery with the number already filled in, and its
        // code is asked for with codeType 3.
        click(open(KNOWN, PhoneLoginAgainFragment.class), "forget_pwd_iv");
        RecoverPwdFragment recover = shown(RecoverPwdFragment.class);
        assertEquals(KNOWN, field(recover, "phone_num_et").getText().toString());
        click(recover, "get_verification_code_btn");
        AppStart.run(() -> GameServer.codes.containsKey(KNOWN));
        assertEquals("3", body("sdk/user/sendCode").get("codeType").getAsString());
        String code = GameServer.codes.get(KNOWN);

        // A ten-digit number is refused on moving on, even with the right code.
        type(recover, "phone_num_et", "1380013800");
        submit(recover, code, "next_step_btn", "please_enter_the_correct_phone_number");
        type(recover, "phone_num_et", KNOWN);
        // Moving on only reveals the new password step; the code is judged when finish is tapped,
        // which is why a wrong code gets past this step and fails only at finish.
        click(recover, "next_step_btn");
        assertTrue(field(recover, "new_pwd_et").isShown());
        // A three-letter password fails the length check, and back returns to the code step.
        submit(recover, "abc", "new_pwd_et", "finish_btn", "pwd_length");
        last().onBackPressed();
        type(recover, "verification_code_et", wrong(code));
        click(recover, "next_step_btn");
        submit(recover, "Fresh#456", "new_pwd_et", "finish_btn", "verification_code_error");
        last().onBackPressed();
        type(recover, "verification_code_et", code);
        click(recover, "next_step_btn");
        submit(recover, "Fresh#456", "new_pwd_et", "finish_btn", "recover_pwd_successs");
        // On success the server holds the MD5 of the new password, and the request carried the
        // code that was sent.
        assertEquals(md5("Fresh#456"), known.pwd);
        assertEquals(code, body("sdk/user/recoverPwd").get("code").getAsString());

        // Two backs leave recovery for the password screen, where the new password signs in to the
        // same account.
        last().onBackPressed();
        last().onBackPressed();
        PhoneLoginAgainFragment again = shown(PhoneLoginAgainFragment.class);
        type(again, "pwd_et", "Fresh#456");
        click(again, "login_btn");
        AppStart.run(() -> !signedIn.isEmpty());
        assertEquals(known.uid, signedIn.get(0));
    }

    @Test
    public void aLoginWithoutAPhoneOffersBindingWhichTakesTheNumbersCodeUnlessNotToRemindAgain() throws Exception {
        // The account the game signed in with in setUp has no phone, so logging in with it offers
        // binding.
        GameServer.Account visitor = GameServer.accounts.get(AppActivity.getUid());
        login();
        AppStart.run(() -> !signedIn.isEmpty());
        click(shown(AskBindPhoneFragment.class), "bind_phone_btn");
        BindPhoneFragment bind = shown(BindPhoneFragment.class);
        // A three-digit number is refused on the device when a code is asked for.
        type(bind, "phone_num_et", "138");
        click(bind, "get_verification_code_btn");
        assertEquals(text("please_enter_the_correct_phone_number"), ShadowToast.getTextOfLatestToast());

        type(bind, "phone_num_et", KNOWN);
        click(bind, "get_verification_code_btn");
        AppStart.run(() -> GameServer.codes.containsKey(KNOWN));
        // Binding asks for codes with codeType 2.
        assertEquals("2", body("sdk/user/sendCode").get("codeType").getAsString());
        String code = GameServer.codes.get(KNOWN);
        submit(bind, wrong(code), "finish_btn", "verification_code_error");
        // The right code still fails, because KNOWN already belongs to the account made in setUp.
        submit(bind, code, "finish_btn", "phone_occupied");

        // The countdown must run out before each new code request, since the button stays disabled
        // until it ends.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        type(bind, "phone_num_et", NEW);
        click(bind, "get_verification_code_btn");
        AppStart.run(() -> GameServer.codes.containsKey(NEW));
        PhoneEndpoints.lifetime = 0;
        submit(bind, GameServer.codes.get(NEW), "finish_btn", "verification_code_expired");
        PhoneEndpoints.lifetime = 60000;
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        click(bind, "get_verification_code_btn");
        // By now three sendCode requests have gone out: KNOWN, the NEW code that expired, and this
        // one.
        AppStart.run(() -> GameServer.received("sdk/user/sendCode").size() == 3);
        submit(bind, GameServer.codes.get(NEW), "finish_btn", "bind_phone_succcess");
        assertEquals(NEW, visitor.phone);
        // The bind request names the visitor's uid, and the server gives that account the number.
        assertEquals(visitor.uid, body("sdk/user/bindPhone").get("uid").getAsString());
        assertTrue(bind.getActivity().isFinishing());

        // A bound account is not asked again; one that ticked "don't remind me again" is not either.
        visitor.phone = "";
        // Clearing the number makes the account unbound again, so the ask screen returns.
        login();
        AskBindPhoneFragment ask = shown(AskBindPhoneFragment.class);
        click(ask, "no_remind_again_ll");
        click(ask, "continue_login_btn");
        assertTrue(ask.getActivity().isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(last());
        login();
        // After the box was ticked, the next login finishes on its own and never adds the ask
        // screen.
        AppStart.run(() -> last().isFinishing());
        assertTrue(((LoginActivity) last()).getSupportFragmentManager().getFragments().stream()
                .noneMatch(screen -> screen instanceof AskBindPhoneFragment));
    }

    /** The phone login screen, as a saved phone account whose token went stale meets it. */
    private PhoneLoginFragment phoneLogin() throws Exception {
        // The saved account carries the number but the token "stale", not the server's token for
        // it, and that sends login() to the phone number screen.
        AccountDao.saveAccount(known.uid, KNOWN, known.pwd, "stale", "6", KNOWN, false);
        login();
        return shown(PhoneLoginFragment.class);
    }

    /** The screen that phone login opens for a number. */
    private <T extends Fragment> T open(String number, Class<T> screen) throws Exception {
        PhoneLoginFragment phone = phoneLogin();
        type(phone, "phone_num_et", number);
        click(phone, "next_step_btn");
        return shown(screen);
    }

    private void login() throws InterruptedException {
        signedIn.clear();
        Screens.login(game, signedIn, new ArrayList<>());
    }

    /**
     * The common case, where the typed text goes into the code field.
     */
    private static void submit(Fragment screen, String code, String button, String message) throws InterruptedException {
        submit(screen, code, "verification_code_et", button, message);
    }

    /** Types into a field, taps the button and waits for the message. */
    private static void submit(Fragment screen, String text, String field, String button, String message) throws InterruptedException {
        type(screen, field, text);
        click(screen, button);
        AppStart.run(() -> text(message).equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast means the next wait for the same message needs a new toast, as when
        // verification_code_error is expected twice in a row.
        ShadowToast.reset();
    }

    private static String wrong(String code) {
        // Returns "000000", or "111111" when the sent code happens to be "000000", so the result
        // never matches the real code.
        return code.equals("000000") ? "111111" : "000000";
    }

    private static String text(String name) {
        // Looks the message up by resource name, so the assertions match whatever text the app
        // ships for it.
        return RuntimeEnvironment.getApplication().getString(RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "string", RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** The body of the last request that a path received. */
    private static JsonObject body(String path) {
        List<JsonObject> received = GameServer.received(path);
        // Throws if the path received nothing, so a missing request fails the test right here.
        return received.get(received.size() - 1).getAsJsonObject("body");
    }
}
