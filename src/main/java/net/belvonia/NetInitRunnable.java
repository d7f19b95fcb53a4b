/*
 * Runnable that calls CronetProviderInstaller.zzc with the stored context and reports the outcome
 * through taskSource. The source's task completes with null on success or with the thrown
 * exception.
 */
package net.belvonia;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class NetInitRunnable implements Runnable {
    public final Context context;
    public final TaskCompletionSource taskSource;

    public NetInitRunnable(Context context, TaskCompletionSource taskCompletionSource) {
        this.context = context;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void run() {
        try {
            com.google.android.gms.net.CronetProviderInstaller.zzc(this.context);
            // A TaskCompletionSource can be completed only once, so run this at most once per
            // source.
            this.taskSource.setResult(null);
        } catch (Exception e) {
            this.taskSource.setException(e);
        }
    }
}
