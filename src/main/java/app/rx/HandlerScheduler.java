/*
 * Runs RxJava work on the thread of an Android Handler. scheduleDirect posts each task straight to
 * the handler. Each worker tags its messages with itself, so one dispose call clears all of that
 * worker's pending tasks. The handle returned to callers is a ScheduledRunnable that wraps the
 * task and reports anything it throws.
 */
package app.rx;

import android.os.Handler;
import android.os.Message;

import io.reactivex.disposables.Disposables;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Scheduler;

final class HandlerScheduler extends Scheduler {
	private final Handler handler;

	HandlerScheduler(Handler handler) {
		this.handler = handler;
	}

	@Override public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
		if (run == null) throw new NullPointerException("run == null");
		if (unit == null) throw new NullPointerException("unit == null");

		// The plugin hook may wrap or replace the task before it is queued.
		run = RxJavaPlugins.onSchedule(run);

		ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
		// Negative delays are clamped to zero, and toMillis truncates, so a 500-microsecond delay
		// also runs with no wait.
		handler.postDelayed(scheduled, Math.max(0L, unit.toMillis(delay)));
		return scheduled;
	}

	@Override public Scheduler.Worker createWorker() {
		return new HandlerWorker(handler);
	}

	private static final class HandlerWorker extends Scheduler.Worker {
		private final Handler handler;

		/**
		 * Volatile so a dispose on one thread is seen by schedule calls on another.
		 */
		private volatile boolean disposed;

		HandlerWorker(Handler handler) {
			this.handler = handler;
		}

		@Override public void dispose() {
			disposed = true;
			// Removes every pending message whose obj is this worker, which clears all its queued
			// tasks in one call.
			handler.removeCallbacksAndMessages(this /* token */);
		}

		@Override public boolean isDisposed() {
			return disposed;
		}

		@Override public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
			if (run == null) throw new NullPointerException("run == null");
			if (unit == null) throw new NullPointerException("unit == null");

			if (disposed) {
				return Disposables.disposed();
			}

			run = RxJavaPlugins.onSchedule(run);

			ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

			// The message carries scheduled as its callback, so the handler runs it when the
			// message is delivered.
			Message message = Message.obtain(handler, scheduled);
			message.obj = this; // Used as token for batch disposal of this worker's runnables.

			handler.sendMessageDelayed(message, Math.max(0L, unit.toMillis(delay)));

			// Re-check disposed state for removing in case we were racing a call to dispose().
			if (disposed) {
				handler.removeCallbacks(scheduled);
				return Disposables.disposed();
			}

			return scheduled;
		}
	}

	private static final class ScheduledRunnable implements Runnable, Disposable {
		private final Handler handler;
		private final Runnable delegate;

		private volatile boolean disposed;

		ScheduledRunnable(Handler handler, Runnable delegate) {
			this.handler = handler;
			this.delegate = delegate;
		}

		@Override public void dispose() {
			disposed = true;
			// Only removes a post that has not run yet; run does not read the flag, so a task that
			// has already started still finishes.
			handler.removeCallbacks(this);
		}

		@Override public boolean isDisposed() {
			return disposed;
		}

		@Override public void run() {
			try {
				delegate.run();
			} catch (Throwable t) {
				// Errors are not rethrown. They go to the RxJava error hook and then to the
				// current thread's uncaught-exception handler.
				IllegalStateException ise =
						new IllegalStateException("Fatal Exception thrown on Scheduler.", t);
				RxJavaPlugins.onError(ise);
				Thread thread = Thread.currentThread();
				thread.getUncaughtExceptionHandler().uncaughtException(thread, ise);
			}
		}
	}
}
