/*
 * Implements SignalProvider by fanning generation requests out under one DispatchGroup and
 * gathering every answer in a private Collector. Subclasses supply generateSignal and
 * generateQueryInfo; each call must lead to exactly one callback and one group.leave, as failWith
 * and AdListenerWrapper do, or the completion action never runs. The listener passed to
 * collectSignals or collectSignal hears only through the collector's report, once the group is
 * done.
 */
package signals;

import android.content.Context;

import com.unity3d.scar.adapter.common.DispatchGroup;

import java.util.HashMap;
import java.util.Map;

import ads.AdFormat2;

/**
 * Collects signals: one query info generation per format (or for one query id), each entering the
 * collection's group; the listener is told once all have answered.
 */
public abstract class AdQueryLoader implements SignalProvider {

    public abstract void generateSignal(Context context, AdFormat2 adFormat, DispatchGroup group, SignalCallback listener);

    public abstract void generateQueryInfo(Context context, String queryId, AdFormat2 adFormat, DispatchGroup group, SignalCallback listener);

    @Override
    public void collectSignals(Context context, boolean testMode, InitializationListener listener) {
        DispatchGroup group = new DispatchGroup();
        Collector collector = new Collector();
        // One enter per AdFormat2 value; the keys the collector stores are whatever query ids the
        // subclass reports for each format.
        for (AdFormat2 adFormat : AdFormat2.values()) {
            group.enter();
            generateSignal(context, adFormat, group, collector);
        }
        // Registered after all enters, so the report runs once every generation of this collection
        // has left the group.
        group.whenDone(collector.reportTo(listener));
    }

    @Override
    public void collectSignal(Context context, String queryId, AdFormat2 adFormat, InitializationListener listener) {
        DispatchGroup group = new DispatchGroup();
        Collector collector = new Collector();
        group.enter();
        generateQueryInfo(context, queryId, adFormat, group, collector);
        group.whenDone(collector.reportTo(listener));
    }

    /**
     * The query id of a format's signal when no placement names one.
     */
    protected String queryIdOf(AdFormat2 adFormat) {
        // Uses the enum constant's name, so REWARDED yields the query id "REWARDED".
        return adFormat.name();
    }

    protected void failWith(String errorMessage, DispatchGroup group, SignalCallback listener) {
        listener.onFailure(errorMessage);
        group.leave();
    }

    /**
     * Shared by every generation of one collection, with synchronized callbacks so concurrent
     * answers do not corrupt the map. Any single failure makes the whole collection report failure
     * even if other formats produced signals, and a later failure message replaces an earlier one.
     */
    private static class Collector implements SignalCallback {
        private final Map<String, String> signals = new HashMap<>();
        private String errorMessage;

        @Override
        public synchronized void onSuccess(String queryId, String signal) {
            // A repeated query id keeps the later signal.
            signals.put(queryId, signal);
        }

        @Override
        public synchronized void onFailure(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        Runnable reportTo(final InitializationListener listener) {
            return new Runnable() {
                @Override
                public void run() {
                    if (errorMessage != null) {
                        listener.onSignalsCollectionFailed(errorMessage);
                    } else {
                        listener.onSignalsCollected(signals);
                    }
                }
            };
        }
    }
}
