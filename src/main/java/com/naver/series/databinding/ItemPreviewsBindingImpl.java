/*
 * Loads the thumbnail string into the single image view of item_previews. setThumbnail stores the
 * value, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2. executeBindings
 * takes and clears the mask under the binding's lock. It then passes the current thumbnail to
 * CustomBindingAdapterKt.loadImageWithSmall when either bit is set.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.common.databinding.CustomBindingAdapterKt;

public class ItemPreviewsBindingImpl extends ItemPreviewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final ImageView mboundView1;
    /**
     * Starts as all bits set, and the constructor's invalidateAll then sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemPreviewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: 0 is the root layout and 1 is the image. Both are found by tag,
        // since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemPreviewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        mboundView1 = (ImageView) bindings[1];
        // Clears the tag that mapBindings used to find the image.
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String thumbnail;
        // Copying and zeroing the mask under the lock lets a setter that runs meanwhile schedule
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        thumbnail = mThumbnail;
        // A null thumbnail is passed on as well, so the loader decides what an absent URL shows.
        if ((dirtyFlags & 0x3L) != 0) {
            CustomBindingAdapterKt.loadImageWithSmall(mboundView1, thumbnail);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setThumbnail(@Nullable String thumbnail) {
        mThumbnail = thumbnail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the id that setVariable matches, 202.
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the thumbnail unchanged.
        if (202 == variableId) {
            setThumbnail((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
