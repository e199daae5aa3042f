/*
 * Declares the binding for a purchase-history layout that holds a header row, a guide title with
 * ten guide-message bindings, and one embedded MyPurchaseHistoryItemBinding row. Subclasses
 * receive the mapped views through the constructor and implement the four setters, while the
 * getters here return the stored bindable fields. Every static bind and inflate overload resolves
 * the my_purchase_history_item_only_one layout. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.my.purchase.ItemClickPresenter;
import com.naver.series.my.purchase.PurchaseHistoryViewModel;
import com.naver.series.my.purchase.model.PurchaseHistory;

public abstract class MyPurchaseHistoryItemOnlyOneBinding extends ViewDataBinding {

    @NonNull
    public final BindingGuideMessageBinding guide1;

    @NonNull
    public final BindingGuideMessageBinding guide10;

    @NonNull
    public final BindingGuideMessageBinding guide2;

    @NonNull
    public final BindingGuideMessageBinding guide3;

    @NonNull
    public final BindingGuideMessageBinding guide4;

    @NonNull
    public final BindingGuideMessageBinding guide5;

    @NonNull
    public final BindingGuideMessageBinding guide6;

    @NonNull
    public final BindingGuideMessageBinding guide7;

    @NonNull
    public final BindingGuideMessageBinding guide8;

    @NonNull
    public final BindingGuideMessageBinding guide9;

    @NonNull
    public final TextView guideTitle;

    @NonNull
    public final Guideline guidelineCell;

    @NonNull
    public final ConstraintLayout headerRow;

    /**
     * The embedded row is exposed as its own binding, so that row's item, presenter and click
     * routing are set and handled through historyItem.
     */
    @NonNull
    public final MyPurchaseHistoryItemBinding historyItem;

    @NonNull
    public final View rowDivider;

    @NonNull
    public final TextView titleColumnHistory;

    /**
     * These four fields are written only by subclass setters, so each getter below returns null
     * until its setter has run.
     */
    @Bindable
    protected PurchaseHistoryViewModel viewModel;
    @Bindable
    protected Boolean hasMore;
    @Bindable
    protected PurchaseHistory item;
    @Bindable
    protected ItemClickPresenter itemPresenter;

    /**
     * Each view and nested binding is stored exactly as passed. _localFieldCount tells the base
     * class how many observable fields it must track.
     */
    protected MyPurchaseHistoryItemOnlyOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BindingGuideMessageBinding guide1, BindingGuideMessageBinding guide10,
        BindingGuideMessageBinding guide2, BindingGuideMessageBinding guide3,
        BindingGuideMessageBinding guide4, BindingGuideMessageBinding guide5,
        BindingGuideMessageBinding guide6, BindingGuideMessageBinding guide7,
        BindingGuideMessageBinding guide8, BindingGuideMessageBinding guide9,
        TextView guideTitle, Guideline guidelineCell, ConstraintLayout headerRow,
        MyPurchaseHistoryItemBinding historyItem,
        View rowDivider, TextView titleColumnHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guide1 = guide1;
        this.guide10 = guide10;
        this.guide2 = guide2;
        this.guide3 = guide3;
        this.guide4 = guide4;
        this.guide5 = guide5;
        this.guide6 = guide6;
        this.guide7 = guide7;
        this.guide8 = guide8;
        this.guide9 = guide9;
        this.guideTitle = guideTitle;
        this.guidelineCell = guidelineCell;
        this.headerRow = headerRow;
        this.historyItem = historyItem;
        this.rowDivider = rowDivider;
        this.titleColumnHistory = titleColumnHistory;
    }

    @Deprecated
    public static MyPurchaseHistoryItemOnlyOneBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from my_purchase_history_item_only_one and passes
        // component through to the binding.
        return ViewDataBinding.bind(component, view, R.layout.my_purchase_history_item_only_one);
    }

    @Deprecated
    @NonNull
    public static MyPurchaseHistoryItemOnlyOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is inflated as LayoutInflater would inflate it: with attachToRoot false, root
        // only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.my_purchase_history_item_only_one, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MyPurchaseHistoryItemOnlyOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent layout parameters until it is
        // added to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.my_purchase_history_item_only_one, null, false, component);
    }

    public static MyPurchaseHistoryItemOnlyOneBinding bind(@NonNull View view) {
        // DataBindingUtil.getDefaultComponent returns null when no default component has been set,
        // and that null is passed on unchanged.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyPurchaseHistoryItemOnlyOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyPurchaseHistoryItemOnlyOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The setters are abstract, so whether a new value triggers a rebind is decided by the
     * implementing class.
     */
    public abstract void setHasMore(@Nullable Boolean hasMore);

    @Nullable
    public Boolean getHasMore() {
        return this.hasMore;
    }

    public abstract void setItem(@Nullable PurchaseHistory item);

    @Nullable
    public PurchaseHistory getItem() {
        return this.item;
    }

    public abstract void setItemPresenter(@Nullable ItemClickPresenter itemPresenter);

    @Nullable
    public ItemClickPresenter getItemPresenter() {
        return this.itemPresenter;
    }

    public abstract void setViewModel(@Nullable PurchaseHistoryViewModel presenter);

    @Nullable
    public PurchaseHistoryViewModel getViewModel() {
        return this.viewModel;
    }
}
