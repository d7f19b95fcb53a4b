package app.proxy;

import c9.ProxyTarget;
import cyvevia.ProxyResult;

/**
 * Static entry points that pass straight through to ProxyDispatcher and ProxyBase.
 */
public final class ProxyFacade extends ProxyBase {

    /**
     * Hands target, raw and result on unchanged to ProxyDispatcher.wrapTarget.
     */
    public static ProxyResult wrap(
            ProxyTarget target,
            Object raw,
            ProxyResult result) {
        return ProxyDispatcher.wrapTarget(target, raw, result);
    }

    public static ProxyResult unwrap(ProxyResult result) {
        return ProxyDispatcher.unwrapResult(result);
    }

    /**
     * Returns whatever ProxyBase.createDefault builds.
     */
    public static Object create() {
        return ProxyBase.createDefault();
    }
}
