/*
 * Declares the event-list screen binding: two public view references, the event RecyclerView and
 * the Toolbar, and static factories that either bind an already inflated view or inflate the
 * event_list_activity layout. Each overload without a component argument forwards to its
 * deprecated twin with DataBindingUtil.getDefaultComponent(). Those twins call
 * ViewDataBinding.bind or inflateInternal and cast the result to this type.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public abstract class EventListActivityBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView eventList;
    @NonNull
    public final Toolbar toolbar;

    /**
     * localFieldCount is the number of observable slots the subclass watches; the implementation
     * passes 0. Both views are stored once and never reassigned.
     */
    protected EventListActivityBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView eventList, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.eventList = eventList;
        this.toolbar = toolbar;
    }

    @Deprecated
    public static EventListActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (EventListActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.event_list_activity);
    }

    public static EventListActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EventListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (DataBindingUtil.getDefaultComponent()));
    }

    @Deprecated
    @NonNull
    public static EventListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToParent false, the root comes back detached and gets no
        // layout params from a container.
        return (EventListActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.event_list_activity, null, false, bindingComponent);
    }

    @NonNull
    public static EventListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, (DataBindingUtil.getDefaultComponent()));
    }

    @Deprecated
    @NonNull
    public static EventListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable Object bindingComponent) {
        // The root is added to group only when attachToParent is true and group is non-null;
        // otherwise a non-null group only supplies layout params.
        return (EventListActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.event_list_activity, group, attachToParent, bindingComponent);
    }

}
