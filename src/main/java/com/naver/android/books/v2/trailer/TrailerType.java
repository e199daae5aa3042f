/*
 * Maps trailer type names to constants.
 */
package com.naver.android.books.v2.trailer;

public enum TrailerType {
    CONTENTS,
    EVENT,
    PACKAGE_EVENT,
    UNKNOWN;

    /**
     * A null or unmatched name makes valueOf throw, so it becomes UNKNOWN and the result is never
     * null.
     */
    public static TrailerType getEnum(String value) {
        TrailerType trailerType;
        try {
            trailerType = TrailerType.valueOf(value);
        } catch (Exception e) {
            trailerType = TrailerType.UNKNOWN;
        }
        return trailerType;
    }
}
