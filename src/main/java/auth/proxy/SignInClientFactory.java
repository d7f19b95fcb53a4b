/*
 * Builds the Google Sign-In client. The options from the API framework are cast to
 * GoogleSignInOptions and passed, together with the context, looper, settings and callbacks, to a
 * zbe instance.
 */
package auth.proxy;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import com.google.android.gms.auth.api.signin.internal.zbe;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class SignInClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failureListener) {
        // Any other options type throws ClassCastException here, while a null options value passes
        // the cast unchanged.
        return new zbe(context, looper, settings, (GoogleSignInOptions) options, callbacks, failureListener);
    }
}
