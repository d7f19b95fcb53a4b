package auth.proxy;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import api.ApiConnection;
import api.ApiDescriptor;
import common.ClientSettings;
import signin.SignInClient;

final class SignInClientFactory extends ApiDescriptor.ClientBuilder {
    @Override
    public final ApiDescriptor.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, ApiConnection.ConnectionCallbacks callbacks, ApiConnection.FailureListener failureListener) {
        // The options object must be a GoogleSignInOptions; the descriptor using this factory has
        // to pass exactly that type.
        return new SignInClient(context, looper, settings, (GoogleSignInOptions) options, callbacks, failureListener);
    }
}
