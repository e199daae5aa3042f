/*
 * Declares the continuous ticket choice dialog's bound variables, its view references and the
 * static factories that inflate or bind its layout. LayoutContinuousTicketChooseDialogBindingImpl
 * supplies the setters and the view updates. Those setters write the three protected fields, which
 * the getters and the subclass's executeBindings read back. The public final view fields are
 * filled once by the constructor from the slots the subclass maps.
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

public abstract class LayoutContinuousTicketChooseDialogBinding extends ViewDataBinding {

    /**
     * Inserted into the lend price text; a null value is passed to the format call unchanged.
     */
    @Bindable
    protected String mLendType;

    /**
     * Together with the hourly flag, this decides whether the title view is shown; null counts as
     * false once unboxed.
     */
    @Bindable
    protected Boolean mDailyFreeLimit;

    @Bindable
    protected Boolean mHourlyFreeLimit;

    @NonNull
    public final ConstraintLayout btnTicketBuy;

    @NonNull
    public final ConstraintLayout btnTicketLend;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout purchaseHeader;

    @NonNull
    public final TextView textviewMessage;

    @NonNull
    public final TextView textviewPurchaseBuy;

    @NonNull
    public final TextView textviewPurchaseBuyPrice;

    @NonNull
    public final TextView textviewPurchaseLend;

    @NonNull
    public final TextView textviewPurchaseLendPrice;

    @NonNull
    public final TextView textviewTitle;

    /**
     * Receives views already located in the inflated hierarchy; _localFieldCount is the number of
     * observable fields the binding watches, and the subclass passes zero.
     */
    protected LayoutContinuousTicketChooseDialogBinding(Object _bindingComponent,
        View _root,
        int _localFieldCount,
        ConstraintLayout btnTicketBuy,
        ConstraintLayout btnTicketLend,
        View divider,
        ConstraintLayout purchaseHeader,
        TextView textviewMessage,
        TextView textviewPurchaseBuy,
        TextView textviewPurchaseBuyPrice,
        TextView textviewPurchaseLend,
        TextView textviewPurchaseLendPrice,
        TextView textviewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTicketBuy = btnTicketBuy;
        this.btnTicketLend = btnTicketLend;
        this.divider = divider;
        this.purchaseHeader = purchaseHeader;
        this.textviewMessage = textviewMessage;
        this.textviewPurchaseBuy = textviewPurchaseBuy;
        this.textviewPurchaseBuyPrice = textviewPurchaseBuyPrice;
        this.textviewPurchaseLend = textviewPurchaseLend;
        this.textviewPurchaseLendPrice = textviewPurchaseLendPrice;
        this.textviewTitle = textviewTitle;
    }

    /**
     * Implementations store the value, set a dirty bit and request a rebind, so views change on
     * the next binding pass rather than during the call.
     */
    public abstract void setLendType(@Nullable String lendType);
    public abstract void setDailyFreeLimit(@Nullable Boolean dailyFreeLimit);
    public abstract void setHourlyFreeLimit(@Nullable Boolean hourlyFreeLimit);

    /**
     * Getters return the last value set, or null before any setter call.
     */
    @Nullable
    public String getLendType() {
        return mLendType;
    }

    @Nullable
    public Boolean getDailyFreeLimit() {
        return mDailyFreeLimit;
    }

    @Nullable
    public Boolean getHourlyFreeLimit() {
        return mHourlyFreeLimit;
    }

    /**
     * With attachToRoot true the inflated view is added to root; the default component comes from
     * DataBindingUtil.
     */
    @NonNull
    public static LayoutContinuousTicketChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutContinuousTicketChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates this fixed layout resource and returns the binding attached to
        // it, typed as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_continuous_ticket_choose_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutContinuousTicketChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutContinuousTicketChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_continuous_ticket_choose_dialog, null, false, bindingComponent);
    }
    /**
     * The view must be the root of this layout; the result is cast to this binding type.
     */
    public static LayoutContinuousTicketChooseDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutContinuousTicketChooseDialogBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (LayoutContinuousTicketChooseDialogBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_continuous_ticket_choose_dialog);
    }
}
