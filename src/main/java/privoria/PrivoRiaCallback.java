/*
 * Adapts a QueryInfo generation callback to a PrivoRiaListener, passing on failures unchanged and
 * tagging each success with the query id given at construction.
 */
package privoria;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public class PrivoRiaCallback extends QueryInfoGenerationCallback {
    private String queryId;

    private signals.PrivoRiaListener listener;

    public PrivoRiaCallback(String queryId, signals.PrivoRiaListener listener) {

        this.queryId = queryId;
        this.listener = listener;
    }

    @Override
    public void onFailure(String error) {

        this.listener.onFailure(error);
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {

        // The listener gets the id, the query string and the full QueryInfo, so it can match the
        // result to its request.
        this.listener.onSuccess(this.queryId, queryInfo.getQuery(), queryInfo);
    }
}
