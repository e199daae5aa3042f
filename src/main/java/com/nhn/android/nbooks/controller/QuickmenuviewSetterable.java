/*
 * Implemented by activities that QuickMenuController hands its quick menu view to during login.
 */
package com.nhn.android.nbooks.controller;

import com.naver.android.books.v2.customviews.QuickMenuView;

public interface QuickmenuviewSetterable {
    void setQuickmenuViewForLoginCancel(QuickMenuView quickMenuView);
}
