/*
 * Client builder that hands all of its arguments to the builder held by Auth.CREDENTIALS_API, so
 * it returns whatever client that builder creates. The delegate is looked up again on every call.
 */
package auth.proxy;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class AuthClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failureListener) {
        // The options object must be an Auth.AuthCredentialsOptions; any other type throws
        // ClassCastException here.
        return Auth.CREDENTIALS_API.zaa().buildClient(context, looper, settings, (Auth.AuthCredentialsOptions) options, callbacks, failureListener);
    }
}
