/*
 * Genre picker contract: execute opens the picker, and getSelectedGenre reports the current
 * choice.
 */
package com.naver.android.books.v2.onlinestore.view;

import com.nhn.android.nbooks.entry.Genre;

public interface GenreSortingDialogExecutable {

    public Genre getSelectedGenre();

    public void execute();

}
