package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Event;

/**
 * Data binding for the {@code end_contents_item_event} layout, which includes a
 * {@link SmallBannerItemBinding} as {@link #eventBanner}.
 *
 * @see EndContentsItemEventBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)
 * @see EndContentsItemEventBinding#inflate(android.view.LayoutInflater)
 * @see EndContentsItemEventBinding#bind(android.view.View)
 */
public abstract class EndContentsItemEventBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Binding of the included small banner layout; the event variables are forwarded into it.
     */
    @NonNull
    public final SmallBannerItemBinding eventBanner;
    // variables
    @Bindable
    protected Event mEventItem;
    @Bindable
    protected ItemClickHandler mItemClickHandler;
    @Bindable
    protected NdsEventModel mNdsEventModel;

    /**
     * $localFieldCount is how many observable fields the concrete binding tracks. The banner
     * arrives already bound.
     */
    protected EndContentsItemEventBinding(Object $componentTag, View $rootView, int $localFieldCount
        , SmallBannerItemBinding eventBanner
        ) {
        super($componentTag, $rootView, $localFieldCount
        );
        this.eventBanner = eventBanner;
    }


    /**
     * Returns the last value passed to setEventItem, or null before any call.
     */
    @Nullable
    public Event getEventItem() {
        return mEventItem;
    }
    /**
     * Implementations store the value and schedule a rebind; null is allowed.
     */
    public abstract void setEventItem(@Nullable Event event);

    @Nullable
    public ItemClickHandler getItemClickHandler() {
        return mItemClickHandler;
    }
    public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

    @Nullable
    public NdsEventModel getNdsEventModel() {
        return mNdsEventModel;
    }
    public abstract void setNdsEventModel(@Nullable NdsEventModel ndsEventModel);

    /**
     * Binds to a view of this layout using the default binding component.
     *
     * @param view The root view of the layout.
     * @return A new EndContentsItemEventBinding for the Views within {@code view}.
     */
    public static EndContentsItemEventBinding bind(@NonNull View view) {
        // Uses the default binding component held by DataBindingUtil.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to a view of this layout.
     *
     * @param view The root view of the layout.
     * @param bindingComponent The DataBindingComponent for the generated Binding.
     * @return A new EndContentsItemEventBinding for the Views within {@code view}.
     */
    @Deprecated
    public static EndContentsItemEventBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The layout id decides which binding class is produced, so the cast holds only for a root
        // view of end_contents_item_event.
        return (EndContentsItemEventBinding)bind(bindingComponent, view, R.layout.end_contents_item_event);
    }

    /**
     * Inflates the layout using the default binding component.
     * @param inflater The LayoutInflater to use to inflate the views.
     * @param root The ViewGroup the inflated views belong to.
     * @param attachToRoot whether to attach the inflated view to {@code root}.
     * @return The EndContentsItemEventBinding for the inflated views.
     */
    @NonNull
    public static EndContentsItemEventBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates the layout.
     * @param inflater The LayoutInflater to use to inflate the views.
     * @param root The ViewGroup the inflated views belong to.
     * @param attachToRoot whether to attach the inflated view to {@code root}.
     * @param bindingComponent The DataBindingComponent for the generated Binding.
     * @return The EndContentsItemEventBinding for the inflated views.
     */
    @Deprecated
    @NonNull
    public static EndContentsItemEventBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Same cast rule: the binding returned is the one created for this layout id.
        return (EndContentsItemEventBinding)ViewDataBinding.inflateInternal(inflater, R.layout.end_contents_item_event,
            root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout without a parent using the default binding component.
     * @param inflater The LayoutInflater to use to inflate the views.
     * @return The EndContentsItemEventBinding for the inflated views.
     */
    @NonNull
    public static EndContentsItemEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent.
     * @param inflater The LayoutInflater to use to inflate the views.
     * @param bindingComponent The DataBindingComponent for the generated Binding.
     * @return The EndContentsItemEventBinding for the inflated views.
     */
    @Deprecated
    @NonNull
    public static EndContentsItemEventBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With a null parent, the root's layout_ attributes are not applied until the view is
        // added to a parent.
        return (EndContentsItemEventBinding)ViewDataBinding.inflateInternal(inflater, R.layout.end_contents_item_event,
                    null, false, bindingComponent);
    }

}
