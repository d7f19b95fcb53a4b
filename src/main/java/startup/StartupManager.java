/*
 * Runs a one-time startup step on the calling thread. release looks for a saved install referrer
 * in storage and, only if none is stored, queries the install referrer service synchronously,
 * waiting at most five seconds. The result, or null, goes to the public listener together with a
 * fresh AttributionInfoCollector, and the referrer string is persisted so later launches skip the
 * query.
 */
package startup;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import collectors.AttributionInfoCollector;
import collectors.InstallReferrerCollector;
import collectors.ReferrerInfoCollector;
import storage.PrefsStorage;

/**
 * The startup step: reads the install referrer once per install (storing it), hands the
 * listener the collectors it made, then reports ready.
 */
public class StartupManager {
    /**
     * Upper bound in seconds on the wait for the referrer service; after it release carries on
     * with whatever was read by then.
     */
    private static final long REFERRER_TIMEOUT_S = 5;

    /**
     * Must be set before release to receive the result; when null the result is dropped but
     * readiness is still set.
     */
    public StartupListener listener;
    private final Context context;
    private final PrefsStorage storage;
    private final AtomicBoolean ready = new AtomicBoolean(false);

    public StartupManager(Context context, PrefsStorage storage) {
        this.context = context;
        this.storage = storage;
    }

    public AtomicBoolean isReady() {
        return ready;
    }

    /**
     * Blocks until the startup is done.
     */
    public void release() {
        // A stored referrer means an earlier run already read it, so on every later launch
        // referrer is null and no connection is made.
        ReferrerInfoCollector referrer = storage.get(InstallReferrerCollector.REFERRER_KEY) == null ? readReferrer() : null;
        if (listener != null) {
            listener.onStartupComplete(referrer, new AttributionInfoCollector(context));
        }
        // Set last, so isReady turns true only after the listener has returned.
        ready.set(true);
    }

    private ReferrerInfoCollector readReferrer() {
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<ReferrerDetails> details = new AtomicReference<>();
        final InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
        try {
            client.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    try {
                        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                            details.set(client.getInstallReferrer());
                        }
                        client.endConnection();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    done.countDown();
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    done.countDown();
                }
            });
            // Both callbacks count down, so a disconnect ends the wait as promptly as a finished
            // setup; otherwise it ends after five seconds.
            done.await(REFERRER_TIMEOUT_S, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ReferrerDetails read = details.get();
        // Null when the response was not OK, the service disconnected, the wait ran out or a step
        // threw; nothing is stored then, so the next launch asks again.
        if (read == null) {
            return null;
        }
        storage.put(InstallReferrerCollector.REFERRER_KEY, read.getInstallReferrer());
        return new ReferrerInfoCollector(read.getReferrerClickTimestampSeconds(), read.getInstallBeginTimestampSeconds());
    }

    public interface StartupListener {
        void onStartupComplete(ReferrerInfoCollector referrerInfoCollector, AttributionInfoCollector attInfoCollector);
    }
}
