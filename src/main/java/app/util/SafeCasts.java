package app.util;

import kotlin.math.MathKt;

/**
 * Converts numbers to int.
 */
public final class SafeCasts {

    /**
     * Range and rounding follow MathKt.roundToInt entirely.
     */
    public static int doubleToInt(double value) {
        return MathKt.roundToInt(value);
    }

    public static int floatToInt(float value) {
        return MathKt.roundToInt(value);
    }

}
