/*
 * Binds the main settings screen: strings and Booleans pushed through setters fill description
 * texts, a switch state and two rows' visibility, while three Boolean LiveData taken from a
 * SettingViewModel drive three more compound buttons. Each such setter sets a dirty bit and
 * requests a rebind; LiveData changes arrive through onFieldChange, which sets bits 0x1, 0x2 or
 * 0x4. executeBindings snapshots and clears the bits, derives only the values whose bits are
 * present, re-registers the LiveData when the model or a value changed, then writes those values
 * to the views. The app info text is chosen by comparing the current and recent version strings.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.core.ui.widget.AdjustableSwitchCompat;
import com.naver.series.my.setting.SettingViewModel;
import com.nhn.android.nbooks.R;

import java.util.Objects;

public class SettingsActivityBindingImpl extends SettingsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 10 to 48; slots 1 to 9 hold the tagged views written in executeBindings,
     * and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_setting, 10);
        sViewsWithIds.put(com.naver.series.R.id.toolbar_setting_title, 11);
        sViewsWithIds.put(com.naver.series.R.id.layout_setting_login, 12);
        sViewsWithIds.put(com.naver.series.R.id.textview_setting_login, 13);
        sViewsWithIds.put(com.naver.series.R.id.layout_setting_alarm, 14);
        sViewsWithIds.put(com.naver.series.R.id.textview_setting_alarm, 15);
        sViewsWithIds.put(com.naver.series.R.id.os_notification_alarm_off_label, 16);
        sViewsWithIds.put(com.naver.series.R.id.os_notification_arrow, 17);
        sViewsWithIds.put(com.naver.series.R.id.layout_setting_screen_style, 18);
        sViewsWithIds.put(com.naver.series.R.id.textview_setting_screen_style, 19);
        sViewsWithIds.put(com.naver.series.R.id.textview_setting_screen_style_description, 20);
        sViewsWithIds.put(com.naver.series.R.id.layout_setting_device_management, 21);
        sViewsWithIds.put(com.naver.series.R.id.textview_setting_device_management, 22);
        sViewsWithIds.put(com.naver.series.R.id.textview_setting_device_management_description, 23);
        sViewsWithIds.put(com.naver.series.R.id.layout_setting_using_data, 24);
        sViewsWithIds.put(com.naver.series.R.id.textview_setting_using_data, 25);
        sViewsWithIds.put(com.naver.series.R.id.textview_setting_using_data_description, 26);
        sViewsWithIds.put(com.naver.series.R.id.layout_setting_auto_download_after_purchase, 27);
        sViewsWithIds.put(com.naver.series.R.id.title_setting_auto_download_after_purchase, 28);
        sViewsWithIds.put(com.naver.series.R.id.description_setting_auto_download_after_purchase, 29);
        sViewsWithIds.put(com.naver.series.R.id.layout_benefit_chat_config, 30);
        sViewsWithIds.put(com.naver.series.R.id.title_benefit_chat_config, 31);
        sViewsWithIds.put(com.naver.series.R.id.desc_benefit_chat_config, 32);
        sViewsWithIds.put(com.naver.series.R.id.layout_setting_delete_management, 33);
        sViewsWithIds.put(com.naver.series.R.id.textview_setting_delete_management, 34);
        sViewsWithIds.put(com.naver.series.R.id.layout_setting_remove_temp_files, 35);
        sViewsWithIds.put(com.naver.series.R.id.textview_setting_remove_temp_files, 36);
        sViewsWithIds.put(com.naver.series.R.id.layout_setting_download_path, 37);
        sViewsWithIds.put(com.naver.series.R.id.textview_setting_download_path, 38);
        sViewsWithIds.put(com.naver.series.R.id.textview_setting_remove_expired_files, 39);
        sViewsWithIds.put(com.naver.series.R.id.layout_setting_service_center, 40);
        sViewsWithIds.put(com.naver.series.R.id.textview_setting_service_center, 41);
        sViewsWithIds.put(com.naver.series.R.id.layout_setting_bug_report, 42);
        sViewsWithIds.put(com.naver.series.R.id.textview_setting_bug_report, 43);
        sViewsWithIds.put(com.naver.series.R.id.layout_setting_notice, 44);
        sViewsWithIds.put(com.naver.series.R.id.textview_setting_notice, 45);
        sViewsWithIds.put(com.naver.series.R.id.layout_setting_app_info, 46);
        sViewsWithIds.put(com.naver.series.R.id.textview_setting_app_info, 47);
        sViewsWithIds.put(com.naver.series.R.id.textview_setting_developer_menu, 48);
    }

    @NonNull
    private final CoordinatorLayout rootLayout;
    /**
     * Slot 6 is kept here rather than passed to the base class; it shows the download path text
     * built from downloadStorageName.
     */
    @NonNull
    private final TextView downloadPathDescriptionView;
    /**
     * Bits: 0x1, 0x2, 0x4 the three LiveData values, 0x8 userName, 0x10 OS notification flag, 0x20
     * data network flag, 0x80 recent and 0x100 current version, 0x200 view model, 0x400 debug
     * mode, 0x800 storage name, 0x1000 full refresh; 0x2000 and 0x4000 are only set on the local
     * copy in executeBindings.
     */
    private long dirtyFlags;

    public SettingsActivityBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 49 slots: the root, the 9 tagged views and the 39 id-mapped ones.
        this(component, root, mapBindings(component, root, 49, sIncludes, sViewsWithIds));
    }

    private SettingsActivityBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The 3 reserves observer slots 0 to 2 for the LiveData registered in executeBindings;
        // views follow the base constructor's parameter order, not slot order.
        super(component, root, 3, (AdjustableSwitchCompat) bindings[5]
            , (AdjustableSwitchCompat) bindings[4]
            , (AdjustableSwitchCompat) bindings[3]
            , (TextView) bindings[32]
            , (TextView) bindings[29]
            , (ConstraintLayout) bindings[30]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[46]
            , (ConstraintLayout) bindings[27]
            , (ConstraintLayout) bindings[42]
            , (ConstraintLayout) bindings[33]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[21]
            , (ConstraintLayout) bindings[37]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[44]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[35]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[40]
            , (ConstraintLayout) bindings[24]
            , (TextView) bindings[16]
            , (ImageView) bindings[17]
            , (AdjustableSwitchCompat) bindings[7]
            , (TextView) bindings[15]
            , (TextView) bindings[47]
            , (TextView) bindings[8]
            , (TextView) bindings[43]
            , (TextView) bindings[34]
            , (TextView) bindings[48]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[38]
            , (TextView) bindings[13]
            , (TextView) bindings[1]
            , (TextView) bindings[45]
            , (TextView) bindings[39]
            , (TextView) bindings[36]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[41]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[31]
            , (TextView) bindings[28]
            , (Toolbar) bindings[10]
            , (TextView) bindings[11]
            );
        this.dirtyFlags = -1L;
        this.checkboxBenefitChatConfig.setTag(null);
        this.checkboxSettingAutoDownloadAfterPurchase.setTag(null);
        this.checkboxSettingUsingData.setTag(null);
        this.layoutSettingDeveloperMenu.setTag(null);
        this.layoutSettingOsNotification.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.downloadPathDescriptionView = (TextView) bindings[6];
        this.downloadPathDescriptionView.setTag(null);
        this.switchDeleteExpiredContent.setTag(null);
        this.textviewSettingAppInfoDescription.setTag(null);
        this.textviewSettingLoginDescription.setTag(null);
        setRootTag(root);
        // Overwrites the -1 above with 0x1000 and schedules the first pass, so every tagged view
        // is written once even if no setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean result = true;
        // A value of the wrong type for its id throws ClassCastException at the cast; ids this
        // layout lacks return false and change nothing.
        if (219 == variableId) {
            setUserName((String) variable);
        }
        else if (153 == variableId) {
            setOsNotificationEnabled((Boolean) variable);
        }
        else if (220 == variableId) {
            setUsingDataNetwork((Boolean) variable);
        }
        else if (10 == variableId) {
            setAutoDownloadAfterPurchase((Boolean) variable);
        }
        else if (166 == variableId) {
            setRecentVersion((String) variable);
        }
        else if (50 == variableId) {
            setCurrentVersion((String) variable);
        }
        else if (191 == variableId) {
            setSettingViewModel((SettingViewModel) variable);
        }
        else if (54 == variableId) {
            setDebugMode((Boolean) variable);
        }
        else if (66 == variableId) {
            setDownloadStorageName((String) variable);
        }
        else {
            result = false;
        }
        return result;
    }

    @Override
    public void setUserName(@Nullable String UserName) {
        this.userName = UserName;
        synchronized (this) {
            // Only marks bit 0x8; the login description is written on the next executeBindings, so
            // several calls before then cost one update.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }
    @Override
    public void setOsNotificationEnabled(@Nullable Boolean OsNotificationEnabled) {
        this.osNotificationEnabled = OsNotificationEnabled;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    @Override
    public void setUsingDataNetwork(@Nullable Boolean UsingDataNetwork) {
        this.usingDataNetwork = UsingDataNetwork;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }
    @Override
    public void setAutoDownloadAfterPurchase(@Nullable Boolean AutoDownloadAfterPurchase) {
        this.autoDownloadAfterPurchase = AutoDownloadAfterPurchase;
    }
    @Override
    public void setRecentVersion(@Nullable String RecentVersion) {
        this.recentVersion = RecentVersion;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    @Override
    public void setCurrentVersion(@Nullable String CurrentVersion) {
        this.currentVersion = CurrentVersion;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setSettingViewModel(@Nullable SettingViewModel SettingViewModel) {
        this.settingViewModel = SettingViewModel;
        synchronized (this) {
            // Bit 0x200 is inside the 0x1207 mask, so a new model, or null, makes the next pass
            // swap all three LiveData registrations.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    public void setDebugMode(@Nullable Boolean DebugMode) {
        this.debugMode = DebugMode;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setDownloadStorageName(@Nullable String DownloadStorageName) {
        this.downloadStorageName = DownloadStorageName;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 auto download, 1 benefit
        // chat, 2 delete expired; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAutoDownloadAfterPurchase((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeHomeBenefitChatConfig((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeEnableDeleteExpiredContents((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAutoDownloadAfterPurchase(LiveData<Boolean> AutoDownloadAfterPurchase, int fieldId) {
        // fieldId 0 is a change of the LiveData value itself; setting the bit and returning true
        // lets the base class schedule a rebind, while false leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeBenefitChatConfig(LiveData<Boolean> HomeBenefitChatConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnableDeleteExpiredContents(LiveData<Boolean> EnableDeleteExpiredContents, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock; changes that arrive while views are written
        // set new bits and cause another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String userName = this.userName;
        Boolean osNotificationEnabled = this.osNotificationEnabled;
        Boolean usingDataNetwork = this.usingDataNetwork;
        String recentVersion = this.recentVersion;
        String currentVersion = this.currentVersion;
        SettingViewModel settingViewModel = this.settingViewModel;
        Boolean debugMode = this.debugMode;
        String downloadStorageName = this.downloadStorageName;
        // Defaults for values whose bits are absent; the matching views are skipped then, because
        // each write below uses the same mask as the step that computed its value.
        boolean osNotificationDisabled = false;
        boolean usingDataNetworkValue = false;
        boolean isCurrentVersion = false;
        boolean autoDownloadAfterPurchaseValue = false;
        boolean homeBenefitChatConfigValue = false;
        boolean enableDeleteExpiredContentsValue = false;
        String downloadPathDescription = null;
        String appInfoOldDescription = null;
        String appInfoCurrentDescription = null;
        String appInfoDescription = null;

        if ((dirtyFlags & 0x1010L) != 0) {
            // Negated because the OS notification row is passed true when notifications are off; a
            // null flag unboxes to false, so the row gets true.
            osNotificationDisabled = !ViewDataBinding.safeUnbox(osNotificationEnabled);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            usingDataNetworkValue = ViewDataBinding.safeUnbox(usingDataNetwork);
        }
        if ((dirtyFlags & 0x1180L) != 0) {
                // Objects.equals treats two nulls as equal: current "a" with recent "b" picks the
                // old text, while both null pick the current text.
                isCurrentVersion = Objects.equals(currentVersion, recentVersion);
                // 0x4000 resolves the "current" app info text, 0x2000 the "old" one
                if(isCurrentVersion) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
        }

        // 0x1207 is any LiveData change, a new model or a full refresh; each inner block narrows
        // this to its own LiveData bit plus 0x200 and 0x1000.
        if ((dirtyFlags & 0x1207L) != 0) {
            if ((dirtyFlags & 0x1201L) != 0) {
                LiveData<Boolean> autoDownloadAfterPurchase = null;
                // With no model the LiveData stays null, its registration is dropped and safeUnbox
                // turns the missing value into false, so the button ends up unchecked.
                if (settingViewModel != null) {
                    autoDownloadAfterPurchase = settingViewModel.getAutoDownloadAfterPurchase();
                }

                // Registers this LiveData in observer slot 0, replacing any earlier one, so later
                // value changes reach onChangeAutoDownloadAfterPurchase through onFieldChange.
                updateLiveDataRegistration(0, autoDownloadAfterPurchase);

                autoDownloadAfterPurchaseValue = ViewDataBinding.safeUnbox(autoDownloadAfterPurchase != null ? autoDownloadAfterPurchase.getValue() : null);
            }
            if ((dirtyFlags & 0x1202L) != 0) {
                LiveData<Boolean> homeBenefitChatConfig = null;
                if (settingViewModel != null) {
                    homeBenefitChatConfig = settingViewModel.getHomeBenefitChatConfig();
                }

                // Observer slot 1 routes later changes to onChangeHomeBenefitChatConfig.
                updateLiveDataRegistration(1, homeBenefitChatConfig);

                homeBenefitChatConfigValue = ViewDataBinding.safeUnbox(homeBenefitChatConfig != null ? homeBenefitChatConfig.getValue() : null);
            }
            if ((dirtyFlags & 0x1204L) != 0) {
                LiveData<Boolean> enableDeleteExpiredContents = null;
                if (settingViewModel != null) {
                    enableDeleteExpiredContents = settingViewModel.getEnableDeleteExpiredContents();
                }

                // Observer slot 2 routes later changes to onChangeEnableDeleteExpiredContents.
                updateLiveDataRegistration(2, enableDeleteExpiredContents);

                enableDeleteExpiredContentsValue = ViewDataBinding.safeUnbox(enableDeleteExpiredContents != null ? enableDeleteExpiredContents.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // Formats the storage name into the download path string, on bit 0x800 or a full
            // refresh.
            downloadPathDescription = downloadPathDescriptionView.getResources().getString(com.naver.series.R.string.setting_download_path_desc, downloadStorageName);
        }
        // Only the string picked by the version comparison is formatted; the other one stays null.
        if ((dirtyFlags & 0x2000L) != 0) {
            appInfoOldDescription = textviewSettingAppInfoDescription.getResources().getString(com.naver.series.R.string.setting_inform_app_info_old, currentVersion);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            appInfoCurrentDescription = textviewSettingAppInfoDescription.getResources().getString(com.naver.series.R.string.setting_inform_app_info_current, currentVersion);
        }
        // Runs under the same mask as the comparison, so the string chosen here is always one
        // formatted just above.
        if ((dirtyFlags & 0x1180L) != 0) {

                appInfoDescription = isCurrentVersion ? appInfoCurrentDescription
                        : appInfoOldDescription;
        }
        if ((dirtyFlags & 0x1202L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkboxBenefitChatConfig, homeBenefitChatConfigValue);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkboxSettingAutoDownloadAfterPurchase, autoDownloadAfterPurchaseValue);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkboxSettingUsingData, usingDataNetworkValue);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            // The Boolean is passed as is, so a null debugMode reaches showHideDeprecated as null
            // rather than false.
            ViewBindingAdapterKt.showHideDeprecated(this.layoutSettingDeveloperMenu, debugMode);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            ViewBindingAdapterKt.showHide(this.layoutSettingOsNotification, osNotificationDisabled);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            TextViewBindingAdapter.setText(this.downloadPathDescriptionView, downloadPathDescription);
        }
        if ((dirtyFlags & 0x1204L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchDeleteExpiredContent, enableDeleteExpiredContentsValue);
        }
        if ((dirtyFlags & 0x1180L) != 0) {
            TextViewBindingAdapter.setText(this.textviewSettingAppInfoDescription, appInfoDescription);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            // A null userName is passed straight to the text adapter.
            TextViewBindingAdapter.setText(this.textviewSettingLoginDescription, userName);
        }
    }

}
