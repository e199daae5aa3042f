/*
 * Group target kinds, parsed so that a null or unrecognised name maps to UNKNOWN rather than
 * throwing.
 */
package com.naver.android.books.v2.home.contents;

public enum GroupTargetType {
    HASHTAG,
    SPECIAL,
    CATEGORY,
    SERIES,
    UNKNOWN;

    public static GroupTargetType getEnum(final String type) {
        GroupTargetType groupType;
        try {
            groupType = GroupTargetType.valueOf(type);
        } catch (Exception e) {
            groupType = UNKNOWN;
        }
        return groupType;
    }
}
