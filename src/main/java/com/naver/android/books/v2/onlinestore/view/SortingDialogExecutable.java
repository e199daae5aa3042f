/*
 * Opens a sort chooser and reports the selected sort code and name.
 */
package com.naver.android.books.v2.onlinestore.view;

public interface SortingDialogExecutable {
    void execute();

    String getSelectedSortCode();

    String getSelectedSortName();
}
