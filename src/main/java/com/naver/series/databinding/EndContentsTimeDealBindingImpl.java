/*
 * Fills the time-deal views from the contents held by an EndViewModel's LiveData: free-volume
 * label and dot, terminated marker, end date and publish-volume title. setViewModel stores the
 * model and sets bit 0x2. A change of the observed LiveData sets bit 0x1 through onChangeContents,
 * and invalidateAll sets 0x4. executeBindings takes and clears the bits under the lock. Any of the
 * three bits refreshes all views, because every step uses the 0x7 mask. Each pass also
 * re-registers observation on the model's current contents LiveData, so replacing the model moves
 * the observation to the new one.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.naver.series.R;
import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.end.EndViewModel;
import com.naver.series.end.model.TimeDeal;
import com.naver.series.repository.model.EndContentsModel;

public class EndContentsTimeDealBindingImpl extends EndContentsTimeDealBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The icon has an id, not a binding tag, so it is mapped to slot 6. With the root and the
        // five tagged views this fills the seven slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView expireDateView;
    private long mDirtyFlags;

    public EndContentsTimeDealBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EndContentsTimeDealBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0 for the contents LiveData. Views are
        // passed as end dot 3, free volumes 4, terminate 2, icon 6 and total volumes 1.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (ImageView) bindings[6]
                , (TextView) bindings[1]
        );
        mDirtyFlags = -1L;
        contentsInfoEndDot.setTag(null);
        contentsInfoFreeVolumes.setTag(null);
        contentsInfoTerminate.setTag(null);
        // Root layout slot 0; expire-date text slot 5.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        expireDateView = (TextView) bindings[5];
        expireDateView.setTag(null);
        totalVolumes.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask, so it forces a full pass.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the contents LiveData registered in executeBindings; any other slot is
                // ignored.
                return onChangeContents((LiveData<EndContentsModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContents(LiveData<EndContentsModel> Contents, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks contents dirty and returns true, reporting the change as relevant to
                    // this binding.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this id is accepted; any other id returns false.
        if (221 == variableId) {
            setViewModel((EndViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EndViewModel ViewModel) {
        this.mviewModel = ViewModel;
        synchronized (this) {
            // A new model changes which LiveData is read, so the next pass re-registers and
            // re-reads everything.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are taken and cleared atomically, so a change during the pass triggers another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EndViewModel ViewModel = this.mviewModel;

        boolean contentsFreeVolumeCountGt0 = false;
        boolean unboxedFreeVolumeCountGt0 = false;
        String contentsVolumeSuffix = null;
        boolean ViewModelContentsValueTermination = false;
        long ViewModelContentsValueTimeDealTimeDealEndDate = 0;
        String totalVolumesResourcesGetStringRStringEndTitleTimeDealPublishVolumeCountVolumeSuffix = null;
        String contentsInfoFreeVolumesResourcesGetStringRStringEndFreeVolumesFreeVolumeCountVolumeSuffix = null;
        int contentsFreeVolumeCount = 0;
        int contentsPublishVolumeCount = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // read ViewModel.Contents
            LiveData<EndContentsModel> ViewModelContents = ViewModel != null ? ViewModel.getContents() : null;
            // Registering on every pass switches the observer to the current LiveData, or drops it
            // when the model or its contents is null.
            updateLiveDataRegistration(0, ViewModelContents);

            // read ViewModel.Contents.getValue()
            EndContentsModel Contents = ViewModelContents != null ? ViewModelContents.getValue() : null;

            boolean ContentsValueTermination = false;
            TimeDeal ContentsValueTimeDeal = null;
            // With no contents value, the counts stay 0, the suffix stays null, termination stays
            // false and the end date stays 0. The strings are still formatted with those defaults.
            if (Contents != null) {
                // read ViewModel.Contents.getValue().getFreeVolumeCount()
                contentsFreeVolumeCount = Contents.getFreeVolumeCount();
                // read ViewModel.Contents.getValue().getVolumeSuffix()
                contentsVolumeSuffix = Contents.getVolumeSuffix();
                // read ViewModel.Contents.getValue().getTermination()
                ContentsValueTermination = Contents.getTermination();
                // read ViewModel.Contents.getValue().getTimeDeal()
                ContentsValueTimeDeal = Contents.getTimeDeal();
                // read ViewModel.Contents.getValue().getPublishVolumeCount()
                contentsPublishVolumeCount = Contents.getPublishVolumeCount();
            }
            // read ViewModel.Contents.getValue().getFreeVolumeCount() > 0
            contentsFreeVolumeCountGt0 = contentsFreeVolumeCount > 0;
            // read contentsInfoFreeVolumes.getResources().getString(R.string.end_free_volumes, ViewModel.Contents.getValue().getFreeVolumeCount(), ViewModel.Contents.getValue().getVolumeSuffix())
            contentsInfoFreeVolumesResourcesGetStringRStringEndFreeVolumesFreeVolumeCountVolumeSuffix = contentsInfoFreeVolumes.getResources().getString(R.string.end_free_volumes, contentsFreeVolumeCount, contentsVolumeSuffix);
            // read ViewModel.Contents.getValue().getTermination(), unboxed
            ViewModelContentsValueTermination = ViewDataBinding.safeUnbox(ContentsValueTermination);
            // read totalVolumes.getResources().getString(R.string.end_title_time_deal, ViewModel.Contents.getValue().getPublishVolumeCount(), ViewModel.Contents.getValue().getVolumeSuffix())
            totalVolumesResourcesGetStringRStringEndTitleTimeDealPublishVolumeCountVolumeSuffix = totalVolumes.getResources().getString(R.string.end_title_time_deal, contentsPublishVolumeCount, contentsVolumeSuffix);
            // Without a time deal the end date passed to the formatter stays 0.
            if (ContentsValueTimeDeal != null) {
                // read ViewModel.Contents.getValue().getTimeDeal().getTimeDealEndDate()
                ViewModelContentsValueTimeDealTimeDealEndDate = ContentsValueTimeDeal.getTimeDealEndDate();
            }
            // Gives the same result as contentsFreeVolumeCountGt0, so the dot and the free-volume
            // label share visibility. For example, a count of 2 shows both and a count of 0 hides
            // both.
            if (ViewDataBinding.safeUnbox(contentsFreeVolumeCount) > 0) {
                unboxedFreeVolumeCountGt0 = true;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.contentsInfoEndDot, unboxedFreeVolumeCountGt0);
            TextViewBindingAdapter.setText(this.contentsInfoFreeVolumes, contentsInfoFreeVolumesResourcesGetStringRStringEndFreeVolumesFreeVolumeCountVolumeSuffix);
            ViewBindingAdapterKt.showHideDeprecated(this.contentsInfoFreeVolumes, contentsFreeVolumeCountGt0);
            ViewBindingAdapterKt.showHideDeprecated(this.contentsInfoTerminate, ViewModelContentsValueTermination);
            // The date pattern comes from the time_deal_date_format string, so it can differ by
            // locale.
            TextBindingAdapterKt.setCustomDateFormat(this.expireDateView, ViewModelContentsValueTimeDealTimeDealEndDate, this.expireDateView.getResources().getString(R.string.time_deal_date_format));
            TextViewBindingAdapter.setText(this.totalVolumes, totalVolumesResourcesGetStringRStringEndTitleTimeDealPublishVolumeCountVolumeSuffix);
        }
    }
}
