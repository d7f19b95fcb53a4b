package operators;

import streams.EmitterSource;
import streams.Stream;

/**
 * Stream backed by the given emitter source. The emitter is stored without a null check.
 */
public final class EmitterObservable<T> extends Stream<T> {

    private final EmitterSource<T> emitter;

    public EmitterObservable(EmitterSource<T> emitter) {
        this.emitter = emitter;
    }
}
