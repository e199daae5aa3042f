/*
 * Abstract binding for the recommend_airs_user_to_contents_item layout. It holds twelve
 * references, eleven views plus the included volume-count binding, and five bindable variables:
 * item, exclusion flag, presenter, click handler and event model. A subclass supplies the setters.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this
 * layout's id, using DataBindingUtil's default component when none is given.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.common.widget.RoundConstraintLayout;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.recommend.RecommendItemPresenter;
import com.naver.series.recommend.model.RecommendHomeItem;

public abstract class RecommendAirsUserToContentsItemBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCancelExecution;

    @NonNull
    public final ImageButton btnOption;

    @NonNull
    public final RoundConstraintLayout exclusionBlind;

    /**
     * The guideline is exposed only as a reference; no variable is bound to it here.
     */
    @NonNull
    public final Guideline guidelineVerticalCenter;

    @NonNull
    public final TextView msgExclusion;

    @NonNull
    public final ImageView propertyBadge;

    @NonNull
    public final ImageView propertyBadgePrize;

    @NonNull
    public final TextView textServiceTypeAndAuthor;

    @NonNull
    public final TextView textSynopsis;

    @NonNull
    public final TextView textTitle;

    /**
     * The thumbnail is typed as a plain View, so callers must cast it before using any subtype
     * API.
     */
    @NonNull
    public final View thumbnail;

    /**
     * This is the binding of an included layout, not a View; its own views are reached through it.
     */
    @NonNull
    public final BindingVolumeCountViewContentsBinding volumeCountViewCount;
    @Bindable
    protected RecommendHomeItem.AirsUserToContents mItem;
    /**
     * The exclusion flag is a boxed Boolean held apart from the item, so it can be null and can
     * change without replacing the item.
     */
    @Bindable
    protected Boolean mExclusion;
    @Bindable
    protected RecommendItemPresenter mPresenter;
    @Bindable
    protected ItemClickHandler mItemClickHandler;
    /**
     * Like the other bindable fields, it is written by the subclass setter and read back through
     * its getter, possibly as null.
     */
    @Bindable
    protected NdsEventModel mNdsEventModel;

    protected RecommendAirsUserToContentsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnCancelExecution, ImageButton btnOption, RoundConstraintLayout exclusionBlind,
        Guideline guidelineVerticalCenter, TextView msgExclusion, ImageView propertyBadge,
        ImageView propertyBadgePrize, TextView textServiceTypeAndAuthor, TextView textSynopsis,
        TextView textTitle, View thumbnail, BindingVolumeCountViewContentsBinding volumeCountViewCount) {
        // The base binding is set up with the root and field count before the view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelExecution = btnCancelExecution;
        this.btnOption = btnOption;
        this.exclusionBlind = exclusionBlind;
        this.guidelineVerticalCenter = guidelineVerticalCenter;
        this.msgExclusion = msgExclusion;
        this.propertyBadge = propertyBadge;
        this.propertyBadgePrize = propertyBadgePrize;
        this.textServiceTypeAndAuthor = textServiceTypeAndAuthor;
        this.textSynopsis = textSynopsis;
        this.textTitle = textTitle;
        this.thumbnail = thumbnail;
        this.volumeCountViewCount = volumeCountViewCount;
        // Registering the included binding as contained makes it rebind and follow lifecycle
        // changes together with this binding.
        setContainedBinding(this.volumeCountViewCount);
    }

    public abstract void setItem(@Nullable RecommendHomeItem.AirsUserToContents item);

    @Nullable
    public RecommendHomeItem.AirsUserToContents getItem() {
        return mItem;
    }

    public abstract void setExclusion(@Nullable Boolean exclusion);

    @Nullable
    public Boolean getExclusion() {
        return mExclusion;
    }

    public abstract void setPresenter(@Nullable RecommendItemPresenter presenter);

    @Nullable
    public RecommendItemPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

    @Nullable
    public ItemClickHandler getItemClickHandler() {
        return mItemClickHandler;
    }

    public abstract void setNdsEventModel(@Nullable NdsEventModel ndsEventModel);

    @Nullable
    public NdsEventModel getNdsEventModel() {
        return mNdsEventModel;
    }

    @NonNull
    public static RecommendAirsUserToContentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecommendAirsUserToContentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the binding returned for this layout resource is a subclass of
        // this type.
        return (RecommendAirsUserToContentsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recommend_airs_user_to_contents_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static RecommendAirsUserToContentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the caller must attach the returned root view
        // itself.
        return (RecommendAirsUserToContentsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recommend_airs_user_to_contents_item, null, false, component);
    }
    @NonNull
    public static RecommendAirsUserToContentsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecommendAirsUserToContentsItemBinding bind(@NonNull View view) {
        // Wraps an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecommendAirsUserToContentsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of recommend_airs_user_to_contents_item for the cast to
        // succeed.
        return (RecommendAirsUserToContentsItemBinding)bind(component, view, R.layout.recommend_airs_user_to_contents_item);
    }
}
