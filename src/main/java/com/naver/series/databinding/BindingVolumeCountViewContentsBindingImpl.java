/*
 * Turns the count, unit name and sale description into the free count text, the sale description
 * text and its visibility, and the visibility of the dot between them. Setters store a value and
 * set a dirty bit: 0x2 for the count, 0x4 for the unit name, 0x8 for the description;
 * invalidateAll sets 0x10 for a full rebind. executeBindings takes the mask, adds higher bits to
 * record which way each condition went, and rewrites only the views whose inputs changed. Every
 * view is reached through its tag, so no id table is built.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;

public class BindingVolumeCountViewContentsBindingImpl extends BindingVolumeCountViewContentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public BindingVolumeCountViewContentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the free count text at 1, the dot at 2 and the sale
        // description at 3. They are passed in the base constructor's order: dot, description,
        // free count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BindingVolumeCountViewContentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.middleDot.setTag(null);
        this.saveVolumeCountDescription.setTag(null);
        this.textFreeVolumeCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x10. Each mask tested in executeBindings (0x16,
                // 0x1a and 0x18) includes it, so every view is rewritten.
                mDirtyFlags = 0x10L;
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
        // Ids 96, 203, 227 and 260 select the four variables. An unknown id returns false and
        // changes nothing.
        if (96 == variableId) {
            setFreeVolumeCount((Integer) variable);
        }
        else if (203 == variableId) {
            setSaleVolumeCountDescription((String) variable);
        }
        else if (227 == variableId) {
            setTerminate((Boolean) variable);
        }
        else if (260 == variableId) {
            setVolumeUnitName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFreeVolumeCount(@Nullable Integer FreeVolumeCount) {
        this.mFreeVolumeCount = FreeVolumeCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setSaleVolumeCountDescription(@Nullable String SaleVolumeCountDescription) {
        this.mSaleVolumeCountDescription = SaleVolumeCountDescription;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void setTerminate(@Nullable Boolean Terminate) {
        // Stores the value only. No dirty bit is set and no rebind is requested, so no view
        // changes because of this call.
        this.mTerminate = Terminate;
    }

    @Override
    public void setVolumeUnitName(@Nullable String VolumeUnitName) {
        this.mVolumeUnitName = VolumeUnitName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is read and cleared under the same lock the setters use, so a change made
            // during this pass sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer freeVolumeCount = mFreeVolumeCount;
        java.lang.String volumeUnitName = mVolumeUnitName;
        java.lang.String saleVolumeCountDescription = mSaleVolumeCountDescription;
        boolean freeVolumeCountIsZero = false;
        boolean saleVolumeCountDescriptionNotNull = false;
        boolean volumeUnitNameNotNull = false;
        boolean middleDotVisible = false;
        java.lang.String freeVolumeCountText = null;
        java.lang.String textFreeVolumeCountText = null;

        // 0x16 is 0x10 | 0x4 | 0x2: a full rebind, a new unit name or a new count. The unit name
        // is included because it is part of the count text. safeUnbox turns a null count into 0.
        if ((dirtyFlags & 0x16L) != 0) {
            freeVolumeCountIsZero = safeUnbox(freeVolumeCount) == 0;
            if (freeVolumeCountIsZero) {
                // 0x400 records the zero case and 0x200 the nonzero case. Only 0x200 leads to
                // building the count string below.
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
        }
        // 0x1a is 0x10 | 0x8 | 0x2. The dot depends on both the description and the count, so a
        // change to either recomputes it.
        if ((dirtyFlags & 0x1aL) != 0) {
            saleVolumeCountDescriptionNotNull = saleVolumeCountDescription != null;
            if (saleVolumeCountDescriptionNotNull) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
            // the dot separates both texts, so it shows only when both are shown
            middleDotVisible = saleVolumeCountDescriptionNotNull && safeUnbox(freeVolumeCount) != 0;
        }
        // Bit 0x200 comes from the nonzero branch above, so the format string is built only when
        // the count is nonzero in this pass.
        if ((dirtyFlags & 0x200L) != 0) {
            volumeUnitNameNotNull = volumeUnitName != null;
            if (volumeUnitNameNotNull) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            // A null unit name falls back to the volume_unit_name_episode string resource.
            java.lang.String unitName = volumeUnitNameNotNull ? volumeUnitName
                    : this.textFreeVolumeCount.getResources().getString(R.string.volume_unit_name_episode);
            // The format resource receives the count and the unit as its two arguments. For
            // example, a count of 3 with a null unit name is formatted with 3 and the fallback
            // unit string.
            freeVolumeCountText = this.textFreeVolumeCount.getResources()
                    .getString(R.string.list_item_free_volume_count, freeVolumeCount, unitName);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // A zero or null count gives an empty string, so the view shows no text. For example,
            // a count of 0 gives "" and a count of 5 gives the formatted text built above.
            textFreeVolumeCountText = freeVolumeCountIsZero ? "" : freeVolumeCountText;
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // The computed flag goes to the shared showHideDeprecated adapter. For example, a
            // non-null description with a count of 0 gives false, and the same description with a
            // count of 2 gives true.
            ViewBindingAdapterKt.showHideDeprecated(this.middleDot, middleDotVisible);
        }
        // 0x18 leaves out the count bit 0x2 because this view depends only on the description
        // string.
        if ((dirtyFlags & 0x18L) != 0) {
            // A null description is passed as null text and with visibility false.
            TextViewBindingAdapter.setText(this.saveVolumeCountDescription, saleVolumeCountDescription);
            ViewBindingAdapterKt.showHideDeprecated(this.saveVolumeCountDescription, saleVolumeCountDescriptionNotNull);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.textFreeVolumeCount, textFreeVolumeCountText);
        }
    }
}
