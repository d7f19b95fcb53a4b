/*
 * Holds one public static int that is not final, so any code can change it.
 */
package app.events;

public class SdkFlags {
    public static int flagMask = -677;
}
