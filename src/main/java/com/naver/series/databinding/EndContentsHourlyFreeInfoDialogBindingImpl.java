/*
 * Binds the hourly-free info dialog to a view model by observing the view model's LiveData of a
 * notice model and writing its title and notice list into two text views. setViewModel sets bit
 * 0x2, a change in the observed LiveData sets 0x1, and invalidateAll sets 0x4. Any of them makes
 * executeBindings reread the whole chain. Each pass also re-registers local field 0 to whatever
 * LiveData the current view model returns, so swapping view models moves the observation to the
 * new source.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.end.HourlyFreeInfoViewModel;

public class EndContentsHourlyFreeInfoDialogBindingImpl extends EndContentsHourlyFreeInfoDialogBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Four id-only views take slots 3 to 6, after the root at 0 and the two bound text views
        // at 1 and 2.
        viewIdMap.put(R.id.layout_hourly_free_dialog_header, 3);
        viewIdMap.put(R.id.imageview_icon, 4);
        viewIdMap.put(R.id.hourly_free_dialog_close, 5);
        viewIdMap.put(R.id.hourly_free_dialog_divider, 6);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;
    public EndContentsHourlyFreeInfoDialogBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // 7 is the slot count covering indices 0 to 6.
        this(component, view, mapBindings(component, view, 7, includedLayouts, viewIdMap));
    }
    private EndContentsHourlyFreeInfoDialogBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // One local field: slot 0 of the base's observed-field table holds the notice LiveData
        // registered in executeBindings.
        super(component, view, 1, (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.dialogTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageList.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 makes the next pass rerun everything and replaces the -1 from the field
                // initializer.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (221 == variableId) {
            setViewModel((HourlyFreeInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        switch (index) {
            case 0 :
                // Index 0 is the slot executeBindings fills through updateLiveDataRegistration(0,
                // ...), and it registers only this LiveData there, so the cast matches.
                return onChangeViewModelGetHourlyFreeNoticeModel((androidx.lifecycle.LiveData<com.naver.series.end.model.HourlyFreeNoticeModel>) localFieldObject, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetHourlyFreeNoticeModel(androidx.lifecycle.LiveData<com.naver.series.end.model.HourlyFreeNoticeModel> ViewModelGetHourlyFreeNoticeModel, int fieldId) {
        // Only the whole-object notification counts: it marks bit 0x1 and returns true so the base
        // schedules a rebind, while other field ids return false.
        if (fieldId == com.naver.series.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable HourlyFreeInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model; it reruns the same block as the other two bits.
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and zeroing the flags under the lock lets changes during this pass set bits
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.List<java.lang.String> viewModelNoticeListMEmptyViewModelNoticeListNull = null;
        com.naver.series.end.HourlyFreeInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelNoticeTitle = null;
        com.naver.series.end.model.HourlyFreeNoticeModel viewModelGetValue = null;
        androidx.lifecycle.LiveData<com.naver.series.end.model.HourlyFreeNoticeModel> viewModelGetHourlyFreeNoticeModel = null;

        // Mask 0x7 joins all three bits, so any trigger rereads the LiveData, its value and both
        // fields.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.hourlyFreeNoticeModel
                viewModelGetHourlyFreeNoticeModel = viewModel.getHourlyFreeNoticeModel();
            }
            // Called even when the LiveData is null, which drops any earlier observation, so a
            // removed view model stops driving this dialog.
            updateLiveDataRegistration(0, viewModelGetHourlyFreeNoticeModel);


            // A LiveData that holds no value yet returns null here, leaving the title and list
            // null.
            if (viewModelGetHourlyFreeNoticeModel != null) {
                // read viewModel.hourlyFreeNoticeModel.value
                viewModelGetValue = viewModelGetHourlyFreeNoticeModel.getValue();
            }


            if (viewModelGetValue != null) {
                // read viewModel.hourlyFreeNoticeModel.value.noticeList
                viewModelNoticeListMEmptyViewModelNoticeListNull = viewModelGetValue.getNoticeList();
                // read viewModel.hourlyFreeNoticeModel.value.title
                viewModelNoticeTitle = viewModelGetValue.getTitle();
            }
        }
        // Null values are still passed on, so an absent model does not leave the previous title in
        // place.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.dialogTitle, viewModelNoticeTitle);
            // The notice list goes in as it is, possibly null, together with a 5.0f argument and
            // two nulls.
            com.naver.series.extension.android.ui.TextViewExtensionKtKt.setBulletText(this.messageList, viewModelNoticeListMEmptyViewModelNoticeListNull, 5.0f, null, null);
        }
    }
}
