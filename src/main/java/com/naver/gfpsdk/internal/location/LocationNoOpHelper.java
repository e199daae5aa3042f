package com.naver.gfpsdk.internal.location;

/**
 * Abstract holder of a static reset method whose body does nothing.
 */
public abstract class LocationNoOpHelper {
    public static void reset() {}
}
