/*
 * Holds one public static int that is not final, so any code may change it.
 */
package settings;

public class SettingsFlags {
    public static int settingsFlag = 811;
}
