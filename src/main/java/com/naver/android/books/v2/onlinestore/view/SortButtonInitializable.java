/*
 * Declares a single hook for setting up a sort button.
 */
package com.naver.android.books.v2.onlinestore.view;

public interface SortButtonInitializable {
    void initSortButton();
}
