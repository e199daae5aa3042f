/*
 * Binds a CookieCancelValidation item to the normal cookie-cancel layout: a title, a description
 * line with lend days, a purchase date, and used, expired and cancelable cookie counts. setItem
 * marks bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes both under the lock, reads
 * the item getters once and derives the texts. Bits 0x4 to 0x200 live only in the local flag copy
 * and gate later steps: whether the item exists, whether there is more than one volume, and
 * whether the volume description exists. No item fields are observed, so views change only after
 * setItem or invalidateAll.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.my.cookie.model.CookieCancelValidation;

public class MyCookieCancelNormalBindingImpl extends MyCookieCancelNormalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the type-cookie layout is found by id, in slot 7 of the 8-slot bindings array.
        // Slots 0 to 6 hold the views bound in this class.
        sViewsWithIds.put(R.id.layout_my_cookie_cancel_type_cookie, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public MyCookieCancelNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MyCookieCancelNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // layoutMyCookieCancelTypeCookie gets slot 7, and its tag is not touched here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Schedules the first pass, so the views show null-item defaults until setItem is called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, and every 0x3 check in executeBindings still
                // passes.
                mDirtyFlags = 0x2L;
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
        // 122 is the item variable id, also used by setItem's notifyPropertyChanged. Other ids
        // return false.
        if (122 == variableId) {
            setItem((com.naver.series.my.cookie.model.CookieCancelValidation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.naver.series.my.cookie.model.CookieCancelValidation Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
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
            // Copying and clearing under the lock means a concurrent setItem dirties the binding
            // again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        CookieCancelValidation mItem = this.mItem;
        long itemDirtyFlags = dirtyFlags & 0x3L;
        boolean showLendDays = false;
        java.lang.Integer itemLendRightDayCount;
        java.lang.String itemVolumeDescription;
        java.lang.String itemUseDescription;
        boolean itemNotNull;
        java.lang.String usedCountText;
        java.lang.String cancelableCountText;
        java.lang.String expiredCountText;
        boolean multipleVolumes;
        boolean hasLendDays;
        java.lang.String descriptionPrefix;
        java.lang.String itemTitle;

        if (itemDirtyFlags != 0) {
            int itemUsePassCount;
            int itemVolumeCount;
            int itemCancelablePassCount;
            // A null item yields zero counts, null strings and a null lend day count.
            if (mItem != null) {
                itemVolumeDescription = mItem.getVolumeDescription();
                itemTitle = mItem.getTitle();
                itemUsePassCount = mItem.getUsePassCount();
                itemUseDescription = mItem.getUseDescription();
                itemCancelablePassCount = mItem.getCancelablePassCount();
                itemVolumeCount = mItem.getVolumeCount();
                itemLendRightDayCount = mItem.getLendRightDayCount();
            } else {
                itemCancelablePassCount = 0;
                itemUsePassCount = 0;
                itemVolumeCount = 0;
                itemVolumeDescription = null;
                itemUseDescription = null;
                itemTitle = null;
                itemLendRightDayCount = null;
            }

            itemNotNull = mItem != null;
            // 0x80 | 0x200: item present, 0x40 | 0x100: item absent
            if (itemDirtyFlags != 0) {
                if (itemNotNull) {
                        dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                }
            }

            // The description prefix is the volume description, a space, the use description and a
            // space. For example, "3 vols" and "rent" give "3 vols rent ".
            java.lang.String volumeDescriptionWithSpace = itemVolumeDescription + " ";
            usedCountText = mboundView4.getResources().getString(R.string.my_cookie_cancel_used_cookie_count, Integer.valueOf(itemUsePassCount));
            cancelableCountText = mboundView6.getResources().getString(R.string.my_cookie_cancel_cancelable_cookie_count, Integer.valueOf(itemCancelablePassCount));
            int volumeCount = ViewDataBinding.safeUnbox(itemVolumeCount);
            // safeUnbox maps a null lend day count to 0, which makes hasLendDays false.
            int lendRightDayCount = ViewDataBinding.safeUnbox(itemLendRightDayCount);
            java.lang.String volumeAndUseDescription = volumeDescriptionWithSpace + itemUseDescription;
            // The expired count is used minus cancelable. For example, 5 used and 2 cancelable
            // shows 3.
            expiredCountText = mboundView5.getResources().getString(R.string.my_cookie_cancel_expired_cookie_count, Integer.valueOf(itemUsePassCount - itemCancelablePassCount));
            multipleVolumes = volumeCount > 1;
            hasLendDays = lendRightDayCount > 0;
            // 0x20: multiple volumes, 0x10: single volume
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= multipleVolumes ? 0x20L : 0x10L;
            }
            descriptionPrefix = volumeAndUseDescription + " ";
        } else {
            multipleVolumes = false;
            hasLendDays = false;
            itemNotNull = false;
            cancelableCountText = null;
            expiredCountText = null;
            descriptionPrefix = null;
            itemVolumeDescription = null;
            itemUseDescription = null;
            itemTitle = null;
            usedCountText = null;
            itemLendRightDayCount = null;
        }

        // The volume description counts as present only when bit 0x80 marked a non-null item and
        // the getter returned non-null.
        boolean itemVolumeDescriptionNotNull = (0x80L & dirtyFlags) != 0 && itemVolumeDescription != null;
        java.lang.String purchaseDateFormatted;
        // The purchase date is read only when bit 0x200 marks a non-null item. Otherwise it stays
        // null and is replaced by an empty string below.
        if ((0x200L & dirtyFlags) != 0) {
            java.lang.String itemPurchaseDate = mItem != null ? mItem.getPurchaseDate() : null;
            purchaseDateFormatted = mboundView3.getResources().getString(R.string.purchase_date, itemPurchaseDate);
        } else {
            purchaseDateFormatted = null;
        }
        // Both lend-day strings format the same Integer day count. Bit 0x20 or 0x10, set from the
        // volume count, decides which one is built.
        java.lang.String lendDaysText = (0x20L & dirtyFlags) != 0 ? mboundView2.getResources().getString(R.string.lend_multi_right_days, itemLendRightDayCount)
                : null;
        java.lang.String lendSingleDaysText;
        if ((0x10L & dirtyFlags) != 0) {
            lendSingleDaysText = mboundView2.getResources().getString(R.string.lend_single_right_days, itemLendRightDayCount);
        } else {
            lendSingleDaysText = null;
        }
        long bindDirtyFlags = dirtyFlags & 0x3L;
        java.lang.String purchaseDateText;
        if (bindDirtyFlags != 0) {
            // For a single volume the multi-day text is null, so the single-day text replaces it.
            // For example, a volume count of 1 uses lend_single_right_days and 4 uses
            // lend_multi_right_days.
            if (!multipleVolumes) {
                lendDaysText = lendSingleDaysText;
            }
            if (!itemNotNull) {
                itemVolumeDescriptionNotNull = false;
            }
            // Without an item the date view gets an empty string instead of formatted text.
            purchaseDateText = itemNotNull ? purchaseDateFormatted : "";
            // 0x8: volume description present, 0x4: absent
            if (bindDirtyFlags != 0) {
                if (itemVolumeDescriptionNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        } else {
            itemVolumeDescriptionNotNull = false;
            purchaseDateText = null;
            lendDaysText = null;
        }
        // The use description counts as present only after bit 0x8 recorded a present volume
        // description.
        boolean itemUseDescriptionNotNull = (dirtyFlags & 0x8L) != 0 && itemUseDescription != null;
        long finalDirtyFlags = dirtyFlags & 0x3L;
        // showLendDays requires a non-null item, volume description and use description, and any
        // missing one hides mboundView2.
        if (finalDirtyFlags != 0 && itemVolumeDescriptionNotNull) {
            showLendDays = itemUseDescriptionNotNull;
        }
        if (finalDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            ViewBindingAdapterKt.showHideDeprecated(this.mboundView2, showLendDays);
            // Visibility and content of mboundView2 are set separately. showLendDays gates
            // visibility, while hasLendDays, true only for a day count above 0, is the condition
            // passed with the lend-days text.
            TextBindingAdapterKt.setConcatTextIf(this.mboundView2, descriptionPrefix, lendDaysText, hasLendDays, null);
            TextViewBindingAdapter.setText(this.mboundView3, purchaseDateText);
            TextViewBindingAdapter.setText(this.mboundView4, usedCountText);
            TextViewBindingAdapter.setText(this.mboundView5, expiredCountText);
            TextViewBindingAdapter.setText(this.mboundView6, cancelableCountText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
