/*
 * Callback run with the genre the user newly picked in the genre dialog.
 */
package com.naver.android.books.v2.onlinestore.view;

import com.nhn.android.nbooks.entry.Genre;

public interface OnGenreSortingDialogExecutorListener {

    public void onSelectedGenreSortingDialog(Genre genre);
}
