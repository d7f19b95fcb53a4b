/*
 * Gives Java code static, stateless access to three Kotlin coroutine intrinsics.
 */
package app.proxy;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Static entry points that pass straight through to kotlin.coroutines.intrinsics.IntrinsicsKt.
 */
public final class CoroutineIntrinsics {

    /**
     * Hands block, receiver and completion unchanged to IntrinsicsKt.createCoroutineUnintercepted.
     */
    public static Continuation createCoroutineUnintercepted(
            Function2 block,
            Object receiver,
            Continuation completion) {
        // The coroutine is created but not started. It runs only when the returned continuation is
        // resumed, and it is not yet routed through an interceptor.
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    /**
     * Asks the continuation's context interceptor, usually a dispatcher, for the continuation to
     * resume through.
     */
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /**
     * Returns IntrinsicsKt's COROUTINE_SUSPENDED marker.
     */
    public static Object coroutineSuspended() {
        // A suspending function returns this marker to signal that it suspended and will resume
        // later.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
