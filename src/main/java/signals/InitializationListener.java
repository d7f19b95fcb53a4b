/*
 * AdQueryLoader's collector calls exactly one of these, failure taking precedence over any signals
 * it collected.
 */
package signals;

import java.util.Map;

/**
 * Told the signals of one collection, keyed by query id, or why it failed.
 */
public interface InitializationListener {

    void onSignalsCollected(Map<String, String> signals);

    void onSignalsCollectionFailed(String errorMessage);
}
