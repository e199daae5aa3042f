/*
 * Holds typed references to nine child views of a layout whose root is a ConstraintLayout. They
 * are a fragment container view, two frame layouts, a text view, an edit text, two image views and
 * two constraint layouts. Only bind is provided, so the caller must already hold the inflated
 * root. bind looks each view up by id in a fixed order and returns a binding only when all nine
 * are found; otherwise it throws, naming the first one it could not find.
 */
package com.naver.series.feature.search.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.search.R;

public final class SearchFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot(); it is the same view bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainerToolbar;

    @NonNull
    public final FrameLayout searchAutocompleteFragmentContainer;

    @NonNull
    public final TextView searchCancel;

    @NonNull
    public final EditText searchEdittext;

    @NonNull
    public final FrameLayout searchFragmentContainer;

    @NonNull
    public final ImageView searchImageview;

    @NonNull
    public final ImageView searchImageviewClose;

    @NonNull
    public final ConstraintLayout searchInputBoxContainer;

    @NonNull
    public final ConstraintLayout searchToolbar;

    /**
     * Private, so every instance comes from bind with all nine views found and non-null.
     */
    private SearchFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView fragmentContainerToolbar, @NonNull FrameLayout searchAutocompleteFragmentContainer, @NonNull TextView searchCancel, @NonNull EditText searchEdittext, @NonNull FrameLayout searchFragmentContainer, @NonNull ImageView searchImageview, @NonNull ImageView searchImageviewClose, @NonNull ConstraintLayout searchInputBoxContainer, @NonNull ConstraintLayout searchToolbar) {
        this.rootView = rootView;
        this.fragmentContainerToolbar = fragmentContainerToolbar;
        this.searchAutocompleteFragmentContainer = searchAutocompleteFragmentContainer;
        this.searchCancel = searchCancel;
        this.searchEdittext = searchEdittext;
        this.searchFragmentContainer = searchFragmentContainer;
        this.searchImageview = searchImageview;
        this.searchImageviewClose = searchImageviewClose;
        this.searchInputBoxContainer = searchInputBoxContainer;
        this.searchToolbar = searchToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFragmentBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Labelled block: each failed lookup breaks out with id left on the view that was not
        // found, so control reaches the throw below only on failure.
        missingId: {
            id = R.id.fragment_container_toolbar;
            // Lookups run in this order; with both fragment_container_toolbar and search_toolbar
            // absent, the error names fragment_container_toolbar, because the first null ends the
            // search.
            FragmentContainerView fragmentContainerToolbar = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerToolbar == null) {
                break missingId;
            }

            id = R.id.search_autocomplete_fragment_container;
            FrameLayout searchAutocompleteFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchAutocompleteFragmentContainer == null) {
                break missingId;
            }

            id = R.id.search_cancel;
            TextView searchCancel = ViewBindings.findChildViewById(rootView, id);
            if (searchCancel == null) {
                break missingId;
            }

            id = R.id.search_edittext;
            // If the view with this id is not an EditText, the implicit cast from the generic
            // lookup throws ClassCastException at this assignment.
            EditText searchEdittext = ViewBindings.findChildViewById(rootView, id);
            if (searchEdittext == null) {
                break missingId;
            }

            id = R.id.search_fragment_container;
            FrameLayout searchFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchFragmentContainer == null) {
                break missingId;
            }

            id = R.id.search_imageview;
            ImageView searchImageview = ViewBindings.findChildViewById(rootView, id);
            if (searchImageview == null) {
                break missingId;
            }

            id = R.id.search_imageview_close;
            ImageView searchImageviewClose = ViewBindings.findChildViewById(rootView, id);
            if (searchImageviewClose == null) {
                break missingId;
            }

            id = R.id.search_input_box_container;
            ConstraintLayout searchInputBoxContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchInputBoxContainer == null) {
                break missingId;
            }

            id = R.id.search_toolbar;
            ConstraintLayout searchToolbar = ViewBindings.findChildViewById(rootView, id);
            if (searchToolbar == null) {
                break missingId;
            }

            // Needs the root to be a ConstraintLayout; any other root type throws
            // ClassCastException in this cast.
            return new SearchFragmentBinding((ConstraintLayout) rootView, fragmentContainerToolbar,
                    searchAutocompleteFragmentContainer, searchCancel, searchEdittext, searchFragmentContainer,
                    searchImageview, searchImageviewClose, searchInputBoxContainer, searchToolbar);
        }
        // getResourceName gives the id's full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carrying that name is thrown instead of returning a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
