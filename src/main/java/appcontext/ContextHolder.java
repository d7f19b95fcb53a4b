/*
 * Returns whatever ContextTools.getContext gives, typed only as Object.
 */
package appcontext;

import app.context.ContextTools;

public class ContextHolder {
    public static Object current() {
        return ContextTools.getContext();
    }
}
