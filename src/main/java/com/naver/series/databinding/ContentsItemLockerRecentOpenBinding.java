/*
 * Declares the typed handle for the recent-open locker item layout. It holds final references to
 * the layout's views, filled in when the layout is inflated or bound. It also holds three bindable
 * inputs that a subclass turns into view updates: the item contents, an offline flag and a viewer
 * starter model. Callers get an instance through the static inflate or bind factories, which pass
 * this layout's resource id to the data binding library and cast the result. The getters return
 * only what the matching setters last stored.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.recommend.viewholder.RecentOpenUiState;
import com.naver.series.viewer.starter.ViewerStarterViewModel;

public abstract class ContentsItemLockerRecentOpenBinding extends ViewDataBinding {
    @NonNull
    public final TextView authorName;
    @NonNull
    public final ImageView badgeExclusive;
    @NonNull
    public final TextView endLastButton;
    @NonNull
    public final RoundImageView imageviewRecentOpenItemThumbnail;
    @NonNull
    public final TextView nextVol;
    @NonNull
    public final ImageView propertyBadge;
    @NonNull
    public final ImageView rightBottomBadge;
    @NonNull
    public final ConstraintLayout textContainer;
    @NonNull
    public final TextView textviewRecentOpenDate;
    @NonNull
    public final TextView textviewRecentOpenItemTitle;
    /**
     * Null until setItem runs, and the getter returns null in that state rather than failing.
     */
    @Bindable
    protected RecentOpenUiState.Contents mItem;
    /**
     * Boxed, so null is a separate state from false. The bound implementation unboxes null as
     * false, which leaves the related views shown.
     */
    @Bindable
    protected Boolean mRunningOffLine;
    /**
     * The implementation reads this only when a row click fires, not during a binding pass.
     */
    @Bindable
    protected ViewerStarterViewModel mStarterViewModel;

    /**
     * Receives views already located and cast by the subclass. localFieldCount is handed straight
     * to the base class.
     */
    protected ContentsItemLockerRecentOpenBinding(Object bindingComponent, View root, int localFieldCount, TextView authorName, ImageView badgeExclusive, TextView endLastButton, RoundImageView imageviewRecentOpenItemThumbnail, TextView nextVol, ImageView propertyBadge, ImageView rightBottomBadge, ConstraintLayout textContainer, TextView textviewRecentOpenDate, TextView textviewRecentOpenItemTitle) {
        super(bindingComponent, root, localFieldCount);
        this.authorName = authorName;
        this.badgeExclusive = badgeExclusive;
        this.endLastButton = endLastButton;
        this.imageviewRecentOpenItemThumbnail = imageviewRecentOpenItemThumbnail;
        this.nextVol = nextVol;
        this.propertyBadge = propertyBadge;
        this.rightBottomBadge = rightBottomBadge;
        this.textContainer = textContainer;
        this.textviewRecentOpenDate = textviewRecentOpenDate;
        this.textviewRecentOpenItemTitle = textviewRecentOpenItemTitle;
    }

    /**
     * Uses the default binding component held by DataBindingUtil. The parent supplies layout
     * params, and the view is added to it only when attachToParent is true.
     */
    @NonNull
    public static ContentsItemLockerRecentOpenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public RecentOpenUiState.Contents getItem() {
        return this.mItem;
    }

    @Nullable
    public Boolean getRunningOffLine() {
        return this.mRunningOffLine;
    }

    @Nullable
    public ViewerStarterViewModel getStarterViewModel() {
        return this.mStarterViewModel;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind. The views change on
     * the next binding pass, not at once.
     */
    public abstract void setItem(@Nullable RecentOpenUiState.Contents contents);

    public abstract void setRunningOffLine(@Nullable Boolean runningOffLine);

    public abstract void setStarterViewModel(@Nullable ViewerStarterViewModel viewerStarterViewModel);

    /**
     * Wraps a view that is already inflated. The cast only holds if the view came from
     * R.layout.contents_item_locker_recent_open.
     */
    public static ContentsItemLockerRecentOpenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentsItemLockerRecentOpenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ContentsItemLockerRecentOpenBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.contents_item_locker_recent_open);
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static ContentsItemLockerRecentOpenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentsItemLockerRecentOpenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ContentsItemLockerRecentOpenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.contents_item_locker_recent_open, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ContentsItemLockerRecentOpenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Same as the four-argument inflate with a null parent and no attaching.
        return (ContentsItemLockerRecentOpenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.contents_item_locker_recent_open, null, false, bindingComponent);
    }
}
