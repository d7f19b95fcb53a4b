/*
 * Helps tests find the activities AppStart has opened and drive the login screens as a player
 * would. It finds the top fragment once its view exists, looks up views by their resource id
 * names, and clicks and types into them. It also reads back the first saved account and starts the
 * SDK's login with a listener that collects successes and failures. last() and top() assume a
 * non-empty opened list, and top() assumes the last screen is the login screen.
 */
package start;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;

import com.talvemex.fqgamesdk.bean.AccountInfo;
import com.talvemex.fqgamesdk.bean.cp.LoginInfo;
import com.talvemex.fqgamesdk.common.FqGame;
import com.talvemex.fqgamesdk.db.AccountCursor;
import com.talvemex.fqgamesdk.db.AccountDao;
import com.talvemex.fqgamesdk.db.AccountDbHelper;
import com.talvemex.fqgamesdk.login.LoginActivity;
import com.talvemex.fqgamesdk.login.first.FirstLoginFragment;
import com.talvemex.fqgamesdk.result.IResult;

/** The app's screens as the tests find them and drive them, as a player does. */
public final class Screens {
    private Screens() {
    }

    /** The first opened screen of this type, or null. */
    public static <T extends Activity> T screen(Class<T> type) {
        for (Activity screen : AppStart.opened) {
            if (type.isInstance(screen)) {
                return type.cast(screen);
            }
        }
        return null;
    }

    /** The screen opened last. */
    public static Activity last() {
        return AppStart.opened.get(AppStart.opened.size() - 1);
    }

    /** The login screen's top fragment, once it has its view. */
    public static Fragment top() {
        List<Fragment> fragments = ((LoginActivity) last()).getSupportFragmentManager().getFragments();
        // A fragment counts only once it has created its view; the manager lists fragments in the
        // order added, so the last is the one on top.
        return fragments.isEmpty() || fragments.get(fragments.size() - 1).getView() == null ? null : fragments.get(fragments.size() - 1);
    }

    /** Runs the app until the login screen shows a fragment of this type on top. */
    public static <T extends Fragment> T shown(Class<T> type) throws InterruptedException {
        // The instanceof check comes first, so top() is only called once its cast to LoginActivity
        // holds.
        AppStart.run(() -> last() instanceof LoginActivity && type.isInstance(top()));
        return type.cast(top());
    }

    public static View view(Fragment screen, String id) {
        // Ids are resolved by name at run time; an unknown name gives 0, which matches no view, so
        // the helpers below then fail on a null view.
        return screen.getView().findViewById(RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(id, "id", RuntimeEnvironment.getApplication().getPackageName()));
    }

    public static EditText field(Fragment screen, String id) {
        return (EditText) view(screen, id);
    }

    public static void click(Fragment screen, String id) {
        view(screen, id).performClick();
    }

    public static void type(Fragment screen, String id, String text) {
        // setText runs the field's text watchers as typing would, without key events.
        field(screen, id).setText(text);
    }

    /** The first account in the account table. */
    public static AccountInfo savedAccount() {
        AccountCursor cursor = new AccountCursor(AccountDao.queryAllAccounts());
        cursor.moveToFirst();
        // The row is copied into an AccountInfo before the cursor is closed, so the returned
        // object outlives the cursor; this expects at least one saved row.
        AccountInfo account = cursor.getAccountInfo();
        cursor.close();
        return account;
    }

    /**
     * The game's FqGame.login, its listener adding each signed-in uid and each failure to the
     * lists; runs the app until a new screen opens.
     */
    public static void login(Activity game, List<String> signedIn, List<String> failed) throws InterruptedException {
        // The screen count is taken before the call, so run() stops at the first screen the login
        // opens; the listener may still be called later.
        int screens = AppStart.opened.size();
        FqGame.login(game, new IResult<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo info) {
                signedIn.add(info.getUid());
            }

            @Override
            public void onFail(String error) {
                failed.add(error);
            }
        });
        AppStart.run(() -> AppStart.opened.size() > screens);
    }

    /** The first login screen, as a player without a saved account meets it. */
    public static FirstLoginFragment firstLogin(Activity game, List<String> signedIn, List<String> failed) throws InterruptedException {
        // Deleting every row of the account table leaves the SDK no saved account, so the login
        // opens the first-login flow.
        new AccountDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().delete("account", null, null);
        login(game, signedIn, failed);
        return shown(FirstLoginFragment.class);
    }

    public static String md5(String text) throws Exception {
        // %032x pads the digest to 32 hex digits, which BigInteger drops when the top byte is
        // small; e.g. a digest starting with byte 0x0a would otherwise lose its leading 0.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
    }
}
