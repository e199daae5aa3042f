/*
 * Gives typed access to the rating prompt dialog layout. inflate creates the view tree and passes
 * it to bind, which finds each of the eight required children by id and stores them in public
 * final fields. Callers use inflate when they have no view yet and bind when the layout is already
 * inflated. Either way, getRoot then returns the top ConstraintLayout for the dialog to show.
 */
package com.naver.series.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

public final class InduceRatingDialogFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView buttonCancel;

    @NonNull
    public final TextView buttonOk;

    @NonNull
    public final View horizontalDivider;

    @NonNull
    public final ImageView icInduceRating;

    @NonNull
    public final RoundConstraintLayout induceRatingLayout;

    @NonNull
    public final TextView message1;

    @NonNull
    public final TextView message2;

    @NonNull
    public final View verticalDivider;

    /**
     * Only bind calls this, after every argument has been found, so no field is ever null.
     */
    private InduceRatingDialogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonCancel,
            @NonNull TextView buttonOk, @NonNull View horizontalDivider, @NonNull ImageView icInduceRating,
            @NonNull RoundConstraintLayout induceRatingLayout, @NonNull TextView message1, @NonNull TextView message2,
            @NonNull View verticalDivider) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonOk = buttonOk;
        this.horizontalDivider = horizontalDivider;
        this.icInduceRating = icInduceRating;
        this.induceRatingLayout = induceRatingLayout;
        this.message1 = message1;
        this.message2 = message2;
        this.verticalDivider = verticalDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InduceRatingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root layout parameters
        // from the parent without adding it; the add happens below only on request. If
        // attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.induce_rating_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InduceRatingDialogFragmentBinding bind(@NonNull View rootView) {
        // Records the id being searched, so the error after the block can name the view that was
        // not found.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw below, skipping the
        // constructor. Lookups run in the order written and stop at the first miss, so later ids
        // are never checked.
        missingId: {
            id = R.id.button_cancel;
            TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.button_ok;
            TextView buttonOk = ViewBindings.findChildViewById(rootView, id);
            if (buttonOk == null) {
                break missingId;
            }

            id = R.id.horizontal_divider;
            View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
            if (horizontalDivider == null) {
                break missingId;
            }

            id = R.id.ic_induce_rating;
            ImageView icInduceRating = ViewBindings.findChildViewById(rootView, id);
            if (icInduceRating == null) {
                break missingId;
            }

            id = R.id.induce_rating_layout;
            RoundConstraintLayout induceRatingLayout = ViewBindings.findChildViewById(rootView, id);
            if (induceRatingLayout == null) {
                break missingId;
            }

            id = R.id.message1;
            TextView message1 = ViewBindings.findChildViewById(rootView, id);
            if (message1 == null) {
                break missingId;
            }

            id = R.id.message2;
            TextView message2 = ViewBindings.findChildViewById(rootView, id);
            if (message2 == null) {
                break missingId;
            }

            id = R.id.vertical_divider;
            View verticalDivider = ViewBindings.findChildViewById(rootView, id);
            if (verticalDivider == null) {
                break missingId;
            }

            // The root itself is cast, not searched for, so a layout whose top element is not a
            // ConstraintLayout fails here with ClassCastException.
            return new InduceRatingDialogFragmentBinding((ConstraintLayout) rootView, buttonCancel, buttonOk,
                    horizontalDivider, icInduceRating, induceRatingLayout, message1, message2, verticalDivider);
        }
        // For example, if message2 is absent, id still holds R.id.message2, and the exception text
        // ends with its name in the form package:id/message2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
