/*
 * Binds a viewer end-screen layout: setting Contents marks a dirty bit and requests a rebind,
 * after which executeBindings reads the title, genre name and service type from it and writes them
 * to the title and genre views. A bitmask guarded by the instance lock records pending work.
 * Setters OR bits into it, invalidateAll sets the full-refresh bit, and executeBindings snapshots
 * and clears it before touching any view.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class LayoutViewerEndViewVolumeInfoBindingImpl extends LayoutViewerEndViewVolumeInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these two views are found by id; slots 0 to 2 are located through binding tags.
        // Each number is an index into the bindings array, which is sized 5 below.
        sViewsWithIds.put(R.id.viewer_end_divider, 3);
        sViewsWithIds.put(R.id.viewer_end_author, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutViewerEndViewVolumeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutViewerEndViewVolumeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing here is observed, so onFieldChange has no slot to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.viewerEndTitle.setTag(null);
        this.viewerGenre.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the title and genre views are written even before Contents
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and it lies inside the 0x9 mask that
                // executeBindings tests.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false so the caller can tell the layout has no such variable.
        if (35 == variableId) {
            setContents((com.naver.series.viewer.model.Contents) variable);
        }
        else if (228 == variableId) {
            setVolumes((com.naver.series.viewer.model.Volumes) variable);
        }
        else if (227 == variableId) {
            setVolumeUnitName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContents(@Nullable com.naver.series.viewer.model.Contents Contents) {
        this.mContents = Contents;
        synchronized(this) {
            // Bit 0 marks contents; notifyPropertyChanged uses the same id 35 that setVariable
            // maps to this setter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setVolumes(@Nullable com.naver.series.viewer.model.Volumes Volumes) {
        this.mVolumes = Volumes;
    }
    @Override
    public void setVolumeUnitName(@Nullable java.lang.String VolumeUnitName) {
        this.mVolumeUnitName = VolumeUnitName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot then clear under the lock, so a setter that runs during a pass sets a fresh bit
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.viewer.model.Contents contents = mContents;
        java.lang.String titleContentsTitle = null;
        com.naver.series.domain.model.badge.ServiceType titleContentsServiceType = null;
        java.lang.String titleContentsGenreName = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // With null contents all three values stay null: the title text becomes null and
                // the adapter receives a null genre name and service type.
                if (contents != null) {
                    // read contents.title
                    titleContentsTitle = contents.getTitle();
                    // read contents.serviceType
                    titleContentsServiceType = contents.getServiceType();
                    // read contents.genreName
                    titleContentsGenreName = contents.getGenreName();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewerEndTitle, titleContentsTitle);
            com.naver.series.viewer.EndViewBindingAdapterKt.getGenreTitle(this.viewerGenre, titleContentsGenreName, titleContentsServiceType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contents
        flag 3 (0x8L): null
    flag mapping end*/
}
