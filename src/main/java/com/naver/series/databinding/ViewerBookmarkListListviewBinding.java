/*
 * Implements ViewBinding through a single private LinearLayout root field that getRoot hands back
 * directly; no other members are declared.
 */
package com.naver.series.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewerBookmarkListListviewBinding implements ViewBinding {

    private LinearLayout root;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
