/*
 * Callback that carries the combined genre, index, free-ticket and termination sort state.
 */
package com.naver.android.books.v2.onlinestore.view;

public interface OnSortViewChangeListener {

    public void onChangedSortings(String genre, int index, boolean isFreeTicket, boolean isTermination);
}
