/*
 * Uses the one-argument base constructor, so no drawer listener is kept. executeCommand starts the
 * activity first and only then closes the drawer, and only if the drawer is open on the start
 * side.
 */
package com.naver.android.books.v2.main.navigation;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

/**
 * Drawer menu item that opens an activity (with the item's bundle as extras) and closes the
 * drawer behind it.
 */
public class MainActionBarNavigationItemActivityCommand extends AbstractNavigationItemCommand {
    private final Activity activity;
    private final Class<? extends Activity> activityClass;

    public MainActionBarNavigationItemActivityCommand(Activity activity, Class<? extends Activity> activityClass, DrawerLayout drawerLayout) {
        super(drawerLayout);
        this.activity = activity;
        this.activityClass = activityClass;
    }

    @Override
    protected void executeCommand() {
        Intent intent = new Intent(activity, activityClass);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        // A null drawer, or one already shut, is left alone.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
        }
    }
}
