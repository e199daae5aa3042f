/*
 * Declares the typed view holder for the end_contents_my_ticket layout: one exposed TextView plus
 * four bindable inputs, which are a promotion, a total ticket count, a presenter and a ticket shop
 * description. The setters are abstract, and the getters return the stored fields. Callers get an
 * instance either by bind on a view that is already inflated or through one of the inflate
 * overloads. The overloads without a component argument fill in DataBindingUtil's default
 * component. A concrete subclass implements the setters and turns the stored values into view
 * state.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.end.model.EndPromotionResponse;
import com.naver.series.end.presenter.ContentsInfoPresenter;

/**
 * The protected m-prefixed fields are written by the subclass setters. They are read back by the
 * getters below and by the subclass's own binding pass.
 */
public abstract class EndContentsMyTicketBinding extends ViewDataBinding {
    @NonNull
    public final TextView textviewEndDailySpecial;
    @Bindable
    protected EndPromotionResponse mpromotion;
    @Bindable
    protected Integer mtotalTicketCount;
    @Bindable
    protected ContentsInfoPresenter mpresenter;
    @Bindable
    protected String mticketShopDescription;

    /**
     * The subclass finds the daily-special TextView in the inflated hierarchy and hands it in
     * here, so the public field is set before any binding runs.
     */
    protected EndContentsMyTicketBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textviewEndDailySpecial) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textviewEndDailySpecial = textviewEndDailySpecial;
    }

    @Deprecated
    public static EndContentsMyTicketBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout resource is tied to this binding type; the component
        // may be null.
        return (EndContentsMyTicketBinding)bind(component, view, R.layout.end_contents_my_ticket);
    }

    public static EndContentsMyTicketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EndContentsMyTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as they do in LayoutInflater.inflate, so root can be null
        // when attachToRoot is false.
        return (EndContentsMyTicketBinding)inflateInternal(inflater, R.layout.end_contents_my_ticket, root, attachToRoot, component);
    }

    @NonNull
    public static EndContentsMyTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EndContentsMyTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to add the root view.
        return (EndContentsMyTicketBinding)inflateInternal(inflater, R.layout.end_contents_my_ticket, null, false, component);
    }

    @NonNull
    public static EndContentsMyTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The setter is abstract so the implementation can mark its own dirty bit and schedule a
     * rebind along with storing the value.
     */
    public abstract void setPromotion(@Nullable EndPromotionResponse promotion);

    @Nullable
    public EndPromotionResponse getPromotion() {
        // Returns the last value set, even before the views have been refreshed with it.
        return this.mpromotion;
    }

    public abstract void setTotalTicketCount(@Nullable Integer totalTicketCount);

    @Nullable
    public Integer getTotalTicketCount() {
        return this.mtotalTicketCount;
    }

    public abstract void setPresenter(@Nullable ContentsInfoPresenter presenter);

    @Nullable
    public ContentsInfoPresenter getPresenter() {
        return this.mpresenter;
    }

    public abstract void setTicketShopDescription(@Nullable String ticketShopDescription);

    @Nullable
    public String getTicketShopDescription() {
        return this.mticketShopDescription;
    }
}
