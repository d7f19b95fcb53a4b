/*
 * Checks the app's ProxyApi, SignInClientFactory and AuthClientFactory against Google Play
 * services under Robolectric. Each client builder, given the options type it expects, must build
 * the matching Play services client class, and given another options type must fail with
 * ClassCastException. The second test sends one ProxyRequest through a GoogleApiClient holding the
 * library's AuthProxy.API and one holding ProxyApi.proxyApi. Both must be refused with the same
 * IllegalStateException message, so the app's API behaves like the library's up to that point.
 */
package auth.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.AuthProxy;
import com.google.android.gms.auth.api.AuthProxyOptions;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProxyApiTest {

    /**
     * No-op listeners, only handed to the builders; no client in these tests is ever connected.
     */
    private final GoogleApiClient.ConnectionCallbacks callbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override public void onConnected(Bundle bundle) { }
        @Override public void onConnectionSuspended(int cause) { }
    };
    private final GoogleApiClient.OnConnectionFailedListener failures = result -> { };

    @Test
    public void buildersBuildTheirPlayServicesClientsAndRejectOtherOptions() {
        Context context = RuntimeEnvironment.getApplication();
        Looper looper = Looper.getMainLooper();
        // Default client settings from the application context, shared by every builder below.
        ClientSettings settings = ClientSettings.createDefault(context);

        // The API must carry the same name, "Auth.PROXY_API", as the one it mirrors.
        assertEquals("Auth.PROXY_API", ProxyApi.proxyApi.zad());
        Api.AbstractClientBuilder<?, AuthProxyOptions> proxy = ProxyApi.proxyApi.zaa();
        Api.Client proxyClient = proxy.buildClient(context, looper, settings, AuthProxyOptions.zza, callbacks, failures);
        // Given AuthProxyOptions.zza, the proxy builder must return the library's internal proxy
        // client class.
        assertTrue(proxyClient instanceof com.google.android.gms.internal.auth.zzbe);

        Api.Client signIn = new SignInClientFactory().buildClient(context, looper, settings,
                GoogleSignInOptions.DEFAULT_SIGN_IN, callbacks, failures);
        assertTrue(signIn instanceof com.google.android.gms.auth.api.signin.internal.zbe);
        Api.Client credentials = new AuthClientFactory().buildClient(context, looper, settings,
                new Auth.AuthCredentialsOptions(new Auth.AuthCredentialsOptions.Builder()), callbacks, failures);
        // The credentials factory only has to produce some GmsClient; its exact class is not
        // checked.
        assertTrue(credentials instanceof GmsClient);

        // The raw cast drops the generic options type so ProxyOptions.EMPTY can be passed, and the
        // builder then fails with ClassCastException on options it cannot use.
        assertThrows(ClassCastException.class, () -> ((Api.AbstractClientBuilder) proxy).buildClient(context,
                looper, settings, ProxyOptions.EMPTY, callbacks, failures));
        assertThrows(ClassCastException.class, () -> new SignInClientFactory().buildClient(context, looper,
                settings, AuthProxyOptions.zza, callbacks, failures));
    }

    @Test
    public void aRequestOnAClientOfTheProxyApiGoesAsFarAsOneOnTheLibrarysApi() {
        Context context = RuntimeEnvironment.getApplication();
        ProxyRequest request = new ProxyRequest.Builder("https://fqgame.example/api").build();
        GoogleApiClient library = new GoogleApiClient.Builder(context).addApi(AuthProxy.API, AuthProxyOptions.zza).build();
        GoogleApiClient ours = new GoogleApiClient.Builder(context).addApi(ProxyApi.proxyApi, AuthProxyOptions.zza).build();
        // Both clients are built but never connected. The library's refusal message is captured
        // first, and the app's path must fail with exactly the same text.
        String refused = assertThrows(IllegalStateException.class,
                () -> AuthProxy.ProxyApi.performProxyRequest(library, request)).getMessage();
        assertEquals(refused, assertThrows(IllegalStateException.class,
                () -> ProxyApi.proxyImpl.performProxyRequest(ours, request)).getMessage());
    }
}
