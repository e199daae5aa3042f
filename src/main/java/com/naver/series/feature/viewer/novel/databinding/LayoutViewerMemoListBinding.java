/*
 * Binds the memo list layout: a RecyclerView plus two ConstraintLayout panels. One panel holds a
 * title and description for an empty list, and the other holds a description and ProgressBar for
 * syncing. inflate builds the layout and passes its root to bind, which looks up all seven
 * children by id and throws naming the first it cannot find.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;

public final class LayoutViewerMemoListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout emptyListContainer;

    @NonNull
    public final TextView emptyListDescription;

    @NonNull
    public final TextView emptyListTitle;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound from the on_syncing_container id; the field names of all three syncing views drop the
     * on_ prefix that their ids carry.
     */
    @NonNull
    public final ConstraintLayout syncingContainer;

    @NonNull
    public final TextView syncingDescription;

    @NonNull
    public final ProgressBar syncingProgress;

    /**
     * Parameter order follows the lookup order, with recyclerView last, and differs from the field
     * order. Several arguments share the TextView or ConstraintLayout type, so a reordering in
     * bind would compile and silently mix fields up.
     */
    private LayoutViewerMemoListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout emptyListContainer, @NonNull TextView emptyListDescription,
            @NonNull TextView emptyListTitle, @NonNull ConstraintLayout syncingContainer,
            @NonNull TextView syncingDescription, @NonNull ProgressBar syncingProgress,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyListContainer = emptyListContainer;
        this.emptyListDescription = emptyListDescription;
        this.emptyListTitle = emptyListTitle;
        this.recyclerView = recyclerView;
        this.syncingContainer = syncingContainer;
        this.syncingDescription = syncingDescription;
        this.syncingProgress = syncingProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutViewerMemoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the root, not parent, reaches bind; it is added to parent
        // afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_viewer_memo_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutViewerMemoListBinding bind(@NonNull View rootView) {
        // Seven required lookups run in the order shown. The first null breaks out, and a view of
        // the wrong widget type throws ClassCastException at its cast.
        int id;
        missingId: {
            id = R.id.empty_list_container;
            ConstraintLayout emptyListContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyListContainer == null) {
                break missingId;
            }

            id = R.id.empty_list_description;
            TextView emptyListDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyListDescription == null) {
                break missingId;
            }

            id = R.id.empty_list_title;
            TextView emptyListTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyListTitle == null) {
                break missingId;
            }

            id = R.id.on_syncing_container;
            ConstraintLayout syncingContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (syncingContainer == null) {
                break missingId;
            }

            id = R.id.on_syncing_description;
            TextView syncingDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (syncingDescription == null) {
                break missingId;
            }

            id = R.id.on_syncing_progress;
            ProgressBar syncingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (syncingProgress == null) {
                break missingId;
            }

            // Searched last, so with a layout missing both recycler_view and empty_list_title, the
            // message names empty_list_title, the earlier lookup.
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout.
            return new LayoutViewerMemoListBinding((ConstraintLayout) rootView, emptyListContainer,
                    emptyListDescription, emptyListTitle, syncingContainer, syncingDescription,
                    syncingProgress, recyclerView);
        }
        // id here is the lookup that returned null; its full resource name goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
