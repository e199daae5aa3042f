package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.home.common.promotion.PromotionHomeViewModel;

/**
 * Data binding for the {@code home_daily_free_header} layout.
 *
 * @see HomeDailyFreeHeaderBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)
 * @see HomeDailyFreeHeaderBinding#inflate(android.view.LayoutInflater)
 * @see HomeDailyFreeHeaderBinding#bind(android.view.View)
 */
public abstract class HomeDailyFreeHeaderBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Sort button; the concrete binding sets its label from the view model's sort type.
     */
    @NonNull
    public final Button btnSort;
    /**
     * Title view. No binding expression targets it.
     */
    @NonNull
    public final TextView textviewHomeListHeaderTitle;
    // variables
    @Bindable
    protected PromotionHomeViewModel mViewModel;

    /**
     * The concrete binding passes these views in from its mapBindings slots.
     */
    protected HomeDailyFreeHeaderBinding(Object $componentTag, View $rootView, int $localFieldCount
        , Button btnSort
        , TextView textviewHomeListHeaderTitle
        ) {
        super($componentTag, $rootView, $localFieldCount
        );
        this.btnSort = btnSort;
        this.textviewHomeListHeaderTitle = textviewHomeListHeaderTitle;
    }


    /**
     * Returns the last view model set, or null before setViewModel.
     */
    @Nullable
    public PromotionHomeViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * null is allowed; the sort label is then bound with a null sort type.
     */
    public abstract void setViewModel(@Nullable PromotionHomeViewModel viewModel);

    /**
     * Binds to a view of this layout using the default binding component.
     *
     * @param view The root view of the layout.
     * @return A new HomeDailyFreeHeaderBinding for the Views within {@code view}.
     */
    public static HomeDailyFreeHeaderBinding bind(@NonNull View view) {
        // Uses the default binding component held by DataBindingUtil.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to a view of this layout.
     *
     * @param view The root view of the layout.
     * @param bindingComponent The DataBindingComponent for the generated Binding.
     * @return A new HomeDailyFreeHeaderBinding for the Views within {@code view}.
     */
    @Deprecated
    public static HomeDailyFreeHeaderBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The layout id decides the binding class, so the cast holds only for a root view of
        // home_daily_free_header.
        return (HomeDailyFreeHeaderBinding)bind(bindingComponent, view, R.layout.home_daily_free_header);
    }

    /**
     * Inflates the layout using the default binding component.
     * @param inflater The LayoutInflater to use to inflate the views.
     * @param root The ViewGroup the inflated views belong to.
     * @param attachToRoot whether to attach the inflated view to {@code root}.
     * @return The HomeDailyFreeHeaderBinding for the inflated views.
     */
    @NonNull
    public static HomeDailyFreeHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates the layout.
     * @param inflater The LayoutInflater to use to inflate the views.
     * @param root The ViewGroup the inflated views belong to.
     * @param attachToRoot whether to attach the inflated view to {@code root}.
     * @param bindingComponent The DataBindingComponent for the generated Binding.
     * @return The HomeDailyFreeHeaderBinding for the inflated views.
     */
    @Deprecated
    @NonNull
    public static HomeDailyFreeHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Same cast rule: the binding returned is the one created for this layout id.
        return (HomeDailyFreeHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_daily_free_header,
            root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout without a parent using the default binding component.
     * @param inflater The LayoutInflater to use to inflate the views.
     * @return The HomeDailyFreeHeaderBinding for the inflated views.
     */
    @NonNull
    public static HomeDailyFreeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent.
     * @param inflater The LayoutInflater to use to inflate the views.
     * @param bindingComponent The DataBindingComponent for the generated Binding.
     * @return The HomeDailyFreeHeaderBinding for the inflated views.
     */
    @Deprecated
    @NonNull
    public static HomeDailyFreeHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With a null parent, the root's layout_ attributes are not applied until the view is
        // added to a parent.
        return (HomeDailyFreeHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_daily_free_header,
                    null, false, bindingComponent);
    }

}
