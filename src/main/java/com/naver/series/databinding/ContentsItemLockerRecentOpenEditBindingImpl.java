/*
 * Binds a recent-open item's contents to the views of the editable locker row. setItem stores the
 * item, sets bit 1 and requests a rebind. executeBindings copies and clears the bits under a lock.
 * When bit 1 or the invalidate-all bit 2 is set, it writes the author, thumbnail, date, badged
 * title and volume name. The constructor maps the eight inflated views and calls invalidateAll, so
 * the first pass fills every bound view.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.domain.model.badge.StateBadge;
import com.naver.series.domain.model.contents.AgeRestrictionType;
import com.naver.series.domain.model.recentread.RecentRead;
import com.naver.series.locker.recentread.ui.RecentReadDateKt;
import com.naver.series.recommend.viewholder.RecentOpenUiState;

public class ContentsItemLockerRecentOpenEditBindingImpl extends ContentsItemLockerRecentOpenEditBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * The checkbox and the text container are found by id, into slots 6 and 7. The other slots are
     * filled from the layout's binding markers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty bits: 1 = item, 2 = invalidate all
    private long mDirtyFlags = -1;
    /**
     * The layout root, taken from bindings[0]. Its tag is cleared, and no values are bound to it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.checkbox_recent_open_edit_select_item, 6);
        sViewsWithIds.put(R.id.text_container, 7);
    }

    /**
     * mapBindings fills an 8-slot array, which the private constructor casts into the typed
     * fields.
     */
    public ContentsItemLockerRecentOpenEditBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    /**
     * The flags start as -1, so this stays true until the first pass. It also stays true after
     * each setItem until the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String displayAuthor;
        long viewDate;
        RecentRead.LandingVolumeInfo landingVolumeInfo;
        String title;
        String thumbnailUrl;
        StateBadge stateBadge;
        AgeRestrictionType ageRestrictionType;
        // viewDate starts at 0, so a null item binds a date of 0. Clearing the flags under the
        // lock means a setItem during this pass sets bit 1 again and gets another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            viewDate = 0;
            this.mDirtyFlags = 0;
        }
        RecentOpenUiState.Contents contents = this.mItem;
        String displayVolumeName = null;
        // Mask 3 covers bit 1 and bit 2. Example: right after construction the flags are 2, and 2
        // & 3 = 2, so all five views are bound even with a null item.
        if ((dirtyFlags & 3) != 0) {
            if (contents != null) {
                ageRestrictionType = contents.getAgeRestrictionType();
                title = contents.getTitle();
                viewDate = contents.getViewDate();
                thumbnailUrl = contents.getThumbnailUrl();
                stateBadge = contents.getStateBadge();
                landingVolumeInfo = contents.getLandingVolumeInfo();
                displayAuthor = contents.getDisplayAuthor();
            } else {
                thumbnailUrl = null;
                title = null;
                ageRestrictionType = null;
                stateBadge = null;
                landingVolumeInfo = null;
                displayAuthor = null;
            }
            if (landingVolumeInfo != null) {
                displayVolumeName = landingVolumeInfo.getDisplayVolumeName();
            }
        } else {
            thumbnailUrl = null;
            landingVolumeInfo = null;
            title = null;
            displayAuthor = null;
            ageRestrictionType = null;
            stateBadge = null;
        }
        // Only these five views are written. The checkbox and the text container receive nothing
        // from the item.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.authorName, displayAuthor);
            CustomBindingAdapterKt.loadImageWithSmall(this.imageviewRecentOpenItemThumbnail, thumbnailUrl);
            RecentReadDateKt.setCalculatedPreviousDate(this.textviewRecentOpenDate, viewDate);
            BadgeBindingAdapterKt.setItemBadgeText(this.textviewRecentOpenItemTitle, title, ageRestrictionType, stateBadge, null, null);
            TextViewBindingAdapter.setText(this.textviewRecentOpenItemVolumeTitle, displayVolumeName);
        }
    }

    /**
     * Replaces the pending bits with 2, which mask 3 includes, so the next pass rebinds every
     * bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Bit 1 is OR-ed in, so a pending invalidate-all bit is kept.
     */
    @Override
    public void setItem(@Nullable RecentOpenUiState.Contents contents) {
        this.mItem = contents;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 138 is the only id setVariable accepts. Observers are notified before the rebind is
        // scheduled.
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    /**
     * Any other id returns false. A value of the wrong type fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (138 != variableId) {
            return false;
        }
        setItem((RecentOpenUiState.Contents) variable);
        return true;
    }

    /**
     * localFieldCount is 0, so there are no observed fields to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The slots are fixed by the layout: for example, authorName is slot 3, the checkbox is slot 6
     * and the text container is slot 7. The checkbox and the text container are not touched by the
     * tag clearing below.
     */
    private ContentsItemLockerRecentOpenEditBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[3], (CheckBox) bindings[6], (RoundImageView) bindings[1], (ConstraintLayout) bindings[7], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[4]);
        this.authorName.setTag(null);
        this.imageviewRecentOpenItemThumbnail.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewRecentOpenDate.setTag(null);
        this.textviewRecentOpenItemTitle.setTag(null);
        this.textviewRecentOpenItemVolumeTitle.setTag(null);
        // Ties the root view to this binding before invalidateAll requests the first rebind.
        setRootTag(view);
        invalidateAll();
    }
}
