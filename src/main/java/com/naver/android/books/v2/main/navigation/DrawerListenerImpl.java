package com.naver.android.books.v2.main.navigation;

import android.support.v4.widget.DrawerLayout;

/**
 * Drawer listener set while a menu item waits for the drawer to close: once it is closed, the
 * item's fragment is loaded.
 */
public class DrawerListenerImpl extends DrawerLayout.SimpleDrawerListener {
    private final FragmentLoadable fragmentLoadable;

    public DrawerListenerImpl(FragmentLoadable fragmentLoadable) {
        this.fragmentLoadable = fragmentLoadable;
    }

    @Override
    public void onDrawerClosed(android.view.View drawerView) {
        fragmentLoadable.loadFragment();
    }
}
