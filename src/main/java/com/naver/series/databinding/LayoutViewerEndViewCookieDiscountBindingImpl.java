/*
 * Implements the cookie discount binding. setDiscount and setVolumeUnitName store their value, set
 * a dirty bit and request a rebind; executeBindings then writes two text views from the stored
 * values. titleDiscount1 is refreshed through EndViewBindingAdapterKt.getMultipleDiscountText
 * whenever either value or invalidate-all is dirty. titleDiscount2 is refreshed from a formatted
 * string resource only when the discount or invalidate-all is dirty. No observables are
 * registered, so only setter calls and invalidateAll start a new pass.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.end.model.Discount;
import com.naver.series.viewer.EndViewBindingAdapterKt;

public class LayoutViewerEndViewCookieDiscountBindingImpl extends LayoutViewerEndViewCookieDiscountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two icons are found by id, at slots 3 and 4; slots 1 and 2 hold the two bound
        // text views and slot 0 the root.
        sViewsWithIds.put(R.id.icon_cookie, 3);
        sViewsWithIds.put(R.id.icon_more, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutViewerEndViewCookieDiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutViewerEndViewCookieDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange below, which never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleDiscount1.setTag(null);
        this.titleDiscount2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both masks in executeBindings, 0x7 and 0x5, so the next pass
                // rewrites both texts.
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
        // Unknown ids return false; a value of the wrong type throws at the cast.
        if (60 == variableId) {
            setDiscount((Discount) variable);
        }
        else if (227 == variableId) {
            setVolumeUnitName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiscount(@Nullable Discount Discount) {
        this.mDiscount = Discount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setVolumeUnitName(@Nullable String VolumeUnitName) {
        this.mVolumeUnitName = VolumeUnitName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are watched here, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock; bits set during the pass remain for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.end.model.Discount discount = mDiscount;
        java.lang.String volumeUnitName = mVolumeUnitName;
        java.lang.String discountPassCountText = null;
        int discountPurchaseVolumeCount = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // Either a null discount or a null count gives 0 through safeUnbox, so the adapter
            // always receives an int.
            discountPurchaseVolumeCount = safeUnbox(discount != null ? discount.getPurchaseVolumeCount() : null);
            if ((dirtyFlags & 0x5L) != 0) {
                Object discountPassCount = null;
                if (discount != null) {
                    // With no discount the pass count stays null and is handed to the format
                    // string as is.
                    discountPassCount = discount.getDiscountPassCount();
                }
                discountPassCountText = titleDiscount2.getResources().getString(R.string.viewer_end_view_discount_2, discountPassCount);
            }
        }
        // Example: calling only setVolumeUnitName sets 0x2, which matches 0x7 but not 0x5, so
        // titleDiscount1 is recomputed while titleDiscount2 keeps its text.
        if ((dirtyFlags & 0x7L) != 0) {
            EndViewBindingAdapterKt.getMultipleDiscountText(this.titleDiscount1, discountPurchaseVolumeCount, volumeUnitName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleDiscount2, discountPassCountText);
        }
    }
    // dirty flags: 0x1 discount, 0x2 volumeUnitName, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
