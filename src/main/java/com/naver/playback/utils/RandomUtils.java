package com.naver.playback.utils;

import java.util.Random;

public class RandomUtils {
    
    /**
     * One shared Random backs every method.
     */
    private static final Random random = new Random();
    
    /**
     * Not instantiable, because all members are static.
     */
    private RandomUtils() {
    
    }
    
    /**
     * Returns a uniformly random boolean value.
     *
     * @return a uniformly random boolean value.
     */
    public static boolean nextBoolean() {
        return random.nextBoolean();
    }
    
    /**
     * Returns a byte array of the given size using uniformly random bytes.
     *
     * @param size the size of the array.
     * @return a byte array of the given size using uniformly random bytes.
     */
    public static byte[] nextBytes(int size) {
        // A negative size throws, and zero gives an empty array.
        byte bytes[] = new byte[size];
        random.nextBytes(bytes);
        return bytes;
    }
    
    /**
     * Returns an integer value that is within the given range using a uniformly random distribution.
     *
     * @param a the lower range of values. this value is inclusive.
     * @param b the upper range of values. this value is exclusive.
     * @return an integer value that is within the given range using a uniformly random distribution.
     */
    public static int nextInt(int a, int b) {
        // When a != b, b - a must be positive without overflow, or Random.nextInt throws.
        // nextInt(5, 8) yields 5, 6 or 7. When a == b, a is returned even though the range is
        // empty.
        return (a == b) ? a : (a + random.nextInt(b - a));
    }
    
    /**
     * Returns an integer value from the range [0, {@link Integer#MAX_VALUE})
     * that was selected with uniformly random distribution.
     *
     * @return an integer value from the range [0, {@link Integer#MAX_VALUE})
     * that was selected with uniformly random distribution.
     */
    public static int nextInt() {
        // The largest possible result is Integer.MAX_VALUE - 1.
        return nextInt(0, Integer.MAX_VALUE);
    }
    
    /**
     * Returns a long value that is within the given range using a uniformly random distribution.
     *
     * @param a the lower range of values. this value is inclusive.
     * @param b the upper range of values. this value is exclusive.
     * @return a long value that is within the given range using a uniformly random distribution.
     */
    public static long nextLong(long a, long b) {
        // Math.floor rounds down, so nextLong(0, 10) turns a draw of 9.7 into 9.
        return (a == b) ? a : (long) Math.floor(nextDouble(a, b));
    }
    
    /**
     * Returns a long value from the range [0, {@link Long#MAX_VALUE}) using a uniformly random distribution.
     *
     * @return a long value from the range [0, {@link Long#MAX_VALUE}) using a uniformly random distribution.
     */
    public static long nextLong() {
        return nextLong(0, Long.MAX_VALUE);
    }
    
    /**
     * Returns a double value that is within the given range using a uniformly random distribution.
     *
     * @param a the lower range of values. this value is inclusive.
     * @param b the upper range of values. this value is exclusive.
     * @return a double value that is within the given range using a uniformly random distribution.
     */
    public static double nextDouble(double a, double b) {
        // random.nextDouble() is in [0, 1), so the result starts at a and stays below b before
        // rounding. nextDouble(2, 4) with a draw of 0.25 gives 2.5.
        return (a == b) ? a : (a + ((b - a) * random.nextDouble()));
    }
    
    /**
     * Returns a double value from the range [0, {@link Double#MAX_VALUE}) using a uniformly random distribution.
     *
     * @return a double value from the range [0, {@link Double#MAX_VALUE}) using a uniformly random distribution.
     */
    public static double nextDouble() {
        // The range is so wide that small results are rare: about 94% of draws exceed 1e307.
        return nextDouble(0, Double.MAX_VALUE);
    }
    
    /**
     * Returns a float value that is within the given range using a uniformly random distribution.
     *
     * @param a the lower range of values. this value is inclusive.
     * @param b the upper range of values. this value is exclusive.
     * @return a float value that is within the given range using a uniformly random distribution.
     */
    public static float nextFloat(float a, float b) {
        // Same as nextDouble(a, b), but computed in float precision.
        return (a == b) ? a : (a + ((b - a) * random.nextFloat()));
    }
    
    /**
     * Returns a float value from the range [0, {@link Float#MAX_VALUE}) using a uniformly random distribution.
     *
     * @return a float value from the range [0, {@link Float#MAX_VALUE}) using a uniformly random distribution.
     */
    public static float nextFloat() {
        // Float.MAX_VALUE is about 3.4e38, so results below 1e37 come up only about 3% of the
        // time.
        return nextFloat(0, Float.MAX_VALUE);
    }
}
