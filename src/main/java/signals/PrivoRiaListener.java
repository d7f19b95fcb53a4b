/*
 * Implemented by AdListenerWrapper, which forwards each outcome and then leaves its dispatch
 * group.
 */
package signals;

/**
 * Told the result of one query info generation.
 */
public interface PrivoRiaListener<T> {

    void onSuccess(String queryId, String query, T queryInfo);

    void onFailure(String errorMessage);
}
