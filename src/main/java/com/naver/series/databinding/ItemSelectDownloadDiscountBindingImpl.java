/*
 * Binds one discount row by turning a Discount object and a unit string into the text and color of
 * a single TextView. Each setter stores its value, marks a bit in mDirtyFlags and schedules a
 * rebind. executeBindings then takes a snapshot of those bits and updates only the view properties
 * whose inputs changed. The text depends on both inputs (mask 0x7), while the color depends only
 * on the discount (mask 0x5).
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class ItemSelectDownloadDiscountBindingImpl extends ItemSelectDownloadDiscountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSelectDownloadDiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout maps into two slots: slot 0 is the root ConstraintLayout and slot 1 is the
        // TextView passed to the base class. No includes or id lookups are used, so both static
        // tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSelectDownloadDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on the mapped views are cleared and the root is tagged so this binding can be
        // found from it later, and invalidateAll schedules the first full bind.
        this.mboundView0.setTag(null);
        this.textItemDiscount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both the 0x7 and 0x5 masks, so a full invalidate recomputes
                // text and color even before any variable is set. It also replaces the all-ones
                // starting value.
                mDirtyFlags = 0x4L;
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
        // The ids match the numbers the setters pass to notifyPropertyChanged.
        if (60 == variableId) {
            setDiscount((com.naver.series.end.model.Discount) variable);
        }
        else if (213 == variableId) {
            setUnit((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiscount(@Nullable com.naver.series.end.model.Discount Discount) {
        this.mDiscount = Discount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setUnit(@Nullable java.lang.String Unit) {
        this.mUnit = Unit;
        synchronized(this) {
            // Bit 0x2 is only in the 0x7 mask. A unit-only change gives 0x2 & 0x5 == 0, so the
            // text is recomputed and the current color stays as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(213);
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
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this pass marks fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer discountRemainTime = null;
        java.lang.Integer discountPassCount = null;
        java.lang.String useTypeItem = null;
        android.text.Spanned discountItemTextDiscount = null;
        com.naver.series.end.model.Discount discount = mDiscount;
        java.lang.String unit = mUnit;
        java.lang.Boolean userDiscountAvailable = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null discount the three inputs stay null, and getDiscountItemText is
                // still called with them and the unit, so the text is reset whenever the mask
                // matches.
                if (discount != null) {
                    // read discount.purchaseVolumeCount
                    discountRemainTime = discount.getPurchaseVolumeCount();
                    // read discount.discountPassCount
                    discountPassCount = discount.getDiscountPassCount();
                    // read discount.useType
                    useTypeItem = discount.getUseType();
                }


                // read EndItemUtils.getDiscountItemText(discount.purchaseVolumeCount, discount.discountPassCount, discount.useType, unit)
                discountItemTextDiscount = com.naver.series.end.util.EndItemUtils.getDiscountItemText(discountRemainTime, discountPassCount, useTypeItem, unit);
        }
        int colorImportantDiscountTv = 0;

        if ((dirtyFlags & 0x5L) != 0) {


                // safeUnbox turns a null Boolean, including the null-discount case, into false,
                // which selects R.color.t03. Only an explicit true selects R.color.t10.
                if (discount != null) {
                    // read discount.userDiscountAvailable
                    userDiscountAvailable = discount.getUserDiscountAvailable();
                }
                // read safeUnbox(discount.userDiscountAvailable)
                boolean userDiscountAvailable_discountTextDiscount = androidx.databinding.ViewDataBinding.safeUnbox(userDiscountAvailable);
            if((dirtyFlags & 0x5L) != 0) {
                if(userDiscountAvailable_discountTextDiscount) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(discount.userDiscountAvailable) ? R.color.t10 : R.color.t03
                colorImportantDiscountTv = userDiscountAvailable_discountTextDiscount ? androidx.databinding.ViewDataBinding.getColorFromResource(textItemDiscount, R.color.t10) : androidx.databinding.ViewDataBinding.getColorFromResource(textItemDiscount, R.color.t03);
        }
        // Color and text are written in separate checks, so a unit-only pass skips setTextColor.
        if ((dirtyFlags & 0x5L) != 0) {

            this.textItemDiscount.setTextColor(colorImportantDiscountTv);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textItemDiscount, discountItemTextDiscount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): discount
        flag 1 (0x2L): unit
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(discount.userDiscountAvailable) ? R.color.t10 : R.color.t03 == false
        flag 4 (0x10L): safeUnbox(discount.userDiscountAvailable) ? R.color.t10 : R.color.t03 == true
    flag mapping end*/
}
