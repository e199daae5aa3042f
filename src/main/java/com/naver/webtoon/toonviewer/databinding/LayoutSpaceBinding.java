/*
 * Wraps the space layout, which has no required child views, so binding only keeps the root; bind
 * rejects a null root with a NullPointerException naming rootView.
 */
package com.naver.webtoon.toonviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.naver.webtoon.toonviewer.R;

public final class LayoutSpaceBinding implements ViewBinding {
    private final View rootView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    private LayoutSpaceBinding(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Inflated unattached and added by hand, so the root passed to bind is the layout's own view.
     */
    public static LayoutSpaceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutSpaceBinding bind(View rootView) {
        if (rootView != null) {
            return new LayoutSpaceBinding(rootView);
        }
        throw new NullPointerException("rootView");
    }
}
