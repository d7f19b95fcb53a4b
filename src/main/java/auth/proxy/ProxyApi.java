package auth.proxy;

import api.ApiDescriptor;
import proxyapi.ProxyService;
import proxyimpl.ProxyServiceImpl;

public final class ProxyApi {
    public static final ApiDescriptor.ClientKey defaultOptions = new ApiDescriptor.ClientKey<>();
    private static final ApiDescriptor.ClientBuilder clientFactory = new ProxyClientFactory();

    /**
     * The options class given here must match the cast in ProxyClientFactory, or building a client
     * fails with a ClassCastException.
     */
    public static final ApiDescriptor<ProxyOptions> proxyApi = new ApiDescriptor<>("Auth.PROXY_API", clientFactory, defaultOptions);
    public static final ProxyService proxyImpl = new ProxyServiceImpl();
}
