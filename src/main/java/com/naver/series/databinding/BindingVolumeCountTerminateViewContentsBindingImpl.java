/*
 * Binds four values (a count, a terminated flag, a unit label and a description text) to six views
 * of a small constraint layout. Setters store a value, set its dirty bit and request a rebind;
 * executeBindings takes and clears the bits and recomputes only the results whose inputs changed.
 * After a full pass, mboundView5 shows when terminated, tagText shows the description when it is
 * non-null, countText shows when a description exists and the count is nonzero, freeText shows
 * when terminated and either a description exists or the count is nonzero, and terminateLabel gets
 * a formatted count or an empty string for zero.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;

public class BindingVolumeCountTerminateViewContentsBindingImpl extends BindingVolumeCountTerminateViewContentsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView5;

    public BindingVolumeCountTerminateViewContentsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // sViewsWithIds is null, so no view is looked up by id; the six slots hold the root and
        // the five bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BindingVolumeCountTerminateViewContentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field order is countText 2, freeText 4, tagText 3, terminateLabel 1; the 0 means
        // no local fields are observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.countText.setTag(null);
        this.freeText.setTag(null);
        this.tagText.setTag(null);
        this.terminateLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies inside every mask executeBindings tests (0x15, 0x12, 0x1b, 0x19,
                // 0x18), so a full pass sets every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setFreeVolumeCount(Integer VolumeCount) {
        this.mVolumeCount = VolumeCount;
        synchronized(this) {
            // Bit 0x1 falls in masks 0x15, 0x1b and 0x19, so a count change refreshes
            // terminateLabel, countText and freeText.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setSaleVolumeCountDescription(String TerminateText) {
        this.mTerminateText = TerminateText;
        synchronized(this) {
            // Bit 0x8 falls in masks 0x1b, 0x19 and 0x18: tagText, countText and freeText are
            // refreshed, terminateLabel and mboundView5 are not.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setTermination(Boolean Terminated) {
        this.mTerminated = Terminated;
        synchronized(this) {
            // A lone setTermination(true) gives dirty = 0x2, which only masks 0x12 and 0x1b
            // contain, so mboundView5 and freeText change while the texts and countText stay as
            // they were.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setVolumeUnitName(String UnitLabel) {
        this.mUnitLabel = UnitLabel;
        synchronized(this) {
            // Bit 0x4 lies only in mask 0x15, so a new unit label only rewrites terminateLabel's
            // text, which stays empty while the count is zero.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.naver.series.BR.freeVolumeCount == variableId) {
            setFreeVolumeCount((Integer) variable);
        }
        else if (com.naver.series.BR.saleVolumeCountDescription == variableId) {
            setSaleVolumeCountDescription((String) variable);
        }
        else if (com.naver.series.BR.termination == variableId) {
            setTermination((Boolean) variable);
        }
        else if (com.naver.series.BR.volumeUnitName == variableId) {
            setVolumeUnitName((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under one lock; bits ORed into the local copy below only record
            // branches for this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer volumeCount = mVolumeCount;
        Boolean terminated = mTerminated;
        String unitLabel = mUnitLabel;
        String terminateText = mTerminateText;
        // Mask 0x15 is count, unit label or full rebind; a null count unboxes to 0 and so counts
        // as zero.
        long countFlags = dirtyFlags & 0x15L;
        boolean freeVisible = false;
        boolean zeroCount;
        if (countFlags != 0L) {
            zeroCount = ViewDataBinding.safeUnbox(volumeCount) == 0;
            if (countFlags != 0L) {
                if (zeroCount) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            zeroCount = false;
        }
        // Computed early from the terminated flag; the 0x400 step below may overwrite it with the
        // same unboxed value.
        boolean terminatedVisible = (dirtyFlags & 0x12L) != 0L && ViewDataBinding.safeUnbox(terminated);
        boolean hasTerminateText;
        if ((dirtyFlags & 0x1bL) != 0L) {
            hasTerminateText = terminateText != null;
            if ((dirtyFlags & 0x19L) != 0L) {
                dirtyFlags |= hasTerminateText ? 64L : 32L;
            }
            if ((dirtyFlags & 0x1bL) != 0L) {
                dirtyFlags |= hasTerminateText ? 256L : 128L;
            }
        } else {
            hasTerminateText = false;
        }
        // Before the description adjustment below, this is true only when the count is nonzero; it
        // reaches countText through tagVisible.
        boolean hasCount = (dirtyFlags & 0x20c0L) != 0L && (dirtyFlags & 0xc0L) != 0L
                && ViewDataBinding.safeUnbox(volumeCount) != 0;
        long unitFlags = dirtyFlags & 0x2000L;
        boolean hasUnitLabel;
        if (unitFlags != 0L) {
            hasUnitLabel = unitLabel != null;
            if (unitFlags != 0L) {
                dirtyFlags |= hasUnitLabel ? 4096L : 2048L;
            }
        } else {
            hasUnitLabel = false;
        }
        // Parses as ((mask test) && hasTerminateText) ? hasCount : false, so countText needs both
        // a description and a nonzero count; text "X" with count 0 gives false.
        boolean tagVisible = (dirtyFlags & 0x19L) != 0L && hasTerminateText ? hasCount : false;
        long freeFlags = dirtyFlags & 0x1bL;
        if (freeFlags != 0L) {
            // From here hasCount means description present or count nonzero and gates freeText;
            // text null with count 0 leaves it false and freeText hidden.
            if (hasTerminateText) {
                hasCount = true;
            }
            if (freeFlags != 0L) {
                if (hasCount) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            hasCount = false;
        }
        if ((dirtyFlags & 0x400L) != 0L) {
            terminatedVisible = ViewDataBinding.safeUnbox(terminated);
        }
        String displayCountText = null;
        String freeCountText;
        if ((0x2000L & dirtyFlags) != 0L) {
            // falls back to the episode unit name when no unit label is set
            String unitName = !hasUnitLabel
                    ? terminateLabel.getResources().getString(R.string.volume_unit_name_episode) : unitLabel;
            // volumeCount is non-null here because 0x2000 is set only for a nonzero unboxed count;
            // count 3 with no unit label formats 3 with the episode unit name.
            freeCountText = terminateLabel.getResources().getString(R.string.list_item_free_volume_count, volumeCount, unitName);
        } else {
            freeCountText = null;
        }
        long freeTextFlags = dirtyFlags & 0x1bL;
        if (freeTextFlags != 0L && hasCount) {
            freeVisible = terminatedVisible;
        }
        long countTextFlags = 0x15L & dirtyFlags;
        if (countTextFlags != 0L) {
            // A zero or null count shows an empty string rather than the formatted text.
            displayCountText = zeroCount ? "" : freeCountText;
        }
        // Each view is updated only when its own mask overlaps the dirty bits, so unrelated
        // setters leave it alone.
        if ((dirtyFlags & 0x12L) != 0L) {
            ViewBindingAdapterKt.showHide(this.mboundView5, terminatedVisible);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            ViewBindingAdapterKt.showHide(this.countText, tagVisible);
        }
        if (freeTextFlags != 0L) {
            ViewBindingAdapterKt.showHide(this.freeText, freeVisible);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // The description is shown as given and hidden only when null; an empty string still
            // counts as present and keeps tagText visible.
            TextViewBindingAdapter.setText(this.tagText, terminateText);
            ViewBindingAdapterKt.showHide(this.tagText, hasTerminateText);
        }
        if (countTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.terminateLabel, displayCountText);
        }
    }
    // bit 0: volumeCount, bit 1: terminated, bit 2: unitLabel, bit 3: terminateText, bit 4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
