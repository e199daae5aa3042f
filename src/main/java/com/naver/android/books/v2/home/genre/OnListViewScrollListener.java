/*
 * Adds a scroll callback tagged with the page position and a request to offset the list.
 */
package com.naver.android.books.v2.home.genre;

import android.widget.AbsListView;

public interface OnListViewScrollListener extends AbsListView.OnScrollListener {
	public void adjustScrollHeight(int height);
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int position);
}
