/*
 * Binds the auto-pass banner: its only variable, feature, is forwarded to a nested promotion
 * banner binding. setFeature marks bit 0x1 and schedules a rebind, and executeBindings pushes the
 * feature into the nested binding and then rebinds it. Invalidation and lifecycle owner changes
 * are passed down to the nested binding so both stay in step.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class CookieChargeAutoPassBannerBindingImpl extends CookieChargeAutoPassBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root at 0 and the nested promotion banner layout at 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"promotion_banner"},
            new int[] {1},
            new int[] {R.layout.promotion_banner});
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 is feature and 0x2 is full invalidation; starting at -1 makes the first pass bind
     * everything.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final com.naver.series.databinding.PromotionBannerBinding promotionBanner;

    public CookieChargeAutoPassBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CookieChargeAutoPassBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always reports no change.
        super(bindingComponent, root, 0
            );
        this.promotionBanner = (com.naver.series.databinding.PromotionBannerBinding) bindings[1];
        // Tied to this binding so its pending state and rebinds follow the parent.
        setContainedBinding(this.promotionBanner);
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
        promotionBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested banner counts as pending here, since it is rebound only from
        // executeBindings.
        if (promotionBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is ignored and returns false.
        if (79 == variableId) {
            setFeature((com.naver.series.my.autopass.PromotionBannerFeature) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeature(@Nullable com.naver.series.my.autopass.PromotionBannerFeature Feature) {
        this.feature = Feature;
        synchronized(this) {
            // Sets the feature bit under the lock that executeBindings uses to take its snapshot.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        promotionBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter running during the pass is handled on the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.my.autopass.PromotionBannerFeature feature = this.feature;
        // The feature is forwarded on a change (0x1) or a full invalidation (0x2), even when it is
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.promotionBanner.setFeature(feature);
        }
        // Runs after setFeature so the nested banner binds the value just passed in.
        executeBindingsOn(promotionBanner);
    }
}
