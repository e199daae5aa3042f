/*
 * Binds the search_intro_fragment layout, whose ConstraintLayout root holds one RecyclerView.
 * inflate builds the layout without attaching it, adds it to the parent only when asked, then
 * calls bind, which finds the RecyclerView by id or throws naming it.
 */
package com.naver.series.feature.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.search.R;

public final class SearchIntroFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView searchRecyclerview;

    private SearchIntroFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView searchRecyclerview) {
        this.rootView = rootView;
        this.searchRecyclerview = searchRecyclerview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchIntroFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here, so the parent only provides layout parameters; attaching is left
        // to the next step.
        View root = inflater.inflate(R.layout.search_intro_fragment, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchIntroFragmentBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // With a single lookup, the only id that can reach the throw below is search_recyclerview.
        missingId: {
            id = R.id.search_recyclerview;
            RecyclerView searchRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (searchRecyclerview == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new SearchIntroFragmentBinding((ConstraintLayout) rootView, searchRecyclerview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
