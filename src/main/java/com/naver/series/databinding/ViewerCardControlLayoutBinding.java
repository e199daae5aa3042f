/*
 * Implements ViewBinding with one private RelativeLayout root field, returned unchanged by
 * getRoot; the class declares no other members.
 */
package com.naver.series.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewerCardControlLayoutBinding implements ViewBinding {

    private RelativeLayout root;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
