package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

/**
 * Data binding for the {@code horizontal_contents_list} layout.
 *
 * @see HorizontalContentsListBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)
 * @see HorizontalContentsListBinding#inflate(android.view.LayoutInflater)
 * @see HorizontalContentsListBinding#bind(android.view.View)
 */
public abstract class HorizontalContentsListBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The layout declares no variables; both views are plain references for code to configure.
     */
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final TextView textviewTitle;

    /**
     * The local field count is supplied by the concrete binding, which passes 0.
     */
    protected HorizontalContentsListBinding(Object $componentTag, View $rootView, int $localFieldCount
        , RecyclerView recyclerview
        , TextView textviewTitle
        ) {
        super($componentTag, $rootView, $localFieldCount
        );
        this.recyclerview = recyclerview;
        this.textviewTitle = textviewTitle;
    }


    /**
     * Binds to a view of this layout using the default binding component.
     *
     * @param view The root view of the layout.
     * @return A new HorizontalContentsListBinding for the Views within {@code view}.
     */
    public static HorizontalContentsListBinding bind(@NonNull View view) {
        // Uses the default binding component held by DataBindingUtil.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to a view of this layout.
     *
     * @param view The root view of the layout.
     * @param bindingComponent The DataBindingComponent for the generated Binding.
     * @return A new HorizontalContentsListBinding for the Views within {@code view}.
     */
    @Deprecated
    public static HorizontalContentsListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id decides the binding class, so the cast holds only for a root view of
        // horizontal_contents_list.
        return (HorizontalContentsListBinding)bind(bindingComponent, view, R.layout.horizontal_contents_list);
    }

    /**
     * Inflates the layout using the default binding component.
     * @param inflater The LayoutInflater to use to inflate the views.
     * @param root The ViewGroup the inflated views belong to.
     * @param attachToRoot whether to attach the inflated view to {@code root}.
     * @return The HorizontalContentsListBinding for the inflated views.
     */
    @NonNull
    public static HorizontalContentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates the layout.
     * @param inflater The LayoutInflater to use to inflate the views.
     * @param root The ViewGroup the inflated views belong to.
     * @param attachToRoot whether to attach the inflated view to {@code root}.
     * @param bindingComponent The DataBindingComponent for the generated Binding.
     * @return The HorizontalContentsListBinding for the inflated views.
     */
    @Deprecated
    @NonNull
    public static HorizontalContentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // Same cast rule: the binding returned is the one created for this layout id.
        return (HorizontalContentsListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.horizontal_contents_list,
            root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout without a parent using the default binding component.
     * @param inflater The LayoutInflater to use to inflate the views.
     * @return The HorizontalContentsListBinding for the inflated views.
     */
    @NonNull
    public static HorizontalContentsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent.
     * @param inflater The LayoutInflater to use to inflate the views.
     * @param bindingComponent The DataBindingComponent for the generated Binding.
     * @return The HorizontalContentsListBinding for the inflated views.
     */
    @Deprecated
    @NonNull
    public static HorizontalContentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent
        ) {
        // With a null parent, the root's layout_ attributes are not applied until the view is
        // added to a parent.
        return (HorizontalContentsListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.horizontal_contents_list,
                    null, false, bindingComponent);
    }

}
