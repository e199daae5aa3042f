/*
 * Holds typed references to a layout whose ConstraintLayout root contains emptyImage and
 * emptyTextTitle. Only bind is offered: it takes an already inflated root, looks up the two
 * children by id and throws, naming the first one it could not find.
 */
package com.naver.series.feature.search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.search.R;

public final class SearchEmptyResultLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView emptyTextTitle;

    /**
     * Same object as rootView, under a public field name; getRoot() returns that view too.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Private; bind passes the root twice, once as rootView and once as rootLayout.
     */
    private SearchEmptyResultLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyImage, @NonNull TextView emptyTextTitle, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.emptyImage = emptyImage;
        this.emptyTextTitle = emptyTextTitle;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchEmptyResultLayoutBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.emptyImage;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.emptyTextTitle;
            TextView emptyTextTitle = ViewBindings.findChildViewById(rootView, id);
            if (emptyTextTitle == null) {
                break missingId;
            }

            // Not looked up: the root is used directly, so this field can never be the view that
            // fails.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new SearchEmptyResultLayoutBinding((ConstraintLayout) rootView, emptyImage,
                    emptyTextTitle, rootLayout);
        }
        // Reached only if one of the two lookups breaks out; id then names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
