/*
 * Binds the orientation fix option, a CheckBox and its TextView below a ConstraintLayout root. The
 * comic settings binding uses it for its required settings_orientation include.
 */
package com.naver.series.feature.viewer.comic.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.comic.R;

public final class LayoutViewerSettingsOrientationBinding implements ViewBinding {
    public final CheckBox orientationFixCheckBox;
    public final TextView orientationFixText;
    private final ConstraintLayout rootView;

    private LayoutViewerSettingsOrientationBinding(ConstraintLayout constraintLayout, CheckBox checkBox, TextView textView) {
        this.rootView = constraintLayout;
        this.orientationFixCheckBox = checkBox;
        this.orientationFixText = textView;
    }

    /**
     * Checks checkbox_orientation_fix and then textview_orientation_fix. If the first is absent,
     * the second is never looked up and the message names the first. A missing view here surfaces
     * through LayoutComicViewerSettingsBinding.bind as this exception, not that method's own.
     */
    public static LayoutViewerSettingsOrientationBinding bind(View view) {
        int i = R.id.checkbox_orientation_fix;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, i);
        if (checkBox != null) {
            i = R.id.textview_orientation_fix;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new LayoutViewerSettingsOrientationBinding((ConstraintLayout) view, checkBox, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
