/*
 * Maps a string to a constant by exact name; any other value, null included, yields CONTENTS.
 */
package com.nhn.android.nbooks.titleend;

public enum ContentsTypeCode {
    CONTENTS, UNKNOWN;

    public static ContentsTypeCode getEnum(String value) {
        ContentsTypeCode contentsTypeCode;
        try {
            contentsTypeCode = valueOf(value);
        } catch (Exception e) {
            contentsTypeCode = CONTENTS;
        }
        return contentsTypeCode;
    }
}
