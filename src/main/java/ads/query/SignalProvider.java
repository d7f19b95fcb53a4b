/*
 * Builds ad query signals through the Google Mobile Ads query API. A request without a placement
 * id fails at once with a fixed message. A request with one builds a default AdRequest and maps
 * the local format to the library's AdFormat before starting QueryInfo.generate. The outcome
 * reaches both the stored queryCallback and the caller's callback through a QueryInfoListener
 * wrapping an AdListenerWrapper, with the dispatch group carried along.
 */
package ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import ads.AdFormat2;

import signals.AdListenerWrapper;
import signals.SignalCallback;
import signals.AdQueryLoader;
import signals.SignalSink;

public class SignalProvider extends AdQueryLoader {

	/**
	 * Sink shared by every query this provider generates; set once in the constructor.
	 */
	private SignalSink<QueryInfo> queryCallback;

	public SignalProvider(SignalSink<QueryInfo> qCallback) {
		this.queryCallback = qCallback;
	}

	@Override
	public void generateSignal(Context context, AdFormat2 adFormat, com.unity3d.scar.adapter.common.DispatchGroup group, SignalCallback signalCallback) {
		// No query is generated; the group and callback go straight to failWith with the fixed
		// message.
		failWith("GMA v2000 - SCAR signal retrieval without a placementId not relevant", group, signalCallback);
	}

	@Override
	public void generateQueryInfo(Context context, String placementId, AdFormat2 adFormat, com.unity3d.scar.adapter.common.DispatchGroup group, SignalCallback signalCallback) {
		// A default request with no extra parameters is used for every placement.
		AdRequest adRequest = new AdRequest.Builder().build();
		// The listener passes the generated query, tagged with placementId, to a wrapper built
		// from the group and both callbacks.
		QueryInfoListener listener = new QueryInfoListener(placementId, new AdListenerWrapper<QueryInfo>(group, queryCallback, signalCallback));
		QueryInfo.generate(context, toAdFormat(adFormat), adRequest, listener);
	}

	/**
	 * Any value other than the three listed falls back to BANNER; a null format throws
	 * NullPointerException from the switch.
	 */
	public AdFormat toAdFormat(AdFormat2 format) {
		switch (format) {
			case BANNER:         return AdFormat.BANNER;
			case INTERSTITIAL:   return AdFormat.INTERSTITIAL;
			case REWARDED:       return AdFormat.REWARDED;
			default:             return AdFormat.BANNER;
		}
    }
}
