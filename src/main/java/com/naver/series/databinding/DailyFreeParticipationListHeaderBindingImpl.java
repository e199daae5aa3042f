/*
 * Binds the daily free list header to a view model through two observed Boolean LiveData values:
 * push enabled and list empty. setViewModel marks bit 0x4, and invalidateAll marks 0x8. Changes to
 * the two LiveData values come through onFieldChange as local fields 0 and 1 and mark 0x1 and 0x2.
 * executeBindings takes and clears the bits, then recomputes only the affected half. Push state
 * sets the alarm text's enabled state and its on/off string; emptiness sets the settings row's
 * alpha and clickability. Each half re-registers the LiveData it read under its own slot.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class DailyFreeParticipationListHeaderBindingImpl extends DailyFreeParticipationListHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the arrow needs an id entry; slots 1 and 2 are the bound views and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.imageview_right_arrow, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DailyFreeParticipationListHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DailyFreeParticipationListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the two LiveData slots used by updateLiveDataRegistration
        // with 0 and 1; observing another value means raising this count.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.dailyFreeAlarm.setTag(null);
        this.dailyFreeAlarmSettings.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone recomputes both halves, because it is part of both 0xd and 0xe.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 221 is accepted, and it must match the id notified in setViewModel; any
            // other id returns false.
            if (221 == variableId) {
                setViewModel((com.naver.series.my.dailyfree.DailyFreeParticipationListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.series.my.dailyfree.DailyFreeParticipationListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // A new model dirties both halves, because 0x4 is part of both 0xd and 0xe.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the indexes passed to updateLiveDataRegistration: 0 for
        // push enabled, 1 for empty.
        switch (localFieldId) {
            case 0 :
                return onChangePushEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePushEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> PushEnabled, int fieldId) {
        // Only fieldId 0 sets the push bit; any other id returns false, reporting no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> Empty, int fieldId) {
        // Same rule as the push handler, but sets the empty bit 0x2.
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
        long dirtyFlags = 0;
        // The snapshot and clear happen under one lock, so a change that arrives during the pass
        // sets its bit again for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.my.dailyfree.DailyFreeParticipationListViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmpty = null;
        boolean viewModelPushEnabledValueBooleanInversePushAlarmOnPushAlarmOffDirtyFlags = false;
        java.lang.Boolean viewModelPushEnabledValueBoolean = null;
        float viewModelEmptyFloat1Float024f = 0f;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyViewModelEmptyDirtyFlags = false;
        java.lang.Boolean viewModelEmptyBoolean = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPushEnabled = null;
        boolean viewModelPushEnabledBoolean = false;
        java.lang.String booleanInversePushAlarmOnPushAlarmOffDirtyFlags = null;

        // 0xf is all four input bits together; if none is set, the pass writes nothing.
        if ((dirtyFlags & 0xfL) != 0) {


            // The push half runs when the push value (0x1), the model (0x4) or a full invalidation
            // (0x8) is dirty. Example: if only empty changed, the bits are 0x2, and 0x2 & 0xd is
            // 0, so the alarm text is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dailyFreePushEnabled
                        viewModelPushEnabled = viewModel.getDailyFreePushEnabled();
                    }
                    // Runs even when the model is null, so slot 0 always tracks what this pass
                    // read.
                    updateLiveDataRegistration(0, viewModelPushEnabled);


                    // A null LiveData or a null value unboxes to false, which disables the alarm
                    // and selects the off string.
                    if (viewModelPushEnabled != null) {
                        // read viewModel.dailyFreePushEnabled.value
                        viewModelPushEnabledValueBoolean = viewModelPushEnabled.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.dailyFreePushEnabled.value)
                    viewModelPushEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPushEnabledValueBoolean);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelPushEnabledBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read @string/daily_free_notification_on : @string/daily_free_notification_off
                    booleanInversePushAlarmOnPushAlarmOffDirtyFlags = ((viewModelPushEnabledBoolean) ? (dailyFreeAlarm.getResources().getString(R.string.daily_free_notification_on)) : (dailyFreeAlarm.getResources().getString(R.string.daily_free_notification_off)));
            }
            // The empty half mirrors the push half with mask 0xe, covering bits 0x2, 0x4 and 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.empty
                        viewModelEmpty = viewModel.isEmpty();
                    }
                    updateLiveDataRegistration(1, viewModelEmpty);


                    // A missing empty value unboxes to false, giving full alpha and a clickable
                    // row.
                    if (viewModelEmpty != null) {
                        // read viewModel.empty.value
                        viewModelEmptyBoolean = viewModelEmpty.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.empty.value)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyViewModelEmptyDirtyFlags = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyBoolean);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyViewModelEmptyDirtyFlags) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.empty.value) ? 0.24f : 1f
                    viewModelEmptyFloat1Float024f = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyViewModelEmptyDirtyFlags) ? (0.24f) : (1f));
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.empty.value)
                    viewModelPushEnabledValueBooleanInversePushAlarmOnPushAlarmOffDirtyFlags = (!androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyViewModelEmptyDirtyFlags);
            }
        }
        // Example: push value true gives setEnabled(true) and the daily_free_notification_on text;
        // false or missing gives disabled and the off text.
        if ((dirtyFlags & 0xdL) != 0) {

            this.dailyFreeAlarm.setEnabled(viewModelPushEnabledBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dailyFreeAlarm, booleanInversePushAlarmOnPushAlarmOffDirtyFlags);
        }
        // Example: empty true gives alpha 0.24 and a non-clickable row; false gives alpha 1 and a
        // clickable one.
        if ((dirtyFlags & 0xeL) != 0) {

            // Alpha is set only when getBuildSdkInt reports 11 or higher.
            if(getBuildSdkInt() >= 11) { dailyFreeAlarmSettings.setAlpha(viewModelEmptyFloat1Float024f);}
            this.dailyFreeAlarmSettings.setClickable(viewModelPushEnabledValueBooleanInversePushAlarmOnPushAlarmOffDirtyFlags);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dailyFreePushEnabled
        flag 1 (0x2L): viewModel.empty
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(viewModel.empty.value) ? ... : 1f
        flag 5 (0x20L): safeUnbox(viewModel.empty.value) ? 0.24f : ...
        flag 6 (0x40L): safeUnbox(viewModel.dailyFreePushEnabled.value) ? ... : @string/daily_free_notification_off
        flag 7 (0x80L): safeUnbox(viewModel.dailyFreePushEnabled.value) ? @string/daily_free_notification_on : ...
    flag mapping end*/
}
