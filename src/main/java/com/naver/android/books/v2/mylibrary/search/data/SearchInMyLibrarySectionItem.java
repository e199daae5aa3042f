/*
 * Holds the header text for a section row, such as a type title with its hit count.
 */
package com.naver.android.books.v2.mylibrary.search.data;

public class SearchInMyLibrarySectionItem {
    private String sectionName;

    public SearchInMyLibrarySectionItem(String name) {
        sectionName = name;
    }

    public String getSectionName() {
        return sectionName;
    }

}
