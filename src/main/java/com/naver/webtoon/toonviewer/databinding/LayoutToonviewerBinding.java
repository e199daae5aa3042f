/*
 * Binds the viewer layout, which is inflated into a required parent. inflate attaches the layout
 * to parent. bind then looks up the recycler view and the scalable layout under that parent,
 * throwing with the resource name of the first view missing. Unlike the other bindings shown, the
 * root it holds is the parent itself.
 */
package com.naver.webtoon.toonviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.webtoon.toonviewer.R;
import com.naver.webtoon.toonviewer.internal.ToonRecyclerView;
import com.naver.webtoon.toonviewer.internal.ToonViewerScalableLayout;

public final class LayoutToonviewerBinding implements ViewBinding {
    public final ToonRecyclerView viewToonviewerRecyclerview;
    private final View rootView;
    public final ToonViewerScalableLayout viewToonviewerScalablelayout;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    private LayoutToonviewerBinding(View rootView, ToonRecyclerView recyclerView, ToonViewerScalableLayout scalableLayout) {
        this.rootView = rootView;
        this.viewToonviewerRecyclerview = recyclerView;
        this.viewToonviewerScalablelayout = scalableLayout;
    }

    public static LayoutToonviewerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is rejected because the layout is attached to it and it becomes the root
        // handed to bind.
        if (parent != null) {
            // The two-argument inflate attaches to parent, so bind gets the parent rather than a
            // new root view.
            inflater.inflate(R.layout.layout_toonviewer, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    public static LayoutToonviewerBinding bind(View rootView) {
        String missingId;
        // id names the current lookup so the exception reports the missing view; the recycler view
        // is checked before the scalable layout.
        int id = R.id.view_toonviewer_recyclerview;
        ToonRecyclerView recyclerView = (ToonRecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.view_toonviewer_scalablelayout;
            ToonViewerScalableLayout scalableLayout = (ToonViewerScalableLayout) ViewBindings.findChildViewById(rootView, id);
            if (scalableLayout != null) {
                return new LayoutToonviewerBinding(rootView, recyclerView, scalableLayout);
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
