/*
 * Callback told of a library change, given the changer that caused it.
 */
package com.naver.android.books.v2.mylibrary;

public interface MyLibraryChangeListener {
    void changedMyLibrary(MyLibraryDataChanger changer);
}
