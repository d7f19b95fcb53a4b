package auth.proxy;

import android.content.Context;
import android.os.Looper;

import api.ApiConnection;
import api.ApiDescriptor;
import authclient.AuthClient;
import common.ClientSettings;

final class AuthClientFactory extends ApiDescriptor.ClientBuilder {
    @Override
    public final ApiDescriptor.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, ApiConnection.ConnectionCallbacks callbacks, ApiConnection.FailureListener failureListener) {
        // The options object must be an AuthConfig.Options; any other type throws
        // ClassCastException here.
        return new AuthClient(context, looper, settings, (AuthConfig.Options) options, callbacks, failureListener);
    }
}
