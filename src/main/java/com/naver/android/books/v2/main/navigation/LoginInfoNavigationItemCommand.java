/*
 * Navigation command that, when executed, asks LogInHelper to start the login info activity for a
 * result from the activity given at construction.
 */
package com.naver.android.books.v2.main.navigation;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;

import old.com.nhn.android.nbooks.controller.LogInHelper;

public class LoginInfoNavigationItemCommand extends AbstractNavigationItemCommand {

    private Activity currentActivity;

    public LoginInfoNavigationItemCommand (Activity currentActivity , DrawerLayout drawerLayout ) {
        // The drawer layout may be null; the adapter builds this command with null.
        super(drawerLayout);
        this.currentActivity = currentActivity;
    }

    @Override
    protected void executeCommand() {
        LogInHelper.getInstance().startLoginInfoActivityForResult( currentActivity );
    }

}
