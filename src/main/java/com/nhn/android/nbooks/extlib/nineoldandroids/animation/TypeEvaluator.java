package com.nhn.android.nbooks.extlib.nineoldandroids.animation;

/**
 * This interface is used to plug in evaluators for interpolating
 * values of a given type, such as {@link ArgbEvaluator} for int colors
 * and {@link FloatEvaluator} for float values.
 */
public interface TypeEvaluator<T> {

    /**
     * This function returns the interpolated value between the start and end values, with
     * <code>fraction</code> representing the proportion between the start and end values.
     *
     * @param fraction   The fraction from the starting to the ending values
     * @param startValue The start value.
     * @param endValue   The end value.
     * @return The interpolated value between the start and end values, given the
     *         <code>fraction</code> parameter.
     */
    public T evaluate(float fraction, T startValue, T endValue);

}
