/*
 * Copies music service response sections (notification, dialog and player dialog) into named
 * extras on a DisplayMessage of type 1, using the KEY_ constants as extra names. Factory creates
 * such messages. Each Parser method first checks that the message is non-null and of type 1. It
 * returns the message untouched when the section is marked not to display; otherwise it copies
 * fields into extras and may fill in the main message text. The parsers mutate and return the same
 * instance, so they can be chained over one message, and the first main text that is set is kept.
 */
package com.naver.audio.track.navermusic;

import android.text.TextUtils;

import com.naver.audio.service.music.Alert;
import com.naver.audio.service.music.BottomLayer;
import com.naver.audio.service.music.Button;
import com.naver.audio.service.music.Confirm;
import com.naver.audio.service.music.Dialog;
import com.naver.audio.service.music.Notification;
import com.naver.audio.service.music.PlayerDialog;
import com.naver.audio.service.music.Toast;
import com.naver.playback.DisplayMessage;

public class NaverMusicDisplayMessage {
    /**
     * Extra names written by the parsers, grouped by the response section that fills them; readers
     * must use the same constants to get the values back.
     */
    public static final String KEY_NOTIFICATION_TITLE = "NOTIFICATION_TITLE";
    public static final String KEY_NOTIFICATION_MSG = "NOTIFICATION_MSG";
    public static final String KEY_NOTIFICATION_GROUP_CODE = "NOTIFICATION_GROUP_CODE";
    public static final String KEY_NOTIFICATION_ICON_URL = "NOTIFICATION_ICON_URL";
    public static final String KEY_NOTIFICATION_ACTION = "NOTIFICATION_ACTION";

    public static final String KEY_TOAST_MSG = "TOAST_MSG";
    public static final String KEY_TOAST_STYLE = "TOAST_STYLE";

    public static final String KEY_BOTTOM_LAYER_TITLE = "BOTTOM_LAYER_TITLE";
    public static final String KEY_BOTTOM_LAYER_MSG = "BOTTOM_LAYER_MSG";
    public static final String KEY_BOTTOM_LAYER_BUTTON_TEXT = "BOTTOM_LAYER_BUTTON_TEXT";
    public static final String KEY_BOTTOM_LAYER_BUTTON_ACTION = "BOTTOM_LAYER_BUTTON_ACTION";
    public static final String KEY_BOTTOM_LAYER_STYLE = "BOTTOM_LAYER_STYLE";

    public static final String KEY_CONFIRM_MSG = "CONFIRM_MSG";
    public static final String KEY_CONFIRM_TITLE = "CONFIRM_TITLE";
    public static final String KEY_CONFIRM_OK_BUTTON_TEXT = "CONFIRM_OK_BUTTON_TEXT";
    public static final String KEY_CONFIRM_OK_BUTTON_ACTION = "CONFIRM_OK_BUTTON_ACTION";
    public static final String KEY_CONFIRM_CANCEL_BUTTON_TEXT = "CONFIRM_CANCEL_BUTTON_TEXT";
    public static final String KEY_CONFIRM_CANCEL_BUTTON_ACTION = "CONFIRM_CANCEL_BUTTON_ACTION";

    public static final String KEY_ALERT_MSG = "ALERT_MSG";
    public static final String KEY_ALERT_TITLE = "ALERT_TITLE";
    public static final String KEY_ALERT_BUTTON_TEXT = "ALERT_BUTTON_TEXT";
    public static final String KEY_ALERT_BUTTON_ACTION = "ALERT_BUTTON_ACTION";

    /**
     * Filled only by parsePlayerDialog, which never touches the main message text.
     */
    public static final String KEY_PLAYER_DIALOG_TYPE = "PLAYER_DIALOG_TYPE";
    public static final String KEY_PLAYER_DIALOG_MSG = "PLAYER_DIALOG_MSG";
    public static final String KEY_PLAYER_DIALOG_LINK = "PLAYER_DIALOG_LINK";


    /**
     * Creates empty messages of type 1, the only type the parsers accept.
     */
    public static class Factory {
        public static DisplayMessage create() {
            return new DisplayMessage(1);
        }
    }

    public static class Parser {
        /**
         * Throws IllegalArgumentException for null or for any type other than 1; for example, new
         * DisplayMessage(0) is rejected.
         */
        private static void validate(DisplayMessage displayMessage) {
            if (displayMessage == null || displayMessage.getType() != 1) {
                throw new IllegalArgumentException("Invalid DisplayMessage : " + displayMessage);
            }
        }

        public static DisplayMessage parseNotification(Notification notification, DisplayMessage displayMessage) {
            validate(displayMessage);
            // Validation runs before the display check, so an invalid message throws even when
            // nothing would be shown.
            if (!notification.isDisplay()) {
                return displayMessage;
            }

            String notificationMsg = notification.getMsg();

            displayMessage.putExtra(KEY_NOTIFICATION_MSG, notificationMsg);
            displayMessage.putExtra(KEY_NOTIFICATION_TITLE, notification.getTitle());
            displayMessage.putExtra(KEY_NOTIFICATION_GROUP_CODE, notification.getGroupCode());
            displayMessage.putExtra(KEY_NOTIFICATION_ICON_URL, notification.getIconUrl());
            displayMessage.putExtra(KEY_NOTIFICATION_ACTION, notification.getAction());

            // The main text is filled only when none is set yet, so text from an earlier parse
            // call takes precedence over the notification text.
            if (TextUtils.isEmpty(displayMessage.getMessage())) {
                displayMessage.setMessage(notificationMsg);
            }

            return displayMessage;
        }

        public static DisplayMessage parseDialog(Dialog dialog, DisplayMessage displayMessage) {
            validate(displayMessage);
            if (!dialog.isDisplay()) {
                return displayMessage;
            }

            // Each later section with non-empty text overwrites msg, giving the precedence alert
            // over confirm over bottom layer over toast; for example, toast "A" plus alert "B"
            // yields "B".
            String msg = null;

            Toast toast = dialog.getToast();
            if (toast != null) {
                String toastMsg = toast.getMsg();
                displayMessage.putExtra(KEY_TOAST_MSG, toastMsg);
                displayMessage.putExtra(KEY_TOAST_STYLE, toast.getStyle());
                if (!TextUtils.isEmpty(toastMsg)) {
                    msg = toastMsg;
                }
            }

            BottomLayer bottomLayer = dialog.getBottomLayer();
            if (bottomLayer != null) {
                displayMessage.putExtra(KEY_BOTTOM_LAYER_TITLE, bottomLayer.getTitle());

                String bottomLayerDialogMsg = bottomLayer.getMsg();
                displayMessage.putExtra(KEY_BOTTOM_LAYER_MSG, bottomLayerDialogMsg);

                Button bottomLayerButton = bottomLayer.getButton();
                // Button extras are written only when the button exists, while the layer's title,
                // message and style are written regardless.
                if (bottomLayerButton != null) {
                    displayMessage.putExtra(KEY_BOTTOM_LAYER_BUTTON_TEXT, bottomLayerButton.getText());
                    displayMessage.putExtra(KEY_BOTTOM_LAYER_BUTTON_ACTION, bottomLayerButton.getButtonAction());
                }
                displayMessage.putExtra(KEY_BOTTOM_LAYER_STYLE, bottomLayer.getStyle());

                if (!TextUtils.isEmpty(bottomLayerDialogMsg)) {
                    msg = bottomLayerDialogMsg;
                }
            }

            Confirm confirm = dialog.getConfirm();
            if (confirm != null) {
                String confirmMsg = confirm.getMsg();
                displayMessage.putExtra(KEY_CONFIRM_MSG, confirmMsg);
                displayMessage.putExtra(KEY_CONFIRM_TITLE, confirm.getTitle());

                Button okButton = confirm.getOkButton();
                if (okButton != null) {
                    displayMessage.putExtra(KEY_CONFIRM_OK_BUTTON_TEXT, okButton.getText());
                    displayMessage.putExtra(KEY_CONFIRM_OK_BUTTON_ACTION, okButton.getButtonAction());
                }

                Button cancelButton = confirm.getCancelButton();
                if (cancelButton != null) {
                    displayMessage.putExtra(KEY_CONFIRM_CANCEL_BUTTON_TEXT, cancelButton.getText());
                    displayMessage.putExtra(KEY_CONFIRM_CANCEL_BUTTON_ACTION, cancelButton.getButtonAction());
                }

                if (!TextUtils.isEmpty(confirmMsg)) {
                    msg = confirmMsg;
                }
            }

            Alert alert = dialog.getAlert();
            if (alert != null) {
                String alertMsg = alert.getMsg();
                displayMessage.putExtra(KEY_ALERT_MSG, alert.getMsg());
                displayMessage.putExtra(KEY_ALERT_TITLE, alert.getTitle());

                Button button = alert.getButton();
                if (button != null) {
                    displayMessage.putExtra(KEY_ALERT_BUTTON_TEXT, button.getText());
                    displayMessage.putExtra(KEY_ALERT_BUTTON_ACTION, button.getButtonAction());
                }

                if (!TextUtils.isEmpty(alertMsg)) {
                    msg = alertMsg;
                }
            }

            // The main text is set only when it is still empty and some section supplied non-empty
            // text; a dialog whose toast text is empty leaves it unchanged.
            if (TextUtils.isEmpty(displayMessage.getMessage()) && !TextUtils.isEmpty(msg)) {
                displayMessage.setMessage(msg);
            }

            return displayMessage;
        }

        public static DisplayMessage parsePlayerDialog(PlayerDialog playerDialog, DisplayMessage displayMessage) {
            validate(displayMessage);
            if (!playerDialog.isDisplay()) {
                return displayMessage;
            }

            // Only extras are written here; the main message text is left as it is.
            displayMessage.putExtra(KEY_PLAYER_DIALOG_TYPE, playerDialog.getType());
            displayMessage.putExtra(KEY_PLAYER_DIALOG_MSG, playerDialog.getMsg());
            displayMessage.putExtra(KEY_PLAYER_DIALOG_LINK, playerDialog.getLink());

            return displayMessage;
        }
    }
}
