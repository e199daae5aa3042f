/*
 * Binds a BundleCancelValidation item to the bundle-cancel layout. setItem stores the item and
 * marks dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings consumes those bits under
 * the object lock, reads each item getter once, formats counts and the date through string
 * resources, and writes text and visibility to the views. Bits 0x4 to 0x80 are added only to the
 * local copy of the flags, recording whether the item, its volume unit name and its use type
 * exist. No item fields are observed, so changes inside the item appear only after setItem or
 * invalidateAll is called again.
 */
package com.naver.series.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.extension.StringUtilKt;
import com.naver.series.my.cookie.model.BundleCancelValidation;

public class MyCookieCancelBundleBindingImpl extends MyCookieCancelBundleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, placed in slots 11 to 13 of the 14-slot
     * bindings array built in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_purchase_info, 11);
        sViewsWithIds.put(R.id.refund_cookies, 12);
        sViewsWithIds.put(R.id.layout_purchase_info, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView10, mboundView4 and mboundView9 receive the refund, use and invalid-refund count
     * strings, while mboundView5 through mboundView8 all take the same hasInvalidRefund flag.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks root and fills a 14-element array with one slot per located view, which
     * the private constructor then casts into fields.
     */
    public MyCookieCancelBundleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MyCookieCancelBundleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six views with public fields belong to the base class. Slots 11, 12 and 13 are the
        // id-only views from sViewsWithIds, and their tags are not cleared here.
        super(bindingComponent, root, 0
            , (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared after mapping so the views no longer carry the markers used to locate
        // them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.purchaseDate.setTag(null);
        this.title.setTag(null);
        this.totalCount.setTag(null);
        // setRootTag links root to this binding, and invalidateAll then schedules the first pass
        // with bit 0x2, so the views are filled with null-item defaults even before setItem is
        // called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops other pending bits, but 0x2 alone still passes
                // every 0x3 mask in executeBindings, so all views are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setItem or invalidateAll has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 122 is the id used for item, the same id passed to notifyPropertyChanged in setItem. Any
        // other id returns false and changes nothing, and a value of another type fails the cast.
        if (122 == variableId) {
            setItem((com.naver.series.my.cookie.model.BundleCancelValidation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.naver.series.my.cookie.model.BundleCancelValidation Item) {
        // The item is stored before the flag is set, so the pass triggered by bit 0x1 reads the
        // new item. Null is accepted and binds the defaults.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field ever asks for a rebind, matching the zero local
        // field count given to the base.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting in one locked step means a setItem arriving during binding
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        BundleCancelValidation item = this.mItem;
        // Bit 0x1 (item set) and bit 0x2 (invalidateAll) both require every item-derived value to
        // be recomputed.
        long itemDirtyFlags = dirtyFlags & 0x3L;
        boolean itemUseTypeNotNull = true;
        java.lang.Integer itemInvalidRefundPassCount = null;
        java.lang.String itemVolumeUnitName = null;
        boolean showTotalCount = false;
        int itemVolumeCount;
        java.lang.String itemTitle;
        java.lang.String itemUseType;
        boolean itemNotNull;
        boolean hasInvalidRefund;
        java.lang.String useTypeText;
        java.lang.String purchaseDateText;
        java.lang.String usePassCountText;
        java.lang.String refundPassCountText;
        java.lang.String invalidRefundPassCountText;

        if (itemDirtyFlags != 0) {
            int itemRefundPassCount;
            int itemUsePassCount;
            long itemPurchaseDate;
            // With no item, numbers fall back to zero and strings to null, so the texts still
            // format, for example with a purchase date of 0L and counts of 0.
            if (item != null) {
                itemPurchaseDate = item.getPurchaseDate();
                itemTitle = item.getTitle();
                itemUsePassCount = item.getUsePassCount();
                itemInvalidRefundPassCount = item.getInvalidRefundPassCount();
                itemVolumeUnitName = item.getVolumeUnitName();
                itemUseType = item.getUseType();
                itemVolumeCount = item.getVolumeCount();
                itemRefundPassCount = item.getRefundPassCount();
            } else {
                itemPurchaseDate = 0L;
                itemUseType = null;
                itemTitle = null;
                itemVolumeUnitName = null;
                itemUsePassCount = 0;
                itemVolumeCount = 0;
                itemRefundPassCount = 0;
            }

            itemNotNull = item != null;
            // 0x20: item present, 0x10: item absent
            if (itemDirtyFlags != 0) {
                if (itemNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // The date string is built from the raw long and then inserted into
            // purchase_info_date. All three count strings share one format resource.
            java.lang.String secondDateString = StringUtilKt.getSecondDateString(itemPurchaseDate);
            usePassCountText = mboundView4.getResources().getString(R.string.my_purchse_refund_cookie_count, Integer.valueOf(itemUsePassCount));
            // safeUnbox turns a null invalid-refund count into 0, so hasInvalidRefund is false
            // when either the item or the count is missing.
            int invalidRefundCount = ViewDataBinding.safeUnbox(itemInvalidRefundPassCount);
            invalidRefundPassCountText = mboundView9.getResources().getString(R.string.my_purchse_refund_cookie_count, itemInvalidRefundPassCount);
            boolean itemUseTypeLEND = itemUseType == "LEND";
            refundPassCountText = mboundView10.getResources().getString(R.string.my_purchse_refund_cookie_count, Integer.valueOf(itemRefundPassCount));
            // 0x8: lend, 0x4: buy
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemUseTypeLEND ? 0x8L : 0x4L;
            }
            purchaseDateText = this.purchaseDate.getResources().getString(R.string.purchase_info_date, secondDateString);
            // A count of 2 shows the invalid-refund views, while a count of 0 or null hides them.
            hasInvalidRefund = invalidRefundCount > 0;
            Resources resources;
            int useTypeResId;
            // When itemUseTypeLEND holds, the lend label is used. Otherwise the buy label is used,
            // including when the use type is null.
            if (itemUseTypeLEND) {
                resources = totalCount.getResources();
                useTypeResId = R.string.lend;
            } else {
                resources = totalCount.getResources();
                useTypeResId = R.string.buy;
            }
            useTypeText = resources.getString(useTypeResId);
        } else {
            invalidRefundPassCountText = null;
            refundPassCountText = null;
            useTypeText = null;
            usePassCountText = null;
            purchaseDateText = null;
            itemUseType = null;
            itemTitle = null;
            itemNotNull = false;
            hasInvalidRefund = false;
            itemVolumeCount = 0;
        }

        // The unit name counts as present only if bit 0x20 recorded a non-null item. The result is
        // kept as bit 0x80 so that the use-type check below can depend on it.
        boolean itemVolumeUnitNameNotNull = (dirtyFlags & 0x20L) != 0 && itemVolumeUnitName != null;
        long unitDirtyFlags = dirtyFlags & 0x3L;
        if (unitDirtyFlags != 0) {
            if (!itemNotNull) {
                itemVolumeUnitNameNotNull = false;
            }
            // 0x80: volume unit name present, 0x40: absent
            if (unitDirtyFlags != 0) {
                if (itemVolumeUnitNameNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        } else {
            itemVolumeUnitNameNotNull = false;
        }
        // itemUseTypeNotNull starts true and is cleared unless the unit name was present and the
        // use type is non-null.
        if ((dirtyFlags & 0x80L) == 0 || itemUseType == null) {
            itemUseTypeNotNull = false;
        }
        long bindDirtyFlags = dirtyFlags & 0x3L;
        // showTotalCount requires a non-null item, a non-null volume unit name and a non-null use
        // type. For example, an item with a unit name but no use type hides totalCount.
        if (bindDirtyFlags != 0 && itemVolumeUnitNameNotNull) {
            showTotalCount = itemUseTypeNotNull;
        }
        // Every view is written on any pass that saw bit 0x1 or 0x2, and a pass with neither bit
        // leaves the views untouched.
        if (bindDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, refundPassCountText);
            TextViewBindingAdapter.setText(this.mboundView4, usePassCountText);
            ViewBindingAdapterKt.showHideDeprecated(this.mboundView5, hasInvalidRefund);
            ViewBindingAdapterKt.showHideDeprecated(this.mboundView6, hasInvalidRefund);
            ViewBindingAdapterKt.showHideDeprecated(this.mboundView7, hasInvalidRefund);
            ViewBindingAdapterKt.showHideDeprecated(this.mboundView8, hasInvalidRefund);
            TextViewBindingAdapter.setText(this.mboundView9, invalidRefundPassCountText);
            TextViewBindingAdapter.setText(this.purchaseDate, purchaseDateText);
            TextViewBindingAdapter.setText(this.title, itemTitle);
            ViewBindingAdapterKt.showHideDeprecated(totalCount, showTotalCount);
            // setTotalCountText receives the volume count, the unit name and the lend or buy
            // label. With no item these are 0, null and the buy label.
            CustomBindingAdapterKt.setTotalCountText(totalCount, itemVolumeCount, itemVolumeUnitName, useTypeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
