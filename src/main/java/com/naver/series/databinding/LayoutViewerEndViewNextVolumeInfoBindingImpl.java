/*
 * Binds the next-volume card of the viewer end screen: a thumbnail, a title line whose string
 * resource depends on whether the next volume is free, and a subtitle built from the next volume
 * and a unit name. The setters store a value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, then refreshes only the
 * views whose inputs changed. The constructor resolves the views from the inflated root first, and
 * calls invalidateAll last so that the first pass binds every view.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

/**
 * Dirty bits: 0x1 volumes, 0x4 volumeUnitName, 0x8 full refresh; 0x10 and 0x20 are set only inside
 * executeBindings to choose the non-free or free title.
 */
public class LayoutViewerEndViewNextVolumeInfoBindingImpl extends LayoutViewerEndViewNextVolumeInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // icon_more has an id but no binding expression, so it is given the fixed slot 4 here to
        // be captured into a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_more, 4);
    }
    // views
    @NonNull
    private final com.naver.series.core.ui.widget.RoundConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutViewerEndViewNextVolumeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a five-slot array: 0 is the root, 1 to 3 are the tagged
        // views, and 4 is icon_more.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutViewerEndViewNextVolumeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable fields this binding tracks, so onFieldChange is
        // never needed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnail.setTag(null);
        this.titleNextContent.setTag(null);
        this.titleSubNextContent.setTag(null);
        setRootTag(root);
        // Without this, no pass would run until a setter was called, and the views would stay
        // empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned rather than ORed, which is enough because 0x8 falls inside
                // both masks that executeBindings tests, 0xd and 0x9.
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
        // The numbers are the generated variable ids; an unknown id returns false and changes
        // nothing.
        if (228 == variableId) {
            setVolumes((com.naver.series.viewer.model.Volumes) variable);
        }
        else if (35 == variableId) {
            setContents((com.naver.series.viewer.model.Contents) variable);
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
    public void setVolumes(@Nullable com.naver.series.viewer.model.Volumes Volumes) {
        this.mVolumes = Volumes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }
    @Override
    public void setContents(@Nullable com.naver.series.viewer.model.Contents Contents) {
        // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
        // never reads it.
        this.mContents = Contents;
    }
    @Override
    public void setVolumeUnitName(@Nullable java.lang.String VolumeUnitName) {
        this.mVolumeUnitName = VolumeUnitName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(227);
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
            // Bits are taken and cleared in one locked step, so a setter that runs during the pass
            // marks them again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.viewer.model.Volumes volumes = mVolumes;
        java.lang.String volumeUnitName = mVolumeUnitName;
        com.naver.series.viewer.model.Volume volumesNextVolume = null;
        java.lang.String volumesNextVolumeThumbnailUrl = null;
        boolean volumesNextVolumeFree = false;
        java.lang.String titleNextContentWithFree = null;
        java.lang.String titleNextContentWithNoneFree = null;
        java.lang.String titleNextContentText = null;

        if ((dirtyFlags & 0xdL) != 0) {

                if (volumes != null) {
                    // read volumes.nextVolume
                    volumesNextVolume = volumes.getNextVolume();
                }
                // The thumbnail is read only for a volumes change or a full refresh; a unit-name
                // change alone leaves the image untouched.
                if ((dirtyFlags & 0x9L) != 0 && volumesNextVolume != null) {
                    // read volumes.nextVolume.thumbnailUrl
                    volumesNextVolumeThumbnailUrl = volumesNextVolume.getThumbnailUrl();
                }
                if (volumesNextVolume != null) {
                    // read volumes.nextVolume.free
                    volumesNextVolumeFree = volumesNextVolume.getFree();
                }
            if((dirtyFlags & 0xdL) != 0) {
                // A null volumes or next volume leaves free false, which picks the non-free title.
                if(volumesNextVolumeFree) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // Example: with a free next volume and unit name U, bit 0x20 is set and the title
                // is viewer_next_view_title_with_free formatted with U.
                titleNextContentWithFree = titleNextContent.getResources().getString(R.string.viewer_next_view_title_with_free, volumeUnitName);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                titleNextContentWithNoneFree = titleNextContent.getResources().getString(R.string.viewer_next_view_title_with_none_free, volumeUnitName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                titleNextContentText = volumesNextVolumeFree ? titleNextContentWithFree : titleNextContentWithNoneFree;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // volumesNextVolumeThumbnailUrl stays null when there is no next volume; the adapter
            // is still called with it.
            com.naver.series.common.databinding.CustomBindingAdapterKt.loadImageEndItem(this.thumbnail, volumesNextVolumeThumbnailUrl);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleNextContent, titleNextContentText);
            com.naver.series.viewer.EndViewBindingAdapterKt.getVolumeName(this.titleSubNextContent, volumesNextVolume, volumeUnitName);
        }
    }
}
