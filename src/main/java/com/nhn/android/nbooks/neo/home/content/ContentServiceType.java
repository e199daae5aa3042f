/*
 * Three content kinds converted to and from the shared NaverBooksServiceType, from an int ordinal,
 * and to a localized tab title read from resources. The conversions back into this enum never
 * throw for an unmatched value; they fall back to a fixed constant instead.
 */
package com.nhn.android.nbooks.neo.home.content;

import android.content.res.Resources;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;

public enum ContentServiceType {
    NOVEL, COMIC, EBOOK;

    public NaverBooksServiceType getServiceType() {
        // NOVEL and COMIC map to their namesakes, and EBOOK maps to NaverBooksServiceType.EBOOK.
        return this == NOVEL ? NaverBooksServiceType.NOVEL : (this == COMIC ? NaverBooksServiceType.COMIC : NaverBooksServiceType.EBOOK);
    }

    public static ContentServiceType getContentServiceType(NaverBooksServiceType naverBooksServiceType) {
        ContentServiceType contentServiceType;
        try {
            // Matches on the service type's string form, so a value whose string names none of the
            // three constants here throws and lands on EBOOK.
            contentServiceType = ContentServiceType.valueOf(naverBooksServiceType.toString());
        } catch (IllegalArgumentException iae) {
            contentServiceType = EBOOK;
        }
        return contentServiceType;
    }

    public static ContentServiceType getContentServiceType(int ordinal) {
        // Inverse of ordinal(): 0, 1 and 2 give NOVEL, COMIC and EBOOK, and any other number, such
        // as -1 or 3, gives NOVEL.
        return ordinal == NOVEL.ordinal() ? NOVEL : (ordinal == COMIC.ordinal() ? COMIC : (ordinal == EBOOK.ordinal() ? EBOOK : NOVEL));
    }

    public String getTitle(Resources resources) {
        String tabTitle;
        switch (this) {
            case NOVEL:
                tabTitle = resources.getString(R.string.v2_contents_type_novel);
                break;
            case COMIC:
                tabTitle = resources.getString(R.string.v2_contents_type_comic);
                break;
            case EBOOK:
                tabTitle = resources.getString(R.string.v2_contents_type_ebook);
                break;
            default:
                // Reached only by a constant that has no case of its own; each of the three
                // current constants has one.
                tabTitle = "";
        }
        return tabTitle;
    }
}
