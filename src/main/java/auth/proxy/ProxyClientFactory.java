/*
 * Creates the client for the proxy API declared in ProxyApi. It passes the context, looper,
 * settings, options and both callbacks straight to a zzbe instance.
 */
package auth.proxy;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.AuthProxyOptions;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzbe;

final class ProxyClientFactory extends Api.AbstractClientBuilder {
    /**
     * Unlike the other factories, this override takes the internal ConnectionCallbacks and
     * OnConnectionFailedListener types. An options object of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
        // The options must be AuthProxyOptions, matching the descriptor declared in ProxyApi.
        return new zzbe(context, looper, settings, (AuthProxyOptions) options, callbacks, failureListener);
    }
}
