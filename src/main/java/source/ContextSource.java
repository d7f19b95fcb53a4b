/*
 * Returns ContextTools.getContext() typed as Object, leaving any cast to the caller.
 */
package source;

import app.context.ContextTools;

public class ContextSource {
    public static Object context() {
        return ContextTools.getContext();
    }
}
