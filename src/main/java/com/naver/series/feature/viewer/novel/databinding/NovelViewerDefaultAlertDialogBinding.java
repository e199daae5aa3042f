/*
 * Binds the default alert dialog layout: a root that doubles as containerLayout, an inner dialog
 * group, title and message texts, cancel and confirm text buttons, and two divider views. bind
 * first casts the root and then looks up seven children by id. It throws NullPointerException
 * naming the first absent one, or returns a binding holding all of them. inflate builds the tree
 * and hands the root to bind.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;

public final class NovelViewerDefaultAlertDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as the root, obtained by a cast, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * Found under R.id.cancel; likewise buttonConfirm uses confirm, textMessage uses message and
     * textTitle uses title.
     */
    @NonNull
    public final TextView buttonCancel;

    @NonNull
    public final TextView buttonConfirm;

    /**
     * Found by id beneath the root, unlike containerLayout, so it is a descendant view rather than
     * the root itself.
     */
    @NonNull
    public final ConstraintLayout dialog;

    /**
     * Both dividers are held as plain View, so any view class under these ids is accepted.
     */
    @NonNull
    public final View dividerBetweenButtons;

    @NonNull
    public final View dividerButtonTop;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textTitle;

    private NovelViewerDefaultAlertDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerLayout, @NonNull TextView buttonCancel,
            @NonNull TextView buttonConfirm, @NonNull ConstraintLayout dialog,
            @NonNull View dividerBetweenButtons, @NonNull View dividerButtonTop,
            @NonNull TextView textMessage, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
        this.dialog = dialog;
        this.dividerBetweenButtons = dividerBetweenButtons;
        this.dividerButtonTop = dividerButtonTop;
        this.textMessage = textMessage;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NovelViewerDefaultAlertDialogBinding bind(@NonNull View rootView) {
        // The "missingId" is used as a GOTO label to break out of nested scopes.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException even when every child exists.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            // From here the lookups run in order, and the first null breaks out with id still set
            // to it. If confirm and title are both absent, only confirm is named.
            id = R.id.cancel;
            TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView buttonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (buttonConfirm == null) {
                break missingId;
            }

            id = R.id.dialog;
            ConstraintLayout dialog = ViewBindings.findChildViewById(rootView, id);
            if (dialog == null) {
                break missingId;
            }

            id = R.id.divider_between_buttons;
            View dividerBetweenButtons = ViewBindings.findChildViewById(rootView, id);
            if (dividerBetweenButtons == null) {
                break missingId;
            }

            id = R.id.divider_button_top;
            View dividerButtonTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerButtonTop == null) {
                break missingId;
            }

            id = R.id.message;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            id = R.id.title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            return new NovelViewerDefaultAlertDialogBinding((ConstraintLayout) rootView,
                    containerLayout, buttonCancel, buttonConfirm, dialog, dividerBetweenButtons,
                    dividerButtonTop, textMessage, textTitle);
        }
        // Builds the message from the resource name, for example "<package>:id/message".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NovelViewerDefaultAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the dialog root rather than the parent, which is the view
        // bind needs.
        View root = inflater.inflate(R.layout.novel_viewer_default_alert_dialog, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
