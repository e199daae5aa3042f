/*
 * Declares the binding for the ticket choice dialog layout. It holds final references to the
 * dialog's views and five bindable inputs: title, volume name, daily and hourly free-limit flags,
 * and lend type. A concrete subclass turns these inputs into view content. Callers get an instance
 * from inflate or bind, then set the inputs through the abstract setters. The getters return
 * whatever value was set last.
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

public abstract class LayoutTicketChooseDialogBinding extends ViewDataBinding {

    /**
     * Each view reference is non-null and final. The subclass constructor passes every one in from
     * the mapped view slots, so they cannot change for the binding's lifetime.
     */
    @NonNull
    public final ConstraintLayout btnTicketBuy;
    @NonNull
    public final ConstraintLayout btnTicketLend;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView purchaseBuy;
    @NonNull
    public final TextView purchaseBuyPrice;
    @NonNull
    public final ConstraintLayout purchaseHeader;
    @NonNull
    public final TextView purchaseLend;
    @NonNull
    public final TextView purchaseLendPrice;
    @NonNull
    public final TextView textviewCaption;
    @NonNull
    public final TextView textviewMessage;
    @NonNull
    public final TextView textviewTitle;

    /**
     * Backing values for the layout expressions. Only the setters mark a value dirty and schedule
     * a rebind, so writing one of these fields directly would not refresh any view.
     */
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mVolumeName;
    @Bindable
    protected Boolean mDailyFreeLimit;
    @Bindable
    protected Boolean mHourlyFreeLimit;
    @Bindable
    protected String mLendType;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0, so no observable
     * fields are tracked.
     */
    protected LayoutTicketChooseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout btnTicketBuy, ConstraintLayout btnTicketLend, View divider,
        TextView purchaseBuy, TextView purchaseBuyPrice, ConstraintLayout purchaseHeader,
        TextView purchaseLend, TextView purchaseLendPrice, TextView textviewCaption,
        TextView textviewMessage, TextView textviewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTicketBuy = btnTicketBuy;
        this.btnTicketLend = btnTicketLend;
        this.divider = divider;
        this.purchaseBuy = purchaseBuy;
        this.purchaseBuyPrice = purchaseBuyPrice;
        this.purchaseHeader = purchaseHeader;
        this.purchaseLend = purchaseLend;
        this.purchaseLendPrice = purchaseLendPrice;
        this.textviewCaption = textviewCaption;
        this.textviewMessage = textviewMessage;
        this.textviewTitle = textviewTitle;
    }

    /**
     * Each getter returns null until its setter has been called, because the fields start unset.
     */
    @Nullable
    public Boolean getDailyFreeLimit() {
        return mDailyFreeLimit;
    }

    @Nullable
    public Boolean getHourlyFreeLimit() {
        return mHourlyFreeLimit;
    }

    @Nullable
    public String getLendType() {
        return mLendType;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public String getVolumeName() {
        return mVolumeName;
    }

    /**
     * Implementations store the value, flag it dirty and request a rebind. Null is accepted and
     * reaches the expressions as null.
     */
    public abstract void setDailyFreeLimit(@Nullable Boolean dailyFreeLimit);

    public abstract void setHourlyFreeLimit(@Nullable Boolean hourlyFreeLimit);

    public abstract void setLendType(@Nullable String lendType);

    public abstract void setTitle(@Nullable String title);

    public abstract void setVolumeName(@Nullable String volumeName);

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters and the view is not added to it.
     */
    @NonNull
    public static LayoutTicketChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTicketChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates layout_ticket_choose_dialog and returns the binding built for it.
     */
    @Deprecated
    @NonNull
    public static LayoutTicketChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_ticket_choose_dialog, root, attachToRoot, component);
    }

    /**
     * Passes no parent and attachToRoot false, so the returned root is detached and the caller
     * must add it to a container.
     */
    @Deprecated
    @NonNull
    public static LayoutTicketChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_ticket_choose_dialog, null, false, component);
    }

    /**
     * Binds a view that is already inflated, instead of inflating a new one.
     */
    public static LayoutTicketChooseDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTicketChooseDialogBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view came from layout_ticket_choose_dialog. A view from any other
        // layout would not produce this type.
        return (LayoutTicketChooseDialogBinding)bind(component, view, R.layout.layout_ticket_choose_dialog);
    }
}
