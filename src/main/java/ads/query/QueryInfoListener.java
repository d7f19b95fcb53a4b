package ads.query;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import signal.AdQueryListener;

/**
 * Keeps the placement id so a successful query is reported against it; failures pass only the
 * message through.
 */
public class QueryInfoListener extends QueryInfoGenerationCallback {
    private String placementId;
    private AdQueryListener callback;

    public QueryInfoListener(String placementId, AdQueryListener callback){
        this.placementId = placementId;
        this.callback = callback;
    }

    @Override
    public void onFailure(String s) {
        callback.onFailure(s);
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        callback.onQuery(placementId, queryInfo.getQuery(), queryInfo);
    }
}
