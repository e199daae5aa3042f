/*
 * Sets up one genre page's list. init finds the list and the move-to-top button in the given
 * layout, adds a footer and registers this object as the scroll listener. setAdapter must come
 * after init because it uses the list that init found. While scrolling, the button shows when the
 * first visible row is not the top row and hides otherwise.
 */
package com.naver.android.books.v2.onlinestore.novelhome;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.naver.android.books.v2.customviews.CommonFooterView;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.onlinestore.view.MoveToTopButton;

public class NovelSerialHomeGenreViewDelegator implements AbsListView.OnScrollListener {

    private final RelativeLayout novelSerialHomeGenreView;

    private MoveToTopButton moveToTopButton;
    private ListView list;

    /**
     * Index of the pager page this list belongs to; setAdapter stores it, and it stays 0 until
     * then.
     */
    private int position;

    public NovelSerialHomeGenreViewDelegator(RelativeLayout novelSerialHomeGenreView) {
        this.novelSerialHomeGenreView = novelSerialHomeGenreView;
    }

    public void init() {
        list = (ListView) novelSerialHomeGenreView.findViewById(R.id.list);

        CommonFooterView commonFooterView = new CommonFooterView(novelSerialHomeGenreView.getContext());
        commonFooterView.setPaddingCommonFooterTop(0);
        list.addFooterView(commonFooterView);

        // The listener is set here, before the button is looked up below, so a scroll callback can
        // arrive while the button is still null.
        list.setOnScrollListener(this);

        moveToTopButton = (MoveToTopButton)novelSerialHomeGenreView.findViewById(R.id.btn_move_to_top);
        moveToTopButton.setListView(list);
    }

    public void setAdapter(NovelSerialHomeGenreAdapter adapter, int position) {
        list.setAdapter(adapter);
        this.position = position;
    }

    public ListView getListView() {
        return list;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (moveToTopButton != null) {
            // firstVisibleItem counts from 0, so the button appears only once row 0 is fully
            // scrolled away: 1 shows it, 0 hides it.
            setMoveToTopButtonVisibilty(firstVisibleItem != 0);
        }
    }

    private void setMoveToTopButtonVisibilty(boolean visibility) {
        if (visibility) {
            moveToTopButton.setVisibility(View.VISIBLE);
        } else {
            moveToTopButton.setVisibility(View.GONE);
        }
    }

    public void setVisibility(int visibility) {
        novelSerialHomeGenreView.setVisibility(visibility);
    }
}
