/*
 * Binds one ranking list row. A RankedContents value fills the author, rank change, property
 * badges, rank number, read count, thumbnail and title views, and a tap on the root layout goes to
 * the item click handler. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock and updates views only
 * when the rankedContents bit or the first-bind bit is among them. The click handler and event
 * model are read only when a click arrives, so changing them redraws nothing.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.naver.series.generated.callback.OnClickListener;

public class RankingContentsItemBindingImpl extends RankingContentsItemBinding implements OnClickListener.Listener {

    /**
     * Both are null, so mapBindings collects only the views tagged in the layout, with no included
     * layouts and no id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public RankingContentsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has eight slots: index 0 is the root ConstraintLayout and indexes 1 to 7 feed
        // the named views in the superclass constructor's parameter order, so thumbnail is slot 1
        // and readCount is slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RankingContentsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.naver.series.common.widget.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.authorName.setTag(null);
        this.diffRankText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.propertyBadge.setTag(null);
        this.rankText.setTag(null);
        this.readCount.setTag(null);
        this.thumbnail.setTag(null);
        this.titleName.setTag(null);
        // The mapped views have their layout binding tags cleared, and the root is tagged with
        // this binding so later bind calls on that root can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value with just bit 0x8, which both masks in
        // executeBindings contain, so the first pass fills every view and installs the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x8 alone already requests every view update
                // and the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after setItemClickHandler or setNdsEvent until the next pass clears the
            // bits, even though that pass changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id maps to one typed setter. An unknown id changes nothing and returns false, and a
        // value of the wrong type fails at the cast.
        if (9 == variableId) {
            setRankedContents((com.naver.series.home.model.RankedContents) variable);
        }
        else if (234 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else if (239 == variableId) {
            setNdsEvent((com.naver.series.common.ndsapp.NdsEventModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRankedContents(com.naver.series.home.model.RankedContents RankedContents) {
        // Bit 0x1 is the only setter bit that makes executeBindings refill the row's views from
        // this value.
        this.mRankedContents = RankedContents;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        // Bit 0x2 is cleared by the next pass without touching any view, because the handler is
        // read when the row is clicked.
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
    @Override
    public void setNdsEvent(com.naver.series.common.ndsapp.NdsEventModel NdsEvent) {
        // Like the click handler, this value is only used at click time, and bit 0x4 triggers no
        // view update.
        this.mNdsEvent = NdsEvent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked step, so a setter that runs during binding
        // sets a fresh bit for another pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int agevalueRankedContentsAgeRestriction = 0;
        java.lang.String rankedContentsDisplayAuthorName = null;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> rankedContentsPropertyBadge = null;
        java.lang.String rankedContentsSaleVolumeCountDescription = null;
        com.naver.series.domain.model.badge.StateBadge rankedContentsStateBadge = null;
        com.naver.series.home.model.RankedContents rankedContents = mRankedContents;
        boolean agevalueRankedContentsAgeRestrictionInt19 = false;
        java.lang.String rankedContentsTitle = null;
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        com.naver.series.common.ndsapp.NdsEventModel ndsEvent = mNdsEvent;

        // 0x9 is rankedContents (0x1) plus the first-bind bit (0x8). After setNdsEvent alone the
        // flags are 0x4, so this block and the view updates are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            // With null rankedContents every value keeps its default: null texts, a null badge
            // list and an age of 0. The age flag is true for a restriction age of 19 or more, so
            // 19 gives true and 15 gives false.
            if (rankedContents != null) {
                // read rankedContents.displayAuthorName
                rankedContentsDisplayAuthorName = rankedContents.getDisplayAuthorName();
                // read rankedContents.propertyBadge
                rankedContentsPropertyBadge = rankedContents.getPropertyBadgeList();
                // read rankedContents.saleVolumeCountDescription
                rankedContentsSaleVolumeCountDescription = rankedContents.getSaleVolumeCountDescription();
                // read rankedContents.stateBadge
                rankedContentsStateBadge = rankedContents.getStateBadge();
                // read rankedContents.ageRestriction
                agevalueRankedContentsAgeRestriction = rankedContents.getAgeRestrictionTypeV2().getRestrictionAge();
                // read rankedContents.title
                rankedContentsTitle = rankedContents.getTitle();
            }

            // read safeUnbox(rankedContents.ageRestriction) >= 19
            agevalueRankedContentsAgeRestrictionInt19 = ViewDataBinding.safeUnbox(agevalueRankedContentsAgeRestriction) >= 19;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, rankedContentsDisplayAuthorName);
            // The rank change, rank text and thumbnail adapters receive the whole rankedContents
            // object, so they are called even when it is null.
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.setRankingChange(this.diffRankText, rankedContents);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, rankedContentsPropertyBadge);
            com.naver.series.common.databinding.CustomBindingAdapterKt.setRankingResolve(this.rankText, rankedContents);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readCount, rankedContentsSaleVolumeCountDescription);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.thumbnail, rankedContents);
            // The title adapter gets the title, the age flag and the state badge together, with
            // null for both Float arguments.
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.titleName, rankedContentsTitle, agevalueRankedContentsAgeRestrictionInt19, rankedContentsStateBadge, (java.lang.Float) null, (java.lang.Float) null);
        }
        // The listener is one fixed object, so it is installed only on the first-bind bit and
        // later rebinds leave it in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    /**
     * Called by mCallback1 when the root is tapped. sourceId is not checked because this row has a
     * single listener with id 1. The fields are read at click time, so the latest handler,
     * contents and event model are used without a rebind. With no handler the tap does nothing,
     * while null contents or a null event model are passed on as they are.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ndsEvent
        com.naver.series.common.ndsapp.NdsEventModel ndsEvent = mNdsEvent;
        // rankedContents
        com.naver.series.home.model.RankedContents rankedContents = mRankedContents;
        // itemClickHandler
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;

        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        if (itemClickHandlerJavaLangObjectNull) {
            itemClickHandler.onClickRankedItemLog(callbackArg_0, rankedContents, ndsEvent);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rankedContents
        flag 1 (0x2L): itemClickHandler
        flag 2 (0x4L): ndsEvent
        flag 3 (0x8L): null
    flag mapping end*/
}
