/*
 * Turns the dialog's twelve bindable values into formatted text and visibility on its views, with
 * one bit per value. Every setter stores its value, ORs its bit into mDirtyFlags under the lock,
 * notifies the matching property id and requests a rebind. executeBindings() then copies and
 * clears the flags and tests a mask for each view group. Bit 0x1000, set by invalidateAll() from
 * the constructor, is in every mask, so the first pass fills all views. Bits 0x2000 and 0x4000
 * exist only inside one pass and record which branch of the caption condition was taken.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

/**
 * Fills the dialog's prices, title, cookie count, lend row and caption from twelve bindable
 * values. Each setter raises one dirty bit, and executeBindings() rebuilds only the views whose inputs changed.
 */
public class LayoutPurchaseTypeChooseDialogBindingImpl extends LayoutPurchaseTypeChooseDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 11 are found by view id and slot 0 is the root. Slots 1 to 6 are the views
        // that take bound values, which makes the twelve slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.naver.series.R.id.purchase_header, 7);
        sViewsWithIds.put(com.naver.series.R.id.divider, 8);
        sViewsWithIds.put(com.naver.series.R.id.purchase_lend, 9);
        sViewsWithIds.put(com.naver.series.R.id.layout_purchase_buy, 10);
        sViewsWithIds.put(com.naver.series.R.id.purchase_buy, 11);
    }
    @NonNull
    private final com.naver.series.core.ui.widget.RoundConstraintLayout mboundView0;

    public LayoutPurchaseTypeChooseDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutPurchaseTypeChooseDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameter order. For example, slot 4
        // becomes layoutPurchaseLend and slot 1 becomes textviewCookieCount.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only views that take bound values lose their binding tags here. The slot 7 to 11 views
        // were located by id instead.
        this.layoutPurchaseLend.setTag(null);
        this.mboundView0 = (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.purchaseBuyPrice.setTag(null);
        this.purchaseLendPrice.setTag(null);
        this.textviewCaption.setTag(null);
        this.textviewCookieCount.setTag(null);
        this.textviewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags instead of ORing, so pending value bits are
                // dropped. They are not needed because 0x1000 is in every mask below.
                mDirtyFlags = 0x1000L;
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
        // Each branch routes one property id to the setter that notifies that same id. An unknown
        // id returns false, and a value of the wrong type fails its cast.
        if (19 == variableId) {
            setBuyOrdinalUnitName((String) variable);
        }
        else if (135 == variableId) {
            setLendType((String) variable);
        }
        else if (40 == variableId) {
            setCookieCount((Integer) variable);
        }
        else if (151 == variableId) {
            setOnlyBuy((Boolean) variable);
        }
        else if (22 == variableId) {
            setBuyType((String) variable);
        }
        else if (131 == variableId) {
            setLendOrdinalUnitName((String) variable);
        }
        else if (18 == variableId) {
            setBuyFee((Integer) variable);
        }
        else if (94 == variableId) {
            setHourlyFreeLimit((Boolean) variable);
        }
        else if (129 == variableId) {
            setLendFee((Integer) variable);
        }
        else if (53 == variableId) {
            setDailyFreeLimit((Boolean) variable);
        }
        else if (226 == variableId) {
            setVolumeName((String) variable);
        }
        else if (205 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBuyFee(@Nullable Integer BuyFee) {
        this.mBuyFee = BuyFee;
        synchronized(this) {
            // Bit 0x40 appears only in mask 0x1051, so a new buy fee redraws just the buy price
            // text.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setBuyOrdinalUnitName(@Nullable String BuyOrdinalUnitName) {
        this.mBuyOrdinalUnitName = BuyOrdinalUnitName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setBuyType(@Nullable String BuyType) {
        this.mBuyType = BuyType;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setCookieCount(@Nullable Integer CookieCount) {
        this.mCookieCount = CookieCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setDailyFreeLimit(@Nullable Boolean DailyFreeLimit) {
        this.mDailyFreeLimit = DailyFreeLimit;
        synchronized(this) {
            // The daily limit (0x200) and hourly limit (0x80) share mask 0x1280. Changing either
            // one recomputes the caption's visibility and text.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setHourlyFreeLimit(@Nullable Boolean HourlyFreeLimit) {
        this.mHourlyFreeLimit = HourlyFreeLimit;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setLendFee(@Nullable Integer LendFee) {
        this.mLendFee = LendFee;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setLendOrdinalUnitName(@Nullable String LendOrdinalUnitName) {
        this.mLendOrdinalUnitName = LendOrdinalUnitName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setLendType(@Nullable String LendType) {
        this.mLendType = LendType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    @Override
    public void setOnlyBuy(@Nullable Boolean OnlyBuy) {
        this.mOnlyBuy = OnlyBuy;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Title (0x800) and volume name (0x400) share mask 0x1c00 for the title text.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }
    @Override
    public void setVolumeName(@Nullable String VolumeName) {
        this.mVolumeName = VolumeName;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        switch (index) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock lets a setter that runs during this pass queue a
            // new pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so every view updated in this pass sees the same
        // set of values.
        java.lang.String buyOrdinalUnitName = mBuyOrdinalUnitName;
        java.lang.String lendType = mLendType;
        java.lang.Integer cookieCount = mCookieCount;
        java.lang.Boolean onlyBuy = mOnlyBuy;
        java.lang.String buyType = mBuyType;
        java.lang.String lendOrdinalUnitName = mLendOrdinalUnitName;
        java.lang.Integer buyFee = mBuyFee;
        java.lang.Boolean hourlyFreeLimit = mHourlyFreeLimit;
        java.lang.Integer lendFee = mLendFee;
        java.lang.String purchaseBuyPriceStringBuyFeeBuyTypeBuyOrdinalUnitName = null;
        java.lang.String purchaseLendPriceStringLendFeeLendTypeLendOrdinalUnitName = null;
        java.lang.String textviewCookieCountAndroidStringRetentionCookieCountCookieCount = null;
        java.lang.Boolean dailyFreeLimit = mDailyFreeLimit;
        java.lang.String volumeName = mVolumeName;
        boolean onlyBuyjavaLangObjectNull = false;
        java.lang.String textviewTitleAndroidStringPurchasePopupTitleVolumeNameTitle = null;
        java.lang.String title = mTitle;
        boolean hourlyFreeLimitjavaLangObjectNull = false;
        boolean dailyFreeLimitUnboxed = false;
        boolean captionVisible = false;
        // Mask 0x1051 is buyOrdinalUnitName 0x1, buyType 0x10 and buyFee 0x40, plus the invalidate
        // bit 0x1000. Both price rows use the purchase_fee string with arguments in type, fee,
        // unit order.
        if ((dirtyFlags & 0x1051L) != 0) {
            // read buyOrdinalUnitName + buyType + buyFee
            // read String.format(buyType, buyFee, buyOrdinalUnitName)
            purchaseBuyPriceStringBuyFeeBuyTypeBuyOrdinalUnitName = purchaseBuyPrice.getResources().getString(R.string.purchase_fee, buyType, buyFee, buyOrdinalUnitName);
        }
        // The lend row follows the same pattern: lendType 0x2, lendOrdinalUnitName 0x20, lendFee
        // 0x100 and 0x1000 give 0x1122.
        if ((dirtyFlags & 0x1122L) != 0) {
            // read lendType + lendFee + lendOrdinalUnitName
            // read String.format(lendType, lendFee, lendOrdinalUnitName)
            purchaseLendPriceStringLendFeeLendTypeLendOrdinalUnitName = purchaseLendPrice.getResources().getString(R.string.purchase_fee, lendType, lendFee, lendOrdinalUnitName);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            // read String.format(cookieCount)
            textviewCookieCountAndroidStringRetentionCookieCountCookieCount = textviewCookieCount.getResources().getString(R.string.retention_cookie_count, cookieCount);
        }
        // read onlyBuy != true
        if ((dirtyFlags & 0x1008L) != 0) {
            // The value passed to showHideDeprecated for the lend row is the negation of
            // safeUnbox(onlyBuy).
            onlyBuyjavaLangObjectNull = !androidx.databinding.ViewDataBinding.safeUnbox(onlyBuy);
        }

        if ((dirtyFlags & 0x1280L) != 0) {

                // read dailyFreeLimit == true
                dailyFreeLimitUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(dailyFreeLimit);
            // Picks the branch bit: 0x4000 when the daily limit is true, 0x2000 otherwise. Both
            // bits are set only on the local copy.
            if((dirtyFlags & 0x1280L) != 0) {
                if(dailyFreeLimitUnboxed) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // read String.format(title, volumeName)
        if ((dirtyFlags & 0x1c00L) != 0) {
            textviewTitleAndroidStringPurchasePopupTitleVolumeNameTitle = textviewTitle.getResources().getString(R.string.purchase_popup_title, title, volumeName);
        }
        // read hourlyFreeLimit == true
        if ((dirtyFlags & 0x2000L) != 0) {
            hourlyFreeLimitjavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(hourlyFreeLimit);
        }
        if ((dirtyFlags & 0x1280L) != 0) {

                // read dailyFreeLimit == true ? true : hourlyFreeLimit == true
                captionVisible = dailyFreeLimitUnboxed ? true : hourlyFreeLimitjavaLangObjectNull;
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.layoutPurchaseLend, onlyBuyjavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1051L) != 0) {

            com.naver.series.common.databinding.TextBindingAdapterKt.setTextHtmlIfNull(this.purchaseBuyPrice, purchaseBuyPriceStringBuyFeeBuyTypeBuyOrdinalUnitName, null);
        }
        if ((dirtyFlags & 0x1122L) != 0) {

            com.naver.series.common.databinding.TextBindingAdapterKt.setTextHtmlIfNull(this.purchaseLendPrice, purchaseLendPriceStringLendFeeLendTypeLendOrdinalUnitName, null);
        }
        // Visibility comes from the unboxed result, while the caption text is given the raw
        // Boolean values for both limits.
        if ((dirtyFlags & 0x1280L) != 0) {

            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.textviewCaption, captionVisible);
            com.naver.series.end.ContentsEndBindingAdapterKt.setLatestVolumeLimitText(this.textviewCaption, hourlyFreeLimit, dailyFreeLimit);
        }
        if ((dirtyFlags & 0x1004L) != 0) {

            // The cookie text passes the raw Integer to retention_cookie_count, so a null count
            // reaches the formatter as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewCookieCount, textviewCookieCountAndroidStringRetentionCookieCountCookieCount);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // In passes where title, volume name and the invalidate bit are all clear, the title
            // text is left as it was.
            com.naver.series.common.databinding.TextBindingAdapterKt.setTextHtmlIfNull(this.textviewTitle, textviewTitleAndroidStringPurchasePopupTitleVolumeNameTitle, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buyOrdinalUnitName
        flag 1 (0x2L): lendType
        flag 2 (0x4L): cookieCount
        flag 3 (0x8L): onlyBuy
        flag 4 (0x10L): buyType
        flag 5 (0x20L): lendOrdinalUnitName
        flag 6 (0x40L): buyFee
        flag 7 (0x80L): hourlyFreeLimit
        flag 8 (0x100L): lendFee
        flag 9 (0x200L): dailyFreeLimit
        flag 10 (0x400L): volumeName
        flag 11 (0x800L): title
        flag 12 (0x1000L): null
        flag 13 (0x2000L): dailyFreeLimit == true ? true : hourlyFreeLimit == true (false branch)
        flag 14 (0x4000L): dailyFreeLimit == true ? true : hourlyFreeLimit == true (true branch)
    flag mapping end*/
}
