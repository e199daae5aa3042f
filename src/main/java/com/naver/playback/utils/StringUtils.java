/*
 * Null-tolerant emptiness checks, comparison and truncation for strings and character sequences.
 */
package com.naver.playback.utils;

public class StringUtils {

    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean isNotEmpty(final String cs) {
        return !isEmpty(cs);
    }

    /**
     * Compares character by character across CharSequence types, so a StringBuilder holding "ab"
     * equals the String "ab"; two nulls are equal, and a single null is not.
     */
    public static boolean equals(CharSequence cs1, CharSequence cs2) {
        if (cs1 == cs2) return true;
        if (cs1 == null || cs2 == null) return false;

        final int length = cs1.length();
        if (length != cs2.length()) return false;

        if (cs1 instanceof String && cs2 instanceof String) {
            return cs1.equals(cs2);
        } else {
            for (int i = 0; i < length; i++) {
                if (cs1.charAt(i) != cs2.charAt(i)) return false;
            }
        }
        return true;
    }
    
    public static String ellipsize(String message, int maxLength) {
        // maxLength includes the three dots, so "abcdefgh" with 6 gives "abc..."; when the message
        // is longer, maxLength must be at least 3, since substring rejects a negative end.
        if (message != null && message.length() > maxLength && message.length() >= 3) {
            return message.substring(0, maxLength - 3)
                .concat("...");
        }
        return message;
    }
}
