/*
 * Declares the binding for the my_ticket_activity layout. It holds public references to the
 * toolbar, header checkbox, ticket list and empty-state views, a bindable TicketViewModel, and
 * static inflate and bind helpers. The constructor only stores the views passed to it, while the
 * concrete subclass locates them and implements setViewModel. Calls made without a component use
 * DataBindingUtil's default component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.my.ticket.vm.TicketViewModel;

public abstract class MyTicketActivityBinding extends ViewDataBinding {
    /**
     * Each view field is final and non-null, set once in the constructor, so callers can use them
     * right after inflate or bind returns.
     */
    @NonNull
    public final android.widget.CheckBox checkboxMyTicketHeader;
    @NonNull
    public final android.widget.ImageView imageviewMyTicketEmpty;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutMyTicketEmpty;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutMyTicketHeader;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerviewMyTicket;
    @NonNull
    public final android.widget.TextView textviewMyTicketEmpty;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarMyTicket;
    @NonNull
    public final android.widget.TextView toolbarMyTicketTitle;


    /**
     * Returned by getViewModel; it stays null until setViewModel is called.
     */
    @Bindable
    protected TicketViewModel mViewModel;


    /**
     * _localFieldCount is handed to ViewDataBinding to size its tracking of observed fields; the
     * views follow in a fixed order that the subclass must match.
     */
    protected MyTicketActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkboxMyTicketHeader
        , android.widget.ImageView imageviewMyTicketEmpty
        , androidx.constraintlayout.widget.ConstraintLayout layoutMyTicketEmpty
        , androidx.constraintlayout.widget.ConstraintLayout layoutMyTicketHeader
        , androidx.recyclerview.widget.RecyclerView recyclerviewMyTicket
        , android.widget.TextView textviewMyTicketEmpty
        , androidx.appcompat.widget.Toolbar toolbarMyTicket
        , android.widget.TextView toolbarMyTicketTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxMyTicketHeader = checkboxMyTicketHeader;
        this.imageviewMyTicketEmpty = imageviewMyTicketEmpty;
        this.layoutMyTicketEmpty = layoutMyTicketEmpty;
        this.layoutMyTicketHeader = layoutMyTicketHeader;
        this.recyclerviewMyTicket = recyclerviewMyTicket;
        this.textviewMyTicketEmpty = textviewMyTicketEmpty;
        this.toolbarMyTicket = toolbarMyTicket;
        this.toolbarMyTicketTitle = toolbarMyTicketTitle;
    }
    public abstract void setViewModel(@Nullable com.naver.series.my.ticket.vm.TicketViewModel viewModel);
    @Nullable
    public com.naver.series.my.ticket.vm.TicketViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates the layout with root as parent and attaches it only when attachToRoot is true.
     */
    @NonNull
    public static MyTicketActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MyTicketActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MyTicketActivityBinding>inflateInternal(inflater, R.layout.my_ticket_activity, root, attachToRoot, component);
    }
    @NonNull
    public static MyTicketActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attachment, leaving the caller to place the root view.
     */
    @Deprecated
    @NonNull
    public static MyTicketActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MyTicketActivityBinding>inflateInternal(inflater, R.layout.my_ticket_activity, null, false, component);
    }
    public static MyTicketActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the view coming from my_ticket_activity, since the binding class is
     * chosen by that layout id.
     */
    @Deprecated
    public static MyTicketActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (MyTicketActivityBinding)bind(component, view, R.layout.my_ticket_activity);
    }
}
