/*
 * Callback that reports which fragment is now shown, identified by its tag string.
 */
package com.naver.android.books.v2.main.navigation;

public interface FragmentChanageListener {
    void onChangeFragment(String tag);
}
