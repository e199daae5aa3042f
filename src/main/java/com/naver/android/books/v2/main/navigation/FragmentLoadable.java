/*
 * Single-method interface for objects that load their fragment when asked.
 */
package com.naver.android.books.v2.main.navigation;

public interface FragmentLoadable {
    void loadFragment();
}
