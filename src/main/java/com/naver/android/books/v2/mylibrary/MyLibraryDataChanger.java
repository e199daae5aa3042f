/*
 * Single method to signal that library data has changed.
 */
package com.naver.android.books.v2.mylibrary;

public interface MyLibraryDataChanger {
    void notifyDataChange();
}
