/*
 * Command for divider rows in the navigation list. Executing it does nothing, because its
 * executeCommand body is empty.
 */
package com.naver.android.books.v2.main.navigation;

import android.support.v4.widget.DrawerLayout;

public class DividerNavigationItemCommand extends AbstractNavigationItemCommand {


    public DividerNavigationItemCommand(DrawerLayout drawerLayout) {
        super(drawerLayout);
    }

    @Override
    protected void executeCommand() {

    }
}
