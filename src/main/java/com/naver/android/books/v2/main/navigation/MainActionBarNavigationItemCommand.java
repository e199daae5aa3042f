/*
 * Navigation command that shows a given fragment under a tag when its item is clicked. If the
 * drawer is open, executeCommand sets a DrawerListenerImpl built around this command as the drawer
 * listener and closes the drawer instead of loading. Otherwise it calls loadFragment at once.
 * loadFragment replaces the content with the fragment when it is not visible, or refreshes it in
 * place when it is, and then restores the drawer listener given at construction.
 */
package com.naver.android.books.v2.main.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;

import com.naver.android.books.v2.domain.DomainFragment;
import com.naver.android.books.v2.main.FragmentReplacer;
import com.naver.android.books.v2.mylibrary.MyLibraryMainFragment;
import com.nhn.android.nbooks.utils.DebugLogger;

public class MainActionBarNavigationItemCommand extends AbstractNavigationItemCommand implements FragmentLoadable {
    static final String TAG = "MainActionBarNavigationItemCommand";

    private FragmentManager fragmentManager;
    private Fragment fragment;
    private String fragmentTag;

    public MainActionBarNavigationItemCommand(FragmentManager fragmentManager, Fragment fragment, DrawerLayout drawerLayout, String fragmentTag, DrawerLayout.DrawerListener drawerListener) {
        super(drawerLayout, drawerListener);
        this.fragmentManager = fragmentManager;
        this.fragment = fragment;
        this.fragmentTag = fragmentTag;
    }

    @Override
    protected void executeCommand() {
        if (drawerLayout != null) {
            // The listener is swapped before closeDrawers, so the close events go to the
            // DrawerListenerImpl rather than the original listener.
            drawerLayout.setDrawerListener(new DrawerListenerImpl(this));
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
               drawerLayout.closeDrawers();
            } else {
                loadFragment();
            }
        }
    }

    @Override
    public void setBundle(Bundle bundle) {
        // The bundle is stored for the next loadFragment, which forwards it only for the library
        // tags.
        this.bundle = bundle;
    }

    @Override
    public void loadFragment() {
        DebugLogger.d(TAG, "loadFragment fragment=" + fragment + " " + bundle + " " + fragmentTag);
        if (fragment != null) {
            if (!fragment.isVisible()) {
                // For "myLibraryMain" or "myLibraryEdit", the fragment must be a
                // MyLibraryMainFragment, since it is cast here. A null bundle is not forwarded on
                // this path.
                if (bundle != null && (TextUtils.equals(fragmentTag, "myLibraryMain") ||  TextUtils.equals(fragmentTag, "myLibraryEdit")   ) ) {
                    MyLibraryMainFragment managerFragment = (MyLibraryMainFragment) fragment;
                    managerFragment.setMyLibraryArgument(bundle);
                }
                FragmentReplacer.replaceTo(fragmentManager, fragment, fragmentTag);
            } else {
                // Unlike the replace path, the visible path forwards the argument even when the
                // bundle is null.
                if (TextUtils.equals(fragmentTag, "myLibraryMain") ||  TextUtils.equals(fragmentTag, "myLibraryEdit"  ) )  {
                    ((MyLibraryMainFragment) fragment).setMyLibraryArgument(bundle);
                }
                // The already visible fragment is refreshed by calling onResume directly, not by
                // another replace.
                fragment.onResume();
                // The series tags require a DomainFragment, which is told to show its series view.
                if(TextUtils.equals(fragmentTag, "novelSeries") || TextUtils.equals(fragmentTag, "comicSeries")){
                    ((DomainFragment)fragment).setSeries();
                }
            }
        }

        // Restores the listener passed at construction, undoing the swap made in executeCommand.
        drawerLayout.setDrawerListener(drawerListener);
    }
}
