/*
 * Implements ViewBinding through a single private LinearLayout root field that getRoot returns as
 * is; nothing else is declared.
 */
package com.naver.series.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewerBookmarkBinding implements ViewBinding {

    private LinearLayout root;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
