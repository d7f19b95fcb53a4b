/*
 * Implemented by AdQueryLoader's collector, which stores successes by query id and keeps the last
 * error.
 */
package signals;

/**
 * Told each signal of a collection as it is generated, or why it could not be.
 */
public interface SignalCallback {

    void onSuccess(String queryId, String signal);

    void onFailure(String errorMessage);
}
