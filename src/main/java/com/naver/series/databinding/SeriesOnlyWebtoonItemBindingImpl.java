/*
 * Fills the series-only webtoon row from SeriesOnlyWebtoonContent: the author, the synopsis, an
 * edited label, the property badges, a thumbnail that follows the appointed age restriction and a
 * title badge that gets both restriction kinds. Setters store a value, set a bit in mDirtyFlags
 * (0x1 for contents, 0x2 for the handler, 0x4 for the event model, 0x8 for a full refresh) and
 * request a rebind. executeBindings takes and clears the bits and rewrites the views only under
 * 0x9, that is, for a contents change or a full refresh. The handler and event model are read only
 * when the row is clicked, where they build and run a click event for the contents number.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.common.widget.RoundConstraintLayout;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.seriesonly.model.SeriesOnlyWebtoonContent;

public class SeriesOnlyWebtoonItemBindingImpl extends SeriesOnlyWebtoonItemBinding implements OnClickListener.Listener {

    /**
     * Null for both, so mapBindings works without included layouts or a separate id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Begins with every bit set; the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RoundConstraintLayout mboundView0;
    /**
     * One listener for the whole row, created once and attached on a full refresh.
     */
    private final android.view.View.OnClickListener mCallback30;

    public SeriesOnlyWebtoonItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 7 views. Index 0 is the root layout, and the other indices go to
        // the public fields in constructor order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SeriesOnlyWebtoonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.authorSeriesOnly.setTag(null);
        this.descriptionSeriesOnly.setTag(null);
        this.editedSeriesOnly.setTag(null);
        this.mboundView0 = (com.naver.series.common.widget.RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.propertyBadge.setTag(null);
        this.thumbSeriesOnly.setTag(null);
        this.titleSeriesOnly.setTag(null);
        // Links the root view back to this binding so the binding can be found from it later.
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls within both masks tested later (0x9 and 0x8), so every view and the
                // listener are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the setter's notifyPropertyChanged id. An unknown id returns false and
        // changes nothing, and a wrong type fails the cast.
        if (151 == variableId) {
            setContents((SeriesOnlyWebtoonContent) variable);
        }
        else if (234 == variableId) {
            setItemClickHandler((ItemClickHandler) variable);
        }
        else if (110 == variableId) {
            setNdsEventModel((NdsEventModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContents(@Nullable SeriesOnlyWebtoonContent Contents) {
        this.mContents = Contents;
        synchronized(this) {
            // Among the setter bits only 0x1 refreshes views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            // Bits 0x2 and 0x4 only keep hasPendingBindings true, because no view depends on them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
    @Override
    public void setNdsEventModel(@Nullable NdsEventModel NdsEventModel) {
        this.mNdsEventModel = NdsEventModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bits under the lock lets a setter called during this pass schedule a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.home.seriesonly.model.SeriesOnlyWebtoonContent contents = mContents;
        java.lang.String contentsTitle = null;
        java.lang.String contentsDisplayAuthorName = null;
        java.lang.String contentsThumbnail = null;
        boolean contentsAppointedRestriction = false;
        boolean contentsSelfRestriction = false;
        boolean contentsEditedByAdmin = false;
        com.naver.series.domain.model.badge.StateBadge contentsStateBadge = null;
        java.lang.String contentsSynopsis = null;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> contentsPropertyBadge = null;

        // On null contents, every local keeps its default: null texts and badges, false flags.
        if ((dirtyFlags & 0x9L) != 0) {
                if (contents != null) {
                    contentsTitle = contents.getTitle();
                    contentsDisplayAuthorName = contents.getDisplayAuthorName();
                    contentsThumbnail = contents.getThumbnail();
                    contentsEditedByAdmin = contents.getEditedByAdmin();
                    // The raw state badge value goes through StateBadge.Companion.getBadge before
                    // the title adapter sees it.
                    contentsStateBadge = com.naver.series.domain.model.badge.StateBadge.Companion.getBadge(contents.getStateBadge());
                    contentsSynopsis = contents.getSynopsis();
                    contentsPropertyBadge = contents.getPropertyBadgeModelList();
                    // The restriction rule type decides the adult badge and the thumbnail block.
                    contentsAppointedRestriction = contents.getAgeRestrictionTypeV2().getRestrictionType()
                            == com.naver.series.data.model.contents.agerestriction.AgeRestrictionRuleTypeEntity.APPOINTED_RESTRICTION;
                    // Both flags compare the same rule type, so at most one of them is true, and a
                    // rule type matching neither leaves both false.
                    contentsSelfRestriction = contents.getAgeRestrictionTypeV2().getRestrictionType()
                            == com.naver.series.data.model.contents.agerestriction.AgeRestrictionRuleTypeEntity.SELF_RESTRICTION;
                }
        }
        // The edited label shows only when getEditedByAdmin is true.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorSeriesOnly, contentsDisplayAuthorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionSeriesOnly, contentsSynopsis);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.editedSeriesOnly, contentsEditedByAdmin);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, contentsPropertyBadge);
            // The thumbnail adapter sees only the appointed flag; a self restriction reaches only
            // the title adapter.
            com.naver.series.common.databinding.CustomBindingAdapterKt.setThumbnailWithRestriction(this.thumbSeriesOnly, contentsThumbnail, contentsAppointedRestriction, com.naver.series.core.ui.thumbnail.ThumbnailType.MEDIUM);
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.titleSeriesOnly, contentsTitle, contentsAppointedRestriction, contentsSelfRestriction, contentsStateBadge, ((java.lang.Float)null), ((java.lang.Float)null));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on a full refresh, because the listener object never changes.
            this.mboundView0.setOnClickListener(mCallback30);
        }
    }


    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Logs the event model, then opens the contents home of the bound contents. Nothing
        // happens without a handler or contents.
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        com.naver.series.home.seriesonly.model.SeriesOnlyWebtoonContent contents = mContents;
        com.naver.series.common.ndsapp.NdsEventModel ndsEventModel = mNdsEventModel;
        // The contents number drives the event, so both handler and contents must be present; if
        // either is null the click is ignored.
        if (itemClickHandler != null && contents != null) {
            // A null event model gives a null event; otherwise its four values are copied into the
            // core NdsEventModel type that withEvent takes.
            com.naver.series.core.nstat.NdsEventModel event = ndsEventModel == null ? null
                    : new com.naver.series.core.nstat.NdsEventModel(ndsEventModel.getScreenName(),
                            ndsEventModel.getEventCategory(), ndsEventModel.getEventAction(), ndsEventModel.getEventValue());
            // The chain builds a factory for the clicked view, targets the contents number,
            // attaches the event and runs the result with executeAll.
            itemClickHandler.createClickEventFactory(callbackArg_0)
                    .createForContentsNo(contents.getContentsNo())
                    .withEvent(event)
                    .executeAll();
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // No observed fields, so a field change never triggers a rebind.
        return false;
    }
}
