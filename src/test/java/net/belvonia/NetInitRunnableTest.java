/*
 * Checks that NetInitRunnable, run under Robolectric where Play services is not installed,
 * completes the task it was given as failed and with an exception, rather than letting the problem
 * escape run().
 */
package net.belvonia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetInitRunnableTest {

    @Test
    public void installWithoutPlayServicesFailsTheTaskInsteadOfThrowing() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // run() is called directly on the test thread, so an exception thrown out of it would end
        // the test before any of the assertions below.
        new NetInitRunnable(RuntimeEnvironment.getApplication(), source).run();

        Task<Void> task = source.getTask();
        assertTrue(task.isComplete());
        assertFalse(task.isSuccessful());
        assertNotNull(task.getException());
    }
}
