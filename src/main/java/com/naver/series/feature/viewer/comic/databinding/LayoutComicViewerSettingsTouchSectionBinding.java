/*
 * Binds a touch section settings block: a label, a RadioGroup and two RadioButtons, found below a
 * ConstraintLayout root. bind checks the four ids in order and stops at the first missing one with
 * a NullPointerException naming it. The binding holds no state beyond these final view references.
 */
package com.naver.series.feature.viewer.comic.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.comic.R;

public final class LayoutComicViewerSettingsTouchSectionBinding implements ViewBinding {
    public final RadioButton horizontalButton;
    private final ConstraintLayout rootView;
    public final TextView sectionText;
    public final RadioGroup touchSectionGroup;
    public final RadioButton verticalButton;

    /**
     * The text view comes before the group, and the horizontal button before the vertical one,
     * matching the call in bind. The two RadioButton parameters share a type, so swapping them
     * would still compile.
     */
    private LayoutComicViewerSettingsTouchSectionBinding(ConstraintLayout constraintLayout, TextView textView, RadioGroup radioGroup, RadioButton radioButton, RadioButton radioButton2) {
        this.rootView = constraintLayout;
        this.sectionText = textView;
        this.touchSectionGroup = radioGroup;
        this.horizontalButton = radioButton;
        this.verticalButton = radioButton2;
    }

    /**
     * Each button is found by id from the root on its own; nothing here checks that the buttons
     * sit inside touchSectionGroup.
     */
    public static LayoutComicViewerSettingsTouchSectionBinding bind(View view) {
        int i = R.id.textview_viewer_touch_section;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.viewer_touch_section_group;
            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, i);
            if (radioGroup != null) {
                i = R.id.viewer_touch_section_horizontal;
                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, i);
                if (radioButton != null) {
                    i = R.id.viewer_touch_section_vertical;
                    RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, i);
                    if (radioButton2 != null) {
                        return new LayoutComicViewerSettingsTouchSectionBinding((ConstraintLayout) view, textView, radioGroup, radioButton, radioButton2);
                    }
                }
            }
        }
        // For example, if the label and group are found but viewer_touch_section_horizontal is
        // not, i holds that id and the message names it. The vertical button is then never looked
        // up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
