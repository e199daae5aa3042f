/*
 * Fills the purchase history volume header from its bindable values. Each setter apart from
 * setVolumeCount stores its value, ORs one bit into mDirtyFlags, notifies the property and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose inputs changed. The volumes count line joins the volume and use
 * descriptions and adds a lend days text; the detail text switches between two strings on the
 * refund flag, and the title goes straight to volumesTitle. Bit 0x80, set by invalidateAll, is
 * part of every mask, so a full rebind refreshes all views.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LayoutPurchaseHistoryVolumeHeaderViewBindingImpl extends LayoutPurchaseHistoryVolumeHeaderViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only layout_title is found by id, at slot 4. The other views fill slots 1 to 3 through
        // the layout's binding tags, which is why the constructor clears their tags.
        sViewsWithIds.put(R.id.layout_title, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bit layout: 0x2 is volumeDescription, 0x4 useDescription, 0x8 refunded, 0x10 title, 0x20
     * lendRightDayCount, 0x40 detailVisible, and 0x80 means refresh everything. Starting at -1
     * keeps hasPendingBindings true until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LayoutPurchaseHistoryVolumeHeaderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the three tagged text views at 1 to 3, and layout_title at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutPurchaseHistoryVolumeHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
        // The slots are passed in the parent constructor's order (layoutTitle, purchaseDetail,
        // volumesCount, volumesTitle), so volumesTitle comes from slot 1 and layoutTitle from slot
        // 4.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that marked these views for mapBindings.
        this.purchaseDetail.setTag(null);
        this.volumesCount.setTag(null);
        this.volumesTitle.setTag(null);
        setRootTag(root);
        // Requests the first rebind only after all views are assigned. It uses flag 0x80, so every
        // branch of executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A setter that runs during this pass
        // therefore marks a fresh bit and triggers another rebind, rather than having its change
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String volumeDescriptionmVolumeDescription = null;
        java.lang.String useDescriptionmUseDescription = null;
        java.lang.Boolean refunded = null;
        java.lang.String titleDescription = null;
        java.lang.Integer lendRightDayCountmLendRightDayCount = null;
        java.lang.String callDescriptionMultiRightsCallDescriptionmLendRightDayCount = null;
        java.lang.String stringPurchaseDetailAndroidStringOpenPurchaseCancelInfoAndroidStringOpenPurchaseDetailInfoMRefunded = null;
        java.lang.Boolean mDetailVisible = null;
        boolean androidDatabindingViewDataBindingSafeUnboxIntegermLendRightDayCount0 = false;
        boolean androidDatabindingViewDataBindingSafeUnboxMRefunded = false;

        // Every value is read on each pass, but a view is written only when its mask matches the
        // captured bits.
        volumeDescriptionmVolumeDescription = mVolumeDescription;
        useDescriptionmUseDescription = mUseDescription;
        refunded = mRefunded;
        titleDescription = mTitle;
        lendRightDayCountmLendRightDayCount = mLendRightDayCount;
        mDetailVisible = this.mDetailVisible;


        // 0xa6 equals 0x80 + 0x20 + 0x4 + 0x2: a full refresh, the lend day count, the use
        // description or the volume description, which are the inputs of the volumes count line.
        if ((dirtyFlags & 0xa6L) != 0) {


                // safeUnbox turns a null count into 0, so an unset count fails the above-zero
                // test, while the lend days string is still formatted with the boxed value. For
                // volumeDescription "3 volumes" and useDescription "rental", useDescription is
                // rewritten to "3 volumes rental "; a null part shows up as the text "null", as
                // Java string concatenation prints it.
                android.content.res.Resources volumesCountResourcesGetStringVolumesCountResourcesmLendRightDayCount = volumesCount.getResources();
                // read androidx.databinding.ViewDataBinding.safeUnbox(mLendRightDayCount) > 0
                androidDatabindingViewDataBindingSafeUnboxIntegermLendRightDayCount0 = androidx.databinding.ViewDataBinding.safeUnbox(lendRightDayCountmLendRightDayCount) > 0;
                // read volumesCount.getResources().getString(R.string.lend_multi_right_days, mLendRightDayCount)
                callDescriptionMultiRightsCallDescriptionmLendRightDayCount = volumesCountResourcesGetStringVolumesCountResourcesmLendRightDayCount.getString(R.string.lend_multi_right_days, lendRightDayCountmLendRightDayCount);


                // read ((((volumeDescriptionmVolumeDescription) + (" ")) + (useDescriptionmUseDescription)) + (" "))
                useDescriptionmUseDescription = (((volumeDescriptionmVolumeDescription) + (" ")) + (useDescriptionmUseDescription)) + (" ");


        }
        // 0x88 is a change to refunded or a full refresh. A null refunded unboxes to false, which
        // selects the detail info string.
        if ((dirtyFlags & 0x88L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(mRefunded)
                androidDatabindingViewDataBindingSafeUnboxMRefunded = androidx.databinding.ViewDataBinding.safeUnbox(refunded);
            if((dirtyFlags & 0x88L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxMRefunded) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mRefunded) ? @string/open_purchase_cancel_info : @string/open_purchase_detail_info
                stringPurchaseDetailAndroidStringOpenPurchaseCancelInfoAndroidStringOpenPurchaseDetailInfoMRefunded = ((androidDatabindingViewDataBindingSafeUnboxMRefunded) ? (purchaseDetail.getResources().getString(R.string.open_purchase_cancel_info)) : (purchaseDetail.getResources().getString(R.string.open_purchase_detail_info)));
        }

        // The detail text is set here. Its visibility is handled separately under 0xc0, so
        // changing refunded alone does not touch visibility.
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseDetail, stringPurchaseDetailAndroidStringOpenPurchaseCancelInfoAndroidStringOpenPurchaseDetailInfoMRefunded);
        }
        // 0xc0 is a change to detailVisible or a full refresh. The boxed value is passed as is, so
        // null reaches invisibleUnless unconverted.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.naver.series.common.databinding.ViewBindingAdapterKt.invisibleUnless(this.purchaseDetail, mDetailVisible);
        }
        if ((dirtyFlags & 0xa6L) != 0) {

            // The adapter receives the joined descriptions, the lend days text and the above-zero
            // result, plus a final null argument. For example, a count of 3 gives true, while a
            // count of 0 or null gives false.
            com.naver.series.common.databinding.TextBindingAdapterKt.setConcatTextIf(this.volumesCount, useDescriptionmUseDescription, callDescriptionMultiRightsCallDescriptionmLendRightDayCount , androidDatabindingViewDataBindingSafeUnboxIntegermLendRightDayCount0 , null);
        }
        // 0x90 is a change to title or a full refresh.
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.volumesTitle, titleDescription);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x80, which every mask in executeBindings
                // includes, so the next pass rewrites all views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes each variable id to its setter. An unknown id returns false and changes nothing,
        // and a value of the wrong type makes the cast throw ClassCastException.
        if (223 == variableId) {
            setVolumeCount((java.lang.Integer) variable);
        }
        else if (224 == variableId) {
            setVolumeDescription((java.lang.String) variable);
        }
        else if (217 == variableId) {
            setUseDescription((java.lang.String) variable);
        }
        else if (171 == variableId) {
            setRefunded((java.lang.Boolean) variable);
        }
        else if (205 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (133 == variableId) {
            setLendRightDayCount((java.lang.Integer) variable);
        }
        else if (58 == variableId) {
            setDetailVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailVisible(@Nullable Boolean DetailVisible) {
        // The value is stored before bit 0x40 is set under the lock, so the rebind this triggers
        // reads the new value. notifyPropertyChanged uses id 58, the same id setVariable routes
        // here.
        this.mDetailVisible = DetailVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setLendRightDayCount(@Nullable Integer LendRightDayCount) {
        this.mLendRightDayCount = LendRightDayCount;
        synchronized(this) {
            // Marks 0x20, which lies inside mask 0xa6, so only the volumes count line is
            // recomputed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setRefunded(@Nullable Boolean Refunded) {
        this.mRefunded = Refunded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }
    @Override
    public void setUseDescription(@Nullable String UseDescription) {
        this.mUseDescription = UseDescription;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }
    @Override
    public void setVolumeCount(@Nullable Integer VolumeCount) {
        this.mVolumeCount = VolumeCount;
    }
    @Override
    public void setVolumeDescription(@Nullable String VolumeDescription) {
        this.mVolumeDescription = VolumeDescription;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
