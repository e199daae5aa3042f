/*
 * Holds typed references to the twelve child views of the contents_item_search_result layout,
 * whose root is a ConstraintLayout. inflate builds the layout detached from the parent, adds it
 * only when asked, then passes the root to bind. bind finds each child by id in a fixed order and
 * either returns a binding holding all of them or throws, naming the first one it could not find.
 */
package com.naver.series.feature.search.databinding;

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

import com.naver.series.core.ui.widget.HighlightTextView;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.feature.search.R;

public final class ContentsItemSearchResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageviewPropertyBadge;

    @NonNull
    public final RoundImageView imageviewRightBottomBadge;

    @NonNull
    public final RoundImageView imageviewThumbnail;

    @NonNull
    public final TextView middleDot1;

    @NonNull
    public final TextView middleDot2;

    @NonNull
    public final ConstraintLayout sectionDescription;

    @NonNull
    public final HighlightTextView textviewAuthor;

    @NonNull
    public final TextView textviewBottomBadge;

    @NonNull
    public final TextView textviewFreeVolumeCount;

    @NonNull
    public final TextView textviewSaleVolumeCount;

    @NonNull
    public final TextView textviewTermination;

    @NonNull
    public final HighlightTextView textviewTitle;

    private ContentsItemSearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageviewPropertyBadge, @NonNull RoundImageView imageviewRightBottomBadge, @NonNull RoundImageView imageviewThumbnail, @NonNull TextView middleDot1, @NonNull TextView middleDot2, @NonNull ConstraintLayout sectionDescription, @NonNull HighlightTextView textviewAuthor, @NonNull TextView textviewBottomBadge, @NonNull TextView textviewFreeVolumeCount, @NonNull TextView textviewSaleVolumeCount, @NonNull TextView textviewTermination, @NonNull HighlightTextView textviewTitle) {
        this.rootView = rootView;
        this.imageviewPropertyBadge = imageviewPropertyBadge;
        this.imageviewRightBottomBadge = imageviewRightBottomBadge;
        this.imageviewThumbnail = imageviewThumbnail;
        this.middleDot1 = middleDot1;
        this.middleDot2 = middleDot2;
        this.sectionDescription = sectionDescription;
        this.textviewAuthor = textviewAuthor;
        this.textviewBottomBadge = textviewBottomBadge;
        this.textviewFreeVolumeCount = textviewFreeVolumeCount;
        this.textviewSaleVolumeCount = textviewSaleVolumeCount;
        this.textviewTermination = textviewTermination;
        this.textviewTitle = textviewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentsItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, so the parent only supplies layout parameters; adding
        // the view, if wanted, happens on the next line.
        View root = inflater.inflate(R.layout.contents_item_search_result, parent, false);
        if (attachToParent) {
            // parent is marked @Nullable but must be non-null whenever attachToParent is true, or
            // addView throws.
            parent.addView(root);
        }
        // bind runs after the optional addView, so a layout lacking a child still throws even
        // though its root was already added to parent.
        return bind(root);
    }

    @NonNull
    public static ContentsItemSearchResultBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Labelled block: a failed lookup breaks to the error path below with id still naming the
        // view that was not found; a full match returns from inside.
        missingId: {
            id = R.id.imageview_property_badge;
            // Lookups run in field order, which decides what is reported when several views are
            // absent: if both imageview_thumbnail and textview_title are missing, only
            // imageview_thumbnail is named, since it is checked first and the method stops there.
            ImageView imageviewPropertyBadge = ViewBindings.findChildViewById(rootView, id);
            if (imageviewPropertyBadge == null) {
                break missingId;
            }

            id = R.id.imageview_right_bottom_badge;
            RoundImageView imageviewRightBottomBadge = ViewBindings.findChildViewById(rootView, id);
            if (imageviewRightBottomBadge == null) {
                break missingId;
            }

            id = R.id.imageview_thumbnail;
            RoundImageView imageviewThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (imageviewThumbnail == null) {
                break missingId;
            }

            id = R.id.middle_dot1;
            TextView middleDot1 = ViewBindings.findChildViewById(rootView, id);
            if (middleDot1 == null) {
                break missingId;
            }

            id = R.id.middle_dot2;
            TextView middleDot2 = ViewBindings.findChildViewById(rootView, id);
            if (middleDot2 == null) {
                break missingId;
            }

            id = R.id.section_description;
            ConstraintLayout sectionDescription = ViewBindings.findChildViewById(rootView, id);
            if (sectionDescription == null) {
                break missingId;
            }

            id = R.id.textview_author;
            HighlightTextView textviewAuthor = ViewBindings.findChildViewById(rootView, id);
            if (textviewAuthor == null) {
                break missingId;
            }

            id = R.id.textview_bottom_badge;
            TextView textviewBottomBadge = ViewBindings.findChildViewById(rootView, id);
            if (textviewBottomBadge == null) {
                break missingId;
            }

            id = R.id.textview_free_volume_count;
            TextView textviewFreeVolumeCount = ViewBindings.findChildViewById(rootView, id);
            if (textviewFreeVolumeCount == null) {
                break missingId;
            }

            id = R.id.textview_sale_volume_count;
            TextView textviewSaleVolumeCount = ViewBindings.findChildViewById(rootView, id);
            if (textviewSaleVolumeCount == null) {
                break missingId;
            }

            id = R.id.textview_termination;
            TextView textviewTermination = ViewBindings.findChildViewById(rootView, id);
            if (textviewTermination == null) {
                break missingId;
            }

            id = R.id.textview_title;
            HighlightTextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ContentsItemSearchResultBinding((ConstraintLayout) rootView, imageviewPropertyBadge,
                    imageviewRightBottomBadge, imageviewThumbnail, middleDot1, middleDot2, sectionDescription,
                    textviewAuthor, textviewBottomBadge, textviewFreeVolumeCount, textviewSaleVolumeCount,
                    textviewTermination, textviewTitle);
        }
        // Reached only through a break; getResourceName turns the int id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers of bind and inflate never receive a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
