/*
 * Binds the volume key option, a TextView label and a CheckBox below a ConstraintLayout root.
 */
package com.naver.series.feature.viewer.comic.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.comic.R;

public final class LayoutViewerVolumeKeyBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView volumeKeyText;
    public final CheckBox volumeMoveCheckBox;

    /**
     * Unlike the other option bindings here, the TextView parameter comes before the CheckBox,
     * matching the lookup order in bind.
     */
    private LayoutViewerVolumeKeyBinding(ConstraintLayout constraintLayout, TextView textView, CheckBox checkBox) {
        this.rootView = constraintLayout;
        this.volumeKeyText = textView;
        this.volumeMoveCheckBox = checkBox;
    }

    /**
     * Requires textview_volume_key, then viewer_volume_move. i is advanced before each lookup so
     * the exception names the first missing id, and the root is cast to ConstraintLayout only
     * after both are found.
     */
    public static LayoutViewerVolumeKeyBinding bind(View view) {
        int i = R.id.textview_volume_key;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.viewer_volume_move;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, i);
            if (checkBox != null) {
                return new LayoutViewerVolumeKeyBinding((ConstraintLayout) view, textView, checkBox);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
