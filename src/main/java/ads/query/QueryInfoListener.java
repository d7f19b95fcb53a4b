/*
 * Adapts a query-generation callback to a PrivoRiaListener: a failure message is forwarded
 * unchanged, and a success forwards the stored placement id together with the generated query
 * string and the QueryInfo itself.
 */
package ads.query;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import signals.PrivoRiaListener;

public class QueryInfoListener extends QueryInfoGenerationCallback {
    private String placementId;
    private PrivoRiaListener callback;

    public QueryInfoListener(String placementId, PrivoRiaListener callback){
        this.placementId = placementId;
        this.callback = callback;
    }

    @Override
    public void onFailure(String s) {
        callback.onFailure(s);
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        callback.onSuccess(placementId, queryInfo.getQuery(), queryInfo);
    }
}
