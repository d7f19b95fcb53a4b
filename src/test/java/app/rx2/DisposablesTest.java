/*
 * Tests the app's CompositeDisposable, its OpenHashSet and EmptyDisposable. The composite disposes
 * an entry it removes but not one it deletes. It disposes at once any entry added after the
 * composite itself is disposed. On dispose it disposes every entry before rethrowing: a single
 * failure comes out as is, and several come out as one CompositeException. The hash set is filled
 * well past its starting capacity with multiples of 16, then emptied in two interleaved passes.
 */
package app.rx2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.CompositeException;

import org.junit.Test;

import util.hash.OpenHashSet;

public class DisposablesTest {

    @Test
    public void compositeDisposesWhatItHoldsAndRemovesOnlyHeldOnes() {
        CompositeDisposable composite = new CompositeDisposable();
        Disposable a = Disposables.empty();
        Disposable b = Disposables.empty();
        Disposable c = Disposables.empty();
        assertTrue(composite.add(a));
        assertTrue(composite.add(b));
        assertTrue(composite.add(c));

        // remove disposes the entry and reports whether it was held, so a second remove of the
        // same entry returns false.
        assertTrue(composite.remove(a));
        assertTrue(a.isDisposed());
        assertFalse(composite.remove(a));
        // delete drops the entry without disposing it, so b stays live even after the composite is
        // disposed below.
        assertTrue(composite.delete(b));
        assertFalse(b.isDisposed());

        composite.dispose();
        assertTrue(composite.isDisposed());
        assertTrue(c.isDisposed());
        assertFalse(b.isDisposed());
    }

    @Test
    public void disposedContainerRefusesAddsAndNullIsRejected() {
        CompositeDisposable composite = new CompositeDisposable();
        assertThrows(NullPointerException.class, () -> composite.add(null));
        composite.dispose();

        Disposable late = Disposables.empty();
        // After disposal the add is refused and the late entry is disposed at once, and delete
        // then finds nothing.
        assertFalse(composite.add(late));
        assertTrue(late.isDisposed());
        assertFalse(composite.delete(late));
    }

    @Test
    public void disposeFailuresAreRethrownAfterEveryEntryIsDisposed() {
        CompositeDisposable one = new CompositeDisposable();
        IllegalStateException boom = new IllegalStateException("boom");
        one.add(Disposables.fromAction(() -> { throw boom; }));
        // With only one failing entry, the original exception is rethrown as is rather than
        // wrapped.
        assertSame(boom, assertThrows(IllegalStateException.class, one::dispose));

        CompositeDisposable two = new CompositeDisposable();
        Disposable between = Disposables.empty();
        two.add(Disposables.fromAction(() -> { throw boom; }));
        two.add(between);
        two.add(Disposables.fromAction(() -> { throw new IllegalArgumentException(); }));
        // Two failures are gathered into one CompositeException of size 2, and the entry between
        // them is still disposed, so a throwing entry does not stop the loop.
        assertEquals(2, assertThrows(CompositeException.class, two::dispose).size());
        assertTrue(between.isDisposed());
    }

    @Test
    public void fullHashSetGrowsAndKeepsEveryEntryFindable() {
        // Capacity 2 with load factor 0.75 forces repeated growth over 100 adds.
        OpenHashSet<Integer> set = new OpenHashSet<>(2, 0.75f);
        for (int i = 0; i < 100; i++) {
            assertTrue(set.add(i * 16));
        }
        assertFalse(set.add(32));
        // toArray gives the backing table, not the 100 entries: 100 keys exceed a 128-slot table's
        // limit of 96 (128 times 0.75), so the table ends at 256.
        assertEquals(256, set.toArray().length);
        // Removing from the middle of probe runs must leave the rest reachable.
        for (int i = 0; i < 100; i += 2) {
            assertTrue(set.remove(i * 16));
        }
        for (int i = 1; i < 100; i += 2) {
            assertTrue(set.remove(i * 16));
        }
        assertFalse(set.remove(16));
    }

    @Test
    public void emptyDisposableIsAnAlwaysEmptyQueue() {
        assertTrue(EmptyDisposable.INSTANCE.isEmpty());
        // In RxJava's fusion modes 3 is ANY and 2 is ASYNC, so INSTANCE answers a request for any
        // mode with async only, while NEVER answers SYNC (1) with NONE (0).
        assertEquals(2, EmptyDisposable.INSTANCE.requestFusion(3));
        assertEquals(0, EmptyDisposable.NEVER.requestFusion(1));
        // offer is unsupported because this queue can only ever be empty.
        assertThrows(UnsupportedOperationException.class, () -> EmptyDisposable.INSTANCE.offer(1));
    }
}
