/*
 * Declares the bindable state of an item row, which is an event log, a click handler and a
 * Contents object, with getters and abstract setters. It also provides static factories that
 * inflate layout recommend_free_serial_contents_item or attach to an already-inflated view of it.
 * Each overload without a component passes DataBindingUtil.getDefaultComponent() to its deprecated
 * counterpart, which does the actual inflate or bind. Callers then supply the three values through
 * the setters, which a subclass implements.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;

public abstract class RecommendFreeSerialContentsItemBinding extends ViewDataBinding {
    @Bindable
    protected NdsEventModel mEventLog;
    @Bindable
    protected ItemClickHandler mItemClickHandler;
    @Bindable
    protected Contents mContents;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected RecommendFreeSerialContentsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public NdsEventModel getEventLog() {
        return mEventLog;
    }
    public ItemClickHandler getItemClickHandler() {
        return mItemClickHandler;
    }
    public Contents getContents() {
        return mContents;
    }
    public abstract void setEventLog(@Nullable NdsEventModel EventLog);
    public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);
    public abstract void setContents(@Nullable Contents Contents);
    @NonNull
    public static RecommendFreeSerialContentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecommendFreeSerialContentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout into root, attaching it only if attachToRoot is
        // true, and returns the binding made for it; the cast holds because the layout is fixed.
        return (RecommendFreeSerialContentsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_free_serial_contents_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecommendFreeSerialContentsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecommendFreeSerialContentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, so no parent layout params are applied to the
        // root.
        return (RecommendFreeSerialContentsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_free_serial_contents_item, null, false, bindingComponent);
    }
    @NonNull
    public static RecommendFreeSerialContentsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecommendFreeSerialContentsItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already-inflated view; the cast holds only if the view is the root of this
        // layout.
        return (RecommendFreeSerialContentsItemBinding)bind(bindingComponent, view, R.layout.recommend_free_serial_contents_item);
    }
}
