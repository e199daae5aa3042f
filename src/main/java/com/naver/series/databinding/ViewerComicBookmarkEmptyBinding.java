/*
 * Implements ViewBinding with one private ScrollView root field, returned unchanged by getRoot;
 * the class declares no other members.
 */
package com.naver.series.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewerComicBookmarkEmptyBinding implements ViewBinding {

    private ScrollView root;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ScrollView getRoot() {
        return this.root;
    }
}
