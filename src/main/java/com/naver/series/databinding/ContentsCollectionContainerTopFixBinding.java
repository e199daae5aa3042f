/*
 * Gives typed access to the two views of the contents_collection_container_top_fix layout, which
 * are a plain border view and a RecyclerView, and produces bindings for that layout. Each inflate
 * and bind overload ends in one of the three component-taking methods. Those pass
 * R.layout.contents_collection_container_top_fix to ViewDataBinding's inflateInternal or bind and
 * cast the result to this type. The shorter overloads only supply DataBindingUtil's default
 * component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public abstract class ContentsCollectionContainerTopFixBinding extends ViewDataBinding {

    @NonNull
    public final View topFixBorder;

    @NonNull
    public final RecyclerView topFixList;

    /**
     * Subclasses pass views already found in the inflated hierarchy, and localFieldCount is the
     * number of observable fields the subclass tracks.
     */
    protected ContentsCollectionContainerTopFixBinding(Object bindingComponent, View view,
                                                       int localFieldCount, View topFixBorder, RecyclerView topFixList) {
        super(bindingComponent, view, localFieldCount);
        this.topFixBorder = topFixBorder;
        this.topFixList = topFixList;
    }


    /**
     * root lends its layout parameters to the inflated view and, when attachToRoot is true, also
     * becomes its parent.
     */
    @NonNull
    public static ContentsCollectionContainerTopFixBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the returned root view is detached until someone adds it to a
     * container.
     */
    @NonNull
    public static ContentsCollectionContainerTopFixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    public static ContentsCollectionContainerTopFixBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentsCollectionContainerTopFixBinding bind(@NonNull View view,
                                                                @Nullable Object component) {
        return (ContentsCollectionContainerTopFixBinding)bind(component, view, R.layout.contents_collection_container_top_fix);
    }

    @Deprecated
    @NonNull
    public static ContentsCollectionContainerTopFixBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ContentsCollectionContainerTopFixBinding)inflateInternal(inflater, R.layout.contents_collection_container_top_fix, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ContentsCollectionContainerTopFixBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ContentsCollectionContainerTopFixBinding)inflateInternal(inflater, R.layout.contents_collection_container_top_fix, null, false, component);
    }
}
