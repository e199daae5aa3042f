/*
 * Gives typed access to the seven views of the recent-item layout on the recommend screen and to
 * the four values bound into it: a RecentOpenUiState.Contents item, a ViewerStarterViewModel, an
 * ItemClickHandler and the item position. The static bind and inflate methods resolve
 * contents_item_recommend_recent through the data-binding library, which returns a concrete
 * subclass whose constructor fills the view fields. Values go in through the abstract setters and
 * come back through the getters, which return only what was last stored.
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
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.recommend.viewholder.RecentOpenUiState;
import com.naver.series.viewer.starter.ViewerStarterViewModel;

public abstract class ContentsItemRecommendRecentBinding
        extends ViewDataBinding {

    @NonNull
    public final TextView endLastButton;
    @NonNull
    public final ImageView propertyBadge;
    @NonNull
    public final TextView readTime;
    @NonNull
    public final ImageView rightBottomBadge;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView volumeName;
    /**
     * Each bindable field is protected so the subclass setter can store it; all may be null until
     * set.
     */
    @Bindable
    protected RecentOpenUiState.Contents mItem;
    @Bindable
    protected ViewerStarterViewModel mStarterViewModel;
    @Bindable
    protected ItemClickHandler mItemClickHandler;
    /**
     * A boxed Integer rather than an int, so the position can stay null when none has been
     * assigned.
     */
    @Bindable
    protected Integer mItemPos;

    /**
     * View arguments arrive in a fixed order that the subclass constructor must follow when it
     * passes the views it found in the inflated tree.
     */
    protected ContentsItemRecommendRecentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 TextView endLastButton, ImageView propertyBadge, TextView readTime,
                                                 ImageView rightBottomBadge, TextView textTitle, ImageView thumbnail,
                                                 TextView volumeName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endLastButton = endLastButton;
        this.propertyBadge = propertyBadge;
        this.readTime = readTime;
        this.rightBottomBadge = rightBottomBadge;
        this.textTitle = textTitle;
        this.thumbnail = thumbnail;
        this.volumeName = volumeName;
    }

    @NonNull
    public static ContentsItemRecommendRecentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentsItemRecommendRecentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from contents_item_recommend_recent.
        return (ContentsItemRecommendRecentBinding)bind(component, view, R.layout.contents_item_recommend_recent);
    }

    @NonNull
    public static ContentsItemRecommendRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentsItemRecommendRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters and the new tree is
        // returned unattached.
        return (ContentsItemRecommendRecentBinding)inflateInternal(inflater, R.layout.contents_item_recommend_recent, root, attachToRoot, component);
    }

    @NonNull
    public static ContentsItemRecommendRecentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentsItemRecommendRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root view gets no layout parameters from a container.
        return (ContentsItemRecommendRecentBinding)inflateInternal(inflater, R.layout.contents_item_recommend_recent, null, false, component);
    }

    /**
     * Setters are abstract so the subclass can mark what changed and request a rebind; writing the
     * field alone would not update the views.
     */
    public abstract void setItem(@Nullable RecentOpenUiState.Contents item);

    public abstract void setStarterViewModel(@Nullable ViewerStarterViewModel starterViewModel);

    public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

    public abstract void setItemPos(@Nullable Integer itemPos);

    @Nullable
    public RecentOpenUiState.Contents getItem() {
        return mItem;
    }

    @Nullable
    public ItemClickHandler getItemClickHandler() {
        return mItemClickHandler;
    }

    @Nullable
    public Integer getItemPos() {
        return mItemPos;
    }

    @Nullable
    public ViewerStarterViewModel getStarterViewModel() {
        return mStarterViewModel;
    }
}
