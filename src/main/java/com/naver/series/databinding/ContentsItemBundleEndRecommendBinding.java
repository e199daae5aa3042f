/*
 * Declares the binding for an item in the bundle end recommendation list. It holds typed
 * references to the thumbnail, property badge, title text and the included bottom-badge binding.
 * It also has three bindable variables: the item model, its click handler and an NdsEventModel.
 * The getters return the stored variables, while the setters are abstract so a subclass decides
 * how a change reaches the views. The static inflate and bind overloads all end in the
 * component-taking forms, which use R.layout.contents_item_bundle_end_recommend and cast the
 * result.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.nstat.NdsEventModel;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.end.model.BundleRecommendItemModel;
import com.naver.series.home.common.ItemClickHandler;

public abstract class ContentsItemBundleEndRecommendBinding extends ViewDataBinding {

    /**
     * This is the binding of the included badge layout rather than a view, so that layout's
     * variables are set through this object.
     */
    @NonNull
    public final LayoutItemBottomBadgeBinding bottomBadge;

    @NonNull
    public final ImageView propertyBadge;

    @NonNull
    public final RoundImageView thumbnail;

    @NonNull
    public final TextView titleText;



    /**
     * The three variables start null, and the getters below return them exactly as stored.
     */
    @Bindable
    protected ItemClickHandler mItemClickHandler;
    @Bindable
    protected BundleRecommendItemModel mModel;
    @Bindable
    protected NdsEventModel mNdsEventModel;

    /**
     * Subclasses pass views already located in the inflated hierarchy, together with the number of
     * observable fields they track.
     */
    protected ContentsItemBundleEndRecommendBinding(Object bindingComponent, View view, int localFieldCount,
                                                    LayoutItemBottomBadgeBinding bottomBadge, ImageView propertyBadge,
                                                    RoundImageView thumbnail, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.bottomBadge = bottomBadge;
        this.propertyBadge = propertyBadge;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
    }




    /**
     * root lends its layout parameters and, when attachToRoot is true, becomes the parent of the
     * inflated item.
     */
    @NonNull
    public static ContentsItemBundleEndRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentsItemBundleEndRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated item view instead of inflating a new one.
     */
    public static ContentsItemBundleEndRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ItemClickHandler getItemClickHandler() {
        return mItemClickHandler;
    }

    @Nullable
    public BundleRecommendItemModel getModel() {
        return mModel;
    }

    @Nullable
    public NdsEventModel getNdsEventModel() {
        return mNdsEventModel;
    }

    /**
     * These setters are left to the subclass, and the annotations allow null for each of the three
     * values.
     */
    public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

    public abstract void setModel(@Nullable BundleRecommendItemModel model);

    public abstract void setNdsEventModel(@Nullable NdsEventModel ndsEventModel);

    @Deprecated
    public static ContentsItemBundleEndRecommendBinding bind(@NonNull View view,
                                                             @Nullable Object component) {
        return (ContentsItemBundleEndRecommendBinding)bind(component, view, R.layout.contents_item_bundle_end_recommend);
    }

    @Deprecated
    @NonNull
    public static ContentsItemBundleEndRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ContentsItemBundleEndRecommendBinding)inflateInternal(inflater, R.layout.contents_item_bundle_end_recommend, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ContentsItemBundleEndRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ContentsItemBundleEndRecommendBinding)inflateInternal(inflater, R.layout.contents_item_bundle_end_recommend, null, false, component);
    }
}
