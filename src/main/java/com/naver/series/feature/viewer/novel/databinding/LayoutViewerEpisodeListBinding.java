/*
 * Binds the viewer's episode list layout, a ConstraintLayout root holding a RecyclerView. inflate
 * creates the layout and hands the root to bind. bind finds the RecyclerView by id and throws if
 * it is absent.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;

public final class LayoutViewerEpisodeListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView; bind takes it from the root itself instead of from a
     * child lookup.
     */
    @NonNull
    public final ConstraintLayout episodeListLayout;

    @NonNull
    public final RecyclerView recyclerviewerEpisodeList;

    private LayoutViewerEpisodeListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout episodeListLayout,
            @NonNull RecyclerView recyclerviewerEpisodeList) {
        this.rootView = rootView;
        this.episodeListLayout = episodeListLayout;
        this.recyclerviewerEpisodeList = recyclerviewerEpisodeList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutViewerEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so inflate returns the inflated root, not the parent.
        // parent still supplies layout params, and the root is added by hand below when asked.
        View root = inflater.inflate(R.layout.layout_viewer_episode_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutViewerEpisodeListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only required child; if it is missing, the exception names
            // recyclerviewer_episode_list.
            id = R.id.recyclerviewer_episode_list;
            RecyclerView recyclerviewerEpisodeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewerEpisodeList == null) {
                break missingId;
            }

            ConstraintLayout episodeListLayout = (ConstraintLayout) rootView;

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new LayoutViewerEpisodeListBinding((ConstraintLayout) rootView,
                    episodeListLayout, recyclerviewerEpisodeList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
