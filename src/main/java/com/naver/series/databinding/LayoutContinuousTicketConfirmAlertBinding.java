/*
 * Declares the ticket confirm alert's single bound variable, the ticket type, together with its
 * seven view references. It also provides static inflate and bind factories for the
 * layout_continuous_ticket_confirm_alert resource. LayoutContinuousTicketConfirmAlertBindingImpl
 * implements setTicketType and puts the ticket type into the message text on each binding pass.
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

public abstract class LayoutContinuousTicketConfirmAlertBinding extends ViewDataBinding {

    /**
     * Read by the subclass when it formats the message; null until setTicketType is called.
     */
    @Bindable
    protected String mTicketType;

    @NonNull
    public final View divider;

    @NonNull
    public final View dividerCenter;

    @NonNull
    public final ConstraintLayout purchaseHeader;

    @NonNull
    public final TextView textviewMessage;

    @NonNull
    public final TextView textviewNegative;

    @NonNull
    public final TextView textviewPositive;

    @NonNull
    public final TextView textviewTitle;

    /**
     * The views arrive already cast from the mapped slots; the fields are final, so the same view
     * objects serve for the binding's whole life.
     */
    protected LayoutContinuousTicketConfirmAlertBinding(Object _bindingComponent,
        View _root,
        int _localFieldCount,
        View divider,
        View dividerCenter,
        ConstraintLayout purchaseHeader,
        TextView textviewMessage,
        TextView textviewNegative,
        TextView textviewPositive,
        TextView textviewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.dividerCenter = dividerCenter;
        this.purchaseHeader = purchaseHeader;
        this.textviewMessage = textviewMessage;
        this.textviewNegative = textviewNegative;
        this.textviewPositive = textviewPositive;
        this.textviewTitle = textviewTitle;
    }

    /**
     * Setting the value does not touch the view directly; the implementation sets a dirty bit and
     * schedules a rebind.
     */
    public abstract void setTicketType(@Nullable String ticketType);

    @Nullable
    public String getTicketType() {
        return mTicketType;
    }

    /**
     * The overloads without a component pass DataBindingUtil's default component to the deprecated
     * overloads that take one.
     */
    @NonNull
    public static LayoutContinuousTicketConfirmAlertBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutContinuousTicketConfirmAlertBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_continuous_ticket_confirm_alert, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutContinuousTicketConfirmAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutContinuousTicketConfirmAlertBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_continuous_ticket_confirm_alert, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to an already inflated root of this layout instead of inflating a new
     * one.
     */
    public static LayoutContinuousTicketConfirmAlertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutContinuousTicketConfirmAlertBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (LayoutContinuousTicketConfirmAlertBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_continuous_ticket_confirm_alert);
    }
}
