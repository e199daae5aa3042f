package com.nhn.android.nbooks.extlib.nineoldandroids.animation;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent ARGB colors.
 */
public class ArgbEvaluator implements TypeEvaluator {

    /**
     * This function returns the calculated in-between value for a color
     * interpolation between two values. This correctly computes in-between
     * values for colors of the form 0x<alpha><red><green><blue>.
     *
     * @param fraction The fraction from the starting to the ending values
     * @param startValue The start value as an Integer object
     * @param endValue The end value as an Integer object
     * @return A Integer object corresponding to the calculated in-between value.
     */
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Throws ClassCastException unless both values are Integer; a null value throws
        // NullPointerException on unboxing.
        int startInt = (Integer) startValue;
        // Alpha is masked to its 8 bits like the other channels; the << 24 below keeps only the
        // low 8 bits of its result.
        int startA = (startInt >> 24) & 0xff;
        int startR = (startInt >> 16) & 0xff;
        int startG = (startInt >> 8) & 0xff;
        int startB = startInt & 0xff;

        int endInt = (Integer) endValue;
        int endA = (endInt >> 24) & 0xff;
        int endR = (endInt >> 16) & 0xff;
        int endG = (endInt >> 8) & 0xff;
        int endB = endInt & 0xff;

        // Each channel is interpolated on its own and truncated toward zero. Red 0x10 to 0x30 at
        // 0.5 gives 0x10 + 0x10 = 0x20.
        return (int)((startA + (int)(fraction * (endA - startA))) << 24) |
                (int)((startR + (int)(fraction * (endR - startR))) << 16) |
                (int)((startG + (int)(fraction * (endG - startG))) << 8) |
                (int)((startB + (int)(fraction * (endB - startB))));
    }
}
