/*
 * Binds one episode list item layout, a ConstraintLayout root with a single TextView, created
 * either through inflate or by binding an existing view.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;

public final class LayoutViewerEpisodeListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView episodelistVolumeName;

    private LayoutViewerEpisodeListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView episodelistVolumeName) {
        this.rootView = rootView;
        this.episodelistVolumeName = episodelistVolumeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so bind always receives the item's own root, then adds it to
     * parent only when attachToParent is true.
     */
    @NonNull
    public static LayoutViewerEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_viewer_episode_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutViewerEpisodeListItemBinding bind(@NonNull View rootView) {
        // With one lookup, a break always means episodelist_volume_name was not found, and the
        // message names it.
        int id;
        missingId: {
            id = R.id.episodelist_volume_name;
            TextView episodelistVolumeName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (episodelistVolumeName == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the item's root view is not a
            // ConstraintLayout.
            return new LayoutViewerEpisodeListItemBinding((ConstraintLayout) rootView,
                    episodelistVolumeName);
        }
        // getResourceName resolves the failing id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
