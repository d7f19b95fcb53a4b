/*
 * Implemented by AdQueryLoader: collectSignals covers every AdFormat2 value, collectSignal one
 * format under a caller-given query id, both answering through the InitializationListener.
 */
package signals;

import android.content.Context;

import ads.AdFormat2;

/**
 * Produces the query signals an ad server asks for.
 */
public interface SignalProvider {

    void collectSignals(Context context, boolean testMode, InitializationListener listener);

    void collectSignal(Context context, String queryId, AdFormat2 adFormat, InitializationListener listener);
}
