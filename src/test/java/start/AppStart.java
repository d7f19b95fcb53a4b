/*
 * Brings the app up in-process under Robolectric the way a device would. servers() resets the
 * local tracking and game servers, both billing stores and static SDK state between tests, and
 * wraps RxJava's io and main schedulers. The io wrapper counts calls in flight, and the main
 * wrapper drops answers from earlier tests. launch() then resets per-process statics, creates the
 * manifest's content providers and the launcher activity. run() pumps the main looper and the
 * clock, building each in-app activity started and recording the rest, until a condition holds;
 * servers() must precede launch(), and both share opened and outside.
 */
package start;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.cocos2dx.javascript.AppActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import com.talvemex.fqgamesdk.common.FqGameHandler;
import com.talvemex.fqgamesdk.config.KeyConfig;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.SharedPrefs;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.galdelia.android.store.QueueEventDatabase;

import galdelia.GaldeliaSdk;
import gameserver.GameServer;
import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import tracking.TrackingServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user does, for tests and the start command: both stand-ins on loopback, the
 * manifest's providers created as the system creates them, the launcher activity launched, and each
 * screen it starts launched in turn, while the main looper runs and the clock moves on.
 */
public final class AppStart {
    /** The app's screens that were opened, in order. */
    public static final List<Activity> opened = new ArrayList<>();
    /** What was started outside the app (a browser ...). */
    public static final List<Intent> outside = new ArrayList<>();
    /** The SDK's calls to the game server under way (RetrofitUtils runs each on the io scheduler). */
    private static final AtomicInteger calls = new AtomicInteger();
    /** The tests that servers() started, counted. */
    private static final AtomicInteger tests = new AtomicInteger();

    private AppStart() {
    }

    /**
     * Both stand-ins and both billing stores, started with empty state once an earlier test's calls
     * have ended (they would reach this test's server); call it before the app's classes load.
     */
    public static void servers() throws Exception {
        // Every task given to the io scheduler through scheduleDirect is counted while it runs, so
        // the wait below can tell when an earlier test's server calls have ended; work sent
        // through createWorker passes through uncounted.
        RxJavaPlugins.setIoSchedulerHandler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                return io.createWorker();
            }

            @Override
            public Disposable scheduleDirect(Runnable call, long delay, TimeUnit unit) {
                calls.incrementAndGet();
                // The decrement is in finally so a call that throws still leaves the count;
                // otherwise the wait below would always run to its full timeout.
                return io.scheduleDirect(() -> {
                    try {
                        call.run();
                    } finally {
                        calls.decrementAndGet();
                    }
                }, delay, unit);
            }
        });
        // Their answers reach the main thread of the test that made them only: Robolectric's reset
        // drops only what an earlier test posted before it ended.
        int test = tests.incrementAndGet();
        RxAndroidPlugins.setMainThreadSchedulerHandler(main -> new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = main.createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        return worker.schedule(() -> {
                            // The test number is captured when the handler is installed; a task
                            // posted under an earlier servers() call still reaches the looper but
                            // does nothing once the counter has moved on.
                            if (tests.get() == test) {
                                run.run();
                            }
                        }, delay, unit);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        });
        // Polls every 10 ms for up to 30 s until no counted io call is running; on timeout it
        // carries on regardless.
        for (long end = System.currentTimeMillis() + 30000; calls.get() > 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        // The servers start only after the drain, so a late call from the previous test cannot
        // land among this test's received requests.
        TrackingServer.start();
        GameServer.start();
        com.android.billingclient.api.BillingClient.clear();
        com.xiaomi.billingclient.api.BillingClient.clear();
        opened.clear();
        outside.clear();
        // An earlier test's play timer stops: its ticks would reach this test's server.
        ((Timer) ReflectionHelpers.getStaticField(FqGameHandler.class, "playTimer")).cancel();
        // A fresh timer and a cleared started flag let the SDK start its play timer again in this
        // test; cancelling an already cancelled Timer does nothing, so repeated calls are fine.
        ReflectionHelpers.setStaticField(FqGameHandler.class, "playTimer", new Timer());
        ReflectionHelpers.setStaticField(FqGameHandler.class, "timerStarted", false);
    }

    /**
     * Launches the launcher activity in the state that a new process starts with (no uid, no init
     * answer, the SDK's preferences read afresh) and runs the app until the condition holds.
     */
    public static ActivityController<AppActivity> launch(BooleanSupplier until) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The empty uid is the value signedIn() waits to see replaced.
        ReflectionHelpers.setStaticField(AppActivity.class, "uid", "");
        ReflectionHelpers.setStaticField(SharedPrefs.class, "instance", null);
        AppUtils.init(app);
        KeyConfig.serverStatus = null;
        KeyConfig.h5GameUrl = null;
        newTrackingClient();
        // An earlier test's float ball: its hide timer stops, and what the timer posted runs while
        // the ball still has its window.
        Object ball = ReflectionHelpers.getStaticField(FqGameHandler.class, "floatBall");
        if (ball != null && ReflectionHelpers.getField(ball, "hideTimer") != null) {
            ((Timer) ReflectionHelpers.getField(ball, "hideTimer")).cancel();
        }
        // The main looper is idled before removeFloatBall, so what the stopped timer already
        // posted runs while the ball still has its window.
        ShadowLooper.idleMainLooper();
        FqGameHandler.removeFloatBall();
        ReflectionHelpers.setStaticField(FqGameHandler.class, "loggedIn", false);
        // Google sign-in's saved account, cached per process.
        ReflectionHelpers.setStaticField(Storage.class, "zab", null);
        // A second cached account inside Play services' sign-in classes, reached by name through
        // reflection, is cleared as well.
        ReflectionHelpers.setStaticField(Class.forName("com.google.android.gms.auth.api.signin.internal.zbn"), "zbd", null);
        // As on a device whose animations are off. Robolectric moves the clock on at each frame, so
        // the splash's 1000 ms fade would pass at once inside one step of run() or a screen's start,
        // with all that falls due in it (init's retry, the permission request).
        ValueAnimator.setDurationScale(0);
        // As on a device: unbinding a service does not call onServiceDisconnected (Robolectric's
        // default does, and the install referrer's "disconnected" would start init a second time).
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        // As on a device without Google Play services: Adjust's bind for the advertising id is
        // refused (Robolectric would connect it with a null binder, whenever Adjust's thread asks).
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // Each provider the manifest declares is created and registered under its authority before
        // any activity, in the order the system would; a provider class that cannot be loaded
        // throws out of launch().
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the launcher is on screen before run() starts pumping.
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        // The launcher is recorded first, so opened always begins with the game activity.
        opened.add(game.get());
        run(until);
        return game;
    }

    /** The tracking client as a new process has it: no instance, its flags and queue database anew. */
    public static void newTrackingClient() {
        ReflectionHelpers.setStaticField(GaldeliaSdk.class, "instance", null);
        ((AtomicBoolean) ReflectionHelpers.getStaticField(GaldeliaSdk.class, "connected")).set(false);
        ((AtomicBoolean) ReflectionHelpers.getStaticField(GaldeliaSdk.class, "attributionSent")).set(false);
        ReflectionHelpers.setStaticField(QueueEventDatabase.class, "instance", null);
    }

    /** Launches the app and runs it until the player is signed in. */
    public static ActivityController<AppActivity> signedIn() throws Exception {
        return launch(() -> !AppActivity.getUid().isEmpty());
    }

    /** Runs the app (main looper, clock, the screens it starts) until the condition holds. */
    public static void run(BooleanSupplier until) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The 15 s limit is wall time, not the looper's clock, so a condition that never holds
        // fails with the opened screens in the message instead of hanging.
        long deadline = System.currentTimeMillis() + 15000;
        while (!until.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the app did not get there; opened " + opened);
            }
            // Each pass moves the main looper's clock on by 100 ms and runs whatever falls due, so
            // delayed posts come due after a few passes; e.g. a post delayed by 1 s runs within
            // ten passes.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Started activities are drained after each step. Those whose component is in this
            // package are built and set up in start order, while intents with no component or
            // another package's go to outside.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                    opened.add(Robolectric.buildActivity(activityClass(next), next).setup().get());
                } else {
                    outside.add(next);
                }
            }
            // The short sleep gives io threads time to post their answers to the main looper
            // before the next step.
            Thread.sleep(10);
        }
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // A component naming a class that cannot be loaded is reported unchecked, so run()
            // need not declare ClassNotFoundException.
            throw new IllegalStateException(e);
        }
    }
}
