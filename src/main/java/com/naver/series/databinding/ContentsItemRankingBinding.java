/*
 * Gives typed access to the views of the ranking list item layout and to the three values bound
 * into it. The static bind and inflate methods look up that layout and hand the view tree to the
 * data-binding library, which returns a concrete subclass whose constructor fills the view fields.
 * Callers then pass a RankedContents, a click handler and an event model through the abstract
 * setters and read them back through the getters. Overloads without a component argument use
 * DataBindingUtil's default component.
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
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.RankedContents;

public abstract class ContentsItemRankingBinding
        extends ViewDataBinding {

    @NonNull
    public final TextView authorName;
    /**
     * Binding for the nested badge layout, rather than a plain view, so that its own variables and
     * pending updates can be driven from this binding.
     */
    @NonNull
    public final LayoutItemBottomBadgeBinding bottomBadge;
    @NonNull
    public final TextView diffRankText;
    @NonNull
    public final ImageView propertyBadge;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView readCount;
    @NonNull
    public final ImageView rightBottomBadge;
    @NonNull
    public final RoundImageView thumbnail;
    @NonNull
    public final TextView titleName;
    /**
     * Backing fields are protected so the subclass setters can write them; the getters here only
     * read them.
     */
    @Bindable
    protected RankedContents mRankedContents;
    @Bindable
    protected ItemClickHandler mItemClickHandler;
    @Bindable
    protected NdsEventModel mNdsEvent;

    /**
     * Receives views already located in the inflated tree, in a fixed argument order that the
     * subclass must match; _localFieldCount goes to the base class as the number of observed
     * fields.
     */
    protected ContentsItemRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView authorName, LayoutItemBottomBadgeBinding bottomBadge,
                                         TextView diffRankText, ImageView propertyBadge, TextView rankText,
                                         TextView readCount, ImageView rightBottomBadge, RoundImageView thumbnail,
                                         TextView titleName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorName = authorName;
        this.bottomBadge = bottomBadge;
        this.diffRankText = diffRankText;
        this.propertyBadge = propertyBadge;
        this.rankText = rankText;
        this.readCount = readCount;
        this.rightBottomBadge = rightBottomBadge;
        this.thumbnail = thumbnail;
        this.titleName = titleName;
    }

    @NonNull
    public static ContentsItemRankingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentsItemRankingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the view was inflated from contents_item_ranking, since the
        // library picks the binding class from the layout id.
        return (ContentsItemRankingBinding)bind(component, view, R.layout.contents_item_ranking);
    }

    @NonNull
    public static ContentsItemRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentsItemRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new tree is added to root; with false, root only
        // supplies layout parameters, as with LayoutInflater.
        return (ContentsItemRankingBinding)inflateInternal(inflater, R.layout.contents_item_ranking, root, attachToRoot, component);
    }

    @NonNull
    public static ContentsItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentsItemRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no layout parameters from a container and is
        // not attached anywhere.
        return (ContentsItemRankingBinding)inflateInternal(inflater, R.layout.contents_item_ranking, null, false, component);
    }

    /**
     * Setters are abstract so the subclass can record what changed and schedule a rebind;
     * assigning the field alone would not refresh the views.
     */
    public abstract void setRankedContents(@Nullable RankedContents rankedContents);

    public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

    public abstract void setNdsEvent(@Nullable NdsEventModel ndsEvent);

    @Nullable
    public ItemClickHandler getItemClickHandler() {
        return mItemClickHandler;
    }

    @Nullable
    public NdsEventModel getNdsEvent() {
        return mNdsEvent;
    }

    @Nullable
    public RankedContents getRankedContents() {
        return mRankedContents;
    }
}
