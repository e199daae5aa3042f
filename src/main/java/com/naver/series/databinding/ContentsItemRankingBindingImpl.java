/*
 * Fills a ranking list item from a RankedContents and routes taps on its root to an
 * ItemClickHandler. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, updates only the views that
 * depend on them, then flushes the included bottom badge binding. Only the rankedContents bit and
 * the invalidate-all bit drive view updates; the click handler and event model are read when a tap
 * arrives. The bit meanings are listed at the end of the class.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.data.model.contents.AgeRestrictionTypeEntity;
import com.naver.series.domain.model.badge.ExtraBadge;
import com.naver.series.domain.model.badge.PropertyBadge;
import com.naver.series.domain.model.badge.RightBottomBadge;
import com.naver.series.domain.model.badge.StateBadge;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.RankedContents;

import java.util.List;

public class ContentsItemRankingBindingImpl extends ContentsItemRankingBinding implements OnClickListener.Listener {

    /**
     * Records that the root layout, at bindings index 0, includes layout_item_bottom_badge, whose
     * binding lands at index 9 of the ten-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Single listener for the root view; it forwards taps with source id 1 into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set so a binding is pending before anything is assigned; the
     * constructor's invalidateAll then replaces this with the invalidate-all bit alone.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_item_bottom_badge"}, new int[]{9}, new int[]{R.layout.layout_item_bottom_badge});
        sViewsWithIds = null;
    }

    public ContentsItemRankingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns ten entries indexed as the constructor's
        // casts expect: 0 root, 1 thumbnail, 2 property badge, 3 right-bottom badge, 4 rank, 5
        // rank diff, 6 title, 7 author, 8 read count, 9 the included badge binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ContentsItemRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the one observed field, the included bottom badge,
        // which onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[7]
                , (LayoutItemBottomBadgeBinding) bindings[9]
                , (TextView) bindings[5]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (ImageView) bindings[3]
                , (RoundImageView) bindings[1]
                , (TextView) bindings[6]
        );
        // Tags are cleared once mapBindings has used them to locate the views.
        this.authorName.setTag(null);
        setContainedBinding(this.bottomBadge);
        this.diffRankText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.propertyBadge.setTag(null);
        this.rankText.setTag(null);
        this.readCount.setTag(null);
        this.rightBottomBadge.setTag(null);
        this.thumbnail.setTag(null);
        this.titleName.setTag(null);
        setRootTag(root);
        this.mCallback4 = new OnClickListener(this, 1);
        // Marks everything dirty so the first pass sets every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 16 alone makes executeBindings refresh every
            // view. The included binding is invalidated as well, because its state is kept apart
            // from these flags.
            mDirtyFlags = 16L;
        }
        bottomBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work counts both this binding's flags and any work left in the included
            // badge binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so a caller setting variables by id can tell this layout has no
        // such variable; each known id is the same one the matching setter passes to
        // notifyPropertyChanged.
        if (187 == variableId) {
            setRankedContents((RankedContents) variable);
        } else if (139 == variableId) {
            setItemClickHandler((ItemClickHandler) variable);
        } else if (168 == variableId) {
            setNdsEvent((NdsEventModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRankedContents(@Nullable RankedContents RankedContents) {
        this.mRankedContents = RankedContents;
        // The bit is set under the same lock executeBindings uses to take and clear the flags, so
        // a change made during a bind pass stays set for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public void setItemClickHandler(@Nullable ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized (this) {
            // Only bit 4 changes here, and executeBindings never tests it; a new handler takes
            // effect on the next tap because the click callback reads the field then.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public void setNdsEvent(@Nullable NdsEventModel NdsEvent) {
        this.mNdsEvent = NdsEvent;
        synchronized (this) {
            // Like the handler, the event model alters no view; it is read only when a tap is
            // handled.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included badge binding observes the same lifecycle as this one.
        bottomBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBottomBadge((LayoutItemBottomBadgeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBottomBadge(LayoutItemBottomBadgeBinding BottomBadge, int fieldId) {
        // Field id 0 is taken as a change to the whole included binding; other ids return false,
        // telling the base class nothing here needs rebinding.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        List<ExtraBadge> extrabadgeList = null;
        List<RightBottomBadge> rightBottomBadge = null;
        String saleVolumeCountDescription = null;
        String displayAuthorName = null;
        String title = null;
        boolean hasExtraBadge = false;
        List<PropertyBadge> propertyBadgesList = null;
        AgeRestrictionTypeEntity ageRestrictionType = null;
        StateBadge badge = null;
        boolean rightBottomBadgeVisibility = false;
        boolean hasRightBottomBadge = false;
        synchronized (this) {
            // Copying and clearing the flags together means a setter running after this point
            // marks a fresh pass rather than being absorbed into this one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RankedContents rankedContents = this.mRankedContents;

        // Mask 18 is bit 2 for a new RankedContents plus bit 16 for invalidate-all; either one
        // reloads every value. With a null RankedContents all locals keep their defaults, so texts
        // and lists are set to null and hasExtraBadge stays false.
        if ((dirtyFlags & 18) != 0) {

                if (rankedContents != null) {
                    // read rankedContents.ageRestrictionTypeV2
                    ageRestrictionType = rankedContents.getAgeRestrictionTypeV2();
                    // read rankedContents.saleVolumeCountDescription
                    saleVolumeCountDescription = rankedContents.getSaleVolumeCountDescription();
                    // read rankedContents.stateBadge
                    badge = rankedContents.getStateBadge();
                    // read rankedContents.propertyBadgeList
                    propertyBadgesList = rankedContents.getPropertyBadgeList();
                    // read rankedContents.displayAuthorName
                    displayAuthorName = rankedContents.getDisplayAuthorName();
                    // read rankedContents.hasExtraBadge
                    hasExtraBadge = rankedContents.getHasExtraBadge();
                    // read rankedContents.extraBadgeList
                    extrabadgeList = rankedContents.getExtraBadgeList();
                    // read rankedContents.title
                    title = rankedContents.getTitle();
                    // read rankedContents.rightBottomBadgeList
                    rightBottomBadge = rankedContents.getRightBottomBadgeList();
                }

            // read !rankedContents.hasExtraBadge
            rightBottomBadgeVisibility = !hasExtraBadge;
            // Chooses bit 64 when there is no extra badge and bit 32 otherwise, so the next block
            // reads hasRightBottomBadge only when the right-bottom badge may be shown.
            if ((dirtyFlags & 18) != 0) {
                if (rightBottomBadgeVisibility) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
        }

        // Example: with hasExtraBadge false, bit 64 is set and hasRightBottomBadge is read; if it
        // is true the badge shows. With hasExtraBadge true, bit 32 is set, hasRightBottomBadge
        // stays false and the badge is hidden.
        if ((dirtyFlags & 64) != 0) {

                if (rankedContents != null) {
                    // read rankedContents.hasRightBottomBadge
                    hasRightBottomBadge = rankedContents.getHasRightBottomBadge();
                }

        }

            if ((dirtyFlags & 18) != 0) {

                TextViewBindingAdapter.setText(this.authorName, displayAuthorName);
                this.bottomBadge.setExtrabadges(extrabadgeList);
                // The rank change and rank text adapters, like the thumbnail loader below, receive
                // the whole RankedContents rather than single fields, and a null one when none is
                // set.
                com.naver.series.common.databinding.HomeContentsBindingAdapterKt.setRankingChange(this.diffRankText, rankedContents);
                ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, propertyBadgesList);
                com.naver.series.common.databinding.HomeContentsBindingAdapterKt.setRankingResolve(this.rankText, rankedContents);
                TextViewBindingAdapter.setText(this.readCount, saleVolumeCountDescription);
                ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.rightBottomBadge, rightBottomBadge);
                // The badge list is set even when the view ends up hidden; visibility needs both
                // no extra badge and hasRightBottomBadge.
                ViewBindingAdapterKt.showHideDeprecated(this.rightBottomBadge, rightBottomBadgeVisibility && hasRightBottomBadge);
                com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.thumbnail, rankedContents);
                BadgeBindingAdapterKt.setItemBadgeText(this.titleName, title, ageRestrictionType, badge, null, null);

        }
        // The click listener is attached only on an invalidate-all pass, since the same listener
        // object serves for the life of the binding.
        if ((dirtyFlags & 16) != 0) {

                this.mboundView0.setOnClickListener(mCallback4);

        }
        // Runs on every pass, so pending changes inside the included badge binding, such as the
        // extra badge list set above, are applied in this same pass.
        ViewDataBinding.executeBindingsOn(bottomBadge);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // ndsEvent
        NdsEventModel ndsEvent = this.mNdsEvent;
        // rankedContents
        RankedContents rankedContents = this.mRankedContents;
        // itemClickHandler
        ItemClickHandler itemClickHandler = this.mItemClickHandler;
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);

        if (itemClickHandlerJavaLangObjectNull) {


            // With no handler the tap is dropped. Otherwise the handler builds a click event for
            // the tapped view, keyed by the contents number, or 0 when no RankedContents is set,
            // attaches the current event model, which may be null, and executes it. sourceId is
            // not checked because only one callback exists.
            itemClickHandler.createClickEventFactory(callbackArg_0).createForContentsNo((rankedContents) != (null) ? rankedContents.getContentsNo() : 0).withEvent(ndsEvent).executeAll();
        }
    }
    /* dirty flags:
        0x1L: bottomBadge
        0x2L: rankedContents
        0x4L: itemClickHandler
        0x8L: ndsEvent
        0x10L: invalidate all
        0x20L: rankedContents.hasExtraBadge is true
        0x40L: rankedContents.hasExtraBadge is false
    */
}
