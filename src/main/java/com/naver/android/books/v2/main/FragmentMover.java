package com.naver.android.books.v2.main;

/**
 * Fragment 사이 이동을 위한 declaration
 */
public interface FragmentMover {
    /**
     *  BookHome fragment로 이동
     */
    public void moveHomeMainFragment();
}
