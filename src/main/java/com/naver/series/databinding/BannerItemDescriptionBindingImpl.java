/*
 * Maps the inflated banner description views into an array, tracks changes in a dirty bit mask
 * and, on executeBindings, copies the banner's main and sub descriptions into the two text views.
 * Bit 0x1 marks a new banner and bit 0x2 marks a full rebind. setBanner and invalidateAll set bits
 * and request a rebind. executeBindings takes and clears the mask under the lock, then writes the
 * texts only when one of those bits was set.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.home.model.Banner;

public class BannerItemDescriptionBindingImpl extends BannerItemDescriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the image view is looked up by id, at index 3, matching the ImageView cast in the
        // constructor. The text views at 1 and 2 are found by their tags, which the constructor
        // then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event_view, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits start set, but the constructor's invalidateAll replaces this with 0x2 before any
     * binding pass.
     */
    private long mDirtyFlags = -1L;

    public BannerItemDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout at 0, the two text views at 1 and 2, and the image view at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BannerItemDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.novelName.setTag(null);
        this.novelSub.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x2 alone is enough: executeBindings tests the mask
                // 0x3, which includes this bit.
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
        // 13 is the id this binding uses for the banner. Any other id returns false so the caller
        // knows the variable is not part of this layout.
        if (13 == variableId) {
            setBanner((Banner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(@Nullable Banner Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 13, the same id setVariable accepts, then schedules the
        // rebind that later updates the text views.
        notifyPropertyChanged(13);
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
            dirtyFlags = mDirtyFlags;
            // Clearing the mask inside the lock means a setter called while this pass runs sets
            // fresh bits and gets its own later pass.
            mDirtyFlags = 0;
        }
        java.lang.String bannerMainDescription = null;
        com.naver.series.home.model.Banner banner = mBanner;
        java.lang.String bannerSubDescription = null;

        // 0x3 is the banner bit 0x1 plus the full-rebind bit 0x2. For example, after setBanner
        // alone the mask is 0x1, and 0x1 & 0x3 is nonzero, so both descriptions are re-read.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null banner leaves both strings null, and those nulls are still written to the
                // text views below.
                if (banner != null) {
                    // read Banner.mainDescription
                    bannerMainDescription = banner.getMainDescription();
                    // read Banner.subDescription
                    bannerSubDescription = banner.getSubDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.novelName, bannerMainDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.novelSub, bannerSubDescription);
        }
    }
}
