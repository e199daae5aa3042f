/*
 * Pairs a library entry with the SearchExtraInfo computed for it, so the adapter's filter and the
 * row view read the same split title and author data.
 */
package com.naver.android.books.v2.mylibrary.search.data;

import com.nhn.android.nbooks.data.LibraryGroupItem;

public class SearchInMyLibraryGroupItem {
    private LibraryGroupItem libraryGroupItem;
    private SearchExtraInfo searchExtraInfo;


    public SearchInMyLibraryGroupItem(LibraryGroupItem libraryGroupItem, SearchExtraInfo searchExtraInfo) {
        this.libraryGroupItem = libraryGroupItem;
        this.searchExtraInfo = searchExtraInfo;
    }

    public LibraryGroupItem getLibraryGroupItem() {
        return libraryGroupItem;
    }

    public SearchExtraInfo getSearchExtraInfo() {
        return searchExtraInfo;
    }


}
