/*
 * True only when every bit of flag is set in flags, so a flag of 0 always matches.
 */
package com.naver.playback.utils;

public class FlagUtils {
    
    public static boolean hasFlag(int flags, int flag) {
        return ((flags & flag) == flag);
    }
}
