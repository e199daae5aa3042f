/*
 * Show and hide contract for a waiting indicator, plus a query for its state.
 */
package com.naver.android.books.v2.mylibrary;

public interface WaitingAnimation {

    void show();

    void dismiss();

    boolean isShowing();
}
