/*
 * Checks that each operator class passes every item and the completion of its source on unchanged.
 * It also checks that a source failing after an item reaches the subscriber as that item followed
 * by the error, and that a null source is refused.
 */
package operators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import io.reactivex.Observable;

import java.io.IOException;

import org.junit.Test;

public class OperatorsTest {

    @Test
    public void eachOperatorHandsTheSourceOnToItsSubscriber() {
        Observable<Integer> source = new EmitterObservable<Integer>(emitter -> {
            emitter.onNext(1);
            emitter.onNext(2);
            emitter.onComplete();
        });
        // Each test() call subscribes afresh and the emitter's body runs again for it, so every
        // operator below sees both items and the completion.
        source.test().assertResult(1, 2);
        new PassOperator<>(source).test().assertResult(1, 2);
        new FilterOperator<>(source).test().assertResult(1, 2);
        new ObserverOperator<>(source).test().assertResult(1, 2);
        new ConfiguredOperator<>(source, 16, true, false, () -> { }).test().assertResult(1, 2);

        IOException failure = new IOException("down");
        Observable<Integer> failing = new EmitterObservable<Integer>(emitter -> {
            emitter.onNext(7);
            // The checked exception thrown from the emitter's body reaches the subscriber as
            // onError after the item 7; assertFailure checks both, in that order.
            throw failure;
        });
        new ConfiguredOperator<>(failing, 16, false, true, () -> { }).test().assertFailure(IOException.class, 7);
    }

    @Test
    public void aNullSourceIsRejected() {
        // The message is compared exactly, so rewording the constructor's null check breaks this
        // assertion.
        assertEquals("source is null",
                assertThrows(NullPointerException.class, () -> new PassOperator<Integer>(null)).getMessage());
    }
}
