package operators;

import functions.Task;
import streams.Stream;

/**
 * Wraps a source stream and stores buffer capacity, error-delay and unbounded flags, plus the task
 * to run on.
 */
public final class ConfiguredOperator<T> extends SourceOperator<T, T> {

    final int capacity;

    final boolean delayError;

    final boolean unbounded;

    final Task scheduler;

    public ConfiguredOperator(Stream<T> source, int capacity, boolean delayError, boolean unbounded, Task scheduler) {
        super(source);
        this.capacity = capacity;
        this.delayError = delayError;
        this.unbounded = unbounded;
        this.scheduler = scheduler;
    }

}
