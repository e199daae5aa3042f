/*
 * Helpers for enum constants: next returns the constant after the current one, wrapping to the
 * first, and contains checks whether a value is among candidates.
 */
package com.naver.audio.utils;

public class EnumUtils {

    public static <T extends Enum> T next(T[] allValues, T currentValue) {
        int length = allValues.length;
        int nextIndex = currentValue.ordinal() + 1;
        // The index is the ordinal plus one, so allValues must be in ordinal order, as values()
        // returns it; past the last element it wraps to 0.
        if (nextIndex >= length) {
            nextIndex = 0;
        }
        return allValues[nextIndex];
    }

    public static <T extends Enum> boolean contains(T current, T... candidates) {
        if (current == null) {
            return false;
        }
        for (T candidate : candidates) {
            if (current == candidate) {
                return true;
            }
        }
        return false;
    }
}
