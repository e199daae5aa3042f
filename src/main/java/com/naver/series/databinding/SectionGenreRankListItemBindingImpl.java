/*
 * Fills the genre rank row from the bound ranked contents: a title with its state badge and 19+
 * flag, the author, the rank and rank change, the thumbnail, the property badges, the exclusive
 * badge and an optional free volume count line. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views they touch. The bits are 0x1 for the free volume flag, 0x2 for the
 * contents, 0x4 for the handler, 0x8 for the event model and 0x10 for a full refresh. The handler
 * and event model feed no view; the root's click callback reads them when a click arrives.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.common.widget.RoundConstraintLayout;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.RankedContents;

public class SectionGenreRankListItemBindingImpl extends SectionGenreRankListItemBinding implements OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings works without included layouts or a separate id table for
     * this layout.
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
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RoundConstraintLayout mboundView0;
    /**
     * The property badge image, which has no public field in the abstract class and is reached
     * only here.
     */
    private final ImageView mboundView3;
    /**
     * The single click listener for the row, created once in the constructor and attached to the
     * root in executeBindings on a full refresh.
     */
    private final android.view.View.OnClickListener mCallback17;

    public SectionGenreRankListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 10 views into an array that the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SectionGenreRankListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields, which matches onFieldChange returning
        // false. Array index 0 is the root layout and index 3 is the property badge image; the
        // other indices go to the public fields in constructor order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.naver.series.common.widget.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Clears each view's tag once mapBindings has located the view.
        this.authorName.setTag(null);
        this.diffRankText.setTag(null);
        this.freeVolumeCount.setTag(null);
        this.mboundView0 = (com.naver.series.common.widget.RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.middleDot.setTag(null);
        this.rankText.setTag(null);
        this.seriesExclusiveBadge.setTag(null);
        this.thumbnail.setTag(null);
        this.titleName.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from it later.
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first pass fills every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls within all three masks tested in executeBindings (0x13, 0x12 and
                // 0x10), so a full refresh rebinds every view and re-attaches the listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has set a bit that executeBindings has not yet
            // cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one the corresponding setter sends to notifyPropertyChanged. An
        // unknown id returns false and changes nothing, and a value of the wrong type fails the
        // cast with ClassCastException.
        if (119 == variableId) {
            setGoneFreeVolumeCount((Boolean) variable);
        }
        else if (9 == variableId) {
            setRankedContents((RankedContents) variable);
        }
        else if (234 == variableId) {
            setItemClickHandler((ItemClickHandler) variable);
        }
        else if (239 == variableId) {
            setNdsEvent((NdsEventModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoneFreeVolumeCount(@Nullable Boolean GoneFreeVolumeCount) {
        this.mGoneFreeVolumeCount = GoneFreeVolumeCount;
        synchronized(this) {
            // Bit 0x1 reaches only the free volume visibility, never the texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setRankedContents(@Nullable RankedContents RankedContents) {
        this.mRankedContents = RankedContents;
        synchronized(this) {
            // Bit 0x2 refreshes every contents-driven view: the texts, badges, image, rank and
            // free volume line.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            // Bit 0x4 matches no mask in executeBindings; it only keeps hasPendingBindings true,
            // and the handler is read at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
    @Override
    public void setNdsEvent(@Nullable NdsEventModel NdsEvent) {
        this.mNdsEvent = NdsEvent;
        synchronized(this) {
            // Like 0x4, bit 0x8 updates no view; the event model is read when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a setter called during this pass
            // sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass works from one set of inputs.
        java.lang.Boolean goneFreeVolumeCount = mGoneFreeVolumeCount;
        com.naver.series.home.model.RankedContents rankedContents = mRankedContents;
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        com.naver.series.common.ndsapp.NdsEventModel ndsEvent = mNdsEvent;
        boolean freeVolumeCountVisible = false;
        int rankedContentsExclusiveViewVISIBLEViewGONE;
        boolean intRankedContentsAgeRestriction19;
        java.lang.String freeVolumeCountText;
        boolean rankedContentsFreeVolumeCountInt0;
        com.naver.series.domain.model.badge.StateBadge stateBadge;
        java.lang.String rankedContentsDisplayAuthorName;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> rankedContentsPropertyBadge;
        java.lang.String rankedContentsTitle;

        // 0x13 covers the contents, the free volume flag or a full refresh. Contents values are
        // read only under 0x12. When only the flag changed they stay null, but they are not
        // written to any view in that case.
        if ((dirtyFlags & 0x13L) != 0) {
            java.lang.String rankedContentsVolumeUnitName;
            if ((dirtyFlags & 0x12L) != 0) {
                boolean rankedContentsExclusive;
                int rankedContentsAgeRestriction;
                // With null contents every text and badge becomes null, exclusive becomes false
                // and the age becomes 0, so the row is cleared instead of keeping the previous
                // item.
                if (rankedContents != null) {
                    // read rankedContents.getExclusive()
                    rankedContentsExclusive = rankedContents.getExclusive();
                    // read rankedContents.getStateBadge()
                    stateBadge = rankedContents.getStateBadge();
                    // read rankedContents.getAgeRestriction()
                    rankedContentsAgeRestriction = rankedContents.getAgeRestrictionTypeV2().getRestrictionAge();
                    // read rankedContents.getVolumeUnitName()
                    rankedContentsVolumeUnitName = rankedContents.getVolumeUnitName();
                    // read rankedContents.getDisplayAuthorName()
                    rankedContentsDisplayAuthorName = rankedContents.getDisplayAuthorName();
                    // read rankedContents.getPropertyBadge()
                    rankedContentsPropertyBadge = rankedContents.getPropertyBadgeList();
                    // read rankedContents.getTitle()
                    rankedContentsTitle = rankedContents.getTitle();
                }
                else {
                    stateBadge = null;
                    rankedContentsVolumeUnitName = null;
                    rankedContentsDisplayAuthorName = null;
                    rankedContentsPropertyBadge = null;
                    rankedContentsTitle = null;
                    rankedContentsExclusive = false;
                    // The age comes from getAgeRestrictionTypeV2().getRestrictionAge(): 19 gives a
                    // true 19+ flag, 15 gives false, and null contents give 0 and so false.
                    // Exclusive true maps to VISIBLE for the badge and false maps to GONE.
                    rankedContentsAgeRestriction = 0;
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(rankedContentsExclusive) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read rankedContents.getExclusive() ? View.VISIBLE : View.GONE
                rankedContentsExclusiveViewVISIBLEViewGONE = rankedContentsExclusive ? View.VISIBLE : View.GONE;
                // read rankedContents.getAgeRestriction() >= 19
                intRankedContentsAgeRestriction19 = ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(rankedContentsAgeRestriction)) >= 19;
            }
            else {
                stateBadge = null;
                rankedContentsVolumeUnitName = null;
                rankedContentsDisplayAuthorName = null;
                rankedContentsPropertyBadge = null;
                rankedContentsTitle = null;
                rankedContentsExclusiveViewVISIBLEViewGONE = 0;
                intRankedContentsAgeRestriction19 = false;
            }
                // The count is read whenever 0x13 is set, including when only the flag changed,
                // because visibility needs it; null contents give 0.
                int rankedContentsFreeVolumeCount = 0;
                if (rankedContents != null) {
                    // read rankedContents.getFreeVolumeCount()
                    rankedContentsFreeVolumeCount = rankedContents.getFreeVolumeCount();
                }

            if ((dirtyFlags & 0x12L) != 0) {
                // Formats the count and unit name into list_item_free_volume_count. The text is
                // rebuilt only under 0x12, because the flag alone does not change it.
                freeVolumeCountText = this.freeVolumeCount.getResources().getString(R.string.list_item_free_volume_count, java.lang.Integer.valueOf(rankedContentsFreeVolumeCount), rankedContentsVolumeUnitName);
            }
            else {
                freeVolumeCountText = null;
            }

                // read rankedContents.getFreeVolumeCount() != 0
                rankedContentsFreeVolumeCountInt0 = ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(rankedContentsFreeVolumeCount)) != 0;
            // Bit 0x100 records a non-zero count, so the flag below is unboxed only in that case;
            // 0x80 marks a zero count.
            if((dirtyFlags & 0x13L) != 0) {
                if(rankedContentsFreeVolumeCountInt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            freeVolumeCountText = null;
            rankedContentsTitle = null;
            stateBadge = null;
            rankedContentsDisplayAuthorName = null;
            rankedContentsPropertyBadge = null;
            rankedContentsExclusiveViewVISIBLEViewGONE = 0;
            intRankedContentsAgeRestriction19 = false;
            rankedContentsFreeVolumeCountInt0 = false;
        }
        boolean notGoneFreeVolumeCount = false;
        // safeUnbox turns a null flag into false, so a null flag behaves like "not gone" and the
        // line shows.
        if ((dirtyFlags & 0x100L) != 0) {

                // read !goneFreeVolumeCount
                notGoneFreeVolumeCount = !ViewDataBinding.safeUnbox(goneFreeVolumeCount);
        }
        // With count 3 and the flag null or false the line is visible; with count 3 and the flag
        // true it is hidden; with count 0 it is hidden whatever the flag.
        if ((dirtyFlags & 0x13L) != 0) {

                // read rankedContents.getFreeVolumeCount() != 0 ? !goneFreeVolumeCount : false
                freeVolumeCountVisible = rankedContentsFreeVolumeCountInt0 ? notGoneFreeVolumeCount : false;
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The rank, rank change and thumbnail adapters receive the whole contents object, null
            // included, and choose what to show from it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, rankedContentsDisplayAuthorName);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.setRankingChange(this.diffRankText, rankedContents);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.freeVolumeCount, freeVolumeCountText);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.mboundView3, rankedContentsPropertyBadge);
            com.naver.series.common.databinding.CustomBindingAdapterKt.setRankingResolve(this.rankText, rankedContents);
            this.seriesExclusiveBadge.setVisibility(rankedContentsExclusiveViewVISIBLEViewGONE);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageS(this.thumbnail, rankedContents);
            // The title adapter gets the title, the 19+ result and the state badge; both Float
            // arguments are passed as null.
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.titleName, rankedContentsTitle, intRankedContentsAgeRestriction19, stateBadge, ((java.lang.Float)null), ((java.lang.Float)null));
        }

        if ((dirtyFlags & 0x13L) != 0) {

            // The middle dot takes the same visibility as the free volume count, so the two always
            // show or hide together.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.freeVolumeCount, freeVolumeCountVisible);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.middleDot, freeVolumeCountVisible);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full refresh, because the listener object never changes and
            // partial passes need not re-attach it.
            this.mboundView0.setOnClickListener(mCallback17);
        }
    }


    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current fields at click time, so a handler or event set after the last binding
        // pass takes effect without a rebind.
        com.naver.series.common.ndsapp.NdsEventModel ndsEvent = mNdsEvent;
        com.naver.series.home.model.RankedContents rankedContents = mRankedContents;
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;



        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        // Without a handler the click is ignored; the contents and event are passed on even when
        // null.
        if (itemClickHandlerJavaLangObjectNull) {




            itemClickHandler.onClickRankedItemLog(callbackArg_0, rankedContents, ndsEvent);
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
}
