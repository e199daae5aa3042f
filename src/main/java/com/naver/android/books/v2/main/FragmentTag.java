/*
 * String constants used both as fragment tags and as back-stack entry names; BaseActionBarActivity
 * compares the top entry's name against them to choose back behaviour. The values must stay
 * distinct, or two screens would get the same back handling.
 */
package com.naver.android.books.v2.main;

public class FragmentTag {
    public static final String BOOKS_HOME = "homeMain";
    public static final String MYLIBRARY_MAIN = "myLibraryMain";
    public static final String MYLIBRARY_EDIT = "myLibraryEdit";
    public static final String MYLIBRARY_DETAIL = "myLibraryDetail";
    public static final String MYLIBRARY_SEARCH = "myLibrarySearch";
    public static final String NOVEL_HOME = "novelHome";
    public static final String NOVEL_SERIES = "novelSeries";
    public static final String COMIC_HOME = "comicHome";
    public static final String COMIC_SERIES = "comicSeries";
    public static final String EBOOK_HOME = "eBookHome";

    /**
     * Private constructor so the holder is never instantiated.
     */
    private FragmentTag() {
    }
}
