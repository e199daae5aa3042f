/*
 * Concrete binding for the item header. The constructor maps the root and the icon, clears their
 * tags and schedules a first bind, and setBanner sets a dirty bit and requests a rebind.
 * executeBindings takes a snapshot of the bits and clears them, and when the banner bit or the
 * full-invalidate bit is set it hands the banner string to loadImageWithLarge for the icon view.
 * mDirtyFlags is shared by the setter, invalidateAll and executeBindings, and every access to it
 * is synchronized on this.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CookieChargeSpecialItemHeaderBindingImpl extends CookieChargeSpecialItemHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because no view here is included or mapped by id only; the 2 passed to
        // mapBindings covers the root at index 0 and the icon at index 1.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CookieChargeSpecialItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CookieChargeSpecialItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // The tags served only to locate views in mapBindings, so they are reset once the
        // references are stored.
        this.imageviewCookieIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full invalidate replaces pending bits with 0x2
                // alone; the 0x3 mask in executeBindings still matches it.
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
        // 235 is the same id that setBanner reports through notifyPropertyChanged. Any other id
        // returns false so the caller knows this binding has no such variable.
        if (235 == variableId) {
            setBanner((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(String Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setBanner that races with this pass
            // sets a fresh bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String banner = mBanner;
        // Mask 0x3 covers bit 0 (banner) and bit 1 (invalidateAll). Right after construction the
        // flags are 0x2, so the icon is loaded even while banner is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.naver.series.common.databinding.CustomBindingAdapterKt.loadImageWithLarge(this.imageviewCookieIcon, banner);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): null
    flag mapping end*/
}
