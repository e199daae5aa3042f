/*
 * Keeps one list-item layout in step with an HourlyFreeStateViewModel by tracking what changed in
 * a set of dirty bits and then updating only the affected views. setViewModel stores the model and
 * sets its bit, and LiveData change callbacks set the bit for their own source. executeBindings
 * reads and clears those bits, then pushes formatted ticket counts, two progress bars, a
 * description and a remaining-time text into the views. The hourly free state and the remain time
 * are observed under local field ids 0 and 1. The dirty bits are state shared between these
 * methods, and every access to them is guarded by synchronized(this).
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class HourlyFreeStateItemBindingImpl extends HourlyFreeStateItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that carry no binding expression, with their slots in the bindings
        // array: the title image, info button, top guideline and remaining-time group take slots 7
        // to 10. Slots 0 to 6 hold the bound views, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_title, 7);
        sViewsWithIds.put(R.id.btn_info, 8);
        sViewsWithIds.put(R.id.guideline_top, 9);
        sViewsWithIds.put(R.id.group_remain_time, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Holds one bit per input, as listed in the flag mapping below. The -1 start value is replaced
     * by 0x8 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.hourlyFreeState
        flag 1 (0x2L): viewModel.remainTime
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    public HourlyFreeStateItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the size of the bindings array, covering slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HourlyFreeStateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two is the number of observable local fields, matching the two ids handled in
        // onFieldChange. The casts must follow the order of the superclass constructor's
        // parameters, not the order of the slot numbers.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[8]
            , (com.naver.series.common.widget.HighlightTextView) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (com.naver.series.common.widget.HighlightTextView) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Resets the tag of each bound view once the view has been picked out of the array.
        // setRootTag then tags the root with this binding.
        this.comicTicketCount.setTag(null);
        this.comicTicketsProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.novelTicketCount.setTag(null);
        this.novelTicketsProgress.setTag(null);
        this.textDescription.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass take every branch, because 0x8 falls inside each
        // mask checked there (0xf, 0xd and 0xe).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 3 instead of OR-ing it in, which drops any bits already set. Bit 3
                // alone still triggers every update path, because it is part of each mask.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 221, the same id that setViewModel passes to notifyPropertyChanged. Any
        // other id returns false, telling the caller that this layout does not declare that
        // variable.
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
            // Bit 2 is included in both the 0xd mask and the 0xe mask. A new view model therefore
            // causes both LiveData sources to be fetched and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the hourly free
        // state and 1 for the remain time. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHourlyFreeState((androidx.lifecycle.LiveData<com.naver.series.freebox.hourlyfree.HourlyFreeState>) object, fieldId);
            case 1 :
                return onChangeViewModelRemainTime((androidx.lifecycle.LiveData<com.naver.series.freebox.hourlyfree.model.RemainTime>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHourlyFreeState(androidx.lifecycle.LiveData<com.naver.series.freebox.hourlyfree.HourlyFreeState> ViewModelHourlyFreeState, int fieldId) {
        // A fieldId of 0 means the LiveData value itself changed. Setting bit 0 and returning true
        // lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemainTime(androidx.lifecycle.LiveData<com.naver.series.freebox.hourlyfree.model.RemainTime> ViewModelRemainTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock. A change that arrives while views are being
        // updated sets fresh bits and leads to another pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or a LiveData value is
        // null: counts and times of 0, and strings formatted from those zeros.
        int viewModelHourlyFreeStateComicTicketCount = 0;
        com.naver.series.freebox.hourlyfree.HourlyFreeState viewModelHourlyFreeStateGetValue = null;
        com.naver.series.freebox.hourlyfree.HourlyFreeStateViewModel viewModel = mViewModel;
        java.lang.String viewModelHourlyFreeStateNovelTicketCountJavaLangStringFormatHourlyFreeNovelTickets = null;
        int viewModelHourlyFreeStateNovelTicketCount = 0;
        int viewModelRemainTimeMinute = 0;
        int viewModelRemainTimeHour = 0;
        androidx.lifecycle.LiveData<com.naver.series.freebox.hourlyfree.HourlyFreeState> viewModelHourlyFreeState = null;
        com.naver.series.freebox.hourlyfree.model.RemainTime viewModelRemainTimeGetValue = null;
        java.lang.String viewModelRemainTimeJavaLangStringFormatHourlyFreeRemainTimeFormatViewModelRemainTimeGetHourViewModelRemainTimeGetMinuteViewModelRemainTimeGetSecond = null;
        java.lang.String viewModelHourlyFreeStateDescription = null;
        java.lang.String viewModelHourlyFreeStateComicTicketCountJavaLangStringFormatHourlyFreeComicTickets = null;
        int viewModelRemainTimeSecond = 0;
        java.lang.String viewModelHourlyFreeStateComicTicketCountJavaLangStringFormatHourlyFreeTicketsHighlight = null;
        java.lang.String viewModelHourlyFreeStateNovelTicketCountJavaLangStringFormatHourlyFreeTicketsHighlight = null;
        androidx.lifecycle.LiveData<com.naver.series.freebox.hourlyfree.model.RemainTime> viewModelRemainTime = null;

        // The 0xd mask covers bits 0, 2 and 3 (state, view model, invalidate all). For example, a
        // timer tick sets only 0x2: 0x2 & 0xd is 0, so the ticket work is skipped, while 0x2 & 0xe
        // is 0x2, so the time text is refreshed.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                viewModelHourlyFreeState = viewModel != null ? viewModel.getHourlyFreeState() : null;

                // Registers slot 0 on whatever LiveData the current view model returns, so that
                // its later changes come back through onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, viewModelHourlyFreeState);

                viewModelHourlyFreeStateGetValue = viewModelHourlyFreeState != null ? viewModelHourlyFreeState.getValue() : null;

                boolean viewModelHourlyFreeStateGetValueJavaLangObjectNull = (viewModelHourlyFreeStateGetValue) != (null);
                if(viewModelHourlyFreeStateGetValueJavaLangObjectNull) {
                    viewModelHourlyFreeStateDescription = viewModelHourlyFreeStateGetValue.getDescription();
                    viewModelHourlyFreeStateComicTicketCount = viewModelHourlyFreeStateGetValue.getComicTicketCount();
                    viewModelHourlyFreeStateNovelTicketCount = viewModelHourlyFreeStateGetValue.getNovelTicketCount();
                }

                // These strings are formatted even when the state value is null, using count 0.
                // With a comic count of 3, for example, both the highlight pattern and the full
                // comic-ticket text receive 3.
                viewModelHourlyFreeStateComicTicketCountJavaLangStringFormatHourlyFreeTicketsHighlight = comicTicketCount.getResources().getString(R.string.hourly_free_tickets_highlight, viewModelHourlyFreeStateComicTicketCount);
                viewModelHourlyFreeStateComicTicketCountJavaLangStringFormatHourlyFreeComicTickets = comicTicketCount.getResources().getString(R.string.hourly_free_comic_tickets, viewModelHourlyFreeStateComicTicketCount);
                viewModelHourlyFreeStateNovelTicketCountJavaLangStringFormatHourlyFreeNovelTickets = novelTicketCount.getResources().getString(R.string.hourly_free_novel_tickets, viewModelHourlyFreeStateNovelTicketCount);
                viewModelHourlyFreeStateNovelTicketCountJavaLangStringFormatHourlyFreeTicketsHighlight = novelTicketCount.getResources().getString(R.string.hourly_free_tickets_highlight, viewModelHourlyFreeStateNovelTicketCount);
            }
        }
        // The 0xe mask covers bits 1, 2 and 3 (remain time, view model, invalidate all).
        if ((dirtyFlags & 0xeL) != 0) {
                viewModelRemainTime = viewModel != null ? viewModel.getRemainTime() : null;

                updateLiveDataRegistration(1, viewModelRemainTime);

                viewModelRemainTimeGetValue = viewModelRemainTime != null ? viewModelRemainTime.getValue() : null;

                boolean viewModelRemainTimeGetValueJavaLangObjectNull = (viewModelRemainTimeGetValue) != (null);
                if(viewModelRemainTimeGetValueJavaLangObjectNull) {
                    viewModelRemainTimeMinute = viewModelRemainTimeGetValue.getMinute();
                    viewModelRemainTimeHour = viewModelRemainTimeGetValue.getHour();
                    viewModelRemainTimeSecond = viewModelRemainTimeGetValue.getSecond();
                }

                    // The arguments are hour, minute and second, in that order. A null RemainTime
                    // formats as 0, 0, 0.
                    viewModelRemainTimeJavaLangStringFormatHourlyFreeRemainTimeFormatViewModelRemainTimeGetHourViewModelRemainTimeGetMinuteViewModelRemainTimeGetSecond = mboundView4.getResources().getString(R.string.hourly_free_remain_time_format, viewModelRemainTimeHour, viewModelRemainTimeMinute, viewModelRemainTimeSecond);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.naver.series.common.databinding.HighlightBindingAdapterKt.setHighlightTextView(this.comicTicketCount, viewModelHourlyFreeStateComicTicketCountJavaLangStringFormatHourlyFreeTicketsHighlight, viewModelHourlyFreeStateComicTicketCountJavaLangStringFormatHourlyFreeComicTickets);
            // The count falls back to 0 and the maximum to null when there is no state value. Both
            // are handed to setTicketProgress as they are.
            com.naver.series.feature.freebox.hourlyfree.HourlyFreeExtensionKt.setTicketProgress(this.comicTicketsProgress, viewModelHourlyFreeStateComicTicketCount, viewModelHourlyFreeStateGetValue != null ? viewModelHourlyFreeStateGetValue.getComicTicketMaxCount() : null);
            com.naver.series.common.databinding.HighlightBindingAdapterKt.setHighlightTextView(this.novelTicketCount, viewModelHourlyFreeStateNovelTicketCountJavaLangStringFormatHourlyFreeTicketsHighlight, viewModelHourlyFreeStateNovelTicketCountJavaLangStringFormatHourlyFreeNovelTickets);
            com.naver.series.feature.freebox.hourlyfree.HourlyFreeExtensionKt.setTicketProgress(this.novelTicketsProgress, viewModelHourlyFreeStateNovelTicketCount, viewModelHourlyFreeStateGetValue != null ? viewModelHourlyFreeStateGetValue.getNovelTicketMaxCount() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, viewModelHourlyFreeStateDescription);
        }
        // The time text uses its own mask, so a timer tick rewrites only this view.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelRemainTimeJavaLangStringFormatHourlyFreeRemainTimeFormatViewModelRemainTimeGetHourViewModelRemainTimeGetMinuteViewModelRemainTimeGetSecond);
        }
    }
}
