/*
 * Drives the app through AppStart, then reports from static state kept by AppStart,
 * Cocos2dxJavascriptJavaBridge, TrackingServer and GameServer. The report sits in a finally block,
 * so it prints even when sign-in or the run throws, and that exception still fails the test
 * afterwards.
 */
package start;

import android.widget.Toast;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import gameserver.GameServer;
import tracking.TrackingServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches the app's launcher activity on the stand-ins, lets it run
 * until the player is signed in and a second longer, and prints what it did.
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppStart.servers();
        try {
            AppStart.signedIn();
            // The deadline is taken only after signedIn returns, so the extra second counts from
            // sign-in: if that returns at 5000 ms, the condition turns true at the first check
            // after 6000 ms.
            long end = System.currentTimeMillis() + 1000;
            AppStart.run(() -> System.currentTimeMillis() > end);
        } finally {
            System.out.println("== Screens opened:");
            AppStart.opened.forEach(screen -> System.out.println("   " + screen.getClass().getName()));
            AppStart.outside.forEach(intent -> System.out.println("   outside the app: " + intent));
            System.out.println("== Toasts:");
            for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                // The text is read by reflection from a field named text on the toast's
                // Robolectric shadow.
                System.out.println("   " + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
            }
            System.out.println("== Scripts handed to the engine:");
            Cocos2dxJavascriptJavaBridge.scripts().forEach(script -> System.out.println("   " + script));
            System.out.println("== Sent to the tracking server:");
            // An event with no event key prints as connect, and one with no value key prints an
            // empty value.
            TrackingServer.start().received("/v0/event").forEach(event -> System.out.println("   "
                    + event.getOrDefault("event", "connect") + " " + event.getOrDefault("value", "")));
            // The account is null when the uid has no entry in GameServer.accounts, and then only
            // the uid is printed.
            GameServer.Account account = GameServer.accounts.get(AppActivity.getUid());
            System.out.println("== Signed in: uid \"" + AppActivity.getUid() + "\""
                    + (account == null ? "" : ", the game server's account " + account.userName));
        }
    }
}
