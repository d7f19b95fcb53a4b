/*
 * AdListenerWrapper calls put before telling its listener, so stored query info precedes the
 * signal.
 */
package signals;

/**
 * Keeps each generated query info under its query id.
 */
public interface SignalSink<T> {

    void put(String queryId, T queryInfo);
}
