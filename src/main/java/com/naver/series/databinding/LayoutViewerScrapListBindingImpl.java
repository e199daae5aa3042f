/*
 * Drives the scrap list screen from a NovelViewerScrapViewModel. It watches two LiveData values,
 * the sync-completed flag and the bookmark list, and turns them into three visibility booleans for
 * the syncing panel, the empty panel and the RecyclerView. Setting the view model, or a change in
 * either LiveData, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears the bits, re-registers the observers, reads current values and calls the
 * visibility adapter only for the views the changed bits affect. While sync is incomplete, the
 * bookmark list is left unread.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;
import com.naver.series.viewer.ui.novel.NovelViewerScrapViewModel;

public class LayoutViewerScrapListBindingImpl extends LayoutViewerScrapListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrap_empty_title, 4);
        sViewsWithIds.put(R.id.scrap_empty_description, 5);
        sViewsWithIds.put(R.id.scrap_on_syncing_progress, 6);
        sViewsWithIds.put(R.id.scrap_on_syncing_description, 7);
    }

    public LayoutViewerScrapListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 the RecyclerView, 2 and 3 the empty and syncing panels
        // found by tag, and 4 to 7 the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutViewerScrapListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per LiveData observer slot used by updateLiveDataRegistration: 0
        // for isSyncCompleted and 1 for bookmarkListLiveData.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.recyclerviewerScrapList.setTag(null);
        this.scrapEmpty.setTag(null);
        this.scrapOnSyncing.setTag(null);
        this.volumeListBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it lies inside both masks 0xf and 0xd, so the first
                // pass updates all three views.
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
        // Id 221 is the same id that setViewModel passes to notifyPropertyChanged.
        if (221 == variableId) {
            setViewModel((NovelViewerScrapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NovelViewerScrapViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 2 marks the model itself; executeBindings then re-reads both LiveData objects
            // from the new model and moves the observers to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so slot 0 maps to the
        // sync flag and slot 1 to the bookmark list.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSyncCompleted((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBookmarkListLiveData((androidx.lifecycle.LiveData<java.util.List<com.naver.series.domain.model.scrap.ViewerScrap>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSyncCompleted(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSyncCompleted, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks bit 0; returning true
        // lets the base class schedule a rebind, while other ids return false and cause none.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookmarkListLiveData(androidx.lifecycle.LiveData<java.util.List<com.naver.series.domain.model.scrap.ViewerScrap>> ViewModelBookmarkListLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 is in mask 0xf but not in 0xd, so a list change refreshes the list and
                    // empty panel but leaves the syncing panel untouched.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.viewer.ui.novel.NovelViewerScrapViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.util.List<com.naver.series.domain.model.scrap.ViewerScrap>> viewModelBookmarkListLiveData = null;
        java.lang.Boolean viewModelIsSyncCompletedSyncScrapRecyclerviewScrapsGetBooleanFalseViewModelIsSyncCompleted = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSyncCompleted = null;
        boolean viewModelBookmarkListLiveDataValueSizeInt0ViewModelIsSyncCompletedSyncScrapEmtyViewViewModelIsSyncCompletedSyncScrapRecyclerview = false;
        boolean viewModelIsSyncCompletedSyncScrapRecyclerviewIsEmptyViewModelIsSyncCompletedSyncScrapEmtyViewViewModelIsSyncCompletedSyncScrapRecyclerviewViewModelIsSyncCompletedSyncScrapRecyclerviewViewModelBookmarkListLiveDataValueSizeInt0 = false;
        boolean viewModelBookmarkListLiveDataValueSizeInt0 = false;
        java.util.List<com.naver.series.domain.model.scrap.ViewerScrap> viewModelBookmarkListLiveDataValue = null;
        int viewModelBookmarkListLiveDataValueSizeInt0000 = 0;
        boolean viewModelIsSyncCompletedSyncScrapEmtyView = false;
        boolean viewModelIsSyncCompletedSyncScrapRecyclerview = false;

        // Any of bits 0 to 3 triggers the sync read; the branch bits 0x10 to 0x80 are set on the
        // local copy below.
        if ((dirtyFlags & 0xfL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isSyncCompleted
                        viewModelIsSyncCompleted = viewModel.isSyncCompleted();
                    }
                    // Moves observer slot 0 to the current LiveData; with a null model it receives
                    // null, which drops the previous registration.
                    updateLiveDataRegistration(0, viewModelIsSyncCompleted);


                    if (viewModelIsSyncCompleted != null) {
                        // read viewModel.isSyncCompleted.getValue()
                        viewModelIsSyncCompletedSyncScrapRecyclerviewScrapsGetBooleanFalseViewModelIsSyncCompleted = viewModelIsSyncCompleted.getValue();
                    }


                    // read safeUnbox(viewModel.isSyncCompleted.getValue())
                    viewModelIsSyncCompletedSyncScrapEmtyView = safeUnbox(viewModelIsSyncCompletedSyncScrapRecyclerviewScrapsGetBooleanFalseViewModelIsSyncCompleted);
                    // read !safeUnbox(viewModel.isSyncCompleted.getValue())
                    viewModelIsSyncCompletedSyncScrapRecyclerview = !viewModelIsSyncCompletedSyncScrapEmtyView;

                if((dirtyFlags & 0xfL) != 0) {
                    // Completed sets 0x20 and 0x80, otherwise 0x10 and 0x40; only the 0xa0 test
                    // below reads these bits.
                    if(viewModelIsSyncCompletedSyncScrapEmtyView) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

            // the bookmark list is only observed once syncing has completed
            if ((dirtyFlags & 0xa0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bookmarkListLiveData
                    viewModelBookmarkListLiveData = viewModel.getBookmarkListLiveData();
                }
            // With a null model this clears the slot 1 registration, and the list value stays
            // null.
            updateLiveDataRegistration(1, viewModelBookmarkListLiveData);


                if (viewModelBookmarkListLiveData != null) {
                    // read viewModel.bookmarkListLiveData.getValue()
                    viewModelBookmarkListLiveDataValue = viewModelBookmarkListLiveData.getValue();
                }


                // A null list leaves the size at 0, so it counts as empty.
                if (viewModelBookmarkListLiveDataValue != null) {
                    // read viewModel.bookmarkListLiveData.getValue().size()
                    viewModelBookmarkListLiveDataValueSizeInt0000 = viewModelBookmarkListLiveDataValue.size();
                }
            }


                // read viewModel.bookmarkListLiveData.getValue().size() <= 0
                viewModelBookmarkListLiveDataValueSizeInt0 = (viewModelBookmarkListLiveDataValueSizeInt0000) <= (0);
            // read safeUnbox(viewModel.isSyncCompleted) ? viewModel.bookmarkListLiveData.getValue().size() <= 0 ? false : true : false
            viewModelBookmarkListLiveDataValueSizeInt0ViewModelIsSyncCompletedSyncScrapEmtyViewViewModelIsSyncCompletedSyncScrapRecyclerview = ((viewModelIsSyncCompletedSyncScrapEmtyView) ? (viewModelBookmarkListLiveDataValueSizeInt0 ? false : true) : false);
            // read safeUnbox(viewModel.isSyncCompleted) ? viewModel.bookmarkListLiveData.getValue().size() == 0 : false
            viewModelIsSyncCompletedSyncScrapRecyclerviewIsEmptyViewModelIsSyncCompletedSyncScrapEmtyViewViewModelIsSyncCompletedSyncScrapRecyclerviewViewModelIsSyncCompletedSyncScrapRecyclerviewViewModelBookmarkListLiveDataValueSizeInt0 = ((viewModelIsSyncCompletedSyncScrapEmtyView) ? (viewModelBookmarkListLiveDataValueSizeInt0000 == 0) : false);
        }
        // When sync is incomplete both flags stay false, so neither the list nor the empty panel
        // is flagged, while the syncing panel below gets true.
        if ((dirtyFlags & 0xfL) != 0) {

            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.recyclerviewerScrapList, viewModelBookmarkListLiveDataValueSizeInt0ViewModelIsSyncCompletedSyncScrapEmtyViewViewModelIsSyncCompletedSyncScrapRecyclerview);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.scrapEmpty, viewModelIsSyncCompletedSyncScrapRecyclerviewIsEmptyViewModelIsSyncCompletedSyncScrapEmtyViewViewModelIsSyncCompletedSyncScrapRecyclerviewViewModelIsSyncCompletedSyncScrapRecyclerviewViewModelBookmarkListLiveDataValueSizeInt0);
        }
        // 0xd leaves out bit 1 because the syncing panel depends only on the sync flag and the
        // model.
        if ((dirtyFlags & 0xdL) != 0) {

            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.scrapOnSyncing, viewModelIsSyncCompletedSyncScrapRecyclerview);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSyncCompleted
        flag 1 (0x2L): viewModel.bookmarkListLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branches on safeUnbox(viewModel.isSyncCompleted)
    flag mapping end*/
}
