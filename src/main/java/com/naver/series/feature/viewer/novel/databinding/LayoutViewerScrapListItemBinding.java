/*
 * Binds one row of the scrap list: a ConstraintLayout root holding a remove icon, image and text
 * titles, saved date and percent, and a divider. inflate creates the row and bind resolves nine
 * children by id in a fixed order. If any of them is absent, bind throws NullPointerException
 * naming the first one missing. Unlike the list and toolbar bindings, it exposes no extra alias
 * for the root, which is reached only through getRoot.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;

public final class LayoutViewerScrapListItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView removeScrap;

    @NonNull
    public final ImageView scrapImageIcon;

    @NonNull
    public final TextView scrapImageTitle;

    /**
     * Declared as plain View, so any view class under scrap_info_divider satisfies the lookup.
     */
    @NonNull
    public final View scrapInfoDivider;

    /**
     * A LinearLayout group; its own children are not held here unless they match one of the other
     * ids.
     */
    @NonNull
    public final LinearLayout scrapOtherInfo;

    @NonNull
    public final TextView scrapSavedDate;

    @NonNull
    public final TextView scrapSavedPercent;

    @NonNull
    public final TextView scrapTextTitle;

    /**
     * A ConstraintLayout found by id beneath the root, so it is a separate view from the one
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout scrapTitle;

    /**
     * bind supplies the arguments in field order, starting with the root, so new parameters must
     * be added in the same position at both places.
     */
    private LayoutViewerScrapListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView removeScrap, @NonNull ImageView scrapImageIcon,
            @NonNull TextView scrapImageTitle, @NonNull View scrapInfoDivider,
            @NonNull LinearLayout scrapOtherInfo, @NonNull TextView scrapSavedDate,
            @NonNull TextView scrapSavedPercent, @NonNull TextView scrapTextTitle,
            @NonNull ConstraintLayout scrapTitle) {
        this.rootView = rootView;
        this.removeScrap = removeScrap;
        this.scrapImageIcon = scrapImageIcon;
        this.scrapImageTitle = scrapImageTitle;
        this.scrapInfoDivider = scrapInfoDivider;
        this.scrapOtherInfo = scrapOtherInfo;
        this.scrapSavedDate = scrapSavedDate;
        this.scrapSavedPercent = scrapSavedPercent;
        this.scrapTextTitle = scrapTextTitle;
        this.scrapTitle = scrapTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutViewerScrapListItemBinding bind(@NonNull View rootView) {
        // The "missingId" is used as a GOTO label to break out of nested scopes.
        int id;
        // Nine lookups, from remove_scrap to scrap_title; id keeps whichever one was being tried,
        // so a break leaves it naming the first absent view. If remove_scrap and scrap_title are
        // both absent, only remove_scrap is reported.
        missingId: {
            id = R.id.remove_scrap;
            ImageView removeScrap = ViewBindings.findChildViewById(rootView, id);
            if (removeScrap == null) {
                break missingId;
            }

            id = R.id.scrap_image_icon;
            // A view of another class with this id is not treated as absent: the typed assignment
            // throws ClassCastException instead.
            ImageView scrapImageIcon = ViewBindings.findChildViewById(rootView, id);
            if (scrapImageIcon == null) {
                break missingId;
            }

            id = R.id.scrap_image_title;
            TextView scrapImageTitle = ViewBindings.findChildViewById(rootView, id);
            if (scrapImageTitle == null) {
                break missingId;
            }

            id = R.id.scrap_info_divider;
            View scrapInfoDivider = ViewBindings.findChildViewById(rootView, id);
            if (scrapInfoDivider == null) {
                break missingId;
            }

            id = R.id.scrap_other_info;
            LinearLayout scrapOtherInfo = ViewBindings.findChildViewById(rootView, id);
            if (scrapOtherInfo == null) {
                break missingId;
            }

            id = R.id.scrap_saved_date;
            TextView scrapSavedDate = ViewBindings.findChildViewById(rootView, id);
            if (scrapSavedDate == null) {
                break missingId;
            }

            id = R.id.scrap_saved_percent;
            TextView scrapSavedPercent = ViewBindings.findChildViewById(rootView, id);
            if (scrapSavedPercent == null) {
                break missingId;
            }

            id = R.id.scrap_text_title;
            TextView scrapTextTitle = ViewBindings.findChildViewById(rootView, id);
            if (scrapTextTitle == null) {
                break missingId;
            }

            id = R.id.scrap_title;
            ConstraintLayout scrapTitle = ViewBindings.findChildViewById(rootView, id);
            if (scrapTitle == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a ConstraintLayout surfaces only
            // once all nine children were found.
            return new LayoutViewerScrapListItemBinding((ConstraintLayout) rootView, removeScrap,
                    scrapImageIcon, scrapImageTitle, scrapInfoDivider, scrapOtherInfo,
                    scrapSavedDate, scrapSavedPercent, scrapTextTitle, scrapTitle);
        }
        // Turns the numeric id into its package:id/name form for the message, for example
        // "<package>:id/scrap_saved_date".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutViewerScrapListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the row root itself, which bind requires;
        // parent, when not null, only supplies the layout params.
        View root = inflater.inflate(R.layout.layout_viewer_scrap_list_item, parent, false);
        // Needs a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
