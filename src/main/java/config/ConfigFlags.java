/*
 * Holds one public, mutable static int that starts at -537.
 */
package config;

public class ConfigFlags {
    public static int configFlag = -537;
}
