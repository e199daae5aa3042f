/*
 * Binds the text-size preset settings section under a ConstraintLayout root: a title text view and
 * a radio group holding default, large and small preset buttons. bind resolves the five children
 * by id from an inflated view and returns them in one object with final fields. If any child is
 * missing, it throws on the first one it cannot find.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;

public final class LayoutNovelViewerSettingsPresetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioButton radioButtonPresetDefault;

    @NonNull
    public final RadioButton radioButtonPresetLarge;

    @NonNull
    public final RadioButton radioButtonPresetSmall;

    @NonNull
    public final RadioGroup radioGroupPreset;

    @NonNull
    public final TextView textviewPreset;

    private LayoutNovelViewerSettingsPresetBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioButton radioButtonPresetDefault, @NonNull RadioButton radioButtonPresetLarge,
            @NonNull RadioButton radioButtonPresetSmall, @NonNull RadioGroup radioGroupPreset,
            @NonNull TextView textviewPreset) {
        this.rootView = rootView;
        this.radioButtonPresetDefault = radioButtonPresetDefault;
        this.radioButtonPresetLarge = radioButtonPresetLarge;
        this.radioButtonPresetSmall = radioButtonPresetSmall;
        this.radioGroupPreset = radioGroupPreset;
        this.textviewPreset = textviewPreset;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order shown and all five are required; a child found with the right id
     * but a different widget type fails its cast with ClassCastException rather than reaching the
     * missing-view path.
     */
    @NonNull
    public static LayoutNovelViewerSettingsPresetBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the error after the block reports it; if only
        // textview_preset is absent, the four earlier lookups succeed and the message names
        // textview_preset.
        int id;
        missingId: {
            id = R.id.radio_button_preset_default;
            RadioButton radioButtonPresetDefault = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioButtonPresetDefault == null) {
                break missingId;
            }

            id = R.id.radio_button_preset_large;
            RadioButton radioButtonPresetLarge = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioButtonPresetLarge == null) {
                break missingId;
            }

            id = R.id.radio_button_preset_small;
            RadioButton radioButtonPresetSmall = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioButtonPresetSmall == null) {
                break missingId;
            }

            id = R.id.radio_group_preset;
            RadioGroup radioGroupPreset = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (radioGroupPreset == null) {
                break missingId;
            }

            id = R.id.textview_preset;
            TextView textviewPreset = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textviewPreset == null) {
                break missingId;
            }

            // Only reached when no lookup returned null, so every NonNull field is filled; the
            // root cast requires a ConstraintLayout.
            return new LayoutNovelViewerSettingsPresetBinding((ConstraintLayout) rootView,
                    radioButtonPresetDefault, radioButtonPresetLarge, radioButtonPresetSmall,
                    radioGroupPreset, textviewPreset);
        }
        // Any break lands here with id still set to the failed lookup; getResourceName yields the
        // package-qualified name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
