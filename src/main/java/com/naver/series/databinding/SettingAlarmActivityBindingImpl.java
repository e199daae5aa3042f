/*
 * Binds the alarm settings screen's views to a SettingAlarmViewModel that exposes nine
 * LiveData<Boolean> switches and one LiveData<Long> agree date. Setting the view model or calling
 * invalidateAll sets bits in dirtyFlags, and so does any change to an observed LiveData, which
 * reaches onFieldChange. executeBindings later takes those bits, reads only the values whose bits
 * are set, and pushes them into the views. The device alarm value gates the enabled state of most
 * switches, and the time alarm switch needs both the event push value and the device alarm value.
 * All dirtyFlags reads and writes go through synchronized(this).
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.my.setting.alarm.SettingAlarmViewModel;
import com.nhn.android.nbooks.R;

public class SettingAlarmActivityBindingImpl extends SettingAlarmActivityBinding {

    /**
     * Stays null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdIndices;

    static {
        includedLayouts = null;
        // Each put ties one id to one fixed slot. The constructor reads these slots by the same
        // numbers, so the two lists must stay in step.
        viewIdIndices = new android.util.SparseIntArray();
        viewIdIndices.put(R.id.toolbar_setting, 19);
        viewIdIndices.put(com.naver.series.R.id.toolbar_setting_title, 20);
        viewIdIndices.put(com.naver.series.R.id.layout_alarm_device, 21);
        viewIdIndices.put(com.naver.series.R.id.text_alarm_device, 22);
        viewIdIndices.put(com.naver.series.R.id.textview_alarm_device, 23);
        viewIdIndices.put(com.naver.series.R.id.textview_alarm_device_description, 24);
        viewIdIndices.put(com.naver.series.R.id.imageview_alarm_device, 25);
        viewIdIndices.put(com.naver.series.R.id.layout_setting_event_alarm, 26);
        viewIdIndices.put(com.naver.series.R.id.textview_setting_event_alarm, 27);
        viewIdIndices.put(com.naver.series.R.id.textview_setting_event_alarm_description, 28);
        viewIdIndices.put(com.naver.series.R.id.layout_setting_time_alarm, 29);
        viewIdIndices.put(com.naver.series.R.id.textview_setting_time_alarm, 30);
        viewIdIndices.put(com.naver.series.R.id.textview_setting_time_alarm_description, 31);
        viewIdIndices.put(com.naver.series.R.id.layout_setting_update_alarm, 32);
        viewIdIndices.put(com.naver.series.R.id.textview_setting_update_alarm, 33);
        viewIdIndices.put(com.naver.series.R.id.textview_setting_update_alarm_description, 34);
        viewIdIndices.put(com.naver.series.R.id.layout_setting_concern_event_alarm, 35);
        viewIdIndices.put(com.naver.series.R.id.textview_setting_concern_event_alarm, 36);
        viewIdIndices.put(com.naver.series.R.id.textview_setting_concern_event_alarm_description, 37);
        viewIdIndices.put(com.naver.series.R.id.layout_setting_extinction_alarm, 38);
        viewIdIndices.put(com.naver.series.R.id.textview_setting_extinction_alarm, 39);
        viewIdIndices.put(com.naver.series.R.id.textview_setting_extinction_alarm_description, 40);
        viewIdIndices.put(com.naver.series.R.id.layout_setting_daily_free_alarm, 41);
        viewIdIndices.put(com.naver.series.R.id.textview_setting_daily_free_alarm, 42);
        viewIdIndices.put(com.naver.series.R.id.textview_setting_daily_free_alarm_description, 43);
        viewIdIndices.put(com.naver.series.R.id.layout_setting_hourly_free_alarm, 44);
        viewIdIndices.put(com.naver.series.R.id.textview_setting_hourly_free_alarm, 45);
        viewIdIndices.put(com.naver.series.R.id.textview_setting_hourly_free_alarm_description, 46);
        viewIdIndices.put(com.naver.series.R.id.layout_setting_auto_pass_alarm, 47);
        viewIdIndices.put(com.naver.series.R.id.textview_setting_auto_pass_alarm, 48);
        viewIdIndices.put(com.naver.series.R.id.textview_setting_auto_pass_alarm_description, 49);
        viewIdIndices.put(com.naver.series.R.id.layout_setting_contact, 50);
        viewIdIndices.put(com.naver.series.R.id.textview_setting_contact, 51);
        viewIdIndices.put(com.naver.series.R.id.textview_setting_contact_description, 52);
    }

    /**
     * The CoordinatorLayout in slot 0. It is kept here because the superclass constructor gets no
     * field for it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * Bit set of pending work. Bits 0x1 to 0x200 are the ten LiveData slots, 0x400 is a new view
     * model and 0x800 is a full invalidate. Bits 0x1000 to 0x8000 are set only on executeBindings'
     * local copy. The -1L start value is replaced by 0x800 in the constructor.
     */
    private long dirtyFlags = -1L;

    public SettingAlarmActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 is the size of the bindings array, covering slots 0 to 52.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, includedLayouts, viewIdIndices));
    }

    private SettingAlarmActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed fields, matching the LiveData slots 0 to 9 used by
        // updateLiveDataRegistration and onFieldChange. Each cast must match the view type at that
        // slot of the bindings array.
        super(bindingComponent, root, 10
                , (android.widget.Button) bindings[18]
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[14]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[12]
                , (android.widget.Button) bindings[16]
                , (android.widget.Button) bindings[8]
                , (com.naver.series.core.ui.widget.AdjustableSwitchCompat) bindings[17]
                , (com.naver.series.core.ui.widget.AdjustableSwitchCompat) bindings[9]
                , (com.naver.series.core.ui.widget.AdjustableSwitchCompat) bindings[13]
                , (com.naver.series.core.ui.widget.AdjustableSwitchCompat) bindings[3]
                , (com.naver.series.core.ui.widget.AdjustableSwitchCompat) bindings[11]
                , (com.naver.series.core.ui.widget.AdjustableSwitchCompat) bindings[15]
                , (com.naver.series.core.ui.widget.AdjustableSwitchCompat) bindings[5]
                , (com.naver.series.core.ui.widget.AdjustableSwitchCompat) bindings[7]
                , (android.widget.ImageView) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[52]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[34]
                , (androidx.appcompat.widget.Toolbar) bindings[19]
                , (android.widget.TextView) bindings[20]
        );
        // Clearing the tags on the bound views removes the binding markers from the layout once
        // the views have been found.
        this.buttonSettingAutoPassAlarm.setTag(null);
        this.buttonSettingConcernEventAlarm.setTag(null);
        this.buttonSettingDailyFreeAlarm.setTag(null);
        this.buttonSettingEventAlarm.setTag(null);
        this.buttonSettingEventTimeAlarm.setTag(null);
        this.buttonSettingExtinctionAlarm.setTag(null);
        this.buttonSettingHourlyFreeAlarm.setTag(null);
        this.buttonSettingUpdateAlarm.setTag(null);
        this.checkboxSettingAutoPassAlarm.setTag(null);
        this.checkboxSettingConcernEventAlarm.setTag(null);
        this.checkboxSettingDailyFreeAlarm.setTag(null);
        this.checkboxSettingEventAlarm.setTag(null);
        this.checkboxSettingExtinctionAlarm.setTag(null);
        this.checkboxSettingHourlyFreeAlarm.setTag(null);
        this.checkboxSettingTimeAlarm.setTag(null);
        this.checkboxSettingUpdateAlarm.setTag(null);
        // The root is taken from slot 0 after super(...) returns, because the superclass
        // constructor has no parameter for it.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textviewAlarmDeviceOn.setTag(null);
        this.textviewEventPushAgreeInfo.setTag(null);
        // Tags the root view with this binding, so the binding can be looked up again from its
        // view.
        setRootTag(root);
        // Schedules the first full bind. Until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the 0x800 bit as the only bit. Every test mask in executeBindings (0xc01, 0xc02
            // and so on) contains 0x800, so every view group is refreshed.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the bits set for a new view model or for a
            // single LiveData change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 191 is the only variable id this binding takes. Any other id returns false, which tells
        // the caller that the variable was not applied.
        if (191 == variableId) {
            setSettingViewModel((com.naver.series.my.setting.alarm.SettingAlarmViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettingViewModel(@Nullable com.naver.series.my.setting.alarm.SettingAlarmViewModel settingViewModel) {
        // The field is written outside the lock. Only the dirty bit 0x400 is guarded.
        this.settingViewModel = settingViewModel;
        synchronized (this) {
            // 0x400 is part of every mask in executeBindings, so a new view model rereads every
            // LiveData and registers the observers again.
            dirtyFlags |= 0x400L;
        }
        // Reports the change under the same id 191 that setVariable accepts.
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration: 0 device alarm, 1
        // extinction, 2 concern, 3 night, 4 event, 5 daily free, 6 agree date, 7 concern event, 8
        // auto pass, 9 hourly free. Returning true marks the binding dirty, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0:
                return onDeviceAlarmOnChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onEventFreePassExtinctionPushChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onConcernPushChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onEventAtNightPushChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onEventPushChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onDailyFreePushConfigChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6:
                return onEventPushAgreeDateChanged((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 7:
                return onConcernEventPushChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8:
                return onAutoPassPushConfigChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9:
                return onHourlyFreePushConfigChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onDeviceAlarmOnChanged(androidx.lifecycle.LiveData<java.lang.Boolean> DeviceAlarmOn, int fieldId) {
        // For a LiveData, fieldId 0 means the whole value changed. Any other id is ignored and
        // leaves dirtyFlags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 0 sets bit 0x1. The handlers below follow the same pattern: slot n sets bit
                // 1 << n, up to 0x200 for slot 9.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEventFreePassExtinctionPushChanged(androidx.lifecycle.LiveData<java.lang.Boolean> EventFreePassExtinctionPush, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onConcernPushChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ConcernPush, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEventAtNightPushChanged(androidx.lifecycle.LiveData<java.lang.Boolean> EventAtNightPush, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onEventPushChanged(androidx.lifecycle.LiveData<java.lang.Boolean> EventPush, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onDailyFreePushConfigChanged(androidx.lifecycle.LiveData<java.lang.Boolean> DailyFreePushConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onEventPushAgreeDateChanged(androidx.lifecycle.LiveData<java.lang.Long> EventPushAgreeDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onConcernEventPushChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ConcernEventPush, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onAutoPassPushConfigChanged(androidx.lifecycle.LiveData<java.lang.Boolean> AutoPassPushConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onHourlyFreePushConfigChanged(androidx.lifecycle.LiveData<java.lang.Boolean> HourlyFreePushConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so a single pass works on one view model even if setSettingViewModel runs
        // meanwhile.
        SettingAlarmViewModel viewModel = this.settingViewModel;
        // Each value stays at its default (null, false or 0) unless its block below runs. Views
        // are written only under the same masks, so those defaults are not pushed in the cases
        // traced here.
        LiveData<Boolean> deviceAlarmOn = null;
        Boolean deviceAlarmOnGetValue = null;
        boolean settingAlarmViewModelDeviceAlarmOnInverse = false;
        boolean SafeUnboxSettingAlarmViewModelDeviceAlarmOnGetValue = false;
        String textviewAlarmDeviceOnText = null;
        boolean SafeUnboxSettingAlarmViewModelEventFreePassExtinctionPushGetValue1 = false;
        boolean SafeUnboxSettingAlarmViewModelConcernPushGetValue3 = false;
        boolean SafeUnboxSettingAlarmViewModelEventAtNightPushGetValue4 = false;
        Boolean eventPushGetValue = null;
        boolean SafeUnboxSettingAlarmViewModelEventPushGetValue = false;
        boolean SafeUnboxSettingAlarmViewModelDailyFreePushConfigGetValue5 = false;
        long safeUnboxSettingAlarmViewModelEventPushAgreeDateGetValue6 = 0;
        boolean SafeUnboxSettingAlarmViewModelConcernEventPushGetValue7 = false;
        boolean SafeUnboxSettingAlarmViewModelAutoPassPushConfigGetValue8 = false;
        boolean SafeUnboxSettingAlarmViewModelHourlyFreePushConfigGetValue9 = false;

        // 0xfff covers bits 0x1 to 0x800, so this is false only when nothing was dirty.
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0xc01 is 0x800 (invalidate), 0x400 (new view model) or 0x1 (device alarm changed).
            // For example, a new view model gives 0x400 & 0xc01 = 0x400, so this block runs.
            if ((dirtyFlags & 0xc01L) != 0) {
                if (viewModel != null) {
                    deviceAlarmOn = viewModel.getDeviceAlarmOn();
                }
                // Points slot 0 at the current LiveData, or at null when there is no view model,
                // so later changes come back through onFieldChange case 0.
                updateLiveDataRegistration(0, deviceAlarmOn);
                if (deviceAlarmOn != null) {
                    deviceAlarmOnGetValue = deviceAlarmOn.getValue();
                }
                // safeUnbox turns a null value into false, so a missing view model or an unset
                // LiveData reads as device alarm off.
                SafeUnboxSettingAlarmViewModelDeviceAlarmOnGetValue = ViewDataBinding.safeUnbox(deviceAlarmOnGetValue);
                settingAlarmViewModelDeviceAlarmOnInverse = !SafeUnboxSettingAlarmViewModelDeviceAlarmOnGetValue;
                // Sets 0x2000 or 0x1000 only on the local copy, by the device alarm value.
                if ((dirtyFlags & 0xc01L) != 0) {
                    if (SafeUnboxSettingAlarmViewModelDeviceAlarmOnGetValue) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // Chooses between the on and off strings by the unboxed value, so a null value
                // shows the off text.
                textviewAlarmDeviceOnText = this.textviewAlarmDeviceOn.getResources().getString(
                        SafeUnboxSettingAlarmViewModelDeviceAlarmOnGetValue
                                ? com.naver.series.R.string.setting_alarm_device_on
                                : com.naver.series.R.string.setting_alarm_device_off);
            }
            // Mask 0xc02: invalidate, new view model or slot 1. The blocks for slots 2, 3, 5, 6,
            // 7, 8 and 9 use the same shape with their own bit.
            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData<Boolean> eventFreePassExtinctionPush = null;
                if (viewModel != null) {
                    eventFreePassExtinctionPush = viewModel.getEventFreePassExtinctionPush();
                }
                updateLiveDataRegistration(1, eventFreePassExtinctionPush);
                SafeUnboxSettingAlarmViewModelEventFreePassExtinctionPushGetValue1 = ViewDataBinding.safeUnbox(
                        eventFreePassExtinctionPush != null ? eventFreePassExtinctionPush.getValue() : null);
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData<Boolean> concernPush = null;
                if (viewModel != null) {
                    concernPush = viewModel.getConcernPush();
                }
                updateLiveDataRegistration(2, concernPush);
                SafeUnboxSettingAlarmViewModelConcernPushGetValue3 = ViewDataBinding.safeUnbox(
                        concernPush != null ? concernPush.getValue() : null);
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                LiveData<Boolean> eventAtNightPush = null;
                if (viewModel != null) {
                    eventAtNightPush = viewModel.getEventAtNightPush();
                }
                updateLiveDataRegistration(3, eventAtNightPush);
                SafeUnboxSettingAlarmViewModelEventAtNightPushGetValue4 = ViewDataBinding.safeUnbox(
                        eventAtNightPush != null ? eventAtNightPush.getValue() : null);
            }
            // 0xc11 adds the device alarm bit 0x1 to the event push bit 0x10. The time alarm's
            // enabled state depends on both values, so a change to either one rereads the event
            // push value.
            if ((dirtyFlags & 0xc11L) != 0) {
                LiveData<Boolean> eventPush = null;
                if (viewModel != null) {
                    eventPush = viewModel.getEventPush();
                }
                updateLiveDataRegistration(4, eventPush);
                if (eventPush != null) {
                    eventPushGetValue = eventPush.getValue();
                }
                // The boxed eventPushGetValue is kept as well, because
                // textviewEventPushAgreeInfo's showHide receives it and not the unboxed value.
                SafeUnboxSettingAlarmViewModelEventPushGetValue = ViewDataBinding.safeUnbox(eventPushGetValue);
                if ((dirtyFlags & 0xc11L) != 0) {
                    if (SafeUnboxSettingAlarmViewModelEventPushGetValue) {
                        // 0x8000 is set only when event push is true. The following block checks
                        // it to decide whether the device alarm value must be read.
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData<Boolean> dailyFreePushConfig = null;
                if (viewModel != null) {
                    dailyFreePushConfig = viewModel.getDailyFreePushConfig();
                }
                updateLiveDataRegistration(5, dailyFreePushConfig);
                SafeUnboxSettingAlarmViewModelDailyFreePushConfigGetValue5 = ViewDataBinding.safeUnbox(
                        dailyFreePushConfig != null ? dailyFreePushConfig.getValue() : null);
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                LiveData<Long> eventPushAgreeDate = null;
                if (viewModel != null) {
                    eventPushAgreeDate = viewModel.getEventPushAgreeDate();
                }
                updateLiveDataRegistration(6, eventPushAgreeDate);
                safeUnboxSettingAlarmViewModelEventPushAgreeDateGetValue6 = ViewDataBinding.safeUnbox(
                        eventPushAgreeDate != null ? eventPushAgreeDate.getValue() : null);
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData<Boolean> concernEventPush = null;
                if (viewModel != null) {
                    concernEventPush = viewModel.getConcernEventPush();
                }
                updateLiveDataRegistration(7, concernEventPush);
                SafeUnboxSettingAlarmViewModelConcernEventPushGetValue7 = ViewDataBinding.safeUnbox(
                        concernEventPush != null ? concernEventPush.getValue() : null);
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                LiveData<Boolean> autoPassPushConfig = null;
                if (viewModel != null) {
                    autoPassPushConfig = viewModel.getAutoPassPushConfig();
                }
                updateLiveDataRegistration(8, autoPassPushConfig);
                SafeUnboxSettingAlarmViewModelAutoPassPushConfigGetValue8 = ViewDataBinding.safeUnbox(
                        autoPassPushConfig != null ? autoPassPushConfig.getValue() : null);
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                LiveData<Boolean> hourlyFreePushConfig = null;
                if (viewModel != null) {
                    hourlyFreePushConfig = viewModel.getHourlyFreePushConfig();
                }
                updateLiveDataRegistration(9, hourlyFreePushConfig);
                SafeUnboxSettingAlarmViewModelHourlyFreePushConfigGetValue9 = ViewDataBinding.safeUnbox(
                        hourlyFreePushConfig != null ? hourlyFreePushConfig.getValue() : null);
            }
        }

        // With event push on, the device alarm state is needed for the time alarm, so it is read again
        if ((dirtyFlags & 0x8000L) != 0) {
            // Example: only bit 0x10 is dirty and event push is true. The 0xc01 block did not run,
            // so the device value is still the default false; this read supplies it, and if it is
            // true the time alarm becomes enabled.
            if (viewModel != null) {
                deviceAlarmOn = viewModel.getDeviceAlarmOn();
            }
            updateLiveDataRegistration(0, deviceAlarmOn);
            SafeUnboxSettingAlarmViewModelDeviceAlarmOnGetValue = ViewDataBinding.safeUnbox(
                    deviceAlarmOn != null ? deviceAlarmOn.getValue() : deviceAlarmOnGetValue);
        }
        boolean checkboxSettingTimeAlarmEnabled = false;
        boolean eventTimeAlarmUnavailable = false;
        // Example: event push true and device alarm false give enabled = false and unavailable =
        // true. When event push is false, the && stops before reading the device value, which is
        // why that value may be left unread.
        if ((dirtyFlags & 0xc11L) != 0) {
            checkboxSettingTimeAlarmEnabled = SafeUnboxSettingAlarmViewModelEventPushGetValue
                    && SafeUnboxSettingAlarmViewModelDeviceAlarmOnGetValue;
            eventTimeAlarmUnavailable = !checkboxSettingTimeAlarmEnabled;
        }

        // Seven buttons receive the inverse of the device alarm value, and seven switches take it
        // as their enabled state. The time alarm pair is left out here and handled under 0xc11.
        if ((dirtyFlags & 0xc01L) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.buttonSettingAutoPassAlarm, settingAlarmViewModelDeviceAlarmOnInverse);
            ViewBindingAdapterKt.showHideDeprecated(this.buttonSettingConcernEventAlarm, settingAlarmViewModelDeviceAlarmOnInverse);
            ViewBindingAdapterKt.showHideDeprecated(this.buttonSettingDailyFreeAlarm, settingAlarmViewModelDeviceAlarmOnInverse);
            ViewBindingAdapterKt.showHideDeprecated(this.buttonSettingEventAlarm, settingAlarmViewModelDeviceAlarmOnInverse);
            ViewBindingAdapterKt.showHideDeprecated(this.buttonSettingExtinctionAlarm, settingAlarmViewModelDeviceAlarmOnInverse);
            ViewBindingAdapterKt.showHideDeprecated(this.buttonSettingHourlyFreeAlarm, settingAlarmViewModelDeviceAlarmOnInverse);
            ViewBindingAdapterKt.showHideDeprecated(this.buttonSettingUpdateAlarm, settingAlarmViewModelDeviceAlarmOnInverse);
            this.checkboxSettingAutoPassAlarm.setEnabled(SafeUnboxSettingAlarmViewModelDeviceAlarmOnGetValue);
            this.checkboxSettingConcernEventAlarm.setEnabled(SafeUnboxSettingAlarmViewModelDeviceAlarmOnGetValue);
            this.checkboxSettingDailyFreeAlarm.setEnabled(SafeUnboxSettingAlarmViewModelDeviceAlarmOnGetValue);
            this.checkboxSettingEventAlarm.setEnabled(SafeUnboxSettingAlarmViewModelDeviceAlarmOnGetValue);
            this.checkboxSettingExtinctionAlarm.setEnabled(SafeUnboxSettingAlarmViewModelDeviceAlarmOnGetValue);
            this.checkboxSettingHourlyFreeAlarm.setEnabled(SafeUnboxSettingAlarmViewModelDeviceAlarmOnGetValue);
            this.checkboxSettingUpdateAlarm.setEnabled(SafeUnboxSettingAlarmViewModelDeviceAlarmOnGetValue);
            TextViewBindingAdapter.setText(this.textviewAlarmDeviceOn, textviewAlarmDeviceOnText);
        }
        // The time alarm button receives eventTimeAlarmUnavailable, which is the exact inverse of
        // the switch's enabled state.
        if ((dirtyFlags & 0xc11L) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.buttonSettingEventTimeAlarm, eventTimeAlarmUnavailable);
            this.checkboxSettingTimeAlarm.setEnabled(checkboxSettingTimeAlarmEnabled);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // Each switch's checked state comes from one LiveData. Auto pass comes from slot 8,
            // concern event from 7, daily free from 5, event from 4, extinction from 1 and hourly
            // free from 9.
            CompoundButtonBindingAdapter.setChecked(this.checkboxSettingAutoPassAlarm, SafeUnboxSettingAlarmViewModelAutoPassPushConfigGetValue8);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkboxSettingConcernEventAlarm, SafeUnboxSettingAlarmViewModelConcernEventPushGetValue7);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkboxSettingDailyFreeAlarm, SafeUnboxSettingAlarmViewModelDailyFreePushConfigGetValue5);
        }
        // 0xc10 leaves out bit 0x1, so a change to the device alarm alone does not set the event
        // switch again, even though the 0xc11 block reread its value.
        if ((dirtyFlags & 0xc10L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkboxSettingEventAlarm, SafeUnboxSettingAlarmViewModelEventPushGetValue);
            // Receives the boxed value, so a null event push value reaches the adapter as null and
            // not as false.
            ViewBindingAdapterKt.showHide(this.textviewEventPushAgreeInfo, eventPushGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkboxSettingExtinctionAlarm, SafeUnboxSettingAlarmViewModelEventFreePassExtinctionPushGetValue1);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkboxSettingHourlyFreeAlarm, SafeUnboxSettingAlarmViewModelHourlyFreePushConfigGetValue9);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // The time alarm switch is checked from slot 3 (eventAtNightPush), while its enabled
            // state comes from event push and device alarm.
            CompoundButtonBindingAdapter.setChecked(this.checkboxSettingTimeAlarm, SafeUnboxSettingAlarmViewModelEventAtNightPushGetValue4);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // checkboxSettingUpdateAlarm is checked from slot 2 (concernPush).
            CompoundButtonBindingAdapter.setChecked(this.checkboxSettingUpdateAlarm, SafeUnboxSettingAlarmViewModelConcernPushGetValue3);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // A null agree date unboxes to 0, and that 0 is passed to the formatter together with
            // the format string resource.
            TextBindingAdapterKt.setCustomDateFormat(this.textviewEventPushAgreeInfo, safeUnboxSettingAlarmViewModelEventPushAgreeDateGetValue6,
                    this.textviewEventPushAgreeInfo.getResources().getString(com.naver.series.R.string.setting_alarm_event_agree_date));
        }
    }
}
