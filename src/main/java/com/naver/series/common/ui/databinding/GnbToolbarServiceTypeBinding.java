/*
 * Wraps an already inflated toolbar layout so that its two text labels and two image dots can be
 * used as typed fields instead of repeated id lookups. The class has no inflate method, so callers
 * must pass bind a root view they got elsewhere. bind checks every required child before building
 * the object, and getRoot then returns that same root.
 */
package com.naver.series.common.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;

public final class GnbToolbarServiceTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView newDotComix;

    @NonNull
    public final ImageView newDotNovel;

    @NonNull
    public final TextView toolbarComix;

    @NonNull
    public final TextView toolbarNovel;

    /**
     * Private, so bind is the only way to build an instance, and each argument has already been
     * checked to be non-null.
     */
    private GnbToolbarServiceTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView newDotComix,
            @NonNull ImageView newDotNovel, @NonNull TextView toolbarComix, @NonNull TextView toolbarNovel) {
        this.rootView = rootView;
        this.newDotComix = newDotComix;
        this.newDotNovel = newDotNovel;
        this.toolbarComix = toolbarComix;
        this.toolbarNovel = toolbarNovel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GnbToolbarServiceTypeBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the code after the labeled block can tell which view
        // was missing.
        int id;
        missingId: {
            id = R.id.new_dot_comix;
            ImageView newDotComix = ViewBindings.findChildViewById(rootView, id);
            if (newDotComix == null) {
                break missingId;
            }

            id = R.id.new_dot_novel;
            ImageView newDotNovel = ViewBindings.findChildViewById(rootView, id);
            if (newDotNovel == null) {
                break missingId;
            }

            id = R.id.toolbar_comix;
            TextView toolbarComix = ViewBindings.findChildViewById(rootView, id);
            if (toolbarComix == null) {
                break missingId;
            }

            id = R.id.toolbar_novel;
            TextView toolbarNovel = ViewBindings.findChildViewById(rootView, id);
            if (toolbarNovel == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so a root that is not a
            // ConstraintLayout raises ClassCastException only when every child was found.
            return new GnbToolbarServiceTypeBinding((ConstraintLayout) rootView, newDotComix, newDotNovel,
                    toolbarComix, toolbarNovel);
        }
        // getResourceName turns the numeric id into a readable name of the form
        // package:id/new_dot_novel. Lookups stop at the first miss, so only that one view is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
