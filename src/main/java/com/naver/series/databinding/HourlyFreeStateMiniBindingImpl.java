/*
 * Fills the compact hourly-free layout from an HourlyFreeStateViewModel, showing comic and novel
 * ticket counts as highlighted text and as progress bars. setViewModel and changes to the observed
 * hourly free state LiveData each set a dirty bit and request a rebind. executeBindings then
 * clears the bits, reads the current state and formats and applies all four views in one pass.
 * There is one observed source (local field 0), and the dirty bits are shared state guarded by
 * synchronized(this).
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class HourlyFreeStateMiniBindingImpl extends HourlyFreeStateMiniBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guideline is the only unbound view, in slot 5. Slots 0 to 4 hold the root, the novel
        // count, the novel progress bar, the comic count and the comic progress bar.
        sViewsWithIds.put(R.id.guideline_top, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Holds bit 0 for a state change, bit 1 for a new view model and bit 2 for invalidate all. The
     * -1 start value is replaced by 0x4 in the constructor.
     */
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.hourlyFreeState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    public HourlyFreeStateMiniBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the size of the bindings array, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HourlyFreeStateMiniBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the hourly free state LiveData. The arguments follow the
        // superclass parameter order, not the slot order.
        super(bindingComponent, root, 1
            , (com.naver.series.common.widget.HighlightTextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.naver.series.common.widget.HighlightTextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.comicTicketCountMini.setTag(null);
        this.comicTicketsProgressMini.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.novelTicketCountMini.setTag(null);
        this.novelTicketsProgressMini.setTag(null);
        setRootTag(root);
        // Makes the first pass bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 lies inside the 0x7 mask that executeBindings checks, so every view is
                // rebound.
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
        // Id 221 is the only variable accepted. It is also the id that setViewModel notifies.
        if (221 == variableId) {
            setViewModel((com.naver.series.freebox.hourlyfree.HourlyFreeStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.series.freebox.hourlyfree.HourlyFreeStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model makes executeBindings fetch its LiveData and register it again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHourlyFreeState((androidx.lifecycle.LiveData<com.naver.series.freebox.hourlyfree.HourlyFreeState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHourlyFreeState(androidx.lifecycle.LiveData<com.naver.series.freebox.hourlyfree.HourlyFreeState> ViewModelHourlyFreeState, int fieldId) {
        // A fieldId of 0 is a change of the LiveData value. Returning true lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so that a change arriving during the pass sets
            // new bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.freebox.hourlyfree.HourlyFreeState viewModelHourlyFreeStateGetValue = null;
        java.lang.String viewModelHourlyFreeStateComicTicketCountJavaLangStringFormatHourlyFreeTicketsHighlight = null;
        int viewModelHourlyFreeStateComicTicketCount = 0;
        com.naver.series.freebox.hourlyfree.HourlyFreeStateViewModel viewModel = mViewModel;
        java.lang.String viewModelHourlyFreeStateNovelTicketCountJavaLangStringFormatHourlyFreeNovelTickets = null;
        androidx.lifecycle.LiveData<com.naver.series.freebox.hourlyfree.HourlyFreeState> viewModelHourlyFreeState = null;
        java.lang.String viewModelHourlyFreeStateNovelTicketCountJavaLangStringFormatHourlyFreeTicketsHighlight = null;
        int viewModelHourlyFreeStateNovelTicketCount = 0;
        java.lang.String viewModelHourlyFreeStateComicTicketCountJavaLangStringFormatHourlyFreeComicTickets = null;

        // A single mask covers all three bits, so any change recomputes all four strings and both
        // progress values.
        if ((dirtyFlags & 0x7L) != 0) {
                viewModelHourlyFreeState = viewModel != null ? viewModel.getHourlyFreeState() : null;

                // Observes whatever LiveData the current view model returns in slot 0, so its
                // updates reach onFieldChange.
                updateLiveDataRegistration(0, viewModelHourlyFreeState);

                viewModelHourlyFreeStateGetValue = viewModelHourlyFreeState != null ? viewModelHourlyFreeState.getValue() : null;

                boolean viewModelHourlyFreeStateGetValueJavaLangObjectNull = (viewModelHourlyFreeStateGetValue) != (null);
                // With no view model or no value, both counts stay 0 and the strings are formatted
                // with 0.
                if(viewModelHourlyFreeStateGetValueJavaLangObjectNull) {
                    viewModelHourlyFreeStateNovelTicketCount = viewModelHourlyFreeStateGetValue.getNovelTicketCount();
                    viewModelHourlyFreeStateComicTicketCount = viewModelHourlyFreeStateGetValue.getComicTicketCount();
                }

                    // The comic strings use the resources of the comic view and the novel strings
                    // use those of the novel view. Both use the same highlight format.
                    viewModelHourlyFreeStateComicTicketCountJavaLangStringFormatHourlyFreeTicketsHighlight = comicTicketCountMini.getResources().getString(R.string.hourly_free_tickets_highlight, viewModelHourlyFreeStateComicTicketCount);
                    viewModelHourlyFreeStateComicTicketCountJavaLangStringFormatHourlyFreeComicTickets = comicTicketCountMini.getResources().getString(R.string.hourly_free_comic_tickets, viewModelHourlyFreeStateComicTicketCount);
                    viewModelHourlyFreeStateNovelTicketCountJavaLangStringFormatHourlyFreeNovelTickets = novelTicketCountMini.getResources().getString(R.string.hourly_free_novel_tickets, viewModelHourlyFreeStateNovelTicketCount);
                    viewModelHourlyFreeStateNovelTicketCountJavaLangStringFormatHourlyFreeTicketsHighlight = novelTicketCountMini.getResources().getString(R.string.hourly_free_tickets_highlight, viewModelHourlyFreeStateNovelTicketCount);
        }
        // This uses the same mask as the block above, so the views are written only in the same
        // passes that compute the values.
        if ((dirtyFlags & 0x7L) != 0) {
            com.naver.series.common.databinding.HighlightBindingAdapterKt.setHighlightTextView(this.comicTicketCountMini, viewModelHourlyFreeStateComicTicketCountJavaLangStringFormatHourlyFreeTicketsHighlight, viewModelHourlyFreeStateComicTicketCountJavaLangStringFormatHourlyFreeComicTickets);
            // The maximum is null when there is no state value, and the count is 0.
            com.naver.series.feature.freebox.hourlyfree.HourlyFreeExtensionKt.setTicketProgress(this.comicTicketsProgressMini, viewModelHourlyFreeStateComicTicketCount, viewModelHourlyFreeStateGetValue != null ? viewModelHourlyFreeStateGetValue.getComicTicketMaxCount() : null);
            com.naver.series.common.databinding.HighlightBindingAdapterKt.setHighlightTextView(this.novelTicketCountMini, viewModelHourlyFreeStateNovelTicketCountJavaLangStringFormatHourlyFreeTicketsHighlight, viewModelHourlyFreeStateNovelTicketCountJavaLangStringFormatHourlyFreeNovelTickets);
            com.naver.series.feature.freebox.hourlyfree.HourlyFreeExtensionKt.setTicketProgress(this.novelTicketsProgressMini, viewModelHourlyFreeStateNovelTicketCount, viewModelHourlyFreeStateGetValue != null ? viewModelHourlyFreeStateGetValue.getNovelTicketMaxCount() : null);
        }
    }
}
