/*
 * Declares the auth proxy API descriptor. It is named "Auth.PROXY_API", reuses AuthProxy's client
 * key and builds its clients with ProxyClientFactory. A zzbt instance is exposed separately as
 * proxyImpl.
 */
package auth.proxy;

import com.google.android.gms.auth.api.AuthProxy;
import com.google.android.gms.auth.api.AuthProxyOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzbt;

public final class ProxyApi {
    public static final Api.ClientKey clientKey = AuthProxy.zza;
    /**
     * Must stay above proxyApi, because static fields are initialized in textual order. Declared
     * below it, the Api constructor would receive null.
     */
    private static final Api.AbstractClientBuilder clientFactory = new ProxyClientFactory();

    public static final Api<AuthProxyOptions> proxyApi = new Api<>("Auth.PROXY_API", clientFactory, clientKey);
    public static final com.google.android.gms.auth.api.proxy.ProxyApi proxyImpl = new zzbt();
}
