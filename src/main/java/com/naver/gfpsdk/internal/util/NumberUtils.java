/*
 * Number comparison and lenient parsing helpers. Each parse overload returns a default, zero in
 * the one-argument forms, instead of throwing on null or malformed input.
 */
package com.naver.gfpsdk.internal.util;

import androidx.annotation.Keep;

import java.math.BigDecimal;

@Keep
public class NumberUtils {

    private NumberUtils() {
    }

    public static boolean equalsDouble(double value1, double value2) {
        // Compares bit patterns, so NaN equals NaN, but 0.0 and -0.0 are not equal, unlike ==.
        return Double.doubleToLongBits(value1) == Double.doubleToLongBits(value2);
    }

    public static boolean equalsDouble(double value1, double value2, double precision) {
        // The comparison is strict. With precision 0.5, the values 1.0 and 1.5 differ by exactly
        // 0.5, so the result is false. Any NaN input also gives false.
        return Math.abs(value1 - value2) < precision;
    }

    public static double toDouble(String str) {
        return toDouble(str, 0.0d);
    }

    public static float toFloat(String str) {
        return toFloat(str, 0.0f);
    }

    public static int toInt(String str) {
        return toInt(str, 0);
    }

    public static long toLong(String str) {
        return toLong(str, 0L);
    }

    public static double toDouble(String str, double defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float toFloat(String str, float defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int toInt(String str, int defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        try {
            // Integer.parseInt rejects decimals and values outside the int range, so "1.5" and
            // "3000000000" both return defaultValue.
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long toLong(String str, long defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        try {
            // Text outside the long range, or with a decimal point, falls back to defaultValue.
            return Long.parseLong(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double toDouble(BigDecimal bigDecimal) {
        return toDouble(bigDecimal, 0.0d);
    }

    public static double toDouble(BigDecimal bigDecimal, double defaultValue) {
        if (bigDecimal != null) {
            // doubleValue can lose precision, and it becomes infinity for magnitudes beyond the
            // double range.
            return bigDecimal.doubleValue();
        }
        return defaultValue;
    }
}
