/*
 * Builds ad query signals. generateSignal takes an id from queryIdOf and hands off to
 * generateQueryInfo. That method builds an AdRequest from the injected provider, wraps the group
 * and callback in an AdListenerWrapper inside a PrivoRiaCallback, and starts QueryInfo.generate
 * with the mapped format. The result arrives later through that callback.
 */
package privoria;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import ads.AdFormat2;

import signals.AdQueryLoader;
import signals.SignalCallback;

public class PrivoRiaGenerator extends AdQueryLoader {
    private app.ads.AdRequestProvider requestProvider;

    public PrivoRiaGenerator(app.ads.AdRequestProvider adRequestProvider) {

        this.requestProvider = adRequestProvider;
    }

    @Override
    public void generateSignal(Context context, AdFormat2 adFormat, com.unity3d.scar.adapter.common.DispatchGroup group, SignalCallback signalCallback) {

        // The id comes from queryIdOf(adFormat) and is passed through to the callback unchanged.
        generateQueryInfo(context, queryIdOf(adFormat), adFormat, group, signalCallback);
    }

    @Override
    public void generateQueryInfo(Context context, String queryId, AdFormat2 adFormat, com.unity3d.scar.adapter.common.DispatchGroup group, SignalCallback signalCallback) {

        // A new request is built on each call rather than reused.
        AdRequest adRequest = this.requestProvider.buildRequest();
        // The query id is held by the callback so the asynchronous result can be tied back to this
        // request.
        PrivoRiaCallback callback = new PrivoRiaCallback(queryId, new signals.AdListenerWrapper<>(group, signalCallback));
        QueryInfo.generate(context, toAdFormat(adFormat), adRequest, callback);
    }

    /**
     * REWARDED and BANNER map to their Google formats, and every other value falls back to
     * INTERSTITIAL. A null adFormat throws NullPointerException at the switch.
     */
    public AdFormat toAdFormat(AdFormat2 adFormat) {
        AdFormat format = AdFormat.INTERSTITIAL;
        switch (adFormat) {
            case REWARDED:
                format = AdFormat.REWARDED;
                break;
            case BANNER:
                format = AdFormat.BANNER;
                break;
        }
        return format;
    }
}
