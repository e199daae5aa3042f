/*
 * Gives typed access to the dialog layout for a finished daily free event: a header with an icon
 * and title, a result text, a notification checkbox group, a divider and a close button. Both
 * inflate overloads end in bind. bind looks up the nine required children by id in the order
 * written and throws a NullPointerException naming the first one it cannot find. After a
 * successful bind, getRoot returns the top ConstraintLayout.
 */
package com.naver.series.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;

public final class LayoutEndDailyFreeParticipatedDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkboxNotification;

    @NonNull
    public final TextView dailyFreeDialogClose;

    @NonNull
    public final View dailyFreeDialogDivider;

    @NonNull
    public final TextView dailyFreeResult;

    @NonNull
    public final ConstraintLayout groupNotification;

    @NonNull
    public final ImageView imageviewIcon;

    @NonNull
    public final ConstraintLayout layoutDailyFreeDialogHeader;

    @NonNull
    public final TextView textviewDialogTitle;

    @NonNull
    public final TextView textviewNotification;

    /**
     * Private and called only from bind, once each child has been found, so none of the nine
     * fields can be null.
     */
    private LayoutEndDailyFreeParticipatedDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkboxNotification, @NonNull TextView dailyFreeDialogClose,
            @NonNull View dailyFreeDialogDivider, @NonNull TextView dailyFreeResult,
            @NonNull ConstraintLayout groupNotification, @NonNull ImageView imageviewIcon,
            @NonNull ConstraintLayout layoutDailyFreeDialogHeader, @NonNull TextView textviewDialogTitle,
            @NonNull TextView textviewNotification) {
        this.rootView = rootView;
        this.checkboxNotification = checkboxNotification;
        this.dailyFreeDialogClose = dailyFreeDialogClose;
        this.dailyFreeDialogDivider = dailyFreeDialogDivider;
        this.dailyFreeResult = dailyFreeResult;
        this.groupNotification = groupNotification;
        this.imageviewIcon = imageviewIcon;
        this.layoutDailyFreeDialogHeader = layoutDailyFreeDialogHeader;
        this.textviewDialogTitle = textviewDialogTitle;
        this.textviewNotification = textviewNotification;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEndDailyFreeParticipatedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent. The inflater then gives the root no layout parameters from a
        // parent and attaches it nowhere, so the caller has to place it, for example as dialog
        // content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEndDailyFreeParticipatedDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent, if any, supplies layout parameters only. The view
        // is added below only when attachToParent is true; a true flag with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_end_daily_free_participated_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEndDailyFreeParticipatedDialogBinding bind(@NonNull View rootView) {
        // Holds the id being searched so that the failure path can turn it into a readable
        // resource name.
        int id;
        // Any lookup that returns null breaks to the code after this block. Later ids are not
        // checked, so at most one missing view is reported per call.
        missingId: {
            id = R.id.checkbox_notification;
            CheckBox checkboxNotification = ViewBindings.findChildViewById(rootView, id);
            if (checkboxNotification == null) {
                break missingId;
            }

            id = R.id.daily_free_dialog_close;
            TextView dailyFreeDialogClose = ViewBindings.findChildViewById(rootView, id);
            if (dailyFreeDialogClose == null) {
                break missingId;
            }

            id = R.id.daily_free_dialog_divider;
            View dailyFreeDialogDivider = ViewBindings.findChildViewById(rootView, id);
            if (dailyFreeDialogDivider == null) {
                break missingId;
            }

            id = R.id.daily_free_result;
            TextView dailyFreeResult = ViewBindings.findChildViewById(rootView, id);
            if (dailyFreeResult == null) {
                break missingId;
            }

            id = R.id.group_notification;
            ConstraintLayout groupNotification = ViewBindings.findChildViewById(rootView, id);
            if (groupNotification == null) {
                break missingId;
            }

            id = R.id.imageview_icon;
            ImageView imageviewIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageviewIcon == null) {
                break missingId;
            }

            id = R.id.layout_daily_free_dialog_header;
            ConstraintLayout layoutDailyFreeDialogHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutDailyFreeDialogHeader == null) {
                break missingId;
            }

            id = R.id.textview_dialog_title;
            TextView textviewDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewDialogTitle == null) {
                break missingId;
            }

            id = R.id.textview_notification;
            TextView textviewNotification = ViewBindings.findChildViewById(rootView, id);
            if (textviewNotification == null) {
                break missingId;
            }

            // The root is cast instead of searched for, so a top element that is not a
            // ConstraintLayout throws ClassCastException once all nine children are found.
            return new LayoutEndDailyFreeParticipatedDialogBinding((ConstraintLayout) rootView, checkboxNotification,
                    dailyFreeDialogClose, dailyFreeDialogDivider, dailyFreeResult, groupNotification, imageviewIcon,
                    layoutDailyFreeDialogHeader, textviewDialogTitle, textviewNotification);
        }
        // For example, if group_notification is missing but the first four views exist, id holds
        // R.id.group_notification and the message ends with package:id/group_notification;
        // imageview_icon and the rest are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
