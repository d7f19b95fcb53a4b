/*
 * Supplies one shared Scheduler that runs work on the Android main thread. RxAndroid plugin hooks
 * may replace that scheduler both when it is first set up and on each lookup.
 */
package app.rx;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.android.plugins.RxAndroidPlugins;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

/** Rx Schedulers for Android. */
public final class MainThreadSchedulers {
	/**
	 * The holder class is read only inside the callable, so the main-looper Handler is built when
	 * the plugin first asks for it.
	 */
	private static final Scheduler mainScheduler =
			RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
				@Override public Scheduler call() throws Exception {
					return MainSchedulerHolder.scheduler;
				}
			});

	/** A scheduler which executes actions on the main thread. */
	public static Scheduler mainThread() {
		// The hook is applied on every call, so a replacement scheduler set later still takes
		// effect.
		return RxAndroidPlugins.onMainThreadScheduler(mainScheduler);
	}

	private static final class MainSchedulerHolder {
		static final Scheduler scheduler =
				new HandlerScheduler(new Handler(Looper.getMainLooper()));
	}
}
