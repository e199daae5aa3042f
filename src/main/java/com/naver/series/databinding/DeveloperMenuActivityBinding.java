/*
 * Gives typed access to the views of the developer_menu_activity layout, whose top view must be a
 * ScrollView. Either inflate overload inflates that layout, optionally adds it to a parent, and
 * hands the top view to bind; bind can also be called directly on a view inflated elsewhere. bind
 * looks up 66 child views by id in a fixed order. It then either builds an instance holding all of
 * them or throws a NullPointerException naming the first id it could not find. Every reference is
 * final and set once by the private constructor, so an instance never changes after bind returns.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;
import com.naver.series.core.ui.widget.AdjustableSwitchCompat;

public final class DeveloperMenuActivityBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, private and exposed only through getRoot; bind casts it to
   * ScrollView only after every child lookup has succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields follow the same order as bind's lookups and the constructor's parameters; keeping the
   * three lists in step makes it easy to check that each argument lands in its own field.
   */
  @NonNull
  public final ImageButton btnInstallerRestore;

  @NonNull
  public final ImageButton btnListPackages;

  /**
   * Each Button field holds the view bind found for the matching id. Its declared class must be
   * the view's class in the layout or one of its superclasses, or bind fails with a
   * ClassCastException instead of the NullPointerException used for missing ids.
   */
  @NonNull
  public final Button buttonBrazeInAppMessageFull;

  @NonNull
  public final Button buttonBrazeInAppMessageHtml;

  @NonNull
  public final Button buttonBrazeInAppMessageHtmlFull;

  @NonNull
  public final Button buttonBrazeInAppMessageJson;

  @NonNull
  public final Button buttonBrazeInAppMessageModal;

  @NonNull
  public final Button buttonBrazeInAppMessageSlideup;

  @NonNull
  public final Button buttonClearCloudLocalSyncData;

  @NonNull
  public final Button buttonClearCloudServerSyncData;

  @NonNull
  public final Button buttonCopyDeviceId;

  @NonNull
  public final Button buttonCopyFcmToken;

  @NonNull
  public final Button buttonDeepLink;

  @NonNull
  public final Button buttonInAppBrowser;

  @NonNull
  public final Button buttonLegacyRecentReadContentsTestFullData;

  @NonNull
  public final Button buttonLegacyRecentReadContentsTestGeneralData;

  @NonNull
  public final Button buttonLogDeviceId;

  @NonNull
  public final Button buttonLogFcmToken;

  @NonNull
  public final Button buttonOneTimeReset;

  @NonNull
  public final Button buttonOpenEnd;

  @NonNull
  public final Button buttonRecentReadContentsSyncMetaReset;

  @NonNull
  public final Button buttonResetDoNotShow;

  @NonNull
  public final Button buttonScrapReset;

  @NonNull
  public final Button buttonSendDeviceIdToNelo;

  @NonNull
  public final Button buttonSendFcmTokenToNelo;

  @NonNull
  public final Button buttonTime1dAgo;

  @NonNull
  public final Button buttonTime1dLater;

  @NonNull
  public final Button buttonTime1hAgo;

  @NonNull
  public final Button buttonTime1hLater;

  @NonNull
  public final Button buttonTime1minAgo;

  @NonNull
  public final Button buttonTime1minLater;

  /**
   * The six EditText fields only store references; reading or writing their text is left entirely
   * to the caller.
   */
  @NonNull
  public final EditText editTextBrazeInAppMessageJson;

  @NonNull
  public final EditText editTextDeepLink;

  @NonNull
  public final EditText editTextInAppBrowser;

  @NonNull
  public final EditText edittextOpenEndContentsNo;

  @NonNull
  public final EditText inputInstallerPackage;

  @NonNull
  public final EditText inputNovelViewerExternalUrl;

  @NonNull
  public final TextView installerPackageDeveloperConfig;

  /**
   * Typed as ConstraintLayout, so callers get a container view; the other ConstraintLayout and
   * LinearLayout fields below are containers in the same way and hold no extra logic here.
   */
  @NonNull
  public final ConstraintLayout installerPackageGroup;

  @NonNull
  public final TextView installerPackagePm;

  @NonNull
  public final TextView labelDeviceId;

  @NonNull
  public final LinearLayout layoutBrazeInAppMessageHtml;

  @NonNull
  public final LinearLayout layoutBrazeInAppMessageSample;

  @NonNull
  public final LinearLayout layoutCategoryViewer;

  @NonNull
  public final LinearLayout layoutDeviceId;

  @NonNull
  public final LinearLayout layoutFcmTokenButton;

  @NonNull
  public final LinearLayout layoutImageExtractShowGuideline;

  @NonNull
  public final ConstraintLayout settingsBrazeInAppMessage;

  @NonNull
  public final ConstraintLayout settingsDoNotShowEventPushPopupDate;

  @NonNull
  public final ConstraintLayout settingsNidCookie;

  /**
   * Uses the app's own AdjustableSwitchCompat class rather than a platform widget, so the layout
   * must declare that class, or a subclass of it, for the cast in bind to succeed.
   */
  @NonNull
  public final AdjustableSwitchCompat switchShowImageGuideline;

  @NonNull
  public final TextView textFcmToken;

  @NonNull
  public final TextView textNovelViewerExternalUrl;

  @NonNull
  public final TextView textviewDeepLinkTestLabel;

  @NonNull
  public final TextView textviewDoNotShowEventPushPopupUntil;

  @NonNull
  public final TextView textviewFcmTokenLabel;

  @NonNull
  public final TextView textviewInAppBrowserTestLabel;

  @NonNull
  public final TextView textviewNidCookieExpiresTime;

  @NonNull
  public final TextView textviewOpenEnd;

  @NonNull
  public final TextView textviewSettingConcernEventAlarm;

  @NonNull
  public final TextView textviewTitleBrazeInAppMessage;

  @NonNull
  public final TextView textviewTitleDoNotShowEventPushPopup;

  @NonNull
  public final TextView textviewTitleNidCookie;

  @NonNull
  public final TextView titleCategoryImageExtract;

  @NonNull
  public final TextView titleCategoryViewer;

  @NonNull
  public final TextView titleInstallerPackage;

  /**
   * Private so that only bind can create an instance, and only after it has checked every view for
   * null. It takes 67 parameters, the root followed by the 66 views, and many share a type.
   * Swapping two Button arguments in the call at the end of bind would still compile but would
   * wire each field to the other button's view, so argument order there must match this list
   * exactly.
   */
  private DeveloperMenuActivityBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton btnInstallerRestore, @NonNull ImageButton btnListPackages,
      @NonNull Button buttonBrazeInAppMessageFull, @NonNull Button buttonBrazeInAppMessageHtml,
      @NonNull Button buttonBrazeInAppMessageHtmlFull,
      @NonNull Button buttonBrazeInAppMessageJson, @NonNull Button buttonBrazeInAppMessageModal,
      @NonNull Button buttonBrazeInAppMessageSlideup,
      @NonNull Button buttonClearCloudLocalSyncData,
      @NonNull Button buttonClearCloudServerSyncData, @NonNull Button buttonCopyDeviceId,
      @NonNull Button buttonCopyFcmToken, @NonNull Button buttonDeepLink,
      @NonNull Button buttonInAppBrowser,
      @NonNull Button buttonLegacyRecentReadContentsTestFullData,
      @NonNull Button buttonLegacyRecentReadContentsTestGeneralData,
      @NonNull Button buttonLogDeviceId, @NonNull Button buttonLogFcmToken,
      @NonNull Button buttonOneTimeReset, @NonNull Button buttonOpenEnd,
      @NonNull Button buttonRecentReadContentsSyncMetaReset,
      @NonNull Button buttonResetDoNotShow, @NonNull Button buttonScrapReset,
      @NonNull Button buttonSendDeviceIdToNelo, @NonNull Button buttonSendFcmTokenToNelo,
      @NonNull Button buttonTime1dAgo, @NonNull Button buttonTime1dLater,
      @NonNull Button buttonTime1hAgo, @NonNull Button buttonTime1hLater,
      @NonNull Button buttonTime1minAgo, @NonNull Button buttonTime1minLater,
      @NonNull EditText editTextBrazeInAppMessageJson, @NonNull EditText editTextDeepLink,
      @NonNull EditText editTextInAppBrowser, @NonNull EditText edittextOpenEndContentsNo,
      @NonNull EditText inputInstallerPackage, @NonNull EditText inputNovelViewerExternalUrl,
      @NonNull TextView installerPackageDeveloperConfig,
      @NonNull ConstraintLayout installerPackageGroup, @NonNull TextView installerPackagePm,
      @NonNull TextView labelDeviceId, @NonNull LinearLayout layoutBrazeInAppMessageHtml,
      @NonNull LinearLayout layoutBrazeInAppMessageSample,
      @NonNull LinearLayout layoutCategoryViewer, @NonNull LinearLayout layoutDeviceId,
      @NonNull LinearLayout layoutFcmTokenButton,
      @NonNull LinearLayout layoutImageExtractShowGuideline,
      @NonNull ConstraintLayout settingsBrazeInAppMessage,
      @NonNull ConstraintLayout settingsDoNotShowEventPushPopupDate,
      @NonNull ConstraintLayout settingsNidCookie,
      @NonNull AdjustableSwitchCompat switchShowImageGuideline, @NonNull TextView textFcmToken,
      @NonNull TextView textNovelViewerExternalUrl, @NonNull TextView textviewDeepLinkTestLabel,
      @NonNull TextView textviewDoNotShowEventPushPopupUntil,
      @NonNull TextView textviewFcmTokenLabel,
      @NonNull TextView textviewInAppBrowserTestLabel,
      @NonNull TextView textviewNidCookieExpiresTime, @NonNull TextView textviewOpenEnd,
      @NonNull TextView textviewSettingConcernEventAlarm,
      @NonNull TextView textviewTitleBrazeInAppMessage,
      @NonNull TextView textviewTitleDoNotShowEventPushPopup,
      @NonNull TextView textviewTitleNidCookie, @NonNull TextView titleCategoryImageExtract,
      @NonNull TextView titleCategoryViewer, @NonNull TextView titleInstallerPackage) {
    // Plain assignments with no checks of their own; the non-null guarantee comes entirely from
    // bind.
    this.rootView = rootView;
    this.btnInstallerRestore = btnInstallerRestore;
    this.btnListPackages = btnListPackages;
    this.buttonBrazeInAppMessageFull = buttonBrazeInAppMessageFull;
    this.buttonBrazeInAppMessageHtml = buttonBrazeInAppMessageHtml;
    this.buttonBrazeInAppMessageHtmlFull = buttonBrazeInAppMessageHtmlFull;
    this.buttonBrazeInAppMessageJson = buttonBrazeInAppMessageJson;
    this.buttonBrazeInAppMessageModal = buttonBrazeInAppMessageModal;
    this.buttonBrazeInAppMessageSlideup = buttonBrazeInAppMessageSlideup;
    this.buttonClearCloudLocalSyncData = buttonClearCloudLocalSyncData;
    this.buttonClearCloudServerSyncData = buttonClearCloudServerSyncData;
    this.buttonCopyDeviceId = buttonCopyDeviceId;
    this.buttonCopyFcmToken = buttonCopyFcmToken;
    this.buttonDeepLink = buttonDeepLink;
    this.buttonInAppBrowser = buttonInAppBrowser;
    this.buttonLegacyRecentReadContentsTestFullData = buttonLegacyRecentReadContentsTestFullData;
    this.buttonLegacyRecentReadContentsTestGeneralData = buttonLegacyRecentReadContentsTestGeneralData;
    this.buttonLogDeviceId = buttonLogDeviceId;
    this.buttonLogFcmToken = buttonLogFcmToken;
    this.buttonOneTimeReset = buttonOneTimeReset;
    this.buttonOpenEnd = buttonOpenEnd;
    this.buttonRecentReadContentsSyncMetaReset = buttonRecentReadContentsSyncMetaReset;
    this.buttonResetDoNotShow = buttonResetDoNotShow;
    this.buttonScrapReset = buttonScrapReset;
    this.buttonSendDeviceIdToNelo = buttonSendDeviceIdToNelo;
    this.buttonSendFcmTokenToNelo = buttonSendFcmTokenToNelo;
    this.buttonTime1dAgo = buttonTime1dAgo;
    this.buttonTime1dLater = buttonTime1dLater;
    this.buttonTime1hAgo = buttonTime1hAgo;
    this.buttonTime1hLater = buttonTime1hLater;
    this.buttonTime1minAgo = buttonTime1minAgo;
    this.buttonTime1minLater = buttonTime1minLater;
    this.editTextBrazeInAppMessageJson = editTextBrazeInAppMessageJson;
    this.editTextDeepLink = editTextDeepLink;
    this.editTextInAppBrowser = editTextInAppBrowser;
    this.edittextOpenEndContentsNo = edittextOpenEndContentsNo;
    this.inputInstallerPackage = inputInstallerPackage;
    this.inputNovelViewerExternalUrl = inputNovelViewerExternalUrl;
    this.installerPackageDeveloperConfig = installerPackageDeveloperConfig;
    this.installerPackageGroup = installerPackageGroup;
    this.installerPackagePm = installerPackagePm;
    this.labelDeviceId = labelDeviceId;
    this.layoutBrazeInAppMessageHtml = layoutBrazeInAppMessageHtml;
    this.layoutBrazeInAppMessageSample = layoutBrazeInAppMessageSample;
    this.layoutCategoryViewer = layoutCategoryViewer;
    this.layoutDeviceId = layoutDeviceId;
    this.layoutFcmTokenButton = layoutFcmTokenButton;
    this.layoutImageExtractShowGuideline = layoutImageExtractShowGuideline;
    this.settingsBrazeInAppMessage = settingsBrazeInAppMessage;
    this.settingsDoNotShowEventPushPopupDate = settingsDoNotShowEventPushPopupDate;
    this.settingsNidCookie = settingsNidCookie;
    this.switchShowImageGuideline = switchShowImageGuideline;
    this.textFcmToken = textFcmToken;
    this.textNovelViewerExternalUrl = textNovelViewerExternalUrl;
    this.textviewDeepLinkTestLabel = textviewDeepLinkTestLabel;
    this.textviewDoNotShowEventPushPopupUntil = textviewDoNotShowEventPushPopupUntil;
    this.textviewFcmTokenLabel = textviewFcmTokenLabel;
    this.textviewInAppBrowserTestLabel = textviewInAppBrowserTestLabel;
    this.textviewNidCookieExpiresTime = textviewNidCookieExpiresTime;
    this.textviewOpenEnd = textviewOpenEnd;
    this.textviewSettingConcernEventAlarm = textviewSettingConcernEventAlarm;
    this.textviewTitleBrazeInAppMessage = textviewTitleBrazeInAppMessage;
    this.textviewTitleDoNotShowEventPushPopup = textviewTitleDoNotShowEventPushPopup;
    this.textviewTitleNidCookie = textviewTitleNidCookie;
    this.titleCategoryImageExtract = titleCategoryImageExtract;
    this.titleCategoryViewer = titleCategoryViewer;
    this.titleInstallerPackage = titleInstallerPackage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same object on every call, since the root is final and never replaced; the
    // ScrollView return type narrows ViewBinding's View so callers need no cast.
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent. With a null parent, LayoutInflater
   * cannot build layout params for the top view, so its layout_ attributes take no effect until
   * the caller adds the root to a container.
   */
  @NonNull
  public static DeveloperMenuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent together with attachToParent false skips the addView branch in the overload
    // below, so this call cannot fail there.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is used for
   * addView. When a parent is given but not attached, LayoutInflater still uses it to build the
   * top view's layout params.
   */
  @NonNull
  public static DeveloperMenuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, because with true it would return parent instead of
    // the inflated top view, and bind needs the top view itself.
    View root = inflater.inflate(R.layout.developer_menu_activity, parent, false);
    // Adding after inflation gives the same tree as inflating with attachment, while root keeps
    // pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from developer_menu_activity, whether by inflate or elsewhere. It
   * returns a fully populated binding or throws; it never returns null or a partly filled
   * instance. Lookups search the views beneath rootView rather than rootView itself.
   */
  @NonNull
  public static DeveloperMenuActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A labeled block replaces nested ifs: any break skips the return at the end of the block and
    // falls through to the throw, while success leaves through that return. Lookups stop at the
    // first null, so only one missing id is ever reported. If both btn_list_packages and
    // title_installer_package were absent, id would hold R.id.btn_list_packages and the later
    // lookup would never run.
    missingId: {
      // id is assigned before each lookup, not after, so that when a break happens it still holds
      // the id that just failed; the same pattern repeats for all 66 views.
      id = R.id.btn_installer_restore;
      ImageButton btnInstallerRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnInstallerRestore == null) {
        break missingId;
      }

      // Each lookup is independent of the others; their order only decides which id is named when
      // several are missing.
      id = R.id.btn_list_packages;
      ImageButton btnListPackages = ViewBindings.findChildViewById(rootView, id);
      if (btnListPackages == null) {
        break missingId;
      }

      // Six Button lookups whose ids start with button_braze_in_app_message; as with every lookup,
      // a null here ends the method with the exception naming that id.
      id = R.id.button_braze_in_app_message_full;
      Button buttonBrazeInAppMessageFull = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrazeInAppMessageFull == null) {
        break missingId;
      }

      id = R.id.button_braze_in_app_message_html;
      Button buttonBrazeInAppMessageHtml = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrazeInAppMessageHtml == null) {
        break missingId;
      }

      id = R.id.button_braze_in_app_message_html_full;
      Button buttonBrazeInAppMessageHtmlFull = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrazeInAppMessageHtmlFull == null) {
        break missingId;
      }

      id = R.id.button_braze_in_app_message_json;
      Button buttonBrazeInAppMessageJson = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrazeInAppMessageJson == null) {
        break missingId;
      }

      id = R.id.button_braze_in_app_message_modal;
      Button buttonBrazeInAppMessageModal = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrazeInAppMessageModal == null) {
        break missingId;
      }

      id = R.id.button_braze_in_app_message_slideup;
      Button buttonBrazeInAppMessageSlideup = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrazeInAppMessageSlideup == null) {
        break missingId;
      }

      id = R.id.button_clear_cloud_local_sync_data;
      Button buttonClearCloudLocalSyncData = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearCloudLocalSyncData == null) {
        break missingId;
      }

      id = R.id.button_clear_cloud_server_sync_data;
      Button buttonClearCloudServerSyncData = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearCloudServerSyncData == null) {
        break missingId;
      }

      id = R.id.button_copy_device_id;
      Button buttonCopyDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyDeviceId == null) {
        break missingId;
      }

      id = R.id.button_copy_fcm_token;
      Button buttonCopyFcmToken = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyFcmToken == null) {
        break missingId;
      }

      id = R.id.button_deep_link;
      Button buttonDeepLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeepLink == null) {
        break missingId;
      }

      id = R.id.button_in_app_browser;
      Button buttonInAppBrowser = ViewBindings.findChildViewById(rootView, id);
      if (buttonInAppBrowser == null) {
        break missingId;
      }

      // Long ids follow the same naming rule as short ones, so
      // button_legacy_recent_read_contents_test_full_data binds to
      // buttonLegacyRecentReadContentsTestFullData.
      id = R.id.button_legacy_recent_read_contents_test_full_data;
      Button buttonLegacyRecentReadContentsTestFullData = ViewBindings.findChildViewById(rootView, id);
      if (buttonLegacyRecentReadContentsTestFullData == null) {
        break missingId;
      }

      id = R.id.button_legacy_recent_read_contents_test_general_data;
      Button buttonLegacyRecentReadContentsTestGeneralData = ViewBindings.findChildViewById(rootView, id);
      if (buttonLegacyRecentReadContentsTestGeneralData == null) {
        break missingId;
      }

      id = R.id.button_log_device_id;
      Button buttonLogDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogDeviceId == null) {
        break missingId;
      }

      id = R.id.button_log_fcm_token;
      Button buttonLogFcmToken = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogFcmToken == null) {
        break missingId;
      }

      id = R.id.button_one_time_reset;
      Button buttonOneTimeReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonOneTimeReset == null) {
        break missingId;
      }

      id = R.id.button_open_end;
      Button buttonOpenEnd = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenEnd == null) {
        break missingId;
      }

      id = R.id.button_recent_read_contents_sync_meta_reset;
      Button buttonRecentReadContentsSyncMetaReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecentReadContentsSyncMetaReset == null) {
        break missingId;
      }

      id = R.id.button_reset_do_not_show;
      Button buttonResetDoNotShow = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetDoNotShow == null) {
        break missingId;
      }

      id = R.id.button_scrap_reset;
      Button buttonScrapReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonScrapReset == null) {
        break missingId;
      }

      id = R.id.button_send_device_id_to_nelo;
      Button buttonSendDeviceIdToNelo = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendDeviceIdToNelo == null) {
        break missingId;
      }

      id = R.id.button_send_fcm_token_to_nelo;
      Button buttonSendFcmTokenToNelo = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendFcmTokenToNelo == null) {
        break missingId;
      }

      // Six time buttons. Field names come from ids by dropping each underscore and upper-casing
      // the letter after it, so button_time_1min_later becomes buttonTime1minLater, with digits
      // left unchanged.
      id = R.id.button_time_1d_ago;
      Button buttonTime1dAgo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTime1dAgo == null) {
        break missingId;
      }

      id = R.id.button_time_1d_later;
      Button buttonTime1dLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonTime1dLater == null) {
        break missingId;
      }

      id = R.id.button_time_1h_ago;
      Button buttonTime1hAgo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTime1hAgo == null) {
        break missingId;
      }

      id = R.id.button_time_1h_later;
      Button buttonTime1hLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonTime1hLater == null) {
        break missingId;
      }

      id = R.id.button_time_1min_ago;
      Button buttonTime1minAgo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTime1minAgo == null) {
        break missingId;
      }

      id = R.id.button_time_1min_later;
      Button buttonTime1minLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonTime1minLater == null) {
        break missingId;
      }

      // Six EditText lookups. A view found with one of these ids but of another class fails the
      // implicit cast from findChildViewById's generic result with ClassCastException, before the
      // null check is reached.
      id = R.id.edit_text_braze_in_app_message_json;
      EditText editTextBrazeInAppMessageJson = ViewBindings.findChildViewById(rootView, id);
      if (editTextBrazeInAppMessageJson == null) {
        break missingId;
      }

      id = R.id.edit_text_deep_link;
      EditText editTextDeepLink = ViewBindings.findChildViewById(rootView, id);
      if (editTextDeepLink == null) {
        break missingId;
      }

      id = R.id.edit_text_in_app_browser;
      EditText editTextInAppBrowser = ViewBindings.findChildViewById(rootView, id);
      if (editTextInAppBrowser == null) {
        break missingId;
      }

      id = R.id.edittext_open_end_contents_no;
      EditText edittextOpenEndContentsNo = ViewBindings.findChildViewById(rootView, id);
      if (edittextOpenEndContentsNo == null) {
        break missingId;
      }

      id = R.id.input_installer_package;
      EditText inputInstallerPackage = ViewBindings.findChildViewById(rootView, id);
      if (inputInstallerPackage == null) {
        break missingId;
      }

      id = R.id.input_novel_viewer_external_url;
      EditText inputNovelViewerExternalUrl = ViewBindings.findChildViewById(rootView, id);
      if (inputNovelViewerExternalUrl == null) {
        break missingId;
      }

      // installer_package_developer_config and installer_package_pm are read as TextView, so any
      // TextView subclass in the layout is accepted.
      id = R.id.installer_package_developer_config;
      TextView installerPackageDeveloperConfig = ViewBindings.findChildViewById(rootView, id);
      if (installerPackageDeveloperConfig == null) {
        break missingId;
      }

      // First lookup typed as ConstraintLayout; only the container's class is checked here, while
      // its children are found by their own lookups.
      id = R.id.installer_package_group;
      ConstraintLayout installerPackageGroup = ViewBindings.findChildViewById(rootView, id);
      if (installerPackageGroup == null) {
        break missingId;
      }

      id = R.id.installer_package_pm;
      TextView installerPackagePm = ViewBindings.findChildViewById(rootView, id);
      if (installerPackagePm == null) {
        break missingId;
      }

      id = R.id.label_device_id;
      TextView labelDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (labelDeviceId == null) {
        break missingId;
      }

      // Six LinearLayout lookups that work the same way, with each view checked only for presence
      // and class.
      id = R.id.layout_braze_in_app_message_html;
      LinearLayout layoutBrazeInAppMessageHtml = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrazeInAppMessageHtml == null) {
        break missingId;
      }

      id = R.id.layout_braze_in_app_message_sample;
      LinearLayout layoutBrazeInAppMessageSample = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrazeInAppMessageSample == null) {
        break missingId;
      }

      id = R.id.layout_category_viewer;
      LinearLayout layoutCategoryViewer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoryViewer == null) {
        break missingId;
      }

      id = R.id.layout_device_id;
      LinearLayout layoutDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceId == null) {
        break missingId;
      }

      id = R.id.layout_fcm_token_button;
      LinearLayout layoutFcmTokenButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutFcmTokenButton == null) {
        break missingId;
      }

      id = R.id.layout_image_extract_show_guideline;
      LinearLayout layoutImageExtractShowGuideline = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageExtractShowGuideline == null) {
        break missingId;
      }

      // Three ConstraintLayout lookups for the settings_ ids.
      id = R.id.settings_braze_in_app_message;
      ConstraintLayout settingsBrazeInAppMessage = ViewBindings.findChildViewById(rootView, id);
      if (settingsBrazeInAppMessage == null) {
        break missingId;
      }

      id = R.id.settings_do_not_show_event_push_popup_date;
      ConstraintLayout settingsDoNotShowEventPushPopupDate = ViewBindings.findChildViewById(rootView, id);
      if (settingsDoNotShowEventPushPopupDate == null) {
        break missingId;
      }

      id = R.id.settings_nid_cookie;
      ConstraintLayout settingsNidCookie = ViewBindings.findChildViewById(rootView, id);
      if (settingsNidCookie == null) {
        break missingId;
      }

      // The custom AdjustableSwitchCompat type is checked exactly like the platform widgets, by
      // the cast applied to the generic result on assignment.
      id = R.id.switch_show_image_guideline;
      AdjustableSwitchCompat switchShowImageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (switchShowImageGuideline == null) {
        break missingId;
      }

      // The remaining fifteen lookups are all TextView.
      id = R.id.text_fcm_token;
      TextView textFcmToken = ViewBindings.findChildViewById(rootView, id);
      if (textFcmToken == null) {
        break missingId;
      }

      id = R.id.text_novel_viewer_external_url;
      TextView textNovelViewerExternalUrl = ViewBindings.findChildViewById(rootView, id);
      if (textNovelViewerExternalUrl == null) {
        break missingId;
      }

      id = R.id.textview_deep_link_test_label;
      TextView textviewDeepLinkTestLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewDeepLinkTestLabel == null) {
        break missingId;
      }

      id = R.id.textview_do_not_show_event_push_popup_until;
      TextView textviewDoNotShowEventPushPopupUntil = ViewBindings.findChildViewById(rootView, id);
      if (textviewDoNotShowEventPushPopupUntil == null) {
        break missingId;
      }

      id = R.id.textview_fcm_token_label;
      TextView textviewFcmTokenLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewFcmTokenLabel == null) {
        break missingId;
      }

      id = R.id.textview_in_app_browser_test_label;
      TextView textviewInAppBrowserTestLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewInAppBrowserTestLabel == null) {
        break missingId;
      }

      id = R.id.textview_nid_cookie_expires_time;
      TextView textviewNidCookieExpiresTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewNidCookieExpiresTime == null) {
        break missingId;
      }

      id = R.id.textview_open_end;
      TextView textviewOpenEnd = ViewBindings.findChildViewById(rootView, id);
      if (textviewOpenEnd == null) {
        break missingId;
      }

      id = R.id.textview_setting_concern_event_alarm;
      TextView textviewSettingConcernEventAlarm = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingConcernEventAlarm == null) {
        break missingId;
      }

      id = R.id.textview_title_braze_in_app_message;
      TextView textviewTitleBrazeInAppMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleBrazeInAppMessage == null) {
        break missingId;
      }

      id = R.id.textview_title_do_not_show_event_push_popup;
      TextView textviewTitleDoNotShowEventPushPopup = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleDoNotShowEventPushPopup == null) {
        break missingId;
      }

      id = R.id.textview_title_nid_cookie;
      TextView textviewTitleNidCookie = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleNidCookie == null) {
        break missingId;
      }

      id = R.id.title_category_image_extract;
      TextView titleCategoryImageExtract = ViewBindings.findChildViewById(rootView, id);
      if (titleCategoryImageExtract == null) {
        break missingId;
      }

      id = R.id.title_category_viewer;
      TextView titleCategoryViewer = ViewBindings.findChildViewById(rootView, id);
      if (titleCategoryViewer == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 66 ids were found.
      id = R.id.title_installer_package;
      TextView titleInstallerPackage = ViewBindings.findChildViewById(rootView, id);
      if (titleInstallerPackage == null) {
        break missingId;
      }

      // rootView is cast to ScrollView only here, after all lookups. A root of another class
      // passes every lookup and then fails with ClassCastException rather than with the
      // missing-view exception. Arguments must stay in the constructor's parameter order.
      return new DeveloperMenuActivityBinding((ScrollView) rootView, btnInstallerRestore,
          btnListPackages, buttonBrazeInAppMessageFull, buttonBrazeInAppMessageHtml,
          buttonBrazeInAppMessageHtmlFull, buttonBrazeInAppMessageJson, buttonBrazeInAppMessageModal,
          buttonBrazeInAppMessageSlideup, buttonClearCloudLocalSyncData,
          buttonClearCloudServerSyncData, buttonCopyDeviceId, buttonCopyFcmToken, buttonDeepLink,
          buttonInAppBrowser, buttonLegacyRecentReadContentsTestFullData,
          buttonLegacyRecentReadContentsTestGeneralData, buttonLogDeviceId, buttonLogFcmToken,
          buttonOneTimeReset, buttonOpenEnd, buttonRecentReadContentsSyncMetaReset,
          buttonResetDoNotShow, buttonScrapReset, buttonSendDeviceIdToNelo, buttonSendFcmTokenToNelo,
          buttonTime1dAgo, buttonTime1dLater, buttonTime1hAgo, buttonTime1hLater, buttonTime1minAgo,
          buttonTime1minLater, editTextBrazeInAppMessageJson, editTextDeepLink, editTextInAppBrowser,
          edittextOpenEndContentsNo, inputInstallerPackage, inputNovelViewerExternalUrl,
          installerPackageDeveloperConfig, installerPackageGroup, installerPackagePm, labelDeviceId,
          layoutBrazeInAppMessageHtml, layoutBrazeInAppMessageSample, layoutCategoryViewer,
          layoutDeviceId, layoutFcmTokenButton, layoutImageExtractShowGuideline,
          settingsBrazeInAppMessage, settingsDoNotShowEventPushPopupDate, settingsNidCookie,
          switchShowImageGuideline, textFcmToken, textNovelViewerExternalUrl,
          textviewDeepLinkTestLabel, textviewDoNotShowEventPushPopupUntil, textviewFcmTokenLabel,
          textviewInAppBrowserTestLabel, textviewNidCookieExpiresTime, textviewOpenEnd,
          textviewSettingConcernEventAlarm, textviewTitleBrazeInAppMessage,
          textviewTitleDoNotShowEventPushPopup, textviewTitleNidCookie, titleCategoryImageExtract,
          titleCategoryViewer, titleInstallerPackage);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message names the view by its layout id, for example ending
    // in id/btn_list_packages, instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is built when any lookup fails, so a single missing view makes the whole binding
    // unavailable to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
