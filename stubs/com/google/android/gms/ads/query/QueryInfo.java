// Stand-in for Google Mobile Ads (not served here): no ad server is asked; the query is made from the
// format and the request's agent it was generated for.
package com.google.android.gms.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

public class QueryInfo {
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public static void generate(Context context, AdFormat format, AdRequest request,
                                QueryInfoGenerationCallback callback) {
        // Answers at once and never fails; the library builds an opaque query asynchronously.
        callback.onSuccess(new QueryInfo(format.name() + ":" + request.getRequestAgent()));
    }

    public String getQuery() {
        return query;
    }
}
