/*
 * Forwards a resume to the given object, which must be an SDKWrapper or the cast throws.
 */
package resume;

import org.cocos2dx.javascript.SDKWrapper;

public class ResumeNotifier {
    public static void notifyResume(Object w) {
        ((SDKWrapper) w).onResume();
    }
}
