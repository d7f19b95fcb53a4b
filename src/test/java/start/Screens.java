package start;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import com.talvemex.fqgamesdk.bean.AccountInfo;
import com.talvemex.fqgamesdk.db.AccountCursor;
import com.talvemex.fqgamesdk.db.AccountDao;
import com.talvemex.fqgamesdk.login.LoginActivity;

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
        return fragments.isEmpty() || fragments.get(fragments.size() - 1).getView() == null ? null : fragments.get(fragments.size() - 1);
    }

    /** Runs the app until the login screen shows a fragment of this type on top. */
    public static <T extends Fragment> T shown(Class<T> type) throws InterruptedException {
        AppStart.run(() -> last() instanceof LoginActivity && type.isInstance(top()));
        return type.cast(top());
    }

    public static View view(Fragment screen, String id) {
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
        field(screen, id).setText(text);
    }

    /** The first account in the account table. */
    public static AccountInfo savedAccount() {
        AccountCursor cursor = new AccountCursor(AccountDao.queryAllAccounts());
        cursor.moveToFirst();
        AccountInfo account = cursor.getAccountInfo();
        cursor.close();
        return account;
    }
}
