/*
 * Binds an audio playlist screen: the constructor finds a root ConstraintLayout, a RecyclerView
 * and two TextViews, then marks everything dirty and asks for a rebind. setAudiblePlayData stores
 * its value, sets its bit in mDirtyFlags under the object's lock and requests a rebind.
 * executeBindings later takes and clears those bits. It then copies the current volume's display
 * name and the contents title into the two TextViews. setViewModel only keeps the reference in
 * mViewModel and leaves the flags alone.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class AudiblePlaylistBindingImpl extends AudiblePlaylistBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the RecyclerView, found by its id, in slot 3 of the four-slot array that mapBindings
     * fills; the constructor reads slots 0 to 3 by position.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playlist_recyclerview, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AudiblePlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AudiblePlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags frees each view's tag field once mapBindings has located the views.
        this.mboundView0.setTag(null);
        this.textView11.setTag(null);
        this.textView13.setTag(null);
        setRootTag(root);
        // Counts every variable as changed, so the first pass fills both TextViews even if no
        // setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x4 is the bit no setter uses, and it lies inside
                // executeBindings' mask 0x6, so a full pass follows.
                mDirtyFlags = 0x4L;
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
        // Routes id 86 to setViewModel and 92 to setAudiblePlayData; any other id returns false,
        // so the caller knows this layout has no such variable.
        if (86 == variableId) {
            setViewModel((com.naver.series.audible.player.viewmodel.PlayListViewModel) variable);
        }
        else if (92 == variableId) {
            setAudiblePlayData((com.naver.series.audible.model.AudiblePlayData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.naver.series.audible.player.viewmodel.PlayListViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, so this call alone changes no view.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setAudiblePlayData(com.naver.series.audible.model.AudiblePlayData AudiblePlayData) {
        this.mAudiblePlayData = AudiblePlayData;
        synchronized(this) {
            // Bit 0x2 marks audiblePlayData; the lock keeps this OR from racing with
            // executeBindings clearing the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setter that runs during this pass
            // sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.audible.model.AudibleContents audiblePlayDataContents = null;
        com.naver.series.audible.model.SiblingVolumes audiblePlayDataVolumes = null;
        java.lang.String audibleContentsTitle = null;
        com.naver.series.audible.model.AudiblePlayData audiblePlayData = mAudiblePlayData;
        com.naver.series.audible.model.AudibleVolume audiblePlayDataVolumesCurVolume = null;
        java.lang.String audiblePlayDataVolumesCurVolumeDisplayVolumeName = null;

        // Mask 0x6 is audiblePlayData (0x2) plus the invalidate bit (0x4): flags 0x4 after
        // invalidateAll or 0x2 after setAudiblePlayData both enter, while 0x1 alone would not.
        if ((dirtyFlags & 0x6L) != 0) {



                // Every link of the chain is null-checked, so a null audiblePlayData, contents,
                // volumes or curVolume leaves the matching string null instead of throwing.
                if (audiblePlayData != null) {
                    // read audiblePlayData.contents
                    audiblePlayDataContents = audiblePlayData.getContents();
                    // read audiblePlayData.volumes
                    audiblePlayDataVolumes = audiblePlayData.getVolumes();
                }


                if (audiblePlayDataContents != null) {
                    // read audiblePlayData.contents.title
                    audibleContentsTitle = audiblePlayDataContents.getTitle();
                }
                if (audiblePlayDataVolumes != null) {
                    // read audiblePlayData.volumes.curVolume
                    audiblePlayDataVolumesCurVolume = audiblePlayDataVolumes.getCurVolume();
                }


                if (audiblePlayDataVolumesCurVolume != null) {
                    // read audiblePlayData.volumes.curVolume.displayVolumeName
                    audiblePlayDataVolumesCurVolumeDisplayVolumeName = audiblePlayDataVolumesCurVolume.getDisplayVolumeName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, audiblePlayDataVolumesCurVolumeDisplayVolumeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView13, audibleContentsTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): audiblePlayData
        flag 2 (0x4L): null
    flag mapping end*/
}
