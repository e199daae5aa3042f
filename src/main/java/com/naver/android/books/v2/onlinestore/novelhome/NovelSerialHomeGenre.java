/*
 * Pairs a category code with its display name; the pager adapter shows the name as a page title.
 */
package com.naver.android.books.v2.onlinestore.novelhome;

public class NovelSerialHomeGenre {

    public String categoryCode;
    public String categoryName;

    public NovelSerialHomeGenre(String categoryCode, String categoryName) {
        this.categoryCode = categoryCode;
        this.categoryName = categoryName;
    }
}
