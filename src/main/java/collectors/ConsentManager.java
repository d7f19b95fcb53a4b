/*
 * Tracks three consent states: null until optIn or optOut is called, then true or false, with the
 * last call winning.
 */
package collectors;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the user's choice. An opted-out user's params are replaced by the opt-out mark alone,
 * which the client does not send.
 */
public class ConsentManager {
    public static final String OPT_OUT = "opt_out";

    private Boolean optedIn;

    public void optIn() {
        optedIn = true;
    }

    public void optOut() {
        optedIn = false;
    }

    public Map<String, String> attach(Map<String, String> params) {
        // Opting out returns a new map and leaves the caller's params unchanged.
        if (Boolean.FALSE.equals(optedIn)) {
            Map<String, String> mark = new HashMap<>();
            mark.put(OPT_OUT, "true");
            return mark;
        }
        // Opting in adds opt_in=true to the given map itself; with no choice made yet, the map
        // comes back as passed.
        if (optedIn != null) {
            params.put("opt_in", "true");
        }
        return params;
    }
}
