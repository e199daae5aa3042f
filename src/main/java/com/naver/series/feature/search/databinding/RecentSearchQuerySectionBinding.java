/*
 * Holds typed references to four child views of the recent_search_query_section layout, whose root
 * is a ConstraintLayout: three text views and a RecyclerView. inflate builds the layout detached,
 * adds it to the parent only when asked, then calls bind. bind looks the views up in a fixed order
 * and either returns a complete binding or throws, naming the first id it could not find.
 */
package com.naver.series.feature.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.search.R;

public final class RecentSearchQuerySectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView deleteAllRecentSearchQuery;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView title;

    /**
     * Private, so every instance comes from bind with all four views found.
     */
    private RecentSearchQuerySectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deleteAllRecentSearchQuery, @NonNull TextView emptyView, @NonNull RecyclerView recyclerview, @NonNull TextView title) {
        this.rootView = rootView;
        this.deleteAllRecentSearchQuery = deleteAllRecentSearchQuery;
        this.emptyView = emptyView;
        this.recyclerview = recyclerview;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentSearchQuerySectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout parameters even though attach is false here.
        View root = inflater.inflate(R.layout.recent_search_query_section, parent, false);
        if (attachToParent) {
            // Adds the root only on request; parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentSearchQuerySectionBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The order is delete_all_recent_search_query, empty_view, recyclerview, title; the first
        // null breaks out with id naming that view.
        missingId: {
            id = R.id.delete_all_recent_search_query;
            TextView deleteAllRecentSearchQuery = ViewBindings.findChildViewById(rootView, id);
            if (deleteAllRecentSearchQuery == null) {
                break missingId;
            }

            id = R.id.empty_view;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, so the layout's root must be one.
            return new RecentSearchQuerySectionBinding((ConstraintLayout) rootView, deleteAllRecentSearchQuery,
                    emptyView, recyclerview, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so a caller either gets all four views or none.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
