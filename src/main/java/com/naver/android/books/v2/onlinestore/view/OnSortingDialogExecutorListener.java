/*
 * Callback run with the sort code the user picked in the sort dialog.
 */
package com.naver.android.books.v2.onlinestore.view;

public interface OnSortingDialogExecutorListener {

    public void onSelectedSortingDialog(String selectedSortCode);
}
