/*
 * A single-method contract: implementations write their entries into the map they are given.
 */
package params;

import java.util.Map;

/**
 * Adds its part of the params that every tracking request carries.
 */
public interface ParamsCollector {
    void collect(Map<String, String> params);
}
