/*
 * Drives the main-thread RxJava scheduler on Robolectric's paused main looper. Nothing scheduled
 * runs until the looper is idled. Delayed tasks run on the main looper in the order their delays
 * expire once the clock passes them. A disposed task, a disposed worker, or work given to a worker
 * after its disposal never runs. Null work or a null time unit must throw NullPointerException.
 */
package app.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainThreadSchedulersTest {

    @Test
    public void runsWorkOnTheMainLooperAfterItsDelayAndNotOnceDisposed() {
        List<String> ran = new ArrayList<>();
        Scheduler scheduler = MainThreadSchedulers.mainThread();
        // The task records which looper it ran on, so the later "main" entry also checks the
        // thread.
        scheduler.scheduleDirect(() -> ran.add(Looper.myLooper() == Looper.getMainLooper() ? "main" : "other"),
                100, TimeUnit.MILLISECONDS);
        Disposable cancelled = scheduler.scheduleDirect(() -> ran.add("cancelled"));
        cancelled.dispose();
        assertTrue(cancelled.isDisposed());

        Scheduler.Worker worker = scheduler.createWorker();
        worker.schedule(() -> ran.add("worker"), 50, TimeUnit.MILLISECONDS);
        Scheduler.Worker stopped = scheduler.createWorker();
        stopped.schedule(() -> ran.add("stopped"));
        stopped.dispose();
        assertTrue(stopped.schedule(() -> ran.add("late")).isDisposed());

        // Both undelayed tasks were disposed and the other two are still delayed, so idling at the
        // current time must run nothing.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(), ran);
        // Advancing 100 ms passes both delays, and the 50 ms worker task runs before the 100 ms
        // direct task, which gives the order checked next.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(List.of("worker", "main"), ran);
    }

    @Test
    public void nullWorkIsRejected() {
        Scheduler scheduler = MainThreadSchedulers.mainThread();
        assertThrows(NullPointerException.class, () -> scheduler.scheduleDirect(null, 1, TimeUnit.SECONDS));
        assertThrows(NullPointerException.class, () -> scheduler.createWorker().schedule(() -> { }, 1, null));
    }
}
