/*
 * Gives typed, non-null references to the views of the settings_activity layout, so callers need
 * no repeated id lookups. A caller either inflates the layout through one of the inflate methods,
 * which hand the new root to bind, or passes an already inflated root straight to bind. bind looks
 * up each required id beneath the root in a fixed order. The first id it cannot find stops the
 * lookups and raises a NullPointerException naming that id's resource. Only when every lookup
 * succeeds does bind call the private constructor, so an instance always has all its final fields
 * set, and getRoot returns the CoordinatorLayout that bind was given.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;
import com.naver.series.core.ui.widget.AdjustableSwitchCompat;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot. Instances come
 * only from bind, because the constructor is private.
 */
public final class SettingsActivityBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout. It is exposed only through getRoot, and
   * every lookup in bind searches beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Switch bound from R.id.checkbox_setting_auto_download_after_purchase. Like every public field
   * here, it is final and assigned once, from a lookup that bind has already null-checked.
   */
  @NonNull
  public final AdjustableSwitchCompat checkboxSettingAutoDownloadAfterPurchase;

  /**
   * Switch bound from R.id.checkbox_setting_using_data. The layout must declare it as
   * AdjustableSwitchCompat or a subclass, or the cast inside bind fails.
   */
  @NonNull
  public final AdjustableSwitchCompat checkboxSettingUsingData;

  /**
   * Switch bound from R.id.checkbox_show_viewer_statusbar.
   */
  @NonNull
  public final AdjustableSwitchCompat checkboxShowViewerStatusbar;

  /**
   * Text view bound from R.id.desc_show_viewer_statusbar.
   */
  @NonNull
  public final TextView descShowViewerStatusbar;

  /**
   * Text view bound from R.id.description_setting_auto_download_after_purchase, which is a
   * separate id from desc_show_viewer_statusbar above.
   */
  @NonNull
  public final TextView descriptionSettingAutoDownloadAfterPurchase;

  /**
   * Image view bound from R.id.imageview_arrow_battery_optimization_ignore.
   */
  @NonNull
  public final ImageView imageviewArrowBatteryOptimizationIgnore;

  /**
   * Container bound from R.id.layout_battery_optimization_ignore. It must be a ConstraintLayout or
   * a subclass of it.
   */
  @NonNull
  public final ConstraintLayout layoutBatteryOptimizationIgnore;

  /**
   * Container bound from R.id.layout_setting_alarm.
   */
  @NonNull
  public final ConstraintLayout layoutSettingAlarm;

  /**
   * Container bound from R.id.layout_setting_app_info.
   */
  @NonNull
  public final ConstraintLayout layoutSettingAppInfo;

  /**
   * Container bound from R.id.layout_setting_auto_download_after_purchase.
   */
  @NonNull
  public final ConstraintLayout layoutSettingAutoDownloadAfterPurchase;

  /**
   * Container bound from R.id.layout_setting_bug_report.
   */
  @NonNull
  public final ConstraintLayout layoutSettingBugReport;

  /**
   * Container bound from R.id.layout_setting_developer_menu. bind requires it like every other id,
   * so the layout must always contain it.
   */
  @NonNull
  public final ConstraintLayout layoutSettingDeveloperMenu;

  /**
   * Container bound from R.id.layout_setting_device_management.
   */
  @NonNull
  public final ConstraintLayout layoutSettingDeviceManagement;

  /**
   * Container bound from R.id.layout_setting_download_path.
   */
  @NonNull
  public final ConstraintLayout layoutSettingDownloadPath;

  /**
   * Container bound from R.id.layout_setting_login.
   */
  @NonNull
  public final ConstraintLayout layoutSettingLogin;

  /**
   * Container bound from R.id.layout_setting_notice.
   */
  @NonNull
  public final ConstraintLayout layoutSettingNotice;

  /**
   * Container bound from R.id.layout_setting_os_notification.
   */
  @NonNull
  public final ConstraintLayout layoutSettingOsNotification;

  /**
   * Container bound from R.id.layout_setting_privacy_policy.
   */
  @NonNull
  public final ConstraintLayout layoutSettingPrivacyPolicy;

  /**
   * Container bound from R.id.layout_setting_remove_temp_files.
   */
  @NonNull
  public final ConstraintLayout layoutSettingRemoveTempFiles;

  /**
   * Container bound from R.id.layout_setting_remove_webtoon_tts_file.
   */
  @NonNull
  public final ConstraintLayout layoutSettingRemoveWebtoonTtsFile;

  /**
   * Container bound from R.id.layout_setting_screen_style.
   */
  @NonNull
  public final ConstraintLayout layoutSettingScreenStyle;

  /**
   * Container bound from R.id.layout_setting_service_center.
   */
  @NonNull
  public final ConstraintLayout layoutSettingServiceCenter;

  /**
   * Container bound from R.id.layout_setting_using_data.
   */
  @NonNull
  public final ConstraintLayout layoutSettingUsingData;

  /**
   * Container bound from R.id.layout_setting_withdrawal.
   */
  @NonNull
  public final ConstraintLayout layoutSettingWithdrawal;

  /**
   * Container bound from R.id.layout_show_viewer_statusbar.
   */
  @NonNull
  public final ConstraintLayout layoutShowViewerStatusbar;

  /**
   * Container bound from R.id.layout_video_auto_play_setting.
   */
  @NonNull
  public final ConstraintLayout layoutVideoAutoPlaySetting;

  /**
   * Text view bound from R.id.os_notification_alarm_off_label.
   */
  @NonNull
  public final TextView osNotificationAlarmOffLabel;

  /**
   * Image view bound from R.id.os_notification_arrow.
   */
  @NonNull
  public final ImageView osNotificationArrow;

  /**
   * Compose host bound from R.id.setting_bottom_sheet. bind only finds this view and gives it no
   * content, so any Compose content must be set by the caller.
   */
  @NonNull
  public final ComposeView settingBottomSheet;

  /**
   * Switch bound from R.id.switch_delete_expired_content. It shares the AdjustableSwitchCompat
   * type with the three checkbox-named fields.
   */
  @NonNull
  public final AdjustableSwitchCompat switchDeleteExpiredContent;

  /**
   * Text view bound from R.id.text_view_download_path. This id differs from
   * textview_setting_download_path, so do not mix this field up with textviewSettingDownloadPath.
   */
  @NonNull
  public final TextView textViewDownloadPath;

  /**
   * Text view bound from R.id.textview_battery_optimization_ignore_on_off.
   */
  @NonNull
  public final TextView textviewBatteryOptimizationIgnoreOnOff;

  /**
   * Text view bound from R.id.textview_desc_battery_optimization_ignore.
   */
  @NonNull
  public final TextView textviewDescBatteryOptimizationIgnore;

  /**
   * Text view bound from R.id.textview_setting_alarm.
   */
  @NonNull
  public final TextView textviewSettingAlarm;

  /**
   * Text view bound from R.id.textview_setting_app_info.
   */
  @NonNull
  public final TextView textviewSettingAppInfo;

  /**
   * Text view bound from R.id.textview_setting_app_info_description.
   */
  @NonNull
  public final TextView textviewSettingAppInfoDescription;

  /**
   * Text view bound from R.id.textview_setting_bug_report.
   */
  @NonNull
  public final TextView textviewSettingBugReport;

  /**
   * Text view bound from R.id.textview_setting_developer_menu.
   */
  @NonNull
  public final TextView textviewSettingDeveloperMenu;

  /**
   * Text view bound from R.id.textview_setting_device_management.
   */
  @NonNull
  public final TextView textviewSettingDeviceManagement;

  /**
   * Text view bound from R.id.textview_setting_device_management_description.
   */
  @NonNull
  public final TextView textviewSettingDeviceManagementDescription;

  /**
   * Text view bound from R.id.textview_setting_download_path. It is distinct from
   * textViewDownloadPath above.
   */
  @NonNull
  public final TextView textviewSettingDownloadPath;

  /**
   * Text view bound from R.id.textview_setting_login.
   */
  @NonNull
  public final TextView textviewSettingLogin;

  /**
   * Text view bound from R.id.textview_setting_login_description.
   */
  @NonNull
  public final TextView textviewSettingLoginDescription;

  /**
   * Text view bound from R.id.textview_setting_notice.
   */
  @NonNull
  public final TextView textviewSettingNotice;

  /**
   * Text view bound from R.id.textview_setting_privacy_policy.
   */
  @NonNull
  public final TextView textviewSettingPrivacyPolicy;

  /**
   * Text view bound from R.id.textview_setting_remove_expired_files.
   */
  @NonNull
  public final TextView textviewSettingRemoveExpiredFiles;

  /**
   * Text view bound from R.id.textview_setting_remove_temp_files.
   */
  @NonNull
  public final TextView textviewSettingRemoveTempFiles;

  /**
   * Text view bound from R.id.textview_setting_remove_webtoon_tts_file.
   */
  @NonNull
  public final TextView textviewSettingRemoveWebtoonTtsFile;

  /**
   * Text view bound from R.id.textview_setting_screen_style.
   */
  @NonNull
  public final TextView textviewSettingScreenStyle;

  /**
   * Text view bound from R.id.textview_setting_screen_style_description.
   */
  @NonNull
  public final TextView textviewSettingScreenStyleDescription;

  /**
   * Text view bound from R.id.textview_setting_service_center.
   */
  @NonNull
  public final TextView textviewSettingServiceCenter;

  /**
   * Text view bound from R.id.textview_setting_title_inform.
   */
  @NonNull
  public final TextView textviewSettingTitleInform;

  /**
   * Text view bound from R.id.textview_setting_title_notification.
   */
  @NonNull
  public final TextView textviewSettingTitleNotification;

  /**
   * Text view bound from R.id.textview_setting_title_service.
   */
  @NonNull
  public final TextView textviewSettingTitleService;

  /**
   * Text view bound from R.id.textview_setting_title_storage.
   */
  @NonNull
  public final TextView textviewSettingTitleStorage;

  /**
   * Text view bound from R.id.textview_setting_title_user.
   */
  @NonNull
  public final TextView textviewSettingTitleUser;

  /**
   * Text view bound from R.id.textview_setting_using_data.
   */
  @NonNull
  public final TextView textviewSettingUsingData;

  /**
   * Text view bound from R.id.textview_setting_using_data_description.
   */
  @NonNull
  public final TextView textviewSettingUsingDataDescription;

  /**
   * Text view bound from R.id.textview_setting_webtoon_tts_file_info.
   */
  @NonNull
  public final TextView textviewSettingWebtoonTtsFileInfo;

  /**
   * Text view bound from R.id.textview_setting_withdrawal.
   */
  @NonNull
  public final TextView textviewSettingWithdrawal;

  /**
   * Text view bound from R.id.textview_title_battery_optimization_ignore.
   */
  @NonNull
  public final TextView textviewTitleBatteryOptimizationIgnore;

  /**
   * Text view bound from R.id.textview_video_auto_play_setting.
   */
  @NonNull
  public final TextView textviewVideoAutoPlaySetting;

  /**
   * Text view bound from R.id.textview_video_auto_play_setting_description.
   */
  @NonNull
  public final TextView textviewVideoAutoPlaySettingDescription;

  /**
   * Text view bound from R.id.title_setting_auto_download_after_purchase.
   */
  @NonNull
  public final TextView titleSettingAutoDownloadAfterPurchase;

  /**
   * Text view bound from R.id.title_show_viewer_statusbar.
   */
  @NonNull
  public final TextView titleShowViewerStatusbar;

  /**
   * Bound from R.id.toolbar_setting as the androidx.appcompat Toolbar named in the imports. A
   * platform android.widget.Toolbar in the layout would therefore fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbarSetting;

  /**
   * Text view bound from R.id.toolbar_setting_title. It is looked up on its own beneath the root,
   * not through toolbarSetting.
   */
  @NonNull
  public final TextView toolbarSettingTitle;

  /**
   * Called only from bind, after every lookup has succeeded, so each argument is non-null. Many
   * parameters share a type, so the argument order in bind's return must match this parameter
   * order exactly. A swap would still compile but would wire the wrong view to a field.
   */
  private SettingsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AdjustableSwitchCompat checkboxSettingAutoDownloadAfterPurchase,
      @NonNull AdjustableSwitchCompat checkboxSettingUsingData,
      @NonNull AdjustableSwitchCompat checkboxShowViewerStatusbar,
      @NonNull TextView descShowViewerStatusbar,
      @NonNull TextView descriptionSettingAutoDownloadAfterPurchase,
      @NonNull ImageView imageviewArrowBatteryOptimizationIgnore,
      @NonNull ConstraintLayout layoutBatteryOptimizationIgnore,
      @NonNull ConstraintLayout layoutSettingAlarm,
      @NonNull ConstraintLayout layoutSettingAppInfo,
      @NonNull ConstraintLayout layoutSettingAutoDownloadAfterPurchase,
      @NonNull ConstraintLayout layoutSettingBugReport,
      @NonNull ConstraintLayout layoutSettingDeveloperMenu,
      @NonNull ConstraintLayout layoutSettingDeviceManagement,
      @NonNull ConstraintLayout layoutSettingDownloadPath,
      @NonNull ConstraintLayout layoutSettingLogin, @NonNull ConstraintLayout layoutSettingNotice,
      @NonNull ConstraintLayout layoutSettingOsNotification,
      @NonNull ConstraintLayout layoutSettingPrivacyPolicy,
      @NonNull ConstraintLayout layoutSettingRemoveTempFiles,
      @NonNull ConstraintLayout layoutSettingRemoveWebtoonTtsFile,
      @NonNull ConstraintLayout layoutSettingScreenStyle,
      @NonNull ConstraintLayout layoutSettingServiceCenter,
      @NonNull ConstraintLayout layoutSettingUsingData,
      @NonNull ConstraintLayout layoutSettingWithdrawal,
      @NonNull ConstraintLayout layoutShowViewerStatusbar,
      @NonNull ConstraintLayout layoutVideoAutoPlaySetting,
      @NonNull TextView osNotificationAlarmOffLabel, @NonNull ImageView osNotificationArrow,
      @NonNull ComposeView settingBottomSheet,
      @NonNull AdjustableSwitchCompat switchDeleteExpiredContent,
      @NonNull TextView textViewDownloadPath,
      @NonNull TextView textviewBatteryOptimizationIgnoreOnOff,
      @NonNull TextView textviewDescBatteryOptimizationIgnore,
      @NonNull TextView textviewSettingAlarm, @NonNull TextView textviewSettingAppInfo,
      @NonNull TextView textviewSettingAppInfoDescription,
      @NonNull TextView textviewSettingBugReport, @NonNull TextView textviewSettingDeveloperMenu,
      @NonNull TextView textviewSettingDeviceManagement,
      @NonNull TextView textviewSettingDeviceManagementDescription,
      @NonNull TextView textviewSettingDownloadPath, @NonNull TextView textviewSettingLogin,
      @NonNull TextView textviewSettingLoginDescription,
      @NonNull TextView textviewSettingNotice, @NonNull TextView textviewSettingPrivacyPolicy,
      @NonNull TextView textviewSettingRemoveExpiredFiles,
      @NonNull TextView textviewSettingRemoveTempFiles,
      @NonNull TextView textviewSettingRemoveWebtoonTtsFile,
      @NonNull TextView textviewSettingScreenStyle,
      @NonNull TextView textviewSettingScreenStyleDescription,
      @NonNull TextView textviewSettingServiceCenter, @NonNull TextView textviewSettingTitleInform,
      @NonNull TextView textviewSettingTitleNotification,
      @NonNull TextView textviewSettingTitleService,
      @NonNull TextView textviewSettingTitleStorage, @NonNull TextView textviewSettingTitleUser,
      @NonNull TextView textviewSettingUsingData,
      @NonNull TextView textviewSettingUsingDataDescription,
      @NonNull TextView textviewSettingWebtoonTtsFileInfo,
      @NonNull TextView textviewSettingWithdrawal,
      @NonNull TextView textviewTitleBatteryOptimizationIgnore,
      @NonNull TextView textviewVideoAutoPlaySetting,
      @NonNull TextView textviewVideoAutoPlaySettingDescription,
      @NonNull TextView titleSettingAutoDownloadAfterPurchase,
      @NonNull TextView titleShowViewerStatusbar, @NonNull Toolbar toolbarSetting,
      @NonNull TextView toolbarSettingTitle) {
    // Plain assignments with no checks of their own; the @NonNull guarantee rests entirely on
    // bind's null checks.
    this.rootView = rootView;
    this.checkboxSettingAutoDownloadAfterPurchase = checkboxSettingAutoDownloadAfterPurchase;
    this.checkboxSettingUsingData = checkboxSettingUsingData;
    this.checkboxShowViewerStatusbar = checkboxShowViewerStatusbar;
    this.descShowViewerStatusbar = descShowViewerStatusbar;
    this.descriptionSettingAutoDownloadAfterPurchase = descriptionSettingAutoDownloadAfterPurchase;
    this.imageviewArrowBatteryOptimizationIgnore = imageviewArrowBatteryOptimizationIgnore;
    this.layoutBatteryOptimizationIgnore = layoutBatteryOptimizationIgnore;
    this.layoutSettingAlarm = layoutSettingAlarm;
    this.layoutSettingAppInfo = layoutSettingAppInfo;
    this.layoutSettingAutoDownloadAfterPurchase = layoutSettingAutoDownloadAfterPurchase;
    this.layoutSettingBugReport = layoutSettingBugReport;
    this.layoutSettingDeveloperMenu = layoutSettingDeveloperMenu;
    this.layoutSettingDeviceManagement = layoutSettingDeviceManagement;
    this.layoutSettingDownloadPath = layoutSettingDownloadPath;
    this.layoutSettingLogin = layoutSettingLogin;
    this.layoutSettingNotice = layoutSettingNotice;
    this.layoutSettingOsNotification = layoutSettingOsNotification;
    this.layoutSettingPrivacyPolicy = layoutSettingPrivacyPolicy;
    this.layoutSettingRemoveTempFiles = layoutSettingRemoveTempFiles;
    this.layoutSettingRemoveWebtoonTtsFile = layoutSettingRemoveWebtoonTtsFile;
    this.layoutSettingScreenStyle = layoutSettingScreenStyle;
    this.layoutSettingServiceCenter = layoutSettingServiceCenter;
    this.layoutSettingUsingData = layoutSettingUsingData;
    this.layoutSettingWithdrawal = layoutSettingWithdrawal;
    this.layoutShowViewerStatusbar = layoutShowViewerStatusbar;
    this.layoutVideoAutoPlaySetting = layoutVideoAutoPlaySetting;
    this.osNotificationAlarmOffLabel = osNotificationAlarmOffLabel;
    this.osNotificationArrow = osNotificationArrow;
    this.settingBottomSheet = settingBottomSheet;
    this.switchDeleteExpiredContent = switchDeleteExpiredContent;
    this.textViewDownloadPath = textViewDownloadPath;
    this.textviewBatteryOptimizationIgnoreOnOff = textviewBatteryOptimizationIgnoreOnOff;
    this.textviewDescBatteryOptimizationIgnore = textviewDescBatteryOptimizationIgnore;
    this.textviewSettingAlarm = textviewSettingAlarm;
    this.textviewSettingAppInfo = textviewSettingAppInfo;
    this.textviewSettingAppInfoDescription = textviewSettingAppInfoDescription;
    this.textviewSettingBugReport = textviewSettingBugReport;
    this.textviewSettingDeveloperMenu = textviewSettingDeveloperMenu;
    this.textviewSettingDeviceManagement = textviewSettingDeviceManagement;
    this.textviewSettingDeviceManagementDescription = textviewSettingDeviceManagementDescription;
    this.textviewSettingDownloadPath = textviewSettingDownloadPath;
    this.textviewSettingLogin = textviewSettingLogin;
    this.textviewSettingLoginDescription = textviewSettingLoginDescription;
    this.textviewSettingNotice = textviewSettingNotice;
    this.textviewSettingPrivacyPolicy = textviewSettingPrivacyPolicy;
    this.textviewSettingRemoveExpiredFiles = textviewSettingRemoveExpiredFiles;
    this.textviewSettingRemoveTempFiles = textviewSettingRemoveTempFiles;
    this.textviewSettingRemoveWebtoonTtsFile = textviewSettingRemoveWebtoonTtsFile;
    this.textviewSettingScreenStyle = textviewSettingScreenStyle;
    this.textviewSettingScreenStyleDescription = textviewSettingScreenStyleDescription;
    this.textviewSettingServiceCenter = textviewSettingServiceCenter;
    this.textviewSettingTitleInform = textviewSettingTitleInform;
    this.textviewSettingTitleNotification = textviewSettingTitleNotification;
    this.textviewSettingTitleService = textviewSettingTitleService;
    this.textviewSettingTitleStorage = textviewSettingTitleStorage;
    this.textviewSettingTitleUser = textviewSettingTitleUser;
    this.textviewSettingUsingData = textviewSettingUsingData;
    this.textviewSettingUsingDataDescription = textviewSettingUsingDataDescription;
    this.textviewSettingWebtoonTtsFileInfo = textviewSettingWebtoonTtsFileInfo;
    this.textviewSettingWithdrawal = textviewSettingWithdrawal;
    this.textviewTitleBatteryOptimizationIgnore = textviewTitleBatteryOptimizationIgnore;
    this.textviewVideoAutoPlaySetting = textviewVideoAutoPlaySetting;
    this.textviewVideoAutoPlaySettingDescription = textviewVideoAutoPlaySettingDescription;
    this.titleSettingAutoDownloadAfterPurchase = titleSettingAutoDownloadAfterPurchase;
    this.titleShowViewerStatusbar = titleShowViewerStatusbar;
    this.toolbarSetting = toolbarSetting;
    this.toolbarSettingTitle = toolbarSettingTitle;
  }

  /**
   * Returns the exact view that bind received. For an instance built by inflate, that is the
   * inflated layout root, never the parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes get no parent to build layout
   * parameters from. The caller must attach getRoot to a window or container itself.
   */
  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater so the root's layout parameters can be built from it. It
   * always inflates with attach set to false, so the call returns the layout root rather than the
   * parent, and that root is what bind must receive.
   */
  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    // Attaches by hand after inflating. When attachToParent is true, parent must be non-null,
    // because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required id fails here even though inflation succeeded. If
    // attachToParent was true, the root has already been added to parent before bind throws.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate. rootView must be a
   * CoordinatorLayout that contains every required id beneath it, or bind throws. Ids are looked
   * up in alphabetical order of their names, not in layout order, and that order decides which
   * missing id gets reported.
   */
  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and can be read
    // by the failure path after the block.
    int id;
    // Each break missingId skips the remaining lookups and the return, landing on the failure code
    // after the block. The block can end only through a break or the return. The label shares its
    // name with the String variable further down; Java allows this because labels and variables
    // live in separate namespaces.
    missingId: {
      // Each step sets id before looking it up, so a break leaves id at the failing value. For
      // example, if this id is found but R.id.checkbox_setting_using_data is not, the error names
      // checkbox_setting_using_data.
      id = R.id.checkbox_setting_auto_download_after_purchase;
      // findChildViewById searches beneath rootView and returns null when nothing carries the id.
      // It also returns null when rootView is not a ViewGroup, so such a root fails at this first
      // step. Its generic result is cast to the local's type, so a view of another class throws
      // ClassCastException instead of taking the break.
      AdjustableSwitchCompat checkboxSettingAutoDownloadAfterPurchase = ViewBindings.findChildViewById(rootView, id);
      // A null result ends the whole binding. No view here is optional.
      if (checkboxSettingAutoDownloadAfterPurchase == null) {
        break missingId;
      }

      id = R.id.checkbox_setting_using_data;
      AdjustableSwitchCompat checkboxSettingUsingData = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSettingUsingData == null) {
        break missingId;
      }

      id = R.id.checkbox_show_viewer_statusbar;
      AdjustableSwitchCompat checkboxShowViewerStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (checkboxShowViewerStatusbar == null) {
        break missingId;
      }

      id = R.id.desc_show_viewer_statusbar;
      TextView descShowViewerStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (descShowViewerStatusbar == null) {
        break missingId;
      }

      id = R.id.description_setting_auto_download_after_purchase;
      TextView descriptionSettingAutoDownloadAfterPurchase = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSettingAutoDownloadAfterPurchase == null) {
        break missingId;
      }

      id = R.id.imageview_arrow_battery_optimization_ignore;
      ImageView imageviewArrowBatteryOptimizationIgnore = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrowBatteryOptimizationIgnore == null) {
        break missingId;
      }

      id = R.id.layout_battery_optimization_ignore;
      ConstraintLayout layoutBatteryOptimizationIgnore = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryOptimizationIgnore == null) {
        break missingId;
      }

      // ConstraintLayout lookups like this one accept the class or any subclass, because the cast
      // checks assignability, not the exact class.
      id = R.id.layout_setting_alarm;
      ConstraintLayout layoutSettingAlarm = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingAlarm == null) {
        break missingId;
      }

      id = R.id.layout_setting_app_info;
      ConstraintLayout layoutSettingAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingAppInfo == null) {
        break missingId;
      }

      id = R.id.layout_setting_auto_download_after_purchase;
      ConstraintLayout layoutSettingAutoDownloadAfterPurchase = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingAutoDownloadAfterPurchase == null) {
        break missingId;
      }

      id = R.id.layout_setting_bug_report;
      ConstraintLayout layoutSettingBugReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingBugReport == null) {
        break missingId;
      }

      id = R.id.layout_setting_developer_menu;
      ConstraintLayout layoutSettingDeveloperMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingDeveloperMenu == null) {
        break missingId;
      }

      id = R.id.layout_setting_device_management;
      ConstraintLayout layoutSettingDeviceManagement = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingDeviceManagement == null) {
        break missingId;
      }

      id = R.id.layout_setting_download_path;
      ConstraintLayout layoutSettingDownloadPath = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingDownloadPath == null) {
        break missingId;
      }

      id = R.id.layout_setting_login;
      ConstraintLayout layoutSettingLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingLogin == null) {
        break missingId;
      }

      id = R.id.layout_setting_notice;
      ConstraintLayout layoutSettingNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingNotice == null) {
        break missingId;
      }

      id = R.id.layout_setting_os_notification;
      ConstraintLayout layoutSettingOsNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingOsNotification == null) {
        break missingId;
      }

      id = R.id.layout_setting_privacy_policy;
      ConstraintLayout layoutSettingPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layout_setting_remove_temp_files;
      ConstraintLayout layoutSettingRemoveTempFiles = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingRemoveTempFiles == null) {
        break missingId;
      }

      id = R.id.layout_setting_remove_webtoon_tts_file;
      ConstraintLayout layoutSettingRemoveWebtoonTtsFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingRemoveWebtoonTtsFile == null) {
        break missingId;
      }

      id = R.id.layout_setting_screen_style;
      ConstraintLayout layoutSettingScreenStyle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingScreenStyle == null) {
        break missingId;
      }

      id = R.id.layout_setting_service_center;
      ConstraintLayout layoutSettingServiceCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingServiceCenter == null) {
        break missingId;
      }

      id = R.id.layout_setting_using_data;
      ConstraintLayout layoutSettingUsingData = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingUsingData == null) {
        break missingId;
      }

      id = R.id.layout_setting_withdrawal;
      ConstraintLayout layoutSettingWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingWithdrawal == null) {
        break missingId;
      }

      id = R.id.layout_show_viewer_statusbar;
      ConstraintLayout layoutShowViewerStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowViewerStatusbar == null) {
        break missingId;
      }

      id = R.id.layout_video_auto_play_setting;
      ConstraintLayout layoutVideoAutoPlaySetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoAutoPlaySetting == null) {
        break missingId;
      }

      // Of the two os_notification ids, this one is checked first because alarm_off_label sorts
      // before arrow.
      id = R.id.os_notification_alarm_off_label;
      TextView osNotificationAlarmOffLabel = ViewBindings.findChildViewById(rootView, id);
      if (osNotificationAlarmOffLabel == null) {
        break missingId;
      }

      id = R.id.os_notification_arrow;
      ImageView osNotificationArrow = ViewBindings.findChildViewById(rootView, id);
      if (osNotificationArrow == null) {
        break missingId;
      }

      // Found like any other view. bind does not touch its content.
      id = R.id.setting_bottom_sheet;
      ComposeView settingBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (settingBottomSheet == null) {
        break missingId;
      }

      id = R.id.switch_delete_expired_content;
      AdjustableSwitchCompat switchDeleteExpiredContent = ViewBindings.findChildViewById(rootView, id);
      if (switchDeleteExpiredContent == null) {
        break missingId;
      }

      // If this id and the later textview_setting_download_path were swapped in the layout, both
      // lookups would still succeed, since both are TextViews, but the two fields would exchange
      // views.
      id = R.id.text_view_download_path;
      TextView textViewDownloadPath = ViewBindings.findChildViewById(rootView, id);
      if (textViewDownloadPath == null) {
        break missingId;
      }

      id = R.id.textview_battery_optimization_ignore_on_off;
      TextView textviewBatteryOptimizationIgnoreOnOff = ViewBindings.findChildViewById(rootView, id);
      if (textviewBatteryOptimizationIgnoreOnOff == null) {
        break missingId;
      }

      id = R.id.textview_desc_battery_optimization_ignore;
      TextView textviewDescBatteryOptimizationIgnore = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescBatteryOptimizationIgnore == null) {
        break missingId;
      }

      id = R.id.textview_setting_alarm;
      TextView textviewSettingAlarm = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingAlarm == null) {
        break missingId;
      }

      id = R.id.textview_setting_app_info;
      TextView textviewSettingAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingAppInfo == null) {
        break missingId;
      }

      id = R.id.textview_setting_app_info_description;
      TextView textviewSettingAppInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingAppInfoDescription == null) {
        break missingId;
      }

      id = R.id.textview_setting_bug_report;
      TextView textviewSettingBugReport = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingBugReport == null) {
        break missingId;
      }

      id = R.id.textview_setting_developer_menu;
      TextView textviewSettingDeveloperMenu = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingDeveloperMenu == null) {
        break missingId;
      }

      // The description variant below has its own id; finding this one does not imply the other is
      // present.
      id = R.id.textview_setting_device_management;
      TextView textviewSettingDeviceManagement = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingDeviceManagement == null) {
        break missingId;
      }

      id = R.id.textview_setting_device_management_description;
      TextView textviewSettingDeviceManagementDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingDeviceManagementDescription == null) {
        break missingId;
      }

      id = R.id.textview_setting_download_path;
      TextView textviewSettingDownloadPath = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingDownloadPath == null) {
        break missingId;
      }

      id = R.id.textview_setting_login;
      TextView textviewSettingLogin = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingLogin == null) {
        break missingId;
      }

      id = R.id.textview_setting_login_description;
      TextView textviewSettingLoginDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingLoginDescription == null) {
        break missingId;
      }

      id = R.id.textview_setting_notice;
      TextView textviewSettingNotice = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingNotice == null) {
        break missingId;
      }

      id = R.id.textview_setting_privacy_policy;
      TextView textviewSettingPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.textview_setting_remove_expired_files;
      TextView textviewSettingRemoveExpiredFiles = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingRemoveExpiredFiles == null) {
        break missingId;
      }

      id = R.id.textview_setting_remove_temp_files;
      TextView textviewSettingRemoveTempFiles = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingRemoveTempFiles == null) {
        break missingId;
      }

      id = R.id.textview_setting_remove_webtoon_tts_file;
      TextView textviewSettingRemoveWebtoonTtsFile = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingRemoveWebtoonTtsFile == null) {
        break missingId;
      }

      id = R.id.textview_setting_screen_style;
      TextView textviewSettingScreenStyle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingScreenStyle == null) {
        break missingId;
      }

      id = R.id.textview_setting_screen_style_description;
      TextView textviewSettingScreenStyleDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingScreenStyleDescription == null) {
        break missingId;
      }

      id = R.id.textview_setting_service_center;
      TextView textviewSettingServiceCenter = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingServiceCenter == null) {
        break missingId;
      }

      // The title_ text views from here to title_user are plain TextViews, required just like the
      // interactive views.
      id = R.id.textview_setting_title_inform;
      TextView textviewSettingTitleInform = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingTitleInform == null) {
        break missingId;
      }

      id = R.id.textview_setting_title_notification;
      TextView textviewSettingTitleNotification = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingTitleNotification == null) {
        break missingId;
      }

      id = R.id.textview_setting_title_service;
      TextView textviewSettingTitleService = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingTitleService == null) {
        break missingId;
      }

      id = R.id.textview_setting_title_storage;
      TextView textviewSettingTitleStorage = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingTitleStorage == null) {
        break missingId;
      }

      id = R.id.textview_setting_title_user;
      TextView textviewSettingTitleUser = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingTitleUser == null) {
        break missingId;
      }

      id = R.id.textview_setting_using_data;
      TextView textviewSettingUsingData = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingUsingData == null) {
        break missingId;
      }

      id = R.id.textview_setting_using_data_description;
      TextView textviewSettingUsingDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingUsingDataDescription == null) {
        break missingId;
      }

      id = R.id.textview_setting_webtoon_tts_file_info;
      TextView textviewSettingWebtoonTtsFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingWebtoonTtsFileInfo == null) {
        break missingId;
      }

      id = R.id.textview_setting_withdrawal;
      TextView textviewSettingWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingWithdrawal == null) {
        break missingId;
      }

      id = R.id.textview_title_battery_optimization_ignore;
      TextView textviewTitleBatteryOptimizationIgnore = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleBatteryOptimizationIgnore == null) {
        break missingId;
      }

      id = R.id.textview_video_auto_play_setting;
      TextView textviewVideoAutoPlaySetting = ViewBindings.findChildViewById(rootView, id);
      if (textviewVideoAutoPlaySetting == null) {
        break missingId;
      }

      id = R.id.textview_video_auto_play_setting_description;
      TextView textviewVideoAutoPlaySettingDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewVideoAutoPlaySettingDescription == null) {
        break missingId;
      }

      id = R.id.title_setting_auto_download_after_purchase;
      TextView titleSettingAutoDownloadAfterPurchase = ViewBindings.findChildViewById(rootView, id);
      if (titleSettingAutoDownloadAfterPurchase == null) {
        break missingId;
      }

      id = R.id.title_show_viewer_statusbar;
      TextView titleShowViewerStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (titleShowViewerStatusbar == null) {
        break missingId;
      }

      // The cast target comes from the androidx.appcompat.widget.Toolbar import.
      id = R.id.toolbar_setting;
      Toolbar toolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSetting == null) {
        break missingId;
      }

      // This is the last lookup. Getting past this check means every required id was found.
      id = R.id.toolbar_setting_title;
      TextView toolbarSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettingTitle == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout only here, after all lookups. A ViewGroup root of
      // another type that holds every id therefore fails with ClassCastException at this point
      // rather than with the missing-id error.
      return new SettingsActivityBinding((CoordinatorLayout) rootView,
          checkboxSettingAutoDownloadAfterPurchase, checkboxSettingUsingData,
          checkboxShowViewerStatusbar, descShowViewerStatusbar,
          descriptionSettingAutoDownloadAfterPurchase, imageviewArrowBatteryOptimizationIgnore,
          layoutBatteryOptimizationIgnore, layoutSettingAlarm, layoutSettingAppInfo,
          layoutSettingAutoDownloadAfterPurchase, layoutSettingBugReport, layoutSettingDeveloperMenu,
          layoutSettingDeviceManagement, layoutSettingDownloadPath, layoutSettingLogin,
          layoutSettingNotice, layoutSettingOsNotification, layoutSettingPrivacyPolicy,
          layoutSettingRemoveTempFiles, layoutSettingRemoveWebtoonTtsFile, layoutSettingScreenStyle,
          layoutSettingServiceCenter, layoutSettingUsingData, layoutSettingWithdrawal,
          layoutShowViewerStatusbar, layoutVideoAutoPlaySetting, osNotificationAlarmOffLabel,
          osNotificationArrow, settingBottomSheet, switchDeleteExpiredContent, textViewDownloadPath,
          textviewBatteryOptimizationIgnoreOnOff, textviewDescBatteryOptimizationIgnore,
          textviewSettingAlarm, textviewSettingAppInfo, textviewSettingAppInfoDescription,
          textviewSettingBugReport, textviewSettingDeveloperMenu, textviewSettingDeviceManagement,
          textviewSettingDeviceManagementDescription, textviewSettingDownloadPath,
          textviewSettingLogin, textviewSettingLoginDescription, textviewSettingNotice,
          textviewSettingPrivacyPolicy, textviewSettingRemoveExpiredFiles,
          textviewSettingRemoveTempFiles, textviewSettingRemoveWebtoonTtsFile,
          textviewSettingScreenStyle, textviewSettingScreenStyleDescription,
          textviewSettingServiceCenter, textviewSettingTitleInform, textviewSettingTitleNotification,
          textviewSettingTitleService, textviewSettingTitleStorage, textviewSettingTitleUser,
          textviewSettingUsingData, textviewSettingUsingDataDescription,
          textviewSettingWebtoonTtsFileInfo, textviewSettingWithdrawal,
          textviewTitleBatteryOptimizationIgnore, textviewVideoAutoPlaySetting,
          textviewVideoAutoPlaySettingDescription, titleSettingAutoDownloadAfterPurchase,
          titleShowViewerStatusbar, toolbarSetting, toolbarSettingTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the view that was absent. If the id has no
    // resource name, getResourceName throws Resources.NotFoundException instead of the exception
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException carrying the resource name.
    // The layout, not the caller, has to change to clear it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
