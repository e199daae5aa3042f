/*
 * Binds one playlist row: a root ConstraintLayout and one TextView showing a volume's display
 * name, coloured to show whether that volume is the one playing. setVolume and setPlayingVolumeNo
 * each store their value, set a dirty bit under the lock and request a rebind. executeBindings
 * reads the snapshot of bits to decide whether to reset only the colour or also the text. The
 * colour compares the volume's getVolumeNo() with the unboxed mPlayingVolumeNo.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class AudiblePlaylistItemBindingImpl extends AudiblePlaylistItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is found by id alone; both slots of the two-slot bindings array come from the
        // layout's bound views.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public AudiblePlaylistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AudiblePlaylistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks used by executeBindings, 0x5 and 0x7, so the first pass
                // sets both text and colour.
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
        // Id 79 goes to setVolume and 199 to setPlayingVolumeNo; other ids return false.
        if (79 == variableId) {
            setVolume((com.naver.series.end.model.VolumeModel) variable);
        }
        else if (199 == variableId) {
            setPlayingVolumeNo((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVolume(com.naver.series.end.model.VolumeModel Volume) {
        this.mVolume = Volume;
        synchronized(this) {
            // Bit 0x1 marks volume; it falls in both masks because the text and the colour both
            // depend on the volume.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setPlayingVolumeNo(java.lang.Integer PlayingVolumeNo) {
        this.mPlayingVolumeNo = PlayingVolumeNo;
        synchronized(this) {
            // Bit 0x2 marks playingVolumeNo; it is in 0x7 but not 0x5, so changing only the
            // playing number recolours the row without resetting its text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.end.model.VolumeModel volume = mVolume;
        int volumeNo = 0;
        java.lang.String volumeDisplayVolumeName = null;
        java.lang.Integer playingVolumeNo = mPlayingVolumeNo;
        boolean playingVolumeNoVolumeNo = false;
        int androidxDatabindingViewDataBindingSafeUnboxPlayingVolumeNo = 0;
        int volumeTextColor = 0;

        // 0x7 admits any change: volume, playing number or full invalidate.
        if ((dirtyFlags & 0x7L) != 0) {



                // The name is read only when the volume changed or everything was invalidated.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (volume != null) {
                        // read volume.displayVolumeName
                        volumeDisplayVolumeName = volume.getDisplayVolumeName();
                    }
                }
                // volumeNo is read on every change because the colour needs both numbers; a null
                // volume leaves it 0.
                if (volume != null) {
                    // read volume.volumeNo
                    volumeNo = volume.getVolumeNo();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(playingVolumeNo)
                androidxDatabindingViewDataBindingSafeUnboxPlayingVolumeNo = androidx.databinding.ViewDataBinding.safeUnbox(playingVolumeNo);


                // read volume.volumeNo == androidx.databinding.ViewDataBinding.safeUnbox(playingVolumeNo)
                playingVolumeNoVolumeNo = (volumeNo) == (androidxDatabindingViewDataBindingSafeUnboxPlayingVolumeNo);
            if((dirtyFlags & 0x7L) != 0) {
                if(playingVolumeNoVolumeNo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // the playing volume is highlighted with the primary dark color
                volumeTextColor = getColorFromResource(mboundView1, playingVolumeNoVolumeNo ? R.color.primary_dark : R.color.title_black_21);
        }
        // The text is set only under 0x5, so a change to the playing number alone keeps the
        // current text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, volumeDisplayVolumeName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, volumeNo 3 with playing number 3 gives R.color.primary_dark, and
            // playing number 5 gives R.color.title_black_21. Because safeUnbox turns null into 0,
            // a null playing number highlights a volume numbered 0 or a null volume.
            this.mboundView1.setTextColor(volumeTextColor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): volume
        flag 1 (0x2L): playingVolumeNo
        flag 2 (0x4L): null
    flag mapping end*/
}
