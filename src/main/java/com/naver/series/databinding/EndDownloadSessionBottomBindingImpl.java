/*
 * Keeps the download-session bottom bar in step with an EndDownloadViewModel. The view model
 * setter and the three LiveData observers each set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings then reads and clears those bits, pulls the completed, session and running
 * values, and pushes them into the progress bar, the retry button, the bar's show/hide adapter and
 * the status text. Bits 0x1, 0x2 and 0x4 mark the completed, session and running LiveData, 0x8 the
 * view model and 0x10 a full refresh. Bits 0x20 to 0x100 are set only inside executeBindings, to
 * record which way the completed test went. Observers are registered only in executeBindings, so
 * no LiveData change is seen before the first binding pass.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.naver.series.R;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.download.model.DownloadSession;
import com.naver.series.end.EndDownloadViewModel;

public class EndDownloadSessionBottomBindingImpl extends EndDownloadSessionBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the cancel-all button gets an id-based slot (index 4); the other four views take
        // their slots from the layout, which is why the constructor clears their tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_download_cancel_all, 4);
    }

    public EndDownloadSessionBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are: bar 0, progress bar 1, status text 2, retry button 3 and cancel-all
        // button 4, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EndDownloadSessionBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable fields, one for each LiveData registered in
        // executeBindings under ids 0 to 2.
        super(bindingComponent, root, 3
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (ProgressBar) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.btnDownloadRetry.setTag(null);
        this.downloadAllProgress.setTag(null);
        this.downloadBottomBar.setTag(null);
        this.downloadStatusText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the single full-refresh bit and schedules the
        // first pass, so every view is bound once even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 lies inside every mask tested in
                // executeBindings and other pending bits would add nothing.
                mDirtyFlags = 0x10L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration; ids outside 0 to 2
        // return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadCompleted((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeDownloadSession((MediatorLiveData<DownloadSession>) object, fieldId);
            case 2 :
                return onChangeDownloadRunning((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 is BR._all
    private boolean onChangeDownloadCompleted(LiveData<Boolean> downloadCompleted, int fieldId) {
        // Returning true after setting the bit tells the base class to schedule a rebind; other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadSession(MediatorLiveData<DownloadSession> downloadSession, int fieldId) {
        // Same pattern as above, with bit 0x2 for the session LiveData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadRunning(MutableLiveData<Boolean> downloadRunning, int fieldId) {
        // Same pattern, with bit 0x4 for the running LiveData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDownloadViewModel(@Nullable EndDownloadViewModel DownloadViewModel) {
        // The field is written before the flag is set, so the next executeBindings, which reads
        // this.downloadViewModel once, sees the new model; 67 is the same variable id checked in
        // setVariable.
        this.downloadViewModel = DownloadViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is left unset and reported with false.
        if (67 == variableId) {
            setDownloadViewModel((EndDownloadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> downloadCompleted = null;
        LiveData<DownloadSession> downloadSession = null;
        LiveData<Boolean> downloadRunning = null;
        EndDownloadViewModel downloadViewModel = this.downloadViewModel;
        DownloadSession downloadSessionValue = null;
        Boolean downloadCompletedBoxed = null;
        Boolean downloadRunningBoxed = null;
        boolean downloadCompletedValue = false;
        boolean downloadSessionNotNull = false;
        boolean downloadRunningValue = false;
        boolean downloadNotCompleted = false;
        boolean downloadSessionTotalGreaterThanOne = false;
        int downloadSessionValueTotal = 0;
        int downloadSessionValueSucceed = 0;
        int downloadSessionValueFailure = 0;
        int downloadSessionValueSucceedPlusFailure = 0;
        boolean downloadHasFailure = false;

        // Any source bit or the full-refresh bit reloads all three LiveData; with a null view
        // model all three stay null and every value falls back to false, 0 or null.
        if ((dirtyFlags & 0x1fL) != 0) {

            if (downloadViewModel != null) {
                // read downloadViewModel.completed
                downloadCompleted = downloadViewModel.getCompleted();
                // read downloadViewModel.downloadSession
                downloadSession = downloadViewModel.getDownloadSession();
                // read downloadViewModel.isDownloadRunning()
                downloadRunning = downloadViewModel.isDownloadRunning();
            }
            // Ids 0 to 2 are the localFieldId values handled in onFieldChange; registering null
            // drops any earlier observer for that id.
            updateLiveDataRegistration(0, downloadCompleted);
            updateLiveDataRegistration(1, downloadSession);
            updateLiveDataRegistration(2, downloadRunning);

            if (downloadCompleted != null) {
                // read downloadViewModel.completed.getValue()
                downloadCompletedBoxed = downloadCompleted.getValue();
            }
            if (downloadSession != null) {
                // read downloadViewModel.downloadSession.getValue()
                downloadSessionValue = downloadSession.getValue();
            }
            if (downloadRunning != null) {
                // read downloadViewModel.isDownloadRunning().getValue()
                downloadRunningBoxed = downloadRunning.getValue();
            }

            // safeUnbox turns a null Boolean into false, so an unset LiveData reads as not
            // completed and not running.
            downloadCompletedValue = ViewDataBinding.safeUnbox(downloadCompletedBoxed);
            downloadSessionNotNull = downloadSessionValue != null;
            downloadRunningValue = ViewDataBinding.safeUnbox(downloadRunningBoxed);
            // Records the branch taken: 0x40 when completed, 0x20 when not; 0x80 below is also set
            // only when completed, so the later 0xc0 test fires only on the completed branch.
            if((dirtyFlags & 0x1bL) != 0) {
                if(downloadCompletedValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                if (downloadSessionValue != null) {
                    // read downloadViewModel.downloadSession.getValue().total
                    downloadSessionValueTotal = downloadSessionValue.getTotal();
                }

                // With total 1 the greater-than-one test gives false and with 3 it gives true; a
                // missing session leaves total at 0, which also gives false.
                downloadNotCompleted = !downloadCompletedValue;
                // read downloadViewModel.downloadSession.getValue().total > 1
                downloadSessionTotalGreaterThanOne = (downloadSessionValueTotal) > (1);
            if((dirtyFlags & 0x1fL) != 0) {
                if(downloadNotCompleted) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Succeed and failure are reread only when the session, view-model or full-refresh bit
            // is set; otherwise they stay 0, which is harmless because the progress bar is updated
            // under the same mask. For example, succeed 6 and failure 1 sum to 7.
            if((dirtyFlags & 0x1aL) != 0) {
                    if (downloadSessionValue != null) {
                        // read downloadViewModel.downloadSession.getValue().succeed
                        downloadSessionValueSucceed = downloadSessionValue.getSucceed();
                        // read downloadViewModel.downloadSession.getValue().failure
                        downloadSessionValueFailure = downloadSessionValue.getFailure();
                    }

                // read (downloadViewModel.downloadSession.getValue().succeed) + (downloadViewModel.downloadSession.getValue().failure)
                downloadSessionValueSucceedPlusFailure = (downloadSessionValueSucceed) + (downloadSessionValueFailure);
            }
        }

        // only needed once the download has completed
        if ((dirtyFlags & 0xc0L) != 0) {
            // Failure is read again here because this block can run when the 0x1a block above was
            // skipped, for example when only the completed LiveData changed.
            if (downloadSessionValue != null) {
                // read downloadViewModel.downloadSession.getValue().failure
                downloadSessionValueFailure = downloadSessionValue.getFailure();
            }

            // A failure count of 0 gives false and 2 gives true; with no session the count stays
            // 0, so this stays false.
            downloadHasFailure = (ViewDataBinding.safeUnbox(downloadSessionValueFailure)) > (0);
        }

        // True only for a completed download with at least one failure: completed with failure 1
        // gives true, while a download still in progress gives false.
        boolean retryVisible = (((dirtyFlags & 0x1bL) != 0) && downloadCompletedValue) ? downloadHasFailure : false;
        // An unfinished download always passes; a finished one passes only if some item failed, so
        // completed with failure 0 gives false.
        boolean bottomBarCondition = ((dirtyFlags & 0x1fL) != 0) ? (downloadNotCompleted ? true : downloadHasFailure) : false;

        if ((dirtyFlags & 0x1aL) != 0) {
            // Max is set before progress because ProgressBar clamps progress to its current max;
            // in the other order a progress of 7 could be cut to an older max of 5.
            this.downloadAllProgress.setMax(downloadSessionValueTotal);
            this.downloadAllProgress.setProgress(downloadSessionValueSucceedPlusFailure);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.btnDownloadRetry, retryVisible);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // The adapter receives four booleans in this order: session present, more than one
            // item, the condition above, and the running state.
            ViewBindingAdapterKt.showHideAndCondition3(this.downloadBottomBar, downloadSessionNotNull, downloadSessionTotalGreaterThanOne, bottomBarCondition, downloadRunningValue);
        }
        // Mask 0x1e leaves out 0x1, so a change to only the completed LiveData does not redraw the
        // status text, which depends on the session and the running flag.
        if ((dirtyFlags & 0x1eL) != 0) {
                CustomBindingAdapterKt.setDownloadStatusLabel(this.downloadStatusText, downloadSessionValue, downloadRunningValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
