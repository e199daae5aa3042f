/*
 * Callback that sets the genre button's initial label.
 */
package com.naver.android.books.v2.onlinestore.view;

public interface GenreSortButtonInitializable {

    public void initGenreButon();
}
