/*
 * Binds the volume list panel, a RecyclerView under a ConstraintLayout root that is also exposed
 * as listLayout.
 */
package com.naver.series.feature.viewer.comic.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.comic.R;

public final class LayoutViewerComicVolumeListBinding implements ViewBinding {
    public final RecyclerView episodeList;
    public final ConstraintLayout listLayout;
    private final ConstraintLayout rootView;

    private LayoutViewerComicVolumeListBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.episodeList = recyclerView;
        this.listLayout = constraintLayout2;
    }

    /**
     * Only the RecyclerView is required; when it is missing, the exception names
     * recyclerviewer_episode_list. Once it is found, the root is cast and passed for both the
     * rootView and listLayout slots, so getRoot() and listLayout return the same object.
     */
    public static LayoutViewerComicVolumeListBinding bind(View view) {
        int i = R.id.recyclerviewer_episode_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            return new LayoutViewerComicVolumeListBinding(constraintLayout, recyclerView, constraintLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
