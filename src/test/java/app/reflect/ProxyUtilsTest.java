/*
 * Exercises ProxyUtils under Robolectric, so the build type can be switched during a test. A
 * dynamic proxy made from handlerFor must forward each call to the wrapped object and let the very
 * exception that object threw come out. A null target gives a null proxy. containsOrDev counts a
 * tag carrying the ":dev" suffix on a userdebug build but not on a user build.
 */
package app.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class ProxyUtilsTest {

    @Test
    public void proxyCallsThroughToTheOriginalAndRethrowsItsOwnException() {
        // compareTo just returns the argument's length, so 5 for "hello" proves the call reached
        // the lambda.
        Comparable<String> original = other -> other.length();
        @SuppressWarnings("unchecked")
        Comparable<String> proxy = ProxyUtils.newProxy(Comparable.class, ProxyUtils.handlerFor(original));
        assertEquals(5, proxy.compareTo("hello"));

        IOException failure = new IOException("no");
        Callable<String> failing = () -> { throw failure; };
        Callable<?> failingProxy = ProxyUtils.newProxy(Callable.class, ProxyUtils.handlerFor(failing));
        // assertSame checks the same instance, not just the type, so the checked IOException is
        // shown to come out unwrapped.
        assertSame(failure, assertThrows(IOException.class, failingProxy::call));

        assertNull(ProxyUtils.newProxy(Runnable.class, ProxyUtils.handlerFor(null)));
    }

    @Test
    public void devTagCountsOnlyOnDebugBuilds() {
        List<String> tags = List.of("ads", "pay:dev");
        assertTrue(ProxyUtils.containsOrDev(tags, "ads"));
        // ShadowBuild.setType changes Build.TYPE for the rest of this test.
        ShadowBuild.setType("user");
        assertFalse(ProxyUtils.containsOrDev(tags, "pay"));
        ShadowBuild.setType("userdebug");
        assertTrue(ProxyUtils.containsOrDev(tags, "pay"));
    }
}
