/*
 * Binds one dialog item view, rooted at a ConstraintLayout, to typed fields for a radio button and
 * two text views. Callers either pass an already inflated view to bind, or call inflate, which
 * inflates the item layout and hands the result to bind. A binding object exists only when all
 * three children are found; otherwise bind throws before construction.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

public final class SettingDownloadStorageSelectDialogItemBinding implements ViewBinding {

    private final ConstraintLayout root;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final TextView remainText;
    @NonNull
    public final TextView titleText;

    private SettingDownloadStorageSelectDialogItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RadioButton radioButton, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = constraintLayout;
        this.radioButton = radioButton;
        this.remainText = textView;
        this.titleText = textView2;
    }

    @NonNull
    public static SettingDownloadStorageSelectDialogItemBinding bind(@NonNull View view) {
        // id always holds the ID currently being looked up, so the exception names the first
        // missing view. Lookups stop at the first null.
        int id = R.id.radiobutton;
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.radiobutton);
        if (radioButton != null) {
            id = R.id.textview_remain;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textview_remain);
            if (textView != null) {
                id = R.id.textview_title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textview_title);
                if (textView2 != null) {
                    // The cast assumes view is the layout's ConstraintLayout root; a view of any
                    // other type throws ClassCastException here.
                    return new SettingDownloadStorageSelectDialogItemBinding((ConstraintLayout) view, radioButton, textView, textView2);
                }
            }
        }
        // getResourceName turns the int ID into its package:type/entry name, so the message shows
        // a readable ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SettingDownloadStorageSelectDialogItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating unattached returns the item root itself, which bind needs; with attach true
        // LayoutInflater would return the parent instead.
        View inflate = layoutInflater.inflate(R.layout.setting_download_storage_select_dialog_item, viewGroup, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and viewGroup is null.
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing child still fails even though the view is
        // already in the parent.
        return bind(inflate);
    }
}
