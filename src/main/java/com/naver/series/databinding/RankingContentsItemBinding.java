/*
 * Holds the typed views of one ranking list item and three bindable variables: the ranked content
 * to show, a click handler and an event model. Subclasses implement the setters and so decide how
 * a new value reaches the views; the getters only return the stored fields. The static methods
 * inflate the ranking_contents_item layout or bind an existing view of it, using the default
 * DataBindingComponent unless one is passed.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.RankedContents;

public abstract class RankingContentsItemBinding extends ViewDataBinding {
    public final TextView authorName;
    public final TextView diffRankText;
    public final ImageView propertyBadge;
    public final TextView rankText;
    public final TextView readCount;
    public final RoundImageView thumbnail;
    public final TextView titleName;
    @Bindable
    protected RankedContents mRankedContents;
    @Bindable
    protected ItemClickHandler mItemClickHandler;
    @Bindable
    protected NdsEventModel mNdsEvent;

    protected RankingContentsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView authorName, TextView diffRankText, ImageView propertyBadge, TextView rankText,
            TextView readCount, RoundImageView thumbnail, TextView titleName) {
        // This item has no included layouts, so the constructor registers no child bindings and
        // only stores its views.
        super(_bindingComponent, _root, _localFieldCount);
        this.authorName = authorName;
        this.diffRankText = diffRankText;
        this.propertyBadge = propertyBadge;
        this.rankText = rankText;
        this.readCount = readCount;
        this.thumbnail = thumbnail;
        this.titleName = titleName;
    }

    public abstract void setRankedContents(RankedContents rankedContents);

    public RankedContents getRankedContents() {
        return mRankedContents;
    }

    public abstract void setItemClickHandler(ItemClickHandler itemClickHandler);

    public ItemClickHandler getItemClickHandler() {
        return mItemClickHandler;
    }

    public abstract void setNdsEvent(NdsEventModel ndsEvent);

    public NdsEventModel getNdsEvent() {
        return mNdsEvent;
    }

    public static RankingContentsItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RankingContentsItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates ranking_contents_item into root, attaching only when attachToRoot is true, and
        // returns its binding as this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ranking_contents_item, root, attachToRoot, component);
    }

    public static RankingContentsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RankingContentsItemBinding inflate(LayoutInflater inflater,
            Object component) {
        // A null root with attachToRoot false returns an unattached view, which the caller must
        // place in a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ranking_contents_item, null, false, component);
    }

    public static RankingContentsItemBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RankingContentsItemBinding bind(View view, Object component) {
        // Creates a binding over a view already inflated from ranking_contents_item rather than
        // inflating a new one.
        return (RankingContentsItemBinding)bind(component, view, R.layout.ranking_contents_item);
    }
}
