/*
 * Binds the comic viewer top bar: a back ImageView, two TextViews and two CheckBoxes, under a
 * ConstraintLayout root that is also exposed as toolbar. bind checks five ids in a fixed order and
 * throws a NullPointerException naming the first one absent.
 */
package com.naver.series.feature.viewer.comic.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.comic.R;

public final class LayoutComicViewerToolbarBinding implements ViewBinding {
    public final ImageView backButton;
    public final TextView displayVolumeText;
    public final CheckBox viewerEpisodeList;
    private final ConstraintLayout rootView;
    public final CheckBox viewerSettings;
    /**
     * Holds the same object as the root, since bind passes the root view into both constructor
     * slots.
     */
    public final ConstraintLayout toolbar;
    public final TextView titleText;

    private LayoutComicViewerToolbarBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, CheckBox checkBox, CheckBox checkBox2, TextView textView2) {
        this.rootView = constraintLayout;
        this.toolbar = constraintLayout2;
        this.backButton = imageView;
        this.displayVolumeText = textView;
        this.viewerEpisodeList = checkBox;
        this.viewerSettings = checkBox2;
        this.titleText = textView2;
    }

    public static LayoutComicViewerToolbarBinding bind(View view) {
        // The root is cast before any lookup, so a root of the wrong type throws
        // ClassCastException even when all children are present. Every other binding shown here
        // casts only after its required children are found.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = R.id.viewer_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.viewer_display_volume;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.viewer_episode_list;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, i);
                if (checkBox != null) {
                    i = R.id.viewer_settings;
                    // The two CheckBox lookups share a type, and so do the two TextView lookups,
                    // so the argument order in the return below alone decides which field gets
                    // which view.
                    CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(view, i);
                    if (checkBox2 != null) {
                        i = R.id.viewer_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            return new LayoutComicViewerToolbarBinding(constraintLayout, constraintLayout, imageView, textView, checkBox, checkBox2, textView2);
                        }
                    }
                }
            }
        }
        // If viewer_back is missing, the message names viewer_back, and none of the four later ids
        // is looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
