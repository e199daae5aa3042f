/*
 * Holds typed references to the scrap list layout: a RecyclerView, an empty-state group with title
 * and description, and a syncing group with description and progress bar. inflate builds the tree,
 * and bind checks seven children in a fixed order, stopping at the first one it cannot find.
 * Callers read the public final fields and choose which group to show; the class keeps no other
 * state. Instances come only from bind, since the constructor is private.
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

public final class LayoutViewerScrapListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not found by id: bind casts the root to it, so this field and getRoot refer to the same
     * view.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * Found under the id recyclerviewer_scrap_list, which is not the field name spelled in snake
     * case.
     */
    @NonNull
    public final RecyclerView recyclerScrapList;

    @NonNull
    public final ConstraintLayout scrapEmpty;

    @NonNull
    public final TextView scrapEmptyDescription;

    @NonNull
    public final TextView scrapEmptyTitle;

    @NonNull
    public final ConstraintLayout scrapOnSyncing;

    @NonNull
    public final TextView scrapOnSyncingDescription;

    @NonNull
    public final ProgressBar scrapOnSyncingProgress;

    /**
     * bind passes the root, then the seven looked-up views in lookup order, and containerLayout
     * last, so any reordering here must be matched at the call in bind.
     */
    private LayoutViewerScrapListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerScrapList, @NonNull ConstraintLayout scrapEmpty,
            @NonNull TextView scrapEmptyDescription, @NonNull TextView scrapEmptyTitle,
            @NonNull ConstraintLayout scrapOnSyncing,
            @NonNull TextView scrapOnSyncingDescription,
            @NonNull ProgressBar scrapOnSyncingProgress,
            @NonNull ConstraintLayout containerLayout) {
        this.rootView = rootView;
        this.recyclerScrapList = recyclerScrapList;
        this.scrapEmpty = scrapEmpty;
        this.scrapEmptyDescription = scrapEmptyDescription;
        this.scrapEmptyTitle = scrapEmptyTitle;
        this.scrapOnSyncing = scrapOnSyncing;
        this.scrapOnSyncingDescription = scrapOnSyncingDescription;
        this.scrapOnSyncingProgress = scrapOnSyncingProgress;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutViewerScrapListBinding bind(@NonNull View rootView) {
        // The "missingId" is used as a GOTO label to break out of nested scopes.
        int id;
        // The seven lookups run in this order and the first null exits the block. If both
        // scrap_empty and scrap_on_syncing are absent, id is left at scrap_empty and only that
        // name is reported.
        missingId: {
            id = R.id.recyclerviewer_scrap_list;
            // findChildViewById returns the view typed to the variable, so a view of another class
            // under this id fails with ClassCastException rather than null.
            RecyclerView recyclerScrapList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerScrapList == null) {
                break missingId;
            }

            id = R.id.scrap_empty;
            ConstraintLayout scrapEmpty = ViewBindings.findChildViewById(rootView, id);
            if (scrapEmpty == null) {
                break missingId;
            }

            id = R.id.scrap_empty_description;
            TextView scrapEmptyDescription = ViewBindings.findChildViewById(rootView, id);
            if (scrapEmptyDescription == null) {
                break missingId;
            }

            id = R.id.scrap_empty_title;
            TextView scrapEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (scrapEmptyTitle == null) {
                break missingId;
            }

            id = R.id.scrap_on_syncing;
            ConstraintLayout scrapOnSyncing = ViewBindings.findChildViewById(rootView, id);
            if (scrapOnSyncing == null) {
                break missingId;
            }

            id = R.id.scrap_on_syncing_description;
            TextView scrapOnSyncingDescription = ViewBindings.findChildViewById(rootView, id);
            if (scrapOnSyncingDescription == null) {
                break missingId;
            }

            id = R.id.scrap_on_syncing_progress;
            ProgressBar scrapOnSyncingProgress = ViewBindings.findChildViewById(rootView, id);
            if (scrapOnSyncingProgress == null) {
                break missingId;
            }

            // The root cast runs only after every child was found; a root of the wrong type then
            // throws ClassCastException.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            return new LayoutViewerScrapListBinding((ConstraintLayout) rootView, recyclerScrapList,
                    scrapEmpty, scrapEmptyDescription, scrapEmptyTitle, scrapOnSyncing,
                    scrapOnSyncingDescription, scrapOnSyncingProgress, containerLayout);
        }
        // getResourceName gives the package:type/entry form, so a missing title reads as "Missing
        // required view with ID: <package>:id/scrap_empty_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutViewerScrapListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the inflated root instead of the parent, while a non-null
        // parent still provides layout params.
        View root = inflater.inflate(R.layout.layout_viewer_scrap_list, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
