/*
 * Event target kinds, with a parser that accepts loose input.
 */
package com.naver.android.books.v2.home.contents;

public enum EventTargetType {
    EVENT,
    PACKAGE_EVENT,
    CONTENTS,
    WEBINAPP,
    TRAILER,
    TRAILER_EVENT,
    TRAILER_PACKAGE_EVENT,
    SPECIAL,
    SERIAL,
    UNKNOWN;

    /**
     * Only exact constant names match; null, other casing or unknown text all give UNKNOWN instead
     * of throwing.
     */
    public static EventTargetType getEnum(final String type) {
        EventTargetType eventType;
        try {
            eventType = EventTargetType.valueOf(type);
        } catch (Exception e) {
            eventType = UNKNOWN;
        }
        return eventType;
    }
}
