/*
 * Binds one row of a download list: volume title and name, a progress bar, a pending icon shown
 * for PENDING status, and a retry button. setDownloadState and setViewModel store their values,
 * set dirty bits and request a rebind; executeBindings applies all bits taken in one go. The view
 * model never changes the views. It is read only when the retry button is clicked, which passes
 * the current state's volume to retry. Input bits: 0x1 state, 0x2 view model, 0x4 full refresh;
 * 0x8 and 0x10 record within a pass whether the state was null.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.download.list.DownloadListViewModel;
import com.naver.series.download.model.DownloadListModel;
import com.naver.series.download.model.DownloadStatus;
import com.naver.series.download.model.DownloadVolume;
import com.naver.series.generated.callback.OnClickListener;

/**
 * The listener interface lets the retry button's OnClickListener call back into
 * _internalCallbackOnClick.
 */
public class DownloadingItemBindingImpl extends DownloadingItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no includes and no id-only views, so all six views are found by binding tag.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final TextView mVolumeName;
    // listeners
    @Nullable
    private final View.OnClickListener mRetryClickListener;

    public DownloadingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DownloadingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: nothing here is observed, so onFieldChange never sees a
        // change. Slot 1 is the title, 5 the retry button, 4 the progress bar and 3 the pending
        // icon; slots 0 and 2 are kept here as the root and the volume name.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (Button) bindings[5]
            , (ProgressBar) bindings[4]
            , (ImageView) bindings[3]
            );
        this.contentsTitle.setTag(null);
        this.downloadListRetry.setTag(null);
        this.downloadProgress.setTag(null);
        this.iconDownloadPending.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mVolumeName = (TextView) bindings[2];
        this.mVolumeName.setTag(null);
        setRootTag(root);
        // listeners
        mRetryClickListener = new OnClickListener(this, 1);
        // The listener is created before the first bind, so the full-refresh pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks used below (0x5 for the state views, 0x4 for the listener),
                // so a full refresh updates everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
            // returns false and sets nothing.
            if (65 == variableId) {
                setDownloadState((DownloadListModel) variable);
            }
            else if (221 == variableId) {
                setViewModel((DownloadListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setDownloadState(@Nullable DownloadListModel DownloadState) {
        this.mDownloadState = DownloadState;
        synchronized(this) {
            // The state feeds every view except the button (mask 0x5).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DownloadListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is tested by no mask in executeBindings. The click handler reads mViewModel
            // directly, so a new view model takes effect at the next click without a redraw.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DownloadVolume downloadStateVolume = null;
        String downloadStateVolumeDisplayVolumeName = null;
        int downloadStateProgress = 0;
        boolean modelDownloadingDownloadStatusPENDING = false;
        String downloadStateVolumeTitle = null;
        DownloadListModel downloadState = mDownloadState;
        DownloadStatus downloadStateStatus = null;
        boolean downloadStateNull = false;
        boolean iconDownloadPendingVisible = false;

        if ((dirtyFlags & 0x5L) != 0) {


            // With a null state, the volume stays null and the progress stays 0, so the bar resets
            // to 0 and both texts are cleared.
            if(downloadState != null) {
                // read downloadState.volume
                downloadStateVolume = downloadState.getVolume();
                // read downloadState.progress
                downloadStateProgress = downloadState.getProgress();
            }


                // read downloadState != null
                downloadStateNull = (downloadState) != (null);
            if((dirtyFlags & 0x5L) != 0) {
                // 0x10 marks a non-null state, and the status is read only in that branch.
                if(downloadStateNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if(downloadStateVolume != null) {
                // read downloadState.volume.displayVolumeName
                downloadStateVolumeDisplayVolumeName = downloadStateVolume.getDisplayVolumeName();
                // read downloadState.volume.title
                downloadStateVolumeTitle = downloadStateVolume.getTitle();
            }

        }
        // The status is read only for a non-null state. A null status does not equal PENDING.
        if ((dirtyFlags & 0x10L) != 0) {



                if(downloadState != null) {
                    // read downloadState.status
                    downloadStateStatus = downloadState.getStatus();
                }


                // read downloadState.status == DownloadStatus.PENDING
                modelDownloadingDownloadStatusPENDING = downloadStateStatus == DownloadStatus.PENDING;
        }
        // The icon shows only for a non-null state whose status is PENDING. Any other status, or a
        // null state, hides it.
        if ((dirtyFlags & 0x5L) != 0 && downloadStateNull) {
            iconDownloadPendingVisible = modelDownloadingDownloadStatusPENDING;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.contentsTitle, downloadStateVolumeTitle);
            this.downloadProgress.setProgress(downloadStateProgress);
            ViewBindingAdapterKt.showHideDeprecated(this.iconDownloadPending, iconDownloadPendingVisible);
            TextViewBindingAdapter.setText(this.mVolumeName, downloadStateVolumeDisplayVolumeName);
        }
        // The listener object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.downloadListRetry.setOnClickListener(mRetryClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // downloadState != null
        boolean downloadStateJavaLangObjectNull = false;
        // viewModel
        DownloadListViewModel viewModel = mViewModel;
        // downloadState
        DownloadListModel downloadState = mDownloadState;



        // retry runs only when both a view model and a state are set at click time. The volume
        // passed may still be null. The source id is not checked because only one listener exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        downloadStateJavaLangObjectNull = (downloadState) != (null);
        if (viewModelJavaLangObjectNull) {
            if (downloadStateJavaLangObjectNull) {
                viewModel.retry(downloadState.getVolume());
            }
        }
    }
}
