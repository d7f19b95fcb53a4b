package auth.proxy;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.common.api.internal.k_2;

import api.ApiDescriptor;
import common.ClientSettings;
import proxyimpl.ProxyClient;

final class ProxyClientFactory extends ApiDescriptor.ClientBuilder {
    @Override
    public final ApiDescriptor.Client buildInternalClient(Context context, Looper looper, ClientSettings settings, Object options, e_2 callbacks, k_2 failureListener) {
        // The options must be ProxyOptions, matching the descriptor declared in ProxyApi.
        return new ProxyClient(context, looper, settings, (ProxyOptions) options, callbacks, failureListener);
    }
}
