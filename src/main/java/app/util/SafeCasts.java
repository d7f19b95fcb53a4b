package app.util;

/**
 * Converts numbers to int.
 */
public final class SafeCasts extends MathHelper {

    /**
     * Range and rounding follow MathHelper.castDouble and castFloat entirely.
     */
    public static int doubleToInt(double value) {
        return MathHelper.castDouble(value);
    }

    public static int floatToInt(float value) {
        return MathHelper.castFloat(value);
    }

}
