/*
 * Implements LockerDownloadItemBinding for a download list row. Each setter records its variable
 * as a bit in mDirtyFlags and requests a rebind, and executeBindings applies only the view updates
 * that bit affects. Edit mode shows or hides the selection check box, and selected sets its
 * checked state. The download content fills the title, thumbnail, file size and a formatted volume
 * count. No observable fields are watched, so only the setters start updates.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.naver.series.R;
import com.naver.series.locker.storage.model.DownloadContents;

public class LockerDownloadItemBindingImpl extends LockerDownloadItemBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;


    static {
        sViewsWithIds = new SparseIntArray();
        // Only imageView8 is found by id; slots 0 to 5 are located by mapBindings without this
        // table, and their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.imageView8, 6);
    }

    private final ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LockerDownloadItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, five bound views and imageView8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LockerDownloadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because none of the variables is an observable that needs
        // a listener.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (com.naver.series.common.widget.RoundImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.checkboxSelectItem.setTag(null);
        this.downloadSize.setTag(null);
        this.imageviewHomeListItemThumbnail.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleName.setTag(null);
        this.volumeNumber.setTag(null);
        setRootTag(root);
        // Forces the first pass to fill every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 belongs to every mask used in executeBindings (0x9, 0xa and 0xc), so a
                // full invalidation updates all views.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The three ids map to editMode, downloadContent and selected in that order; any other id
        // returns false.
        if (204 == variableId) {
            setEditMode((java.lang.Boolean) variable);
        }
        else if (66 == variableId) {
            setDownloadContent((com.naver.series.locker.storage.model.DownloadContents) variable);
        }
        else if (192 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditMode(Boolean EditMode) {
        this.mEditMode = EditMode;
        synchronized(this) {
            // Bit 0 pairs with bit 3 in mask 0x9 and drives only the check box visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(204);
        super.requestRebind();
    }
    @Override
    public void setDownloadContent(DownloadContents DownloadContent) {
        this.mDownloadContent = DownloadContent;
        synchronized(this) {
            // Bit 1 falls under mask 0xa and refreshes the four content views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 2 falls only under mask 0xc; for example, flags 0x4 give 0x4 & 0x9 = 0, 0x4 &
            // 0xa = 0 and 0x4 & 0xc = 4, so only the checked state changes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding has no local fields to observe.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared under the lock, so changes made during binding are
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String downloadContentVolumeUnitName = null;
        java.lang.String downloadContentTitleThumbnail = null;
        long downloadContentDiskSpace = 0;
        java.lang.String downloadContentTitle = null;
        int downloadContentVolumeCount = 0;
        boolean selectedJavaLangBooleanJavaLangObjectNullGet = false;
        boolean editMode = false;
        java.lang.String volumeNumberAndroidResourcesGetStringVolumeNumberDownloadContentsVolumeUnitName = null;
        java.lang.Boolean selected = mSelected;
        com.naver.series.locker.storage.model.DownloadContents downloadContent = mDownloadContent;
        java.lang.Boolean editMode1 = mEditMode;
        android.content.res.Resources volumeNumberAndroidResources = null;

        // A null editMode unboxes to false, which is then passed to showHideDeprecated.
        if ((dirtyFlags & 0x9L) != 0) {
            // unbox editMode
            editMode = androidx.databinding.ViewDataBinding.safeUnbox(editMode1);
        }
        // The volume text is formatted from resources on every content change, with the volume
        // count and unit name as format arguments, even when the content is null.
        if ((dirtyFlags & 0xaL) != 0) {

                // With no content the defaults remain: zero size and count, and null title,
                // thumbnail and unit name, which still reach the adapters.
                if (downloadContent != null) {
                    // read downloadContent.volumeUnitName
                    downloadContentVolumeUnitName = downloadContent.getVolumeUnitName();
                    // read downloadContent.titleThumbnail
                    downloadContentTitleThumbnail = downloadContent.getTitleThumbnail();
                    // read downloadContent.diskSpace
                    downloadContentDiskSpace = downloadContent.getDiskSpace();
                    // read downloadContent.title
                    downloadContentTitle = downloadContent.getTitle();
                    // read downloadContent.volumeCount
                    downloadContentVolumeCount = downloadContent.getVolumeCount();
                }


                // read volumeNumber.getResources()
                volumeNumberAndroidResources = volumeNumber.getResources();
                // read @string/locker_total_volume_count
            volumeNumberAndroidResourcesGetStringVolumeNumberDownloadContentsVolumeUnitName = volumeNumberAndroidResources.getString(R.string.locker_total_volume_count, downloadContentVolumeCount, downloadContentVolumeUnitName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // unbox selected
                selectedJavaLangBooleanJavaLangObjectNullGet = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxSelectItem, selectedJavaLangBooleanJavaLangObjectNullGet);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Visibility follows editMode alone; the checked state is set separately from
            // selected.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.checkboxSelectItem, editMode);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // setFileSizeText receives the disk space as a long, and loadImageWithSamll receives
            // the thumbnail string, which is null when there is no content.
            com.naver.series.common.databinding.CustomBindingAdapterKt.setFileSizeText(this.downloadSize, downloadContentDiskSpace);
            com.naver.series.common.databinding.CustomBindingAdapterKt.loadImageWithSamll(this.imageviewHomeListItemThumbnail, downloadContentTitleThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleName, downloadContentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.volumeNumber, volumeNumberAndroidResourcesGetStringVolumeNumberDownloadContentsVolumeUnitName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): editMode
        flag 1 (0x2L): downloadContent
        flag 2 (0x4L): selected
        flag 3 (0x8L): null
    flag mapping end*/
}
