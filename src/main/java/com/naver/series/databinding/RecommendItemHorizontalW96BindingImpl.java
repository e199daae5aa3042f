/*
 * Fills one horizontal recommendation item from a Contents: thumbnail, title with age and state
 * badges, service type and author text, an exclusive badge, and either a property badge or a
 * contest prize image. setContents and invalidateAll record a bit in mDirtyFlags under a lock and
 * ask for a rebind. executeBindings later takes and clears those bits, reads each needed field off
 * the item once, and pushes the results through the binding adapters. The item's getters run only
 * inside executeBindings, so changes made to a Contents object after it was set appear only after
 * setContents or invalidateAll is called again.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.model.Contents;
import com.naver.series.home.model.PrizeBadge;
import com.naver.series.home.model.PropertyBadge;
import com.naver.series.home.model.StateBadge;

public class RecommendItemHorizontalW96BindingImpl extends RecommendItemHorizontalW96Binding  {

    /**
     * Both are null: mapBindings gets no included layouts and no extra id-based views, so its
     * slots are filled only from the tagged views.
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
     * These two views have no public field in the base class; the constructor takes them from
     * bindings slots 3 and 5.
     */
    @NonNull
    private final ImageView exclusiveBadge;
    
    @NonNull
    private final TextView serviceTypeAndAuthor;

    /**
     * Bit 0x1 marks a new Contents and 0x2 a full invalidation; 0x4 and 0x8 are set only on the
     * local copy in executeBindings. The initial all-ones value is replaced by 0x2 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RecommendItemHorizontalW96BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks the given roots and fills a six-slot array; the private constructor
        // then reads those slots by index.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private RecommendItemHorizontalW96BindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order: 0 thumbnail, 1 property badge, 2 prize image, 3 exclusive badge, 4 title, 5
        // service type and author. Passing 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (RoundImageView) bindings[0]
            , (TextView) bindings[4]
            );
        this.exclusiveBadge = (ImageView) bindings[3];
        // Clears the tag that mapBindings read to place this view in its slot; the same is done
        // for every mapped view below.
        this.exclusiveBadge.setTag(null);
        this.serviceTypeAndAuthor = (TextView) bindings[5];
        this.serviceTypeAndAuthor.setTag(null);
        this.propertyBadge.setTag(null);
        this.propertyBadgePrize.setTag(null);
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        setRootTag(roots);
        // Marks everything dirty so that the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 bit; 0x2 alone still passes the 0x3
                // checks, so everything is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind was requested and executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 151 is accepted; any other id returns false and leaves the stored item
        // untouched.
        if (151 == variableId) {
            setContents((Contents) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContents(@Nullable Contents Contents) {
        // The field is written before the flag, so the executeBindings pass triggered below reads
        // the new item.
        this.mContents = Contents;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that variable 151 changed; requestRebind then
        // schedules executeBindings instead of running it immediately.
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter running during the rest of
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Contents Contents = mContents;
        boolean propertyBadgeVisible = false;
        boolean propertyBadgePrizeNone = false;
        boolean contentsPrizeBadgeNull = false;
        int contentsAgeRestriction = 0;
        PrizeBadge contentsPrizeBadge = null;
        boolean contentsIsContest = false;
        int safeAgeRestriction = 0;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> contentsPropertyBadge = null;
        boolean boxedAgeRestriction = false;
        boolean contentsExclusive = false;
        com.naver.series.domain.model.badge.StateBadge contentsStateBadge = null;
        String contentsTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Contents every value keeps its default: title null, exclusive false,
                // prize badge null, age 0.
                if (Contents != null) {
                    // read contents.ageRestriction
                    contentsAgeRestriction = Contents.getAgeRestrictionTypeV2().getRestrictionAge();
                    // read contents.exclusive
                    contentsExclusive = Contents.getExclusive();
                    // read contents.prizeBadge
                    contentsPrizeBadge = Contents.getPrizeBadge();
                    // read contents.propertyBadge
                    contentsPropertyBadge = Contents.getPropertyBadgeList();
                    // read contents.stateBadge
                    contentsStateBadge = Contents.getStateBadge();
                    // read contents.title
                    contentsTitle = Contents.getTitle();
                }


                // Example: a CONTEST prize badge gives null false, contest true and bit 0x4; a
                // null prize badge gives bit 0x8 and contest false.
                contentsPrizeBadgeNull = contentsPrizeBadge == null;


                // read contents.prizeBadge == PrizeBadge.CONTEST
                contentsIsContest = (contentsPrizeBadge) == (PrizeBadge.CONTEST);
                safeAgeRestriction = ViewDataBinding.safeUnbox(contentsAgeRestriction);
                if ((dirtyFlags & 0x3L) != 0) {
                    if (contentsPrizeBadgeNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // adult-only titles are marked in the title badge
                boxedAgeRestriction = safeAgeRestriction >= 19;
        }

                // read contents.prizeBadge == PrizeBadge.NONE
                propertyBadgePrizeNone = (dirtyFlags & 0x4L) != 0 && (contentsPrizeBadge) == (PrizeBadge.NONE);

        // Null and NONE show the property badge and hide the prize image; CONTEST hides the
        // property badge and shows the prize image. Any other prize value hides both, so at most
        // one of the two is visible.
        if ((dirtyFlags & 0x3L) != 0) {
            // the property badge shows when there is no prize badge
            propertyBadgeVisible = contentsPrizeBadgeNull ? true : propertyBadgePrizeNone;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // All views refresh together whenever 0x1 or 0x2 is set. Adapters that need several
            // fields get the whole Contents, which is null when no item is set.
            ViewBindingAdapterKt.showHideDeprecated(this.exclusiveBadge, contentsExclusive);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.setServiceTypeAndAuthor(this.serviceTypeAndAuthor, Contents);
            ViewBindingAdapterKt.showHideDeprecated(this.propertyBadge, propertyBadgeVisible);
            // The badge list is applied even when the view was just hidden, as it is for a CONTEST
            // item.
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, contentsPropertyBadge);
            ViewBindingAdapterKt.showHideDeprecated(this.propertyBadgePrize, contentsIsContest);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.thumbnail, Contents);
            // The two trailing nulls fill adapter parameters that this layout does not bind.
            BadgeBindingAdapterKt.setItemBadgeText(this.titleText, contentsTitle, boxedAgeRestriction, contentsStateBadge, null, null);
        }
    }
}
