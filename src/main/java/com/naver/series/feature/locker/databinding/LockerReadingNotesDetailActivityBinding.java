/*
 * Holds the views of the reading-notes detail layout: a CoordinatorLayout root with a TabLayout, a
 * title TextView, a Toolbar and a ViewPager2. inflate builds
 * R.layout.locker_reading_notes_detail_activity and passes it to bind. bind fetches the four
 * children by id in a fixed order and fails with a NullPointerException naming the first one it
 * cannot find.
 */
package com.naver.series.feature.locker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.naver.series.feature.locker.R;

public final class LockerReadingNotesDetailActivityBinding implements ViewBinding {

    private final CoordinatorLayout rootView;

    public final TabLayout tabLayout;

    public final TextView textviewTitle;

    public final Toolbar toolbarHome;

    public final ViewPager2 viewPager;

    private LockerReadingNotesDetailActivityBinding(CoordinatorLayout coordinatorLayout, TabLayout tabLayout, TextView textView, Toolbar toolbar, ViewPager2 viewPager2) {
        this.rootView = coordinatorLayout;
        this.tabLayout = tabLayout;
        this.textviewTitle = textView;
        this.toolbarHome = toolbar;
        this.viewPager = viewPager2;
    }

    public static LockerReadingNotesDetailActivityBinding bind(View view) {
        // Lookups run tab_layout, textview_title, toolbar_home, viewpager, and i is updated before
        // each one so the error reports the id that returned null. For example, a layout with no
        // view under viewpager yields a message naming viewpager.
        int i = R.id.tab_layout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i);
        if (tabLayout != null) {
            i = R.id.textview_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.toolbar_home;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                if (toolbar != null) {
                    i = R.id.viewpager;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                    if (viewPager2 != null) {
                        return new LockerReadingNotesDetailActivityBinding((CoordinatorLayout) view, tabLayout, textView, toolbar, viewPager2);
                    }
                }
            }
        }
        // Reached only after some lookup returned null, since the success path returns from inside
        // the innermost if.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LockerReadingNotesDetailActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LockerReadingNotesDetailActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The inflater never attaches the view. When z is true it is added to viewGroup by hand,
        // which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.locker_reading_notes_detail_activity, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
