/*
 * Binds the screen style settings view tree, rooted at a CoordinatorLayout, to typed fields: three
 * radio buttons, the three ConstraintLayout rows around them, three text views, a radio group, a
 * toolbar and the toolbar's title text. bind resolves twelve children by ID in a fixed order and
 * builds the object only when every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first ID not found. Both inflate overloads inflate the layout unattached, optionally
 * add it to a parent, then delegate to bind, so each path ends in the same checks.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

public final class SettingScreenStyleActivityBinding implements ViewBinding {

    /**
     * Holds the exact view passed to bind, cast to CoordinatorLayout; getRoot returns it.
     */
    private final CoordinatorLayout root;
    @NonNull
    public final RadioButton darkRadio;
    @NonNull
    public final ConstraintLayout darkLayout;
    @NonNull
    public final TextView darkText;
    @NonNull
    public final RadioButton defaultRadio;
    @NonNull
    public final ConstraintLayout defaultLayout;
    @NonNull
    public final TextView defaultText;
    @NonNull
    public final RadioButton lightRadio;
    @NonNull
    public final ConstraintLayout lightLayout;
    @NonNull
    public final TextView lightText;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Arguments follow the lookup order in bind (radio buttons, rows, group, texts, toolbar,
     * title), not the field declaration order, so a new child must be inserted at the matching
     * position in the constructor, the lookup chain and the final call together.
     */
    private SettingScreenStyleActivityBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RadioButton radioButton, @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull RadioGroup radioGroup, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull Toolbar toolbar, @NonNull TextView textView4) {
        this.root = coordinatorLayout;
        this.darkRadio = radioButton;
        this.defaultRadio = radioButton2;
        this.lightRadio = radioButton3;
        this.darkLayout = constraintLayout;
        this.defaultLayout = constraintLayout2;
        this.lightLayout = constraintLayout3;
        this.radioGroup = radioGroup;
        this.darkText = textView;
        this.defaultText = textView2;
        this.lightText = textView3;
        this.toolbar = toolbar;
        this.toolbarTitle = textView4;
    }

    @NonNull
    public static SettingScreenStyleActivityBinding bind(@NonNull View view) {
        // id is updated before each lookup, so the exception names the first ID that is missing
        // or not found. Later lookups never run once one returns null.
        int id = R.id.checkbox_setting_dark;
        // Lookups go radio buttons, then rows, group, texts and toolbar parts; a missing
        // textview_light, for example, is reported only after the nine earlier lookups all
        // succeeded, and the toolbar lookups never run.
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.checkbox_setting_dark);
        if (radioButton != null) {
            id = R.id.checkbox_setting_default;
            RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, R.id.checkbox_setting_default);
            if (radioButton2 != null) {
                id = R.id.checkbox_setting_light;
                RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(view, R.id.checkbox_setting_light);
                if (radioButton3 != null) {
                    id = R.id.layout_dark;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_dark);
                    if (constraintLayout != null) {
                        id = R.id.layout_default;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_default);
                        if (constraintLayout2 != null) {
                            id = R.id.layout_light;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_light);
                            if (constraintLayout3 != null) {
                                id = R.id.radio_group_novelviewer;
                                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.radio_group_novelviewer);
                                if (radioGroup != null) {
                                    id = R.id.textview_dark;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textview_dark);
                                    if (textView != null) {
                                        id = R.id.textview_default;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textview_default);
                                        if (textView2 != null) {
                                            id = R.id.textview_light;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.textview_light);
                                            if (textView3 != null) {
                                                id = R.id.toolbar_setting;
                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar_setting);
                                                if (toolbar != null) {
                                                    id = R.id.toolbar_setting_title;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.toolbar_setting_title);
                                                    if (textView4 != null) {
                                                        // The cast assumes the passed view is the layout's
                                                        // CoordinatorLayout root; any other root type throws
                                                        // ClassCastException even though every child was
                                                        // found.
                                                        return new SettingScreenStyleActivityBinding((CoordinatorLayout) view, radioButton, radioButton2, radioButton3, constraintLayout, constraintLayout2, constraintLayout3, radioGroup, textView, textView2, textView3, toolbar, textView4);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the last assigned id into its package:type/entry name, so the
        // message points at the one child that failed, not at the whole layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SettingScreenStyleActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent with attach false, so the addView branch below is skipped and never
        // touches a null viewGroup; the caller decides where the returned root goes.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SettingScreenStyleActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating unattached returns the screen root itself, which bind requires; with attach
        // true LayoutInflater would return the parent, and the cast in bind would fail.
        View inflate = layoutInflater.inflate(R.layout.setting_screen_style_activity, viewGroup, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and viewGroup is null,
            // despite the Nullable annotation on the parameter.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
