/*
 * A pending count guarded by the object's own lock, plus at most one stored completion task.
 */
package com.unity3d.scar.adapter.common;

/**
 * Counts the signal requests of one collection that are still running; each request enters before
 * it starts and leaves once answered, and the done task runs when the last one has left.
 */
public class DispatchGroup {

    private int pending;
    private Runnable onDone;

    public synchronized void enter() {
        pending++;
    }

    public void leave() {
        Runnable done;
        synchronized (this) {
            pending--;
            // The task runs only when the count reaches 0 and a task was set. It is cleared under
            // the lock, so it runs once, and it is run outside the lock.
            if (pending > 0 || onDone == null) {
                return;
            }
            done = onDone;
            onDone = null;
        }
        done.run();
    }

    public void whenDone(Runnable task) {
        synchronized (this) {
            // With nothing pending, the task runs at once on the caller's thread. Otherwise it
            // replaces any earlier task; for example, enter, enter, whenDone(t), leave, leave runs
            // t on the second leave.
            if (pending > 0) {
                onDone = task;
                return;
            }
        }
        task.run();
    }
}
