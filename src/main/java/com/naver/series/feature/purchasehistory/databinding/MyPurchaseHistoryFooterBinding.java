/*
 * Binds the my_purchase_history_footer layout, a ConstraintLayout root holding a guide title and
 * an information text, to an object exposing both text views. inflate creates the tree without
 * attaching it, adds it to the parent only on request, and then calls bind. bind checks the two
 * ids in order and throws NullPointerException naming the first one missing.
 */
package com.naver.series.feature.purchasehistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.purchasehistory.R;

public final class MyPurchaseHistoryFooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * guideTitle is checked first, so a footer missing both text views reports guide_title.
     */
    @NonNull
    public final TextView guideTitle;

    @NonNull
    public final TextView textViewPurchaseHistoryInfo;

    private MyPurchaseHistoryFooterBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView guideTitle, @NonNull TextView textViewPurchaseHistoryInfo) {
        this.rootView = rootView;
        this.guideTitle = guideTitle;
        this.textViewPurchaseHistoryInfo = textViewPurchaseHistoryInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyPurchaseHistoryFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so the root passed to bind is the footer itself
        // rather than the parent.
        View root = inflater.inflate(R.layout.my_purchase_history_footer, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyPurchaseHistoryFooterBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor call and jumps to the throw
        // below, with id still holding the id that failed.
        missingId: {
            id = R.id.guide_title;
            TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
            if (guideTitle == null) {
                break missingId;
            }

            // The field is named textViewPurchaseHistoryInfo while the id is
            // text_view_purchase_history_info. Renaming the id must update this line.
            id = R.id.text_view_purchase_history_info;
            TextView textViewPurchaseHistoryInfo = ViewBindings.findChildViewById(rootView, id);
            if (textViewPurchaseHistoryInfo == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type makes this cast throw
            // ClassCastException.
            return new MyPurchaseHistoryFooterBinding((ConstraintLayout) rootView, guideTitle,
                    textViewPurchaseHistoryInfo);
        }
        // For example, a missing info text leaves R.id.text_view_purchase_history_info in id, and
        // the message ends in package:id/text_view_purchase_history_info.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
