package galdelia;

/**
 * A callback that waits for a lookup: the deeplink or the attribution.
 */
public interface LookupCallback {
}
