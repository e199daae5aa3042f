/*
 * Concrete special-item binding in which a CookieChargeData item supplies an HTML title and a sale
 * price shown on the buy text. setItem sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes both under the lock, reads the item once and updates the two text views
 * when either bit is set. The icon is located but never bound.
 */
package com.naver.series.databinding;

import android.view.View;

import com.naver.series.R;
import com.naver.series.cookie.model.CookieChargeData;

public class CookieChargeSpecialItemBindingImpl extends CookieChargeSpecialItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        // The icon has no binding tag, so it is found by id and placed in slot 3 of the 4-slot
        // array.
        viewsWithIds.put(R.id.imageview_cookie_icon, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView titleText;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CookieChargeSpecialItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slots: 0 root, 1 title, 2 buy text, 3 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private CookieChargeSpecialItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.textviewBuyCookie.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; the constructor's call replaces the all-ones start
                // value.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 146 is the generated id for item; any other id returns false.
        if (146 == variableId) {
            setItem((com.naver.series.cookie.model.CookieChargeData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(CookieChargeData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified of the change under id 146.
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps a setItem call made during the pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.cookie.model.CookieChargeData item = mItem;
        java.lang.String itemTitle = null;
        java.lang.CharSequence itemTitleHtml = null;
        int itemSalePrice = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the title stays null and the price stays 0, and both values
                // still reach the views.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.salePrice
                    itemSalePrice = item.getSalePrice();
                }


                // read Html.fromHtml(ItemTitle)
                itemTitleHtml = android.text.Html.fromHtml(itemTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The parsed HTML title is set as a CharSequence, so markup in the title is rendered
            // rather than shown as text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitleHtml);
            // The cookie price adapter formats the integer price; a null item, for example,
            // reaches it as 0.
            com.naver.series.common.databinding.CustomBindingAdapterKt.setCookiePrice(this.textviewBuyCookie, itemSalePrice);
        }
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
