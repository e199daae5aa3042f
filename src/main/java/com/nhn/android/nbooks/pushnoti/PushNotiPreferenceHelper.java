/*
 * Keeps the push notification settings in one shared object, backed by a private SharedPreferences
 * file. The first call to getInstance builds the object, and its constructor reads every key once
 * into fields. Getters return those fields without touching storage. Each setter hands the new
 * value to putAsync with a type tag ('B' boolean, 'S' string, 'I' int) and the file name, then
 * updates the field. Most setters skip both steps when the value is unchanged, but the push and
 * event push flags are written on every call. When those two flags are missing from the file, load
 * defaults them to true and writes them back.
 */
package com.nhn.android.nbooks.pushnoti;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.nhn.android.nbooks.NaverBooksApplication;
import old.com.nhn.android.nbooks.controller.AbstractPreferenceHelper;

public class PushNotiPreferenceHelper extends AbstractPreferenceHelper {

    /**
     * Name of the preferences file that load opens in MODE_PRIVATE and that every putAsync call
     * targets, so all keys below live in this one file.
     */
    private static final String PREF_NAME = "com.nhn.android.nbooks.pushnoti.settings";

    // 푸시 등록 키
    private static final String KEY_REGISTRATION_ID = "pushnoti.settings.registrationid";
    /**
     * Holds an int, not a string; load falls back to 16 when it is absent, and setPushDeviceType
     * writes it with the 'I' tag.
     */
    private static final String KEY_PUSH_DEVICE_TYPE = "pushnoti.settings.pushdeviceid";

    // 알림사용 여부
    private static final String KEY_USED_PUSHNOTI = "pushnoti.settings.usedpushnoti";

    // 이벤트 알림사용 여부
    private static final String KEL_USED_EVENT_PUSHNOTI = "pushnoti.settings.usedeventpushnoti";

    // 알림 무음 사용여부
    private static final String KEY_MUTE_MODE = "pushnoti.settings.mutemode";

    // 팝업 알림창 사용여부
    private static final String KEY_DISPLAY_POPUP = "pushnoti.settings.displaypopup";
    private static final String KEY_DISPLAY_POPUP_IN_SCREEN_OFF = "pushnoti.settings.displaypopup.screenoff";

    // 알림 메너모드
    private static final String KEY_USED_MANNER_MODE = "pushnoti.settings.mannermode.used";
    private static final String KEY_MANNER_MODE_START_TIME = "pushnoti.settings.mannermode.starttime";
    private static final String KEY_MANNER_MODE_END_TIME = "pushnoti.settings.mannermode.endtime";

    // 알림설정 이동 다이얼로그 노출 여부
    private static final String KEY_IS_SHOW_MOVE_TO_PUSHNOTI_SETTING_DIALOG = "pushnoti.settings.isshowmovedialog";

    // 이벤트 최초 설정 여부
    private static final String KEL_IS_FIRST_USED_EVENT_PUSHNOTI = "pushnoti.settings.isfirstusedeventpushnoti";

    /**
     * Set on the first getInstance call and then reused, so load runs once per process; later
     * changes to the file made without this object are not seen in the fields.
     */
    private static PushNotiPreferenceHelper instance;

    // 푸시 registration ID.
    private String registrationId;

    /**
     * 16 when nothing is stored; setPushDeviceType only writes when the value differs from this
     * cached one.
     */
    private int pushDeviceType;

    // 알림설정 사용여부
    private boolean usedPushNoti;

    // 이벤트 알림설정 사용여부
    private boolean usedEventPushNoti;

    // 알림 무음 설정 사용여부
    private boolean muteMode;

    // 팝업 알림창 사용여부
    private boolean displayPopup;

    // 잠금 상태에서 팝업 알림창 사용여부
    private boolean displayPopupInScreenOff;

    // 알림 매너모드 사용여부
    private boolean usedMannerMode;

    // 알림 매너모드 설정시작 시간
    private String mannerModeStartTime;

    // 알림 매너모드 설정종료 시간
    private String mannerModeEndTime;

    // 알림설정 이동 다이얼로그 노출 여부
    private boolean isShowMoveToPushNotiSettingDialog;

    // 이벤트 설정 여부
    private boolean isFirstUsedEventPushNoti;

    /**
     * The first call builds the instance and runs load, which needs
     * NaverBooksApplication.getContext() to return a context by then.
     */
    public static PushNotiPreferenceHelper getInstance() {
        if (instance == null) {
            instance = new PushNotiPreferenceHelper();
        }
        return instance;
    }

    private PushNotiPreferenceHelper() {
        load();
    }

    private void load() {
        SharedPreferences sp = NaverBooksApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        registrationId = sp.getString(KEY_REGISTRATION_ID, "");
        pushDeviceType = sp.getInt(KEY_PUSH_DEVICE_TYPE, 16);

        // contains() separates "never stored" from "stored false": an absent key becomes true and
        // is written back, so a user who turned push off keeps false on the next load.
        if (sp.contains(KEY_USED_PUSHNOTI)) {
            usedPushNoti = sp.getBoolean(KEY_USED_PUSHNOTI, false);
        } else {
            usedPushNoti = true;
            putAsync(KEY_USED_PUSHNOTI, usedPushNoti, 'B', PREF_NAME);
        }

        if (sp.contains(KEL_USED_EVENT_PUSHNOTI)) {
            usedEventPushNoti = sp.getBoolean(KEL_USED_EVENT_PUSHNOTI, false);
        } else {
            usedEventPushNoti = true;
            putAsync(KEL_USED_EVENT_PUSHNOTI, usedEventPushNoti, 'B', PREF_NAME);
        }

        // Defaults when absent: mute off, popup on, popup with the screen off on, manner mode off,
        // and manner hours from "2300" to "0800", kept as strings.
        muteMode = sp.getBoolean(KEY_MUTE_MODE, false);
        displayPopup = sp.getBoolean(KEY_DISPLAY_POPUP, true);

        displayPopupInScreenOff = sp.getBoolean(KEY_DISPLAY_POPUP_IN_SCREEN_OFF, true);
        usedMannerMode = sp.getBoolean(KEY_USED_MANNER_MODE, false);
        mannerModeStartTime = sp.getString(KEY_MANNER_MODE_START_TIME, "2300");
        mannerModeEndTime = sp.getString(KEY_MANNER_MODE_END_TIME, "0800");
        // Defaults to false, so the dialog flag stays off until
        // setShowMoveToPushNotiSettingDialog(true) is called.
        isShowMoveToPushNotiSettingDialog = sp.getBoolean(KEY_IS_SHOW_MOVE_TO_PUSHNOTI_SETTING_DIALOG, false);
        isFirstUsedEventPushNoti = sp.getBoolean(KEL_IS_FIRST_USED_EVENT_PUSHNOTI, true);//최초 설정여부값이 없을 경우 true를 넣어준다.
    }

    public boolean isUsedPushNoti() {
        return usedPushNoti;
    }

    /**
     * Unlike most setters, this writes on every call, even when the value is the same as the
     * cached one.
     */
    public void setUsedPushNoti(boolean usedPushNoti) {
        putAsync(KEY_USED_PUSHNOTI, usedPushNoti, 'B', PREF_NAME);
        this.usedPushNoti = usedPushNoti;
    }

    public boolean isMuteMode() {
        return muteMode;
    }

    /**
     * Compares with the cached value first, so repeated calls with the same value cause no write.
     */
    public void setMuteMode(boolean muteMode) {
        if (this.muteMode != muteMode) {
            putAsync(KEY_MUTE_MODE, muteMode, 'B', PREF_NAME);
            this.muteMode = muteMode;
        }
    }

    public boolean isDisplayPopup() {
        return displayPopup;
    }

    public void setDisplayPopup(boolean displayPopup) {
        if (this.displayPopup != displayPopup) {
            putAsync(KEY_DISPLAY_POPUP, displayPopup, 'B', PREF_NAME);
            this.displayPopup = displayPopup;
        }
    }

    public boolean isDisplayPopupInScreenOff() {
        return displayPopupInScreenOff;
    }

    public void setDisplayPopupInScreenOff(boolean displayPopupInScreenOff) {
        if (this.displayPopupInScreenOff != displayPopupInScreenOff) {
            putAsync(KEY_DISPLAY_POPUP_IN_SCREEN_OFF, displayPopupInScreenOff, 'B', PREF_NAME);
            this.displayPopupInScreenOff = displayPopupInScreenOff;
        }
    }

    public boolean isUsedMannerMode() {
        return usedMannerMode;
    }

    public void setUsedMannerMode(boolean usedMannerMode) {
        if (this.usedMannerMode != usedMannerMode) {
            putAsync(KEY_USED_MANNER_MODE, usedMannerMode, 'B', PREF_NAME);
            this.usedMannerMode = usedMannerMode;
        }
    }

    public String getMannerModeStartTime() {
        return mannerModeStartTime;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so neither one changes the value. With
     * "2300" cached, passing "2300" or "" does nothing, while "2200" writes with 'S' and updates
     * the field.
     */
    public void setMannerModeStartTime(String mannerModeStartTime) {
        if (!TextUtils.isEmpty(mannerModeStartTime) && !this.mannerModeStartTime.equals(mannerModeStartTime)) {
            putAsync(KEY_MANNER_MODE_START_TIME, mannerModeStartTime, 'S', PREF_NAME);
            this.mannerModeStartTime = mannerModeStartTime;
        }
    }

    public String getMannerModeEndTime() {
        return mannerModeEndTime;
    }

    /**
     * Same rule as the start time: null, empty or unchanged input is ignored, and only a new
     * non-empty string is written.
     */
    public void setMannerModeEndTime(String mannerModeEndTime) {
        if (!TextUtils.isEmpty(mannerModeEndTime) && !this.mannerModeEndTime.equals(mannerModeEndTime)) {
            putAsync(KEY_MANNER_MODE_END_TIME, mannerModeEndTime, 'S', PREF_NAME);
            this.mannerModeEndTime = mannerModeEndTime;
        }
    }

    public String getRegistrationId() {
        return registrationId;
    }

    /**
     * Only null is rejected, so an empty string can still be written. registerPushNotification
     * treats an empty id as needing registration.
     */
    public void setRegistrationId(String registrationId) {
        if (registrationId != null && !this.registrationId.equals(registrationId)) {
            putAsync(KEY_REGISTRATION_ID, registrationId, 'S', PREF_NAME);
            this.registrationId = registrationId;
        }
    }

    public int getPushDeviceType() {
        return pushDeviceType;
    }

    public void setPushDeviceType(int pushDeviceType) {
        if (this.pushDeviceType != pushDeviceType) {
            putAsync(KEY_PUSH_DEVICE_TYPE, pushDeviceType, 'I', PREF_NAME);
            this.pushDeviceType = pushDeviceType;
        }
    }

    public boolean isShowMoveToPushNotiSettingDialog() {
        return isShowMoveToPushNotiSettingDialog;
    }

    public void setShowMoveToPushNotiSettingDialog(boolean isShowMoveToPushNotiSettingDialog) {
        if (this.isShowMoveToPushNotiSettingDialog != isShowMoveToPushNotiSettingDialog) {
            putAsync(KEY_IS_SHOW_MOVE_TO_PUSHNOTI_SETTING_DIALOG, isShowMoveToPushNotiSettingDialog, 'B',
                            PREF_NAME);
            this.isShowMoveToPushNotiSettingDialog = isShowMoveToPushNotiSettingDialog;
        }
    }

    public boolean isUsedEventPushNoti() {
        return usedEventPushNoti;
    }

    /**
     * Writes on every call, like setUsedPushNoti, with no comparison against the cached value.
     */
    public void setUsedEventPushNoti(boolean usedEventPushNoti) {
        putAsync(KEL_USED_EVENT_PUSHNOTI, usedEventPushNoti, 'B', PREF_NAME);
        this.usedEventPushNoti = usedEventPushNoti;
    }

    public boolean isFirstUsedEventPushNoti() {
        return isFirstUsedEventPushNoti;
    }

    /**
     * Writes only on a change. load treats a missing key as true, so the flag stays true until
     * this is called with false.
     */
    public void setisFirstUsedEventPushNoti(boolean isFirstUsedEventPushNoti) {
        if (this.isFirstUsedEventPushNoti != isFirstUsedEventPushNoti) {
            putAsync(KEL_IS_FIRST_USED_EVENT_PUSHNOTI, isFirstUsedEventPushNoti, 'B', PREF_NAME);
            this.isFirstUsedEventPushNoti = isFirstUsedEventPushNoti;
        }
    }
}
