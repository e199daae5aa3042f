/*
 * Binds six purchase-info values onto a card of text views: a title, a purchase count, a purchase
 * date, a refund date and a lend-rights line. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, and it rewrites only the views whose inputs changed. Bit 0x40 stands for a full refresh
 * and is part of every mask, so the invalidateAll call at the end of construction makes the first
 * pass fill every view.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.extension.StringUtilKt;

public class MyPurchaseCommonBasicInfoBindingImpl extends MyPurchaseCommonBasicInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only layout_title is located by id alone. mapBindings puts it in slot 6, after the root
        // and the tagged text views in slots 0 to 5, which is why seven slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;

    public MyPurchaseCommonBasicInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order matters: the superclass receives slots 6, 4, 1 and 2 as its public views, while
     * slots 0, 3 and 5 stay private here. Clearing each tag afterwards removes the placeholder
     * tags that mapBindings used to find the views.
     */
    private MyPurchaseCommonBasicInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.textPurchaseDate.setTag(null);
        this.textTitle.setTag(null);
        this.totalCount.setTag(null);
        setRootTag(root);
        // Requests the first full bind so every view is filled on the next pass, even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone matches every mask in
                // executeBindings and so covers any per-field bits already pending.
                mDirtyFlags = 0x40L;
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

    // variable ids: 130 lendOrBuy, 160 purchaseCount, 161 purchaseDate, 205 title,
    // 133 lendRightDayCount, 168 refundDate
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id. An unknown id returns false so the caller knows it was not
        // handled, while a value of the wrong type for a known id fails with ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (130 == variableId) {
            setLendOrBuy((String) variable);
        }
        else if (160 == variableId) {
            setPurchaseCount((String) variable);
        }
        else if (161 == variableId) {
            setPurchaseDate((Long) variable);
        }
        else if (205 == variableId) {
            setTitle((String) variable);
        }
        else if (133 == variableId) {
            setLendRightDayCount((Integer) variable);
        }
        else if (168 == variableId) {
            setRefundDate((Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLendOrBuy(@Nullable String LendOrBuy) {
        // Every setter keeps the same order: store the field, mark its bit under the lock, notify
        // the id, then schedule a rebind. The bit decides which views are refreshed; for example,
        // setTitle marks 0x8, which only the 0x48 mask matches, so only textTitle is rewritten.
        this.mLendOrBuy = LendOrBuy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setPurchaseCount(@Nullable String PurchaseCount) {
        this.mPurchaseCount = PurchaseCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public void setPurchaseDate(@Nullable Long PurchaseDate) {
        this.mPurchaseDate = PurchaseDate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }
    @Override
    public void setLendRightDayCount(@Nullable Integer LendRightDayCount) {
        this.mLendRightDayCount = LendRightDayCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setRefundDate(@Nullable Long RefundDate) {
        this.mRefundDate = RefundDate;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter running during this pass
        // marks a fresh bit and gets a later pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String lendOrBuy = mLendOrBuy;
        String purchaseCount = mPurchaseCount;
        Long purchaseDate = mPurchaseDate;
        String title = mTitle;
        Integer lendRightDayCount = mLendRightDayCount;
        Long refundDate = mRefundDate;

        boolean isNeedShow = false;
        boolean isShowOrGone = false;
        String lendRightDateText = null;
        boolean hasPurchaseDate = false;
        boolean hasRefundDate = false;
        String refundDateText = null;
        String purchaseDateText = null;

        // 0x51 covers lendOrBuy, lendRightDayCount and the full refresh. Both conditions start
        // false, so null inputs leave them false. For example, "LEND" with a count of 3 gives true
        // and true, while a count of 0 makes isShowOrGone false.
        if ((dirtyFlags & 0x51L) != 0) {

                if (lendOrBuy != null) {
                    // read "LEND".equals(lendOrBuy)
                    isNeedShow = "LEND".equals(lendOrBuy);
                }
                if (lendRightDayCount != null) {
                    // read lendRightDayCount > 0
                    isShowOrGone = ViewDataBinding.safeUnbox(lendRightDayCount) > 0;
                }

                // The formatted text depends only on the count, so it is rebuilt under 0x50 but
                // not when only lendOrBuy changed.
                if ((dirtyFlags & 0x50L) != 0) {
                    lendRightDateText = mboundView3.getResources().getString(R.string.lend_multi_right_days, lendRightDayCount);
                }
        }
        // safeUnbox turns a null date into 0, so a string is still formatted for null.
        // hasPurchaseDate is then false, and that is the value showHideDeprecated receives for
        // this view.
        if ((dirtyFlags & 0x44L) != 0) {

                // read purchaseDate != null
                hasPurchaseDate = purchaseDate != null;
                // read StringUtil.getSecondDateString(purchaseDate)
                purchaseDateText = StringUtilKt.getSecondDateString(ViewDataBinding.safeUnbox(purchaseDate));
                purchaseDateText = textPurchaseDate.getResources().getString(R.string.purchase_info_date, purchaseDateText);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                // read refundDate != null
                hasRefundDate = refundDate != null;
                // read StringUtil.getSecondDateString(refundDate)
                refundDateText = StringUtilKt.getSecondDateString(ViewDataBinding.safeUnbox(refundDate));

                // read context.getString(R.string.purchase_info_refund_date, StringUtil.getSecondDateString(refundDate))
                refundDateText = mboundView5.getResources().getString(R.string.purchase_info_refund_date, refundDateText);
        }
        // View writes happen only after every value is computed, and each is gated by the same
        // mask as its inputs.
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, lendRightDateText);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // Receives both lend-line conditions and runs when either lendOrBuy or the count
            // changes.
            ViewBindingAdapterKt.showHideAndCondition2(this.mboundView3, isShowOrGone, isNeedShow);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, refundDateText);
            ViewBindingAdapterKt.showHideDeprecated(this.mboundView5, hasRefundDate);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.textPurchaseDate, purchaseDateText);
            ViewBindingAdapterKt.showHideDeprecated(this.textPurchaseDate, hasPurchaseDate);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, title);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.totalCount, purchaseCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lendOrBuy
        flag 1 (0x2L): purchaseCount
        flag 2 (0x4L): purchaseDate
        flag 3 (0x8L): title
        flag 4 (0x10L): lendRightDayCount
        flag 5 (0x20L): refundDate
        flag 6 (0x40L): null
    flag mapping end*/
}
