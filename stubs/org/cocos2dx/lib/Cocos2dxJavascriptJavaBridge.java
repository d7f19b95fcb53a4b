// Stand-in for the Cocos2d-x engine's JavaScript bridge (org.cocos2dx.lib): no script engine runs
// here; it keeps each script it is handed, in order, for a run to print and a test to read.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
    private static final List<String> scripts = new ArrayList<>();

    /**
     * The engine's evalString runs the script in its JavaScript engine; this stub only records it
     * and returns 0 for every script.
     */
    public static synchronized int evalString(String script) {
        scripts.add(script);
        return 0;
    }

    public static synchronized List<String> scripts() {
        return new ArrayList<>(scripts);
    }
}
