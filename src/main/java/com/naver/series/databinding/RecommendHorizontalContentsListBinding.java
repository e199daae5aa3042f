/*
 * Exposes the four views of the recommend_horizontal_contents_list layout, a FrameLayout, a
 * Button, an ImageView and a RecyclerView, as typed fields, and declares no bound variables, so it
 * holds no data of its own. The static inflate and bind overloads pass this layout id to
 * ViewDataBinding, using DataBindingUtil's default component unless one is supplied.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public abstract class RecommendHorizontalContentsListBinding extends ViewDataBinding {
    /**
     * All four fields are set once in the constructor from views the concrete subclass has already
     * located.
     */
    @NonNull
    public final FrameLayout adRecentBottom;
    @NonNull
    public final Button buttonMore;
    @NonNull
    public final ImageView imageTitle;
    /**
     * This class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only stores the views; it does not inflate, tag or bind anything itself.
     */
    protected RecommendHorizontalContentsListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adRecentBottom, Button buttonMore, ImageView imageTitle, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adRecentBottom = adRecentBottom;
        this.buttonMore = buttonMore;
        this.imageTitle = imageTitle;
        this.recyclerView = recyclerView;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters for the inflated view.
     */
    @NonNull
    public static RecommendHorizontalContentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and no attachment, via the default component.
     */
    @NonNull
    public static RecommendHorizontalContentsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static RecommendHorizontalContentsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static RecommendHorizontalContentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal infers the binding type from this method's return type, so no cast is
        // written here, unlike bind below.
        return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_horizontal_contents_list, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static RecommendHorizontalContentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_horizontal_contents_list, null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static RecommendHorizontalContentsListBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecommendHorizontalContentsListBinding)ViewDataBinding.bind(component, view, R.layout.recommend_horizontal_contents_list);
    }
}
