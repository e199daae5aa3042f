/*
 * Binds popup_home_dialog and loads the banner image from the FrontPopup variable's
 * bannerImageUrl. setFrontPopup, or setVariable with id 84, stores the popup, raises dirty bit 0x1
 * and schedules a rebind. invalidateAll raises 0x2. executeBindings snapshots and clears the flags
 * under the lock, then passes the URL, or null when no popup is set, to loadImageWithSmall on the
 * banner view.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class PopupHomeDialogBindingImpl extends PopupHomeDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        sIncludes = null;
        sViewIds = new android.util.SparseIntArray();
        // Slot 1, the banner image, is not in this id table. It is resolved by index, and its tag
        // is cleared after lookup.
        sViewIds.put(R.id.section_banner, 2);
        sViewIds.put(R.id.close, 3);
        sViewIds.put(R.id.close_with_block, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PopupHomeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }
    private PopupHomeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matches the superclass fields: close (3), closeWithBlock (4),
        // imgBanner (1), sectionBanner (2).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.imgBanner.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the image loader runs once even with no popup set.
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
        // 84 is the same id that setFrontPopup notifies with. Other ids return false.
        if (84 == variableId) {
            setFrontPopup((com.naver.series.recommend.model.FrontPopup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFrontPopup(@Nullable com.naver.series.recommend.model.FrontPopup FrontPopup) {
        this.frontPopup = FrontPopup;
        synchronized(this) {
            // Raised under the lock after the field write, so the next executeBindings sees the
            // new popup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a popup set during binding raises a new bit instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a setter call during binding cannot switch values halfway.
        com.naver.series.recommend.model.FrontPopup frontPopup = this.frontPopup;
        java.lang.String frontPopupBannerImageUrl = null;

        // 0x3 covers both bits. For example, setFrontPopup sets 0x1, and 0x1 & 0x3 is 1, so the
        // URL is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no popup the URL stays null, and null is still passed to the loader.
                if (frontPopup != null) {
                    // read frontPopup.bannerImageUrl
                    frontPopupBannerImageUrl = frontPopup.getBannerImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Called on every pass that has any dirty bit, including the initial one with a null
            // URL.
            com.naver.series.common.databinding.CustomBindingAdapterKt.loadImageWithSmall(this.imgBanner, frontPopupBannerImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frontPopup
        flag 1 (0x2L): null
    flag mapping end*/
}
