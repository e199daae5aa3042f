/*
 * Three content kinds with conversions from NaverBooksServiceType by name, from an int by ordinal,
 * and back; any input without a match maps to NOVEL.
 */
package old.com.nhn.android.nbooks;

import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;

public enum ContentServiceType {
    NOVEL,
    COMIC,
    EBOOK;

    public static ContentServiceType getContentServiceType(NaverBooksServiceType type) {
        try {
            // A type without a same-named constant throws IllegalArgumentException here and
            // becomes NOVEL; a null type fails in toString instead.
            return valueOf(type.toString());
        } catch (IllegalArgumentException iae) {
            return NOVEL;
        }
    }

    public static ContentServiceType getContentServiceType(int type) {
        // Example: 1 gives COMIC, while 5 or -1 give NOVEL.
        if (type == NOVEL.ordinal()) {
            return NOVEL;
        } else if (type == COMIC.ordinal()) {
            return COMIC;
        } else if (type == EBOOK.ordinal()) {
            return EBOOK;
        }
        return NOVEL;
    }

    public NaverBooksServiceType getServiceType() {
        if (this == NOVEL) {
            return NaverBooksServiceType.NOVEL;
        } else if (this == COMIC) {
            return NaverBooksServiceType.COMIC;
        } else if (this == EBOOK) {
            return NaverBooksServiceType.EBOOK;
        }
        return NaverBooksServiceType.NOVEL;
    }
}
