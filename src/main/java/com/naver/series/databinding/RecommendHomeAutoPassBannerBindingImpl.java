/*
 * Binds an AutoPassBannerModel to a banner, sending the model's background colour string to the
 * rounded root layout and its image url to the image view. setModel stores the value, sets bit 0x1
 * and requests a rebind, while invalidateAll sets 0x2. executeBindings takes and clears the bits
 * and, if either bit is set, reads both strings and passes them to the binding adapters.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.common.widget.RoundConstraintLayout;
import com.naver.series.home.model.AutoPassBannerModel;

public class RecommendHomeAutoPassBannerBindingImpl extends RecommendHomeAutoPassBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both views are found by their binding tags alone, so no include table or id table is
        // needed.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final RoundConstraintLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;
    private long mDirtyFlags;

    public RecommendHomeAutoPassBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecommendHomeAutoPassBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // invalidateAll below replaces the all-ones value with 0x2.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed. Bit 0x2 on its own passes the 0x3 mask, so the next bind
                // refreshes both views.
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
        // 137 is the only accepted variable id; any other id returns false.
        if (137 == variableId) {
            setModel((com.naver.series.home.model.AutoPassBannerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.naver.series.home.model.AutoPassBannerModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x1 lies inside the 0x3 mask tested in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setModel call during the bind keeps its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelBackgroundColor = null;
        java.lang.String modelImageUrl = null;
        AutoPassBannerModel model;
        model = mModel;

        // With a null model both strings stay null, yet the adapters below still run; for example,
        // after setModel(null) they receive a null colour and a null url.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {

            // read model.imageUrl
            modelImageUrl = model.getImageUrl();
            // read model.backgroundColor
            modelBackgroundColor = model.getBackgroundColor();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapterKt.setBackgroundColor(this.mboundView0, modelBackgroundColor);
            // The image adapter is called on every bind that passes the mask, even when the url
            // has not changed.
            CustomBindingAdapterKt.loadImageWithSamll(this.mboundView1, modelImageUrl);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so there is nothing to
        // react to.
        return false;
    }
}
