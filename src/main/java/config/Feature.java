/*
 * The features FeatureGate can check; ILRD is the only one.
 */
package config;

public enum Feature {
    ILRD
}
