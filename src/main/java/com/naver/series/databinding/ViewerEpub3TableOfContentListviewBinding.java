/*
 * Implements ViewBinding with one private FrameLayout root field, returned unchanged by getRoot;
 * the class declares no other members.
 */
package com.naver.series.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewerEpub3TableOfContentListviewBinding implements ViewBinding {

    private FrameLayout root;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
