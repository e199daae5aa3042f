/*
 * Holds typed references to the two child views of the recent_search_query_item layout, whose root
 * is a RoundConstraintLayout. inflate builds the layout without attaching it, adds it to the
 * parent only when asked, and then calls bind. bind looks up both views by id and throws, naming
 * the first one it could not find.
 */
package com.naver.series.feature.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.feature.search.R;

public final class RecentSearchQueryItemBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final ImageView deleteRecentSearchQuery;

    @NonNull
    public final TextView recentSearchQuery;

    /**
     * Reachable only through bind, after both lookups succeed.
     */
    private RecentSearchQueryItemBinding(@NonNull RoundConstraintLayout rootView, @NonNull ImageView deleteRecentSearchQuery, @NonNull TextView recentSearchQuery) {
        this.rootView = rootView;
        this.deleteRecentSearchQuery = deleteRecentSearchQuery;
        this.recentSearchQuery = recentSearchQuery;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentSearchQueryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recent_search_query_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentSearchQueryItemBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.delete_recent_search_query;
            // Checked first, so when both views are absent the error names
            // delete_recent_search_query.
            ImageView deleteRecentSearchQuery = ViewBindings.findChildViewById(rootView, id);
            if (deleteRecentSearchQuery == null) {
                break missingId;
            }

            id = R.id.recent_search_query;
            TextView recentSearchQuery = ViewBindings.findChildViewById(rootView, id);
            if (recentSearchQuery == null) {
                break missingId;
            }

            // The root must be a RoundConstraintLayout; any other root type fails this cast.
            return new RecentSearchQueryItemBinding((RoundConstraintLayout) rootView, deleteRecentSearchQuery,
                    recentSearchQuery);
        }
        // id still holds the lookup that failed, so its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
