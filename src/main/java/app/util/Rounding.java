/*
 * Provides two static overloads that pass a double or float straight to Kotlin's roundToInt.
 */
package app.util;

import kotlin.math.MathKt;

/**
 * Rounds numbers to int.
 */
public final class Rounding {

    /**
     * Range and rounding follow MathKt.roundToInt entirely.
     */
    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

}
