/*
 * Binds one cookie charge row. The only value that reaches a view is the item's sale price, which
 * is shown on the pay button. setItem marks bit 0x1 and schedules a rebind, and executeBindings
 * reads the price and hands it to a price adapter. The icon and title views are only located,
 * never bound here.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class CookieChargeGeneralItemBindingImpl extends CookieChargeGeneralItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon and title are found by id and put in slots 2 and 3; the pay button fills slot 1
        // and the root slot 0 without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageview_cookie_icon, 2);
        sViewsWithIds.put(R.id.textview_cookie_title, 3);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CookieChargeGeneralItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, pay button, icon and title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CookieChargeGeneralItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the views that carry bound values have their layout tags cleared after mapping.
        this.btnPay.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the invalidate bit (0x2), which the 0x3 mask in executeBindings also
            // accepts.
            mDirtyFlags = 2;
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
        // Any other id is ignored and returns false.
        if (122 == variableId) {
            setItem((com.naver.series.cookie.model.CookieChargeData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.naver.series.cookie.model.CookieChargeData Item) {
        this.item = Item;
        synchronized(this) {
            // Sets the item bit under the lock that executeBindings uses for its snapshot.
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
            // Snapshot and reset under the lock, so a setter running during the pass is handled on
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemSalePrice = 0;
        com.naver.series.cookie.model.CookieChargeData item = this.item;

        // Runs on an item change (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the price at 0, so the button is given 0 rather than keeping
                // the old price.
                if (item != null) {
                    // read item.salePrice
                    itemSalePrice = item.getSalePrice();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The button's text is set from the integer price by the project's price adapter.
            com.naver.series.common.databinding.CustomBindingAdapterKt.setCookiePrice(this.btnPay, itemSalePrice);
        }
    }
}
