/*
 * Binds promotion_banner: it takes the root layout and an image view from slots 0 and 1, then
 * applies a PromotionBannerFeature to them. setFeature, or setVariable with id 79, stores the
 * feature, raises dirty bit 0x1 and schedules a rebind. invalidateAll raises 0x2. executeBindings
 * snapshots and clears the flags under the lock, reads backgroundColor and imageUrl from the
 * feature, and passes both to adapters on every pass with any dirty bit. Both values are null when
 * no feature is set.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PromotionBannerBindingImpl extends PromotionBannerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        sIncludes = null;
        // No view is looked up by id. Both views come from index slots 0 and 1.
        sViewIds = null;
    }
    // views
    @NonNull
    private final com.naver.series.core.ui.widget.RoundConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView imageView;

    public PromotionBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root layout and the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewIds));
    }
    private PromotionBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because the feature is a plain variable and not an observable field.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        // Tags on both views are cleared after lookup, before the root is linked to this binding.
        this.imageView.setTag(null);
        setRootTag(root);
        // Forces a first bind, so both adapters run once with null values before any feature is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 79 is the id that setFeature notifies with. Other ids return false.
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
        this.mFeature = Feature;
        synchronized(this) {
            // Set after the field write and under the lock, so the next executeBindings reads the
            // new feature.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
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
            // Copy and clear under the lock, so a feature set during binding raises a new bit
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.my.autopass.PromotionBannerFeature feature = this.mFeature;
        java.lang.String featureBackgroundColor = null;
        java.lang.String featureImageUrl = null;

        // 0x3 covers both bits. For example, invalidateAll alone leaves 0x2, and 0x2 & 0x3 is
        // nonzero, so the feature is still read.
        if ((dirtyFlags & 0x3L) != 0) {



                // Both values stay null without a feature. The adapters still receive them.
                if (feature != null) {
                    // read feature.backgroundColor
                    featureBackgroundColor = feature.getBackgroundColor();
                    // read feature.imageUrl
                    featureImageUrl = feature.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The color is passed as the feature's string, on the root layout rather than the
            // image view.
            com.naver.series.common.databinding.ViewBindingAdapterKt.setBackgroundColor(this.rootLayout, featureBackgroundColor);
            // The image URL goes to the inner view, so the rounded root and the image are set in
            // the same pass.
            com.naver.series.common.databinding.CustomBindingAdapterKt.loadImageWithSmall(this.imageView, featureImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feature
        flag 1 (0x2L): null
    flag mapping end*/
}
