/*
 * Declares the typed handle for the confirm/cancel dialog layout. It exposes the title, message
 * and two button TextViews, the header section and the two divider views. It also holds four
 * bindable strings: message, negative text, positive text and title. A caller gets an instance
 * from a static inflate or bind call, then sets the strings through the abstract setters.
 * CommonConfirmCancelDialogBindingImpl implements those setters and copies the strings into the
 * views on the next binding pass.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class CommonConfirmCancelDialogBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once, in the constructor, from the views the subclass pulls out
     * of the inflated layout. Because the fields are final, a binding instance stays tied to one
     * view tree for its whole life.
     */
    @NonNull
    public final TextView confirmNegative;
    @NonNull
    public final TextView confirmPositive;
    @NonNull
    public final View divider;
    @NonNull
    public final View dividerCenter;
    @NonNull
    public final ConstraintLayout sectionHeader;
    @NonNull
    public final TextView textviewMessage;
    @NonNull
    public final TextView textviewTitle;
    /**
     * These fields hold the latest values passed to the setters, and the getters return them at
     * once. The TextViews change only when executeBindings next runs, so a getter can briefly
     * disagree with what is on screen.
     */
    @Bindable
    protected String message;
    @Bindable
    protected String negativeText;
    @Bindable
    protected String positiveText;
    @Bindable
    protected String title;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The dialog Impl
     * passes 0 because all four values are plain strings.
     */
    protected CommonConfirmCancelDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               TextView confirmNegative,
                                               TextView confirmPositive, View divider, View dividerCenter,
                                               ConstraintLayout sectionHeader,
                                               TextView textviewMessage,
                                               TextView textviewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmNegative = confirmNegative;
        this.confirmPositive = confirmPositive;
        this.divider = divider;
        this.dividerCenter = dividerCenter;
        this.sectionHeader = sectionHeader;
        this.textviewMessage = textviewMessage;
        this.textviewTitle = textviewTitle;
    }

    /**
     * Uses the default binding component. The four-argument overload below does the actual
     * inflation of R.layout.common_confirm_cancel_dialog and casts the result.
     */
    @NonNull
    public static CommonConfirmCancelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Nullable
    public String getMessage() {
        return this.message;
    }

    /**
     * The implementation stores the value, sets a dirty bit and requests a rebind. The view text
     * is therefore applied later, not inside this call.
     */
    public abstract void setMessage(@Nullable String message);

    @Nullable
    public String getNegativeText() {
        return this.negativeText;
    }

    public abstract void setNegativeText(@Nullable String negativeText);

    @Nullable
    public String getPositiveText() {
        return this.positiveText;
    }

    public abstract void setPositiveText(@Nullable String positiveText);

    @Nullable
    public String getTitle() {
        return this.title;
    }

    public abstract void setTitle(@Nullable String title);

    @Deprecated
    @NonNull
    public static CommonConfirmCancelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (CommonConfirmCancelDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_confirm_cancel_dialog, root, attachToRoot, _bindingComponent);
    }

    /**
     * Attaches to a view that is already inflated instead of inflating a new one. The view must
     * come from the common_confirm_cancel_dialog layout for the cast to hold.
     */
    public static CommonConfirmCancelDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonConfirmCancelDialogBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (CommonConfirmCancelDialogBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.common_confirm_cancel_dialog);
    }

    /**
     * Inflates with no parent and attachToRoot false. LayoutInflater then ignores the root's
     * layout params until the caller adds the view somewhere.
     */
    @NonNull
    public static CommonConfirmCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonConfirmCancelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (CommonConfirmCancelDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_confirm_cancel_dialog, null, false, _bindingComponent);
    }
}
