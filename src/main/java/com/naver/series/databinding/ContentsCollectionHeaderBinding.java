/*
 * Gives typed access to the single ImageView of the contents_collection_header layout and produces
 * bindings for it. Every inflate and bind overload ends in one of the three component-taking
 * methods. Those pass R.layout.contents_collection_header to ViewDataBinding's inflateInternal or
 * bind and cast the result to this type. The shorter overloads only supply DataBindingUtil's
 * default component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class ContentsCollectionHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageHeaderTitle;

    /**
     * Subclasses pass the image view already found in the inflated hierarchy, together with the
     * number of observable fields they track.
     */
    protected ContentsCollectionHeaderBinding(Object bindingComponent, View view, int localFieldCount,
                                              ImageView imageHeaderTitle) {
        super(bindingComponent, view, localFieldCount);
        this.imageHeaderTitle = imageHeaderTitle;
    }


    /**
     * root lends its layout parameters to the inflated view and, when attachToRoot is true, also
     * becomes its parent.
     */
    @NonNull
    public static ContentsCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentsCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    public static ContentsCollectionHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentsCollectionHeaderBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        return (ContentsCollectionHeaderBinding)bind(component, view, R.layout.contents_collection_header);
    }

    @Deprecated
    @NonNull
    public static ContentsCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ContentsCollectionHeaderBinding)inflateInternal(inflater, R.layout.contents_collection_header, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ContentsCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ContentsCollectionHeaderBinding)inflateInternal(inflater, R.layout.contents_collection_header, null, false, component);
    }
}
