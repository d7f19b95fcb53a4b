/*
 * Holds one public, mutable static int that starts at 591.
 */
package config;

public class ConfigConstants {
    public static int seed = 591;
}
