package app.proxy;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Static entry points that pass straight through to kotlin.coroutines.intrinsics.IntrinsicsKt.
 */
public final class ProxyFacade {

    /**
     * Hands target, raw and result on unchanged to IntrinsicsKt.createCoroutineUnintercepted.
     */
    public static Continuation wrap(
            Function2 target,
            Object raw,
            Continuation result) {
        return IntrinsicsKt.createCoroutineUnintercepted(target, raw, result);
    }

    public static Continuation unwrap(Continuation result) {
        return IntrinsicsKt.intercepted(result);
    }

    /**
     * Returns IntrinsicsKt's COROUTINE_SUSPENDED marker.
     */
    public static Object create() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
