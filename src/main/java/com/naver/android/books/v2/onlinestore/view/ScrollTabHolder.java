package com.naver.android.books.v2.onlinestore.view;

import android.widget.AbsListView;

/**
 * 탭의 스크롤 변화를 감지하기 위한 인터페이스를 제공한다.
 *
 */
public interface ScrollTabHolder {

    
    /**
     * 탭의 ListView 가 스크롤되었을 때 호출된다.
     */
    void onScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition);
    
    /**
     * 주어진 높이에 맞춰 스크롤 위치를 보정한다.
     */
    void adjustScroll(int scrollHeight);
}
