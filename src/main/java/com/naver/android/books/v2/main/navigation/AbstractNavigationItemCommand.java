package com.naver.android.books.v2.main.navigation;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;

/**
 * Base of the drawer menu commands: holds the drawer, the listener to restore after the command
 * and the item's bundle; execute runs the subclass's command.
 */
public abstract class AbstractNavigationItemCommand implements NavigationItemCommandExcutable {
    protected DrawerLayout drawerLayout;
    protected DrawerLayout.DrawerListener drawerListener;
    protected Bundle bundle;

    public AbstractNavigationItemCommand(DrawerLayout drawerLayout) {
        this(drawerLayout, null);
    }

    public AbstractNavigationItemCommand(DrawerLayout drawerLayout, DrawerLayout.DrawerListener drawerListener) {
        this.drawerLayout = drawerLayout;
        this.drawerListener = drawerListener;
    }

    @Override
    public void execute() {
        executeCommand();
    }

    @Override
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    protected abstract void executeCommand();
}
