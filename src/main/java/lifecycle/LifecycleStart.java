/*
 * Casts its argument to SDKWrapper and calls that instance's onStart.
 */
package lifecycle;

import org.cocos2dx.javascript.SDKWrapper;

public class LifecycleStart {
    public static void start(Object w) {
        ((SDKWrapper) w).onStart();
    }
}
