/*
 * Holds the two views of layout recommend_free_serial_contents_more_item, an ImageView and the
 * ConstraintLayout root, and offers static factories that inflate the layout or attach to an
 * existing view of it. It declares no bindable variables, so beyond these two views there is no
 * state to set. Overloads without a component pass DataBindingUtil.getDefaultComponent() to their
 * deprecated counterparts, which do the work.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class RecommendFreeSerialContentsMoreItemBinding extends ViewDataBinding {
    /**
     * Final references, set once in the constructor from the views the subclass located.
     */
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final ConstraintLayout moreRoot;
    /**
     * The subclass passes the view objects it found, and the argument order must match the slots
     * it reads.
     */
    protected RecommendFreeSerialContentsMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView moreIcon, ConstraintLayout moreRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreIcon = moreIcon;
        this.moreRoot = moreRoot;
    }
    @NonNull
    public static RecommendFreeSerialContentsMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecommendFreeSerialContentsMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates into root, attaching only if attachToRoot is true, and casts the binding made
        // for this layout.
        return (RecommendFreeSerialContentsMoreItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_free_serial_contents_more_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecommendFreeSerialContentsMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecommendFreeSerialContentsMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the inflated root gets no parent layout params.
        return (RecommendFreeSerialContentsMoreItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_free_serial_contents_more_item, null, false, bindingComponent);
    }
    @NonNull
    public static RecommendFreeSerialContentsMoreItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecommendFreeSerialContentsMoreItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view is this layout's root.
        return (RecommendFreeSerialContentsMoreItemBinding)bind(bindingComponent, view, R.layout.recommend_free_serial_contents_more_item);
    }
}
