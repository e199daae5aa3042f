/*
 * Builds the app's alert dialogs from integer ids and the listeners a caller passes in, and also
 * offers a few direct factory methods for dialogs that need extra data such as a message string or
 * a flag. A caller passes an id to one of the createDialog overloads, and a switch picks a private
 * factory. The overload that takes a cancel listener tries several switch groups in turn until one
 * of them returns a dialog. Each factory gets a builder from getAlertDialogBuilder, sets the
 * title, message, buttons and listeners, and calls create. Factories catch any exception, log a
 * warning and return null, so callers must handle a null dialog; the class keeps no state beyond
 * its constants.
 */
package com.nhn.android.nbooks.controller;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.DialogInterface.OnKeyListener;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.AlertDialogEx;
import com.nhn.android.nbooks.activities.custom.AlertDialogForChoiceList;
import com.nhn.android.nbooks.constants.NaverBooksBuild;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.utils.DebugLogger;

/**
 * All members are static. Ids are grouped by purpose around separate bases (100, 200, 300 and so
 * on), and only the switch statements below turn an id into a dialog, so a new id does nothing
 * until a case for it is added to one of the dispatch methods. The cancel-listener createDialog
 * tries its switch groups in a fixed order and keeps the first non-null result, so an id listed in
 * two groups is built by the earlier group.
 */
public class DialogHelper {
    /**
     * Log tag passed to DebugLogger.w from each factory's catch block, so every build failure in
     * this class is logged under one tag.
     */
    private static final String TAG = "DialogHelper";

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // 다이얼로그 아이디
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private static final int DIALOG_ID_BASE = 100;
    /**
     * Each id is an offset from DIALOG_ID_BASE, so this one is 100 + 3 = 103. Declaration order
     * does not follow the offsets, and some offsets such as 1, 11 and 15 are free, so read the
     * whole list before picking a new offset to avoid giving two dialogs the same value.
     */
    public static final int DIALOG_ID_RESTRICT_19 = DIALOG_ID_BASE + 3;
    public static final int DIALOG_ID_DOWNLOAD_RETRY = DIALOG_ID_BASE + 4;
    public static final int DIALOG_ID_DOWNLOAD_3G_CHANGE_COMFIRM = DIALOG_ID_BASE + 5;
    public static final int DIALOG_ID_DOWNLOAD_LICENSE_FAILED = DIALOG_ID_BASE + 9;
    /**
     * Offset 8 gives 108, which falls between 107 and 109 in value although it is declared after
     * 109. None of the createDialog switches has a case for it, so passing it there returns null;
     * the matching public factory createPreviewDownlaodRetryDialog takes no id at all.
     */
    public static final int DIALOG_ID_PREVIEW_DOWNLOAD_RETRY = DIALOG_ID_BASE + 8;
    public static final int DIALOG_ID_DISCONNECTED_NETWORK = DIALOG_ID_BASE + 6;
    /**
     * Value 107. createDialog100 routes it to createCancelAllVolumeDownloadDialog, which uses the
     * same Yes/No buttons as the other cancel confirmations.
     */
    public static final int DIALOG_ID_CANCEL_ALL_VOLUME_DOWNLOAD = DIALOG_ID_BASE + 7;

    /**
     * Value 110. It is served by createDownloadDisconnectedNetwork, which shows a different
     * message from the plain disconnected-network dialog at 106. Both go through createDialog100
     * and both are built with a null cancel listener.
     */
    public static final int DIALOG_ID_DOWNLOAD_DISCONNECTED_NETWORK = DIALOG_ID_BASE + 10;
    public static final int DIALOG_ID_PC_ONLY_CONTENT = DIALOG_ID_BASE + 12;
    public static final int DIALOG_ID_LIMIT_IN_OVERSEAS = DIALOG_ID_BASE + 13;
    public static final int DIALOG_ID_RESTRICT_15 = DIALOG_ID_BASE + 16;
    /**
     * Value 102, declared after 116. This id and DIALOG_ID_CLOSE_DOWNLOAD_POPUP (114) both map to
     * createContentDownloadCancelDialog, so the two show the same text and buttons and differ only
     * in which id the caller passes.
     */
    public static final int DIALOG_ID_CANCEL_DOWNLOAD = DIALOG_ID_BASE + 2;
    public static final int DIALOG_ID_CLOSE_DOWNLOAD_POPUP = DIALOG_ID_BASE + 14;

    /**
     * Values 117 and 118 are the cancel variants for selected items. Their factories label the
     * buttons with specific cancel and close strings instead of the Yes/No pair used by 102 and
     * 133.
     */
    public static final int DIALOG_ID_SELECTED_CANCEL_DOWNLOAD = DIALOG_ID_BASE + 17;
    public static final int DIALOG_ID_SELECTED_CANCEL_ALL_DOWNLOAD = DIALOG_ID_BASE + 18;

    /**
     * Value 119. Its factory sets a title and an OK button but no message, so the text has to come
     * from elsewhere, for example through changeMessage once the dialog exists.
     */
    public static final int DIALOG_ID_SERVER_ERROR_EX2 = DIALOG_ID_BASE + 19;
    public static final int DIALOG_ID_PREVIEW_3G_WARNING = DIALOG_ID_BASE + 20;
    public static final int DIALOG_ID_DOWNLOAD_3G_ALERT = DIALOG_ID_BASE + 21;
    public static final int DIALOG_ID_DOWNLOAD_CONTINUING = DIALOG_ID_BASE + 22;

    public static final int DIALOG_ID_SERVER_ERROR = DIALOG_ID_BASE + 23;
    public static final int DIALOG_ID_EXPIRED_DOWNLOAD_AUTHORITY = DIALOG_ID_BASE + 25;
    public static final int DIALOG_ID_NOT_DRM_FORMAT = DIALOG_ID_BASE + 26;
    public static final int DIALOG_ID_NOT_FOUND_DOWNLOAD_DATA = DIALOG_ID_BASE + 27;

    public static final int DIALOG_ID_SERVER_ERROR_EX = DIALOG_ID_BASE + 24;

    public static final int DIALOG_ID_INVALID_LOGIN_COOKIE = DIALOG_ID_BASE + 28;
    public static final int DIALOG_ID_REMOVED_NAVERAPP = DIALOG_ID_BASE + 29;
    public static final int DIALOG_ID_INSERT_SDCARD_ALERT = DIALOG_ID_BASE + 30;
    public static final  int DIALOG_ID_NOT_FOUND_DATA = DIALOG_ID_BASE + 31;
    public static final int DIALOG_ID_NOT_ENOUGH_STORAGE = DIALOG_ID_BASE + 32;
    public static final int DIALOG_ID_PREVIEW_NOT_ENOUGH_STORAGE = DIALOG_ID_BASE + 34;
    public static final int DIALOG_ID_EXIT_BY_MEDIA_UNMOUNTED = DIALOG_ID_BASE + 35;
    public static final int DIALOG_ID_NOT_SERVICE_CONTENT = DIALOG_ID_BASE + 36;

    /**
     * Offset 66 gives 166. In value this sits next to the other library-delete ids (160 to 165),
     * although it is declared much earlier.
     */
    public static final int DIALOG_ID_DELETE_ALL_ONLINE_LIBRARY_FAILED = DIALOG_ID_BASE + 66;

    public static final int DIALOG_ID_CANCEL_ALL_DOWNLOAD = DIALOG_ID_BASE + 33;

    public static final int DIALOG_ID_SERVER_BUSY_TRY_AGAIN = DIALOG_ID_BASE + 40;
    public static final int DIALOG_ID_DELETE_ALL_MYLIBRARY = DIALOG_ID_BASE + 41;

    public static final int DIALOG_ID_DELETE_EXPIRED_ALL_MYLIBRARY  = DIALOG_ID_BASE + 43;
    /**
     * Values 142 and 145 (next line) are both license-update prompts but use different factories.
     * 142 shares createUserLicenseUpdateDialog3 with 168, while 145 uses
     * createUserLicenseUpdateDialog, whose Later button gets a fixed null listener.
     */
    public static final int DIALOG_ID_LICENSE_UPDATE_POPUP = DIALOG_ID_BASE + 42;
    public static final int DIALOG_ID_USER_LICENSE_UPDATE_POPUP = DIALOG_ID_BASE + 45;
    public static final int DIALOG_ID_USER_LICENSE_UPDATE_POPUP_3 = DIALOG_ID_BASE + 68;
    public static final int DIALOG_ID_USER_LICENSE_UPDATE_POPUP_2 = DIALOG_ID_BASE + 67;
    public static final int DIALOG_ID_USER_DOWNLOAD_STATUS_CONFIRM = DIALOG_ID_BASE + 69;
    public static final int DIALOG_ID_OVER_COUNT_DOWNLOAD = DIALOG_ID_BASE + 70;
    /**
     * Offset 2140 gives 2240, well outside the 102 to 172 run of the other small base-100 ids and
     * clear of the purchase, bookmark and sync ranges. createDialog1 dispatches it.
     */
    public static final int DIALOG_ID_SHARED_MAIN_CONTENT_LIMITED = DIALOG_ID_BASE + 2140;

    /**
     * Value 172, the highest of the small base-100 offsets. createDialog100 maps it to the device
     * registration prompt with agree and disagree buttons.
     */
    public static final int DIALOG_ID_DEVICE_ID_NOT_REGISTERED = DIALOG_ID_BASE + 72;

    /**
     * Value 171 is dispatched only by the dismiss-listener createDialog overload, to
     * createDownloadSizeError.
     */
    public static final int DIALOG_ID_CLEAR_SELECTED_ITEM = DIALOG_ID_BASE + 44;
    public static final int DIALOG_ID_DOWNLOAD_SIZE_ERROR = DIALOG_ID_BASE + 71;

    public static final int DIALOG_ID_LIBRARY_DOWNLOAD_STATUS = DIALOG_ID_BASE + 46;

    /**
     * Values 160 and 163 ask to delete the selected items in the online and the local library.
     * Both factories pass Gravity.LEFT to setMsgGravity for the message.
     */
    public static final int DIALOG_ID_DELETE_SELECTED_ALL_ONLINE_LIBRARY = DIALOG_ID_BASE + 60;
    public static final int DIALOG_ID_DELETE_SELECTED_ALL_LOCAL_LIBRARY = DIALOG_ID_BASE + 63;

    /**
     * Values 161 to 165 cover long-press deletion of a title or of a volume, online and local.
     * Each has its own message resource and gets the caller's key listener.
     */
    public static final int DIALOG_ID_DELETE_LONG_TAB_ONLINE_LIBRARY = DIALOG_ID_BASE + 61;
    public static final int DIALOG_ID_DELETE_LONG_TAB_ONLINE_LIBRARY_VOLUME = DIALOG_ID_BASE + 62;

    public static final int DIALOG_ID_DELETE_LONG_TAB_LOCAL_LIBRARY = DIALOG_ID_BASE + 64;
    public static final int DIALOG_ID_DELETE_LONG_TAB_LOCAL_LIBRARY_VOLUME = DIALOG_ID_BASE + 65;


    /**
     * Offset 9900 gives 10000, far above every other id. It opens the server picker built by
     * createServerChoicePopup.
     */
    public static final int DIALOG_ID_SERVER_CHOICE = DIALOG_ID_BASE + 9900;

    /**
     * Purchase ids count from 200, which gives 209 to 217 below. GO_MARKET is the exception at 200
     * + 1900 = 2100.
     */
    private static final int DIALOG_ID_BASE_PURCHASE = 200;
    public static final int DIALOG_ID_USE_FREE = DIALOG_ID_BASE_PURCHASE + 9;
    public static final int DIALOG_ID_FREEPASS_ALREADY_HAVE = DIALOG_ID_BASE_PURCHASE + 10;
    public static final int DIALOG_ID_NOT_BUY_FREEPASS = DIALOG_ID_BASE_PURCHASE + 11;
    public static final int DIALOG_ID_RESTRICT_RENT_DOWNLOAD = DIALOG_ID_BASE_PURCHASE + 12;
    /**
     * Values 213 and 214 are reached only through the createDialog overload that takes serialYn,
     * which uses that flag to pick the positive-button label.
     */
    public static final int DIALOG_ID_LEND_ALL_CONFIRM_WITH_OTHER_LENDING = DIALOG_ID_BASE_PURCHASE + 13;
    public static final int DIALOG_ID_BUY_ALL_CONFIRM_WITH_OTHER_BUYING = DIALOG_ID_BASE_PURCHASE + 14;
    public static final int DIALOG_ID_ALREADY_LEND = DIALOG_ID_BASE_PURCHASE + 15;
    public static final int DIALOG_ID_ALREADY_BUY = DIALOG_ID_BASE_PURCHASE + 16;
    /**
     * 200 + 1900 = 2100. The memo ids below are written as DIALOG_ID_BASE + 2100 and up, so they
     * come to 2200 and above and do not collide with this one, even though both expressions
     * contain 2100.
     */
    public static final int DIALOG_ID_GO_MARKET_NAVER_APP = DIALOG_ID_BASE_PURCHASE + 1900;
    public static final int DIALOG_ID_CONFIRM_PROGRESS_PURCHASE = DIALOG_ID_BASE_PURCHASE + 17;

    /**
     * Bookmark ids count from 300: 301, 303, 304 and 305 are declared here. The plain literals 302
     * and 306 declared further down fill gaps in this same range.
     */
    private static final int DIALOG_ID_BASE_BOOKMARK = 300;
    public static final int DIALOG_ID_EXCEED_BOOKMARK_LIMIT = DIALOG_ID_BASE_BOOKMARK + 1;
    /**
     * Values 304 and 305 share createGoToTheLatestPageDialog in createDialog3, so both show the
     * same prompt with the same four listeners.
     */
    public static final int DIALOG_ID_GO_TO_THE_LATEST_PAGE = DIALOG_ID_BASE_BOOKMARK + 4;
    public static final int DIALOG_ID_LAST_POSITION = DIALOG_ID_BASE_BOOKMARK + 3;

    public static final int DIALOG_ID_OPEN_GO_TO_THE_LATEST_PAGE = DIALOG_ID_BASE_BOOKMARK + 5;

    /**
     * Expiry ids are 401 to 403. 401 becomes a titled info dialog with no message in the
     * key-listener group, while 402 and 403 come from createDialog1.
     */
    private static final int DIALOG_ID_BASE_EXPIRE = 400;
    public static final int DIALOG_ID_EXPIRED_CONTENT = DIALOG_ID_BASE_EXPIRE + 1;
    public static final int DIALOG_ID_EXPIRED_ERROR = DIALOG_ID_BASE_EXPIRE + 2;
    public static final int DIALOG_ID_OPEN_FAILED = DIALOG_ID_BASE_EXPIRE + 3;

    /**
     * Event coin base 500, giving 502. The coin result dialog that takes a message string is built
     * by the public createEventCoinResultDialog, which takes no id.
     */
    private static final int DIALOG_ID_BASE_EVENT_COIN = 500;
    public static final int DIALOG_ID_EVENT_COIN_RESULT_SUCCESS = DIALOG_ID_BASE_EVENT_COIN + 2;

    /**
     * Values 601 and 602 share createOutOfMemoryErrorDialog, which sets a title and an OK button
     * but no message text.
     */
    private static final int DIALOG_ID_BASE_OUT_OF_MEMORY = 600;
    public static final int DIALOG_ID_OUT_OF_MEMORY_ERROR = DIALOG_ID_BASE_OUT_OF_MEMORY + 1;
    public static final int DIALOG_ID_OUT_OF_MEMORY_TRY_AGAIN = DIALOG_ID_BASE_OUT_OF_MEMORY + 2;

    /**
     * Send ids are 701 to 704. 701 goes through createDialog1, 702 through createDialog100 with a
     * key listener, and 703 through the key-listener overload's own switch.
     */
    private static final int DIALOG_ID_BASE_SEND_WIRELESS = 700;
    public static final int DIALOG_ID_EVERLASTING_DOWNLOADED = DIALOG_ID_BASE_SEND_WIRELESS + 1;
    public static final int DIALOG_ID_DOWNLOAD_ALL = DIALOG_ID_BASE_SEND_WIRELESS + 2;
    public static final int DIALOG_ID_DOWNLOAD_ALL_LIMITED = DIALOG_ID_BASE_SEND_WIRELESS + 3;
    public static final int DIALOG_ID_DOWNLOADED_ALL = DIALOG_ID_BASE_SEND_WIRELESS + 4;

    /**
     * Values 801 and 802 map through createDialog1 to the two private URI scheme factories at the
     * top of the class.
     */
    private static final int DIALOG_ID_BASE_URI_SCHEME = 800;
    public static final int DIALOG_ID_URI_SCHEME_UPDATE = DIALOG_ID_BASE_URI_SCHEME + 1;
    public static final int DIALOG_ID_URI_SCHEME_LOGIN = DIALOG_ID_BASE_URI_SCHEME + 2;

    /**
     * Login-check ids are 901 to 906, all dispatched by createDialog1. 904 is built with null as
     * its cancel listener whatever listener the caller passes.
     */
    private static final int DIALOG_ID_BASE_LOGIN_CHECK = 900;
    public static final int DIALOG_ID_LOGIN_CHECK_FAILED = DIALOG_ID_BASE_LOGIN_CHECK + 1;
    public static final int  DIALOG_ID_LOGIN_CHECK_NEED_LOGIN = DIALOG_ID_BASE_LOGIN_CHECK + 2;
    public static final int DIALOG_ID_LOGIN_GROUP_ID = DIALOG_ID_BASE_LOGIN_CHECK + 3;
    public static final int DIALOG_ID_LOGIN_NEED = DIALOG_ID_BASE_LOGIN_CHECK + 4;
    public static final int DIALOG_ID_CONTENTS_AUTO_DELETE = DIALOG_ID_BASE_LOGIN_CHECK + 5;
    public static final int DIALOG_ID_CONTENTS_SELF_AUTH = DIALOG_ID_BASE_LOGIN_CHECK + 6;

    /**
     * Values 1001 and 1002. The alert shares createInfoDialog with the bill alert 1101, and the
     * confirm uses createConfirmDialog; neither factory sets a message.
     */
    private static final int DIALOG_ID_BASE_ME2DAY = 1000;
    public static final int DIALOG_ID_ME2DAY_ALERT = DIALOG_ID_BASE_ME2DAY + 1;
    public static final int DIALOG_ID_ME2DAY_CONFIRM = DIALOG_ID_BASE_ME2DAY + 2;

    private static final int DIALOG_ID_BASE_BILL = 1100;
    public static final int DIALOG_ID_BILL_ALERT = DIALOG_ID_BASE_BILL + 1;

    /**
     * Scrap sync ids are 1201 to 1207. 1201 and 1206 both call a method named
     * createScrapSyncNetworkErrorDialog, but the overload is chosen by argument count, so 1206
     * gets the two-button version with a retry button. 1205 is handled by the key-listener
     * overload instead.
     */
    private static final int DIALOG_ID_BASE_SCRAP_SYNC = 1200;
    public static final int DIALOG_ID_SCRAP_SYNC_NETWORK_ERROR_1 = DIALOG_ID_BASE_SCRAP_SYNC + 1;
    public static final int DIALOG_ID_HIGH_CAPACITY_SCRAP_SYNC_1 = DIALOG_ID_BASE_SCRAP_SYNC + 2;
    public static final int DIALOG_ID_HIGH_CAPACITY_SCRAP_SYNC_2 = DIALOG_ID_BASE_SCRAP_SYNC + 3;
    public static final int DIALOG_ID_NOT_EXIST_SCRAP_SYNC_DATA = DIALOG_ID_BASE_SCRAP_SYNC + 4;
    public static final int DIALOG_ID_HIGH_MEMO_NOT_USE_ALERT = DIALOG_ID_BASE_SCRAP_SYNC + 5;
    public static final int DIALOG_ID_SCRAP_SYNC_NETWORK_ERROR_2 = DIALOG_ID_BASE_SCRAP_SYNC + 6;
    public static final int DIALOG_ID_RECENT_PAGE_SYNC_NETWORK_ERROR = DIALOG_ID_BASE_SCRAP_SYNC + 7;

    /**
     * These are plain literals rather than base plus offset. 302 falls between bookmark ids 301
     * and 303, and 306 comes right after 305, so a new bookmark offset of 2 or 6 would clash with
     * them.
     */
    public static final int DIALOG_ID_DELETE_ALL_BOOKMARK = 302;
    public static final int DIALOG_ID_DELETE_ALL_FAVORITE_ITEMS = 306;


    /**
     * SNS ids are 2300, 2310, 2320 and 2330 (base 100 plus 2200 and up). createDialog3 handles
     * them, and their factories receive only the yes and key listeners.
     */
    public static final int DIALOG_ID_SNS_DISABLE_NETWORK = DIALOG_ID_BASE + 2200;
    public static final int DIALOG_ID_SNS_POSTING_FAILED = DIALOG_ID_BASE + 2210;
    public static final int DIALOG_ID_SNS_POSTING_INPUT_LENGTH_OVER = DIALOG_ID_BASE + 2220;
    public static final int DIALOG_ID_SNS_POSTING_INPUT_EMPTY = DIALOG_ID_BASE + 2230;


    /**
     * Values 150 and 151 share createMoveToPushnotiSetting, which compares the id against 150 to
     * choose between two messages.
     */
    public static final int DIALOG_ID_MOVE_TO_PUSHNOTI_SETTING_HAVE_CONTENT = DIALOG_ID_BASE + 50;
    public static final int DIALOG_ID_MOVE_TO_PUSHNOTI_SETTING_HAVE_NOT_CONTENT = DIALOG_ID_BASE + 51;

    /**
     * Value 2360. createDialog1 maps it to createUnzipErrorDialog.
     */
    public static final int DIALOG_ID_VIEWER_CARDBOOK_UNZIP_ERROR = DIALOG_ID_BASE + 2260;

    /**
     * Value 2370. createDialog1 maps it to createInvisibleContentDialog, whose single button uses
     * the close label.
     */
    public static final int DIALOG_ID_SEARCH_RESULT_INVISIBLE_CONTENT = DIALOG_ID_BASE + 2270;

    /**
     * Value 2350. The key-listener overload maps it to createVersionUpdatePopup, which has only an
     * OK button.
     */
    public static final int DIALOG_ID_APP_VERSION_UPDATE_POPUP = DIALOG_ID_BASE + 2250;

    public static final int DIALOG_ID_NO_MORE_SERVICE_CONTENTS = DIALOG_ID_BASE + 2290;

    /**
     * Memo ids are 2200, 2201, 2202 and 2204, with 2203 declared below. All five are handled by
     * the key-listener overload's own switch.
     */
    public static final int DIALOG_ID_IS_MEMO_CANCEL_CONFIRM = DIALOG_ID_BASE + 2100;
    public static final int DIALOG_ID_IS_MEMO_OVER_LENGTH = DIALOG_ID_BASE + 2101;
    public static final int DIALOG_ID_IS_MEMO_DEL_CONFIRM = DIALOG_ID_BASE + 2102;
    public static final int DIALOG_ID_IS_MEMO_EDIT_CANCEL_CONFIRM = DIALOG_ID_BASE + 2104;


    public static final int DIALOG_ID_IS_MEMO_MARGE_OVER_LENGTH = DIALOG_ID_BASE + 2103;

    /**
     * Value 2391. The full-version notice itself is built by the public
     * createOnlyFullVersionContents overloads, which take no id.
     */
    public static final int DIALOG_ID_ONLY_FULLVERSION_CONTENTS = DIALOG_ID_BASE + 2291;
    /**
     * Value 2380. Its factory createNextUpdateAlarmComfirm sets no title, unlike most factories in
     * this class.
     */
    public static final int DIALOG_ID_NEXT_UPDATE_ALARM = DIALOG_ID_BASE + 2280;


    /**
     * Builds the login prompt for the URI scheme flow: OK runs yesListener, Cancel runs
     * noListener, and cancelling the dialog runs cancelListener. Unlike most factories here it has
     * no try block, so an exception from the builder or a resource lookup reaches the caller
     * instead of being logged and turned into null.
     */
    private static Dialog createUriSchemeLogin(Context context, OnClickListener yesListener, OnClickListener noListener,
                                                 OnCancelListener cancelListener) {
        AlertDialogEx.Builder builder = getAlertDialogBuilder(context);
        builder.setTitle(R.string.id_ok);
        builder.setMessage(R.string.dlgmsg_uri_scheme_login);
        builder.setPositiveButton(R.string.id_ok, yesListener);
        builder.setNegativeButton(R.string.id_cancel, noListener);
        builder.setOnCancelListener(cancelListener);
        return builder.create();
    }

    /**
     * Same shape as createUriSchemeLogin, with update-now and update-later labels in place of OK
     * and Cancel. It also has no try block, so builder failures propagate to the caller.
     */
    private static Dialog createUriSchemeUpdate(Context context, OnClickListener yesListener, OnClickListener noListener,
                                                 OnCancelListener cancelListener) {
        AlertDialogEx.Builder builder = getAlertDialogBuilder(context);
        builder.setTitle(R.string.id_ok);
        builder.setMessage(R.string.dlgmsg_uri_scheme_update);
        builder.setPositiveButton(R.string.update_now, yesListener);
        builder.setNegativeButton(R.string.update_later, noListener);
        builder.setOnCancelListener(cancelListener);
        return builder.create();
    }

    /**
     * Handles only the lend-all and buy-all confirmations (213 and 214) and passes serialYn on so
     * the factory can choose between the serial and the plain positive-button label. Any other id
     * leaves dlg null.
     */
    public static Dialog createDialog(int id, boolean serialYn, Context context, OnClickListener yesListener,
                                      OnClickListener noListener, OnKeyListener keyListener,
                                      OnCancelListener cancelListener) {
        Dialog dlg = null;
        switch (id) {
            case DIALOG_ID_LEND_ALL_CONFIRM_WITH_OTHER_LENDING:
                dlg = createCheckLendAllDialog(serialYn, context, yesListener, noListener, cancelListener);
                break;
            case DIALOG_ID_BUY_ALL_CONFIRM_WITH_OTHER_BUYING:
                dlg = createCheckBuyAllDialog(serialYn, context, yesListener, noListener, cancelListener);
                break;
        }
        return dlg;
    }

    /**
     * 앱에서 사용하는 다이얼로그중 Cancel listener 가 필요한 다이얼로그를 생성한다.
     *
     * @param id
     * @param context
     * @param yesListener
     * @param noListener
     * @param keyListener
     * @param cancelListener
     * @return
     */
    public static Dialog createDialog(int id, Context context, OnClickListener yesListener, OnClickListener noListener,
                                      OnKeyListener keyListener, OnCancelListener cancelListener) {
        // Tries the groups in a fixed order and stops at the first non-null dialog: first the
        // key-listener overload (createDialog100, then its own switch), then createDialog1,
        // createDialog2 and createDialog3. A factory that fails also returns null, so a null here
        // means either an unknown id or a build failure. For example, id 150 finds no case in the
        // first two groups and is built by createDialog2.
        Dialog dlg = createDialog(id, context, yesListener, noListener, keyListener);
        if (null == dlg) {
            dlg = createDialog1(id, context, yesListener, noListener, cancelListener);
            if (null == dlg) {
                dlg = createDialog2(id, context, yesListener, noListener, cancelListener);
                if (null == dlg) {
                    dlg = createDialog3(id, context, yesListener, noListener, keyListener, cancelListener);
                }
            }
        }
        return dlg;
    }

    /**
     * 앱에서 사용하는 다이얼로그중 Dismiss listener 가 필요한 다이얼로그를 생성한다.
     *
     * @param id
     * @param context
     * @param yesListener
     * @param noListener
     * @param keyListener
     * @param cancelListener
     * @param dismissListener
     * @return
     */
    public static Dialog createDialog(int id, Context context, OnClickListener yesListener, OnClickListener noListener,
                                      OnKeyListener keyListener, OnCancelListener cancelListener,
                                      OnDismissListener dismissListener) {
        // A separate switch for dialogs that need a dismiss listener. It does not fall back to
        // other groups, so an id not listed here gives null even when another overload could build
        // it. 126 and 127 also appear in createDialog1; here their factories receive only the yes
        // and cancel listeners, so dismissListener is not passed to them.
        Dialog dlg = null;
        switch (id) {
            case DIALOG_ID_DOWNLOAD_3G_CHANGE_COMFIRM:
                dlg = createDownload3gChangedDialog(context, yesListener, noListener, keyListener, cancelListener,
                        dismissListener);
                break;
            case DIALOG_ID_DOWNLOAD_LICENSE_FAILED:
                dlg = createLicenseDownloadFailDialog(context, yesListener, noListener, keyListener,
                        cancelListener, dismissListener);
                break;
            case DIALOG_ID_EXPIRED_DOWNLOAD_AUTHORITY:
                dlg = createExpiredDownloadAuthorityDialog(context, yesListener, keyListener, cancelListener,
                        dismissListener);
                break;
            case DIALOG_ID_NOT_DRM_FORMAT:
                dlg = createNotDRMFormatDialog(context, yesListener, cancelListener);
                break;
            case DIALOG_ID_NOT_FOUND_DOWNLOAD_DATA:
                dlg = createNotFoundDownloadDataDialog(context, yesListener, cancelListener);
                break;
            case DIALOG_ID_NOT_ENOUGH_STORAGE:
                dlg = createNotEnoughStorageDialog(context, yesListener, keyListener, cancelListener, dismissListener);
                break;
            case DIALOG_ID_OVER_COUNT_DOWNLOAD:
                dlg = createOverCountDownload(context, yesListener, keyListener, cancelListener, dismissListener);
                break;
            case DIALOG_ID_DOWNLOAD_SIZE_ERROR:
                dlg = createDownloadSizeError(context, yesListener, keyListener, cancelListener, dismissListener);
                break;
        }

        return dlg;
    }

    /**
     * The last group tried by the cancel-listener overload. The latest-page ids get yes, no, key
     * and cancel listeners, while the SNS ids get only the yes and key listeners.
     */
    private static Dialog createDialog3(int id, Context context, OnClickListener yesListener, OnClickListener noListener,
                                        OnKeyListener keyListener, OnCancelListener cancelListener) {
        Dialog dlg = null;
        switch (id) {
            case DIALOG_ID_GO_TO_THE_LATEST_PAGE:
            case DIALOG_ID_OPEN_GO_TO_THE_LATEST_PAGE:
                dlg = createGoToTheLatestPageDialog(context, yesListener, noListener, keyListener, cancelListener);
                break;
            case DIALOG_ID_SNS_DISABLE_NETWORK:
                dlg = createSnsDisableNetworkPopup(context, yesListener, keyListener);
                break;
            case DIALOG_ID_SNS_POSTING_FAILED:
                dlg = createSnsPostingFailed(context, yesListener, keyListener);
                break;
            case DIALOG_ID_SNS_POSTING_INPUT_LENGTH_OVER:
                dlg = createSnsPostingInputLengthOver(context, yesListener, keyListener);
                break;
            case DIALOG_ID_SNS_POSTING_INPUT_EMPTY:
                dlg = createSnsPostingInputEmpty(context, yesListener, keyListener);
                break;
        }

        return dlg;
    }

    /**
     * Holds only the push-notification setting pair. It passes the id through so that
     * createMoveToPushnotiSetting can pick the message text.
     */
    private static Dialog createDialog2(int id, Context context, OnClickListener yesListener, OnClickListener noListener,
                                        OnCancelListener cancelListener) {
        Dialog dlg = null;
        switch (id) {
            case DIALOG_ID_MOVE_TO_PUSHNOTI_SETTING_HAVE_CONTENT:
            case DIALOG_ID_MOVE_TO_PUSHNOTI_SETTING_HAVE_NOT_CONTENT:
                dlg = createMoveToPushnotiSetting(id, context, yesListener, noListener, cancelListener);
                break;
        }

        return dlg;
    }

    /**
     * The main group for dialogs that take a cancel listener. Most cases pass on the yes and
     * cancel listeners; a few also pass noListener for a second button. Ids 904 and 1204 get null
     * as their cancel listener. 601 and 602 share one factory, and so do 1202 and 1203.
     */
    private static Dialog createDialog1(int id, Context context, OnClickListener yesListener, OnClickListener noListener,
                                        OnCancelListener cancelListener) {
        Dialog dlg = null;
        switch (id) {
            case DIALOG_ID_RESTRICT_19:
                dlg = createRestrict19Dialog(context, yesListener, cancelListener);
                break;
            case DIALOG_ID_LIMIT_IN_OVERSEAS:
                dlg = createLimitInOverseasDialog(context, yesListener, cancelListener);
                break;
            case DIALOG_ID_RESTRICT_15:
                dlg = createRestrict15Dialog(context, yesListener, cancelListener);
                break;
            case DIALOG_ID_SERVER_ERROR_EX2:
                dlg = createServerErrorEX2Dialog(context, yesListener, cancelListener);
                break;
            case DIALOG_ID_SERVER_ERROR_EX:
                dlg = createServerErrorEXDialog(context, yesListener, cancelListener);
                break;
            case DIALOG_ID_NOT_DRM_FORMAT:
                dlg = createNotDRMFormatDialog(context, yesListener, cancelListener);
                break;
            case DIALOG_ID_NOT_FOUND_DOWNLOAD_DATA:
                dlg = createNotFoundDownloadDataDialog(context, yesListener, cancelListener);
                break;
            case DIALOG_ID_LAST_POSITION:
                dlg = createLastPostionDialog(context, yesListener, cancelListener);
                break;
            case DIALOG_ID_EXPIRED_ERROR:
                dlg = createExpiredErrorDialog(context, yesListener, cancelListener);
                break;
            case DIALOG_ID_OPEN_FAILED:
                dlg = createOpenFailedDialog(context, yesListener, noListener, cancelListener);
                break;
            case DIALOG_ID_OUT_OF_MEMORY_ERROR:
            case DIALOG_ID_OUT_OF_MEMORY_TRY_AGAIN:
                dlg = createOutOfMemoryErrorDialog(context, yesListener, cancelListener);
                break;
            case DIALOG_ID_EVERLASTING_DOWNLOADED:
                dlg = createEverlastingContent(context, yesListener, cancelListener);
                break;
            case DIALOG_ID_URI_SCHEME_UPDATE:
                dlg = createUriSchemeUpdate(context, yesListener, noListener, cancelListener);
                break;
            case DIALOG_ID_URI_SCHEME_LOGIN:
                dlg = createUriSchemeLogin(context, yesListener, noListener, cancelListener);
                break;
            case DIALOG_ID_LOGIN_CHECK_FAILED:
                dlg = createLoginCheckFailed(context, yesListener, cancelListener);
                break;
            case DIALOG_ID_LOGIN_CHECK_NEED_LOGIN:
                dlg = createLoginCheckNeedLogin(context, yesListener, noListener, cancelListener);
                break;
            case DIALOG_ID_LOGIN_GROUP_ID:
                dlg = createLoginGroupId(context, yesListener, cancelListener);
                break;
            case DIALOG_ID_LOGIN_NEED:
                dlg = createNeedLoginDialog(context, yesListener, null);
                break;
            case DIALOG_ID_CONTENTS_AUTO_DELETE:
                dlg = createContentsAutoDeleteDialog(context, yesListener, cancelListener);
                break;
            case DIALOG_ID_CONTENTS_SELF_AUTH:
                dlg = createContentsSelfAuthDialog(context, yesListener, cancelListener);
                break;
            case DIALOG_ID_SCRAP_SYNC_NETWORK_ERROR_1:
                dlg = createScrapSyncNetworkErrorDialog(context, yesListener, cancelListener);
                break;
            case DIALOG_ID_HIGH_CAPACITY_SCRAP_SYNC_1:
            case DIALOG_ID_HIGH_CAPACITY_SCRAP_SYNC_2:
                dlg = createHighCapacityScrapSyncDialog(context, yesListener, noListener, cancelListener);
                break;
            case DIALOG_ID_NOT_EXIST_SCRAP_SYNC_DATA:
                dlg = createNotExistScrapSyncDataDialog(context, yesListener, null);
                break;
            case DIALOG_ID_SCRAP_SYNC_NETWORK_ERROR_2:
                dlg = createScrapSyncNetworkErrorDialog(context, yesListener, noListener, cancelListener);
                break;
            case DIALOG_ID_RECENT_PAGE_SYNC_NETWORK_ERROR:
                dlg = createRecentPageSyncNetworkErrorDialog(context, yesListener, cancelListener);
                break;
            case DIALOG_ID_SHARED_MAIN_CONTENT_LIMITED:
                dlg = createSharedMainContentLimitedDialog(context, yesListener, cancelListener);
                break;
            case DIALOG_ID_VIEWER_CARDBOOK_UNZIP_ERROR:
                dlg = createUnzipErrorDialog(context, yesListener, cancelListener);
                break;
            case DIALOG_ID_SEARCH_RESULT_INVISIBLE_CONTENT:
                dlg = createInvisibleContentDialog(context, yesListener, cancelListener);
                break;
        }

        return dlg;
    }


    /**
     * 앱에서 사용하는 다이얼로그중 Key listener 가 필요한 다이얼로그를 생성한다.
     *
     * @param id
     * @param context
     * @param yesListener
     * @param noListener
     * @param keyListener
     * @return
     */
    public static Dialog createDialog(int id, Context context, OnClickListener yesListener, OnClickListener noListener,
                                      OnKeyListener keyListener) {
        // Asks createDialog100 first and uses this method's own switch only when that returns
        // null. The two switches hold disjoint ids, so the order only matters when a factory
        // fails. Unlisted ids return null. 301, 401, 1001 and 1101 all map to createInfoDialog,
        // which sets a title and OK button but no message.
        Dialog dlg = createDialog100(id, context, yesListener, noListener, keyListener);
        if (null == dlg) {
            switch (id) {
                case DIALOG_ID_EXCEED_BOOKMARK_LIMIT:
                    dlg = createInfoDialog(context, yesListener, keyListener);
                    break;
                case DIALOG_ID_DOWNLOAD_ALL_LIMITED:
                    dlg = createDownloadAllLimitedDialog(context, yesListener);
                    break;
                case DIALOG_ID_EXPIRED_CONTENT:
                    dlg = createInfoDialog(context, yesListener, keyListener);
                    break;
                case DIALOG_ID_DELETE_ALL_BOOKMARK:
                    dlg = createBookmarkDeleteAllDialog(context, yesListener, noListener);
                    break;
                case DIALOG_ID_DELETE_ALL_FAVORITE_ITEMS:
                    dlg = createFavoriteItemsDeleteAllDialog(context, yesListener, noListener);
                    break;
                case DIALOG_ID_BILL_ALERT:
                case DIALOG_ID_ME2DAY_ALERT:
                    dlg = createInfoDialog(context, yesListener, keyListener);
                    break;
                case DIALOG_ID_HIGH_MEMO_NOT_USE_ALERT:
                    dlg = createHighMemoNotUseAlert(context, yesListener);
                    break;
                case DIALOG_ID_ME2DAY_CONFIRM:
                    dlg = createConfirmDialog(context, yesListener, noListener, keyListener);
                    break;

                case DIALOG_ID_DELETE_SELECTED_ALL_ONLINE_LIBRARY:
                    dlg = createOnlineLibrarySelectedAllDeleteDialog(context, yesListener, noListener);
                    break;
                case DIALOG_ID_DELETE_SELECTED_ALL_LOCAL_LIBRARY:
                    dlg = createLocalLibrarySelectedAllDeleteDialog(context, yesListener, noListener);
                    break;
                case DIALOG_ID_DELETE_LONG_TAB_ONLINE_LIBRARY:
                    dlg = createOnlineLibraryLongTabDeleteDialog(context, yesListener, noListener, keyListener);
                    break;
                case DIALOG_ID_DELETE_LONG_TAB_ONLINE_LIBRARY_VOLUME:
                    dlg = createOnlineLibraryVolumeLongTabDeleteDialog(context, yesListener, noListener, keyListener);
                    break;
                case DIALOG_ID_DELETE_LONG_TAB_LOCAL_LIBRARY:
                    dlg = createLocalLibraryLongTabDeleteDialog(context, yesListener, noListener, keyListener);
                    break;
                case DIALOG_ID_DELETE_LONG_TAB_LOCAL_LIBRARY_VOLUME:
                    dlg = createLocalLibraryVolumeLongTabDeleteDialog(context, yesListener, noListener, keyListener);
                    break;
                case DIALOG_ID_DELETE_ALL_ONLINE_LIBRARY_FAILED:
                    dlg = createOnlineDeleteAllFailedDialog(context, yesListener, noListener, keyListener);
                    break;
                case DIALOG_ID_FREEPASS_ALREADY_HAVE:
                    dlg = createFreePassAlreadyHaveDialog(context, yesListener, keyListener);
                    break;
                case DIALOG_ID_RESTRICT_RENT_DOWNLOAD:
                    dlg = createRextrictRentDownload(context, yesListener, keyListener);
                    break;
                case DIALOG_ID_ALREADY_LEND:
                    dlg = createAlreadyLendDialog(context, yesListener, keyListener);
                    break;

                case DIALOG_ID_ALREADY_BUY:
                    dlg = createAlreadyBuyDialog(context, yesListener, keyListener);
                    break;
                case DIALOG_ID_GO_MARKET_NAVER_APP:
                    dlg = createGoMarketNaverApp(context, yesListener, noListener);
                    break;

                case DIALOG_ID_APP_VERSION_UPDATE_POPUP:
                    dlg = createVersionUpdatePopup(context, yesListener);
                    break;

                case DIALOG_ID_IS_MEMO_CANCEL_CONFIRM:
                    dlg = createMemoCancelComfirm(context, yesListener, noListener);
                    break;
                case DIALOG_ID_IS_MEMO_OVER_LENGTH:
                    dlg = createMemoOverLength(context, yesListener, keyListener);
                    break;
                case DIALOG_ID_IS_MEMO_DEL_CONFIRM:
                    dlg = createMemoDelComfirm(context, yesListener, noListener);
                    break;
                case DIALOG_ID_IS_MEMO_MARGE_OVER_LENGTH:
                    dlg = createMemoMargeOverLength(context, yesListener, noListener);
                    break;

                case DIALOG_ID_IS_MEMO_EDIT_CANCEL_CONFIRM:
                    dlg = createMemoEditCancelComfirm(context, yesListener, noListener);
                    break;
                case DIALOG_ID_NEXT_UPDATE_ALARM:
                    dlg = createNextUpdateAlarmComfirm(context, yesListener, noListener);
                    break;

                case DIALOG_ID_SERVER_CHOICE:
                    dlg = createServerChoicePopup(context, yesListener);
                    break;
            }
        }

        return dlg;
    }

    /**
     * Covers mostly download, storage and license ids from base 100. Each case passes only the
     * listeners its factory accepts, and 106, 110 and 112 are built with a null cancel listener.
     * 168 and 142 share createUserLicenseUpdateDialog3.
     */
    private static Dialog createDialog100(int id, Context context, OnClickListener yesListener,
                                          OnClickListener noListener, OnKeyListener keyListener) {
        Dialog dlg = null;
        switch (id) {
            case DIALOG_ID_CANCEL_ALL_VOLUME_DOWNLOAD:
                dlg = createCancelAllVolumeDownloadDialog(context, yesListener, noListener);
                break;

            case DIALOG_ID_DOWNLOAD_3G_ALERT:
                dlg = createDownload3GAlertDialog(context, yesListener, noListener, keyListener);
                break;
            case DIALOG_ID_DOWNLOAD_RETRY:
                dlg = createContentDownlaodRetryDialog(context, yesListener, noListener, keyListener);
                break;
            case DIALOG_ID_DISCONNECTED_NETWORK:
                dlg = createDisconnectedNetwork(context, yesListener, null);
                break;
            case DIALOG_ID_DOWNLOAD_DISCONNECTED_NETWORK:
                dlg = createDownloadDisconnectedNetwork(context, yesListener, null);
                break;
            case DIALOG_ID_CANCEL_DOWNLOAD:
                dlg = createContentDownloadCancelDialog(context, yesListener, noListener, keyListener);
                break;
            case DIALOG_ID_CANCEL_ALL_DOWNLOAD:
                dlg = createContentDownloadCancelAllDialog(context, yesListener, noListener, keyListener);
                break;
            case DIALOG_ID_CLOSE_DOWNLOAD_POPUP:
                dlg = createContentDownloadCancelDialog(context, yesListener, noListener, keyListener);
                break;
            case DIALOG_ID_SELECTED_CANCEL_ALL_DOWNLOAD:
                dlg = createContentDownloadSelectedAllCencelDialog(context, yesListener, noListener, keyListener);
                break;
            case DIALOG_ID_SELECTED_CANCEL_DOWNLOAD:
                dlg = createContentDownloadSelectedCencelDialog(context, yesListener, noListener, keyListener);
                break;
            case DIALOG_ID_PC_ONLY_CONTENT:
                dlg = createPcOnlyContent(context, yesListener, null);
                break;

            case DIALOG_ID_PREVIEW_3G_WARNING:
                dlg = createPreview3GWarningDialog(context, yesListener, noListener, keyListener);
                break;
            case DIALOG_ID_DOWNLOAD_CONTINUING:
                dlg = createContentDownlaodContinuingDialog(context, yesListener, noListener, keyListener);
                break;
            case DIALOG_ID_SERVER_ERROR:
                dlg = createServerErrorDialog(context, yesListener, keyListener);
                break;
            case DIALOG_ID_USER_LICENSE_UPDATE_POPUP_2:
                dlg = createUserLicenseUpdateDialog2(context, yesListener);
                break;
            case DIALOG_ID_USER_LICENSE_UPDATE_POPUP_3:
                dlg = createUserLicenseUpdateDialog3(context, yesListener, noListener);
                break;
            case DIALOG_ID_LICENSE_UPDATE_POPUP:
                dlg = createUserLicenseUpdateDialog3(context, yesListener, noListener);
                break;
            case DIALOG_ID_DEVICE_ID_NOT_REGISTERED:
                dlg = createRegisterDeviceIdToServerConfirm(context, yesListener, noListener);
                break;
            case DIALOG_ID_NOT_FOUND_DATA:
                dlg = createNotFoundDataDialog(context, yesListener, keyListener);
                break;
            case DIALOG_ID_INSERT_SDCARD_ALERT:
                dlg = createSdcardDialog(context, yesListener, keyListener);
                break;
            case DIALOG_ID_USER_LICENSE_UPDATE_POPUP:
                dlg = createUserLicenseUpdateDialog(context, yesListener);
                break;
            case DIALOG_ID_USER_DOWNLOAD_STATUS_CONFIRM:
                dlg = createDownloadStatusConfirm(context, yesListener, noListener);
                break;
            case DIALOG_ID_LIBRARY_DOWNLOAD_STATUS:
                dlg = createLibraryDownloadWarningDialog(context, yesListener);
                break;
            case DIALOG_ID_PREVIEW_NOT_ENOUGH_STORAGE:
                dlg = createPreviewNotEnoughStorageDialog(context, yesListener, keyListener);
                break;
            case DIALOG_ID_EXIT_BY_MEDIA_UNMOUNTED:
                dlg = createExitByMediaUnmounted(context, yesListener, keyListener);
                break;
            case DIALOG_ID_DOWNLOAD_ALL:
                dlg = createDownloadAllDialog(context, yesListener, noListener, keyListener);
                break;
            case DIALOG_ID_SERVER_BUSY_TRY_AGAIN:
                dlg = createServerBusyTryAgainDialog(context, yesListener);
                break;

        }

        return dlg;
    }

    /**
     * Device registration prompt: agree runs yesListener and disagree runs noListener. It sets no
     * title or cancel listener. A failure in the builder or the resource lookup is logged and
     * gives null.
     */
    private static Dialog createRegisterDeviceIdToServerConfirm(Context context, OnClickListener yesListener,
                                                                OnClickListener noListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            // The message is fetched with getString, so any styling in the resource is dropped and
            // plain text is shown.
            ab.setMessage(context.getResources().getString(R.string.device_mismtach));
            ab.setPositiveButton(R.string.notification_agree, yesListener);
            ab.setNegativeButton(R.string.notification_disagree, noListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createRegisterDeviceIdToServerConfirm() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * PC전용 컨텐츠 다이얼로그 생성
     *
     * @param context
     * @param yesListener
     * @param cancelListener
     * @return
     */
    public static Dialog createPcOnlyContent(Context context, OnClickListener yesListener,
                                             OnCancelListener cancelListener) {
        // Public info dialog for PC-only content with a single OK button tied to yesListener. The
        // message is fetched before the builder is created, but both steps are inside the try
        // block, so a missing resource also ends in a logged warning and a null return.
        Dialog dlg = null;

        try {
            String msg = context.getResources().getString(R.string.dlgmsg_pc_only_content);
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(R.string.dialog_title_info);
            ab.setMessage(msg);
            ab.setPositiveButton(R.string.ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createPcOnlyContent() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * 컨텐츠 기한 만료 다이얼로그 생성
     *
     * @param context
     * @param yesListener
     * @param noListener
     * @param cancelListener
     * @return
     */
    public static Dialog createContentExpired(Context context, OnClickListener yesListener,
                                              OnClickListener noListener, OnCancelListener cancelListener) {
        // Public factory with no id that tells the user the content has expired. The move button
        // runs yesListener, cancel runs noListener, and cancelling the dialog runs cancelListener.
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.dialog_title_info));
            ab.setMessage(context.getResources().getString(R.string.viewer_expired_content_text));
            ab.setPositiveButton(R.string.dialog_btn_move, yesListener);
            ab.setNegativeButton(R.string.id_cancel, noListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createContentExpired() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Confirms cancelling all volume downloads: Yes runs yesListener and No runs noListener. No
     * cancel or key listener is attached, so dismissing by other means reaches neither callback.
     */
    private static Dialog createCancelAllVolumeDownloadDialog(Context context, OnClickListener yesListener,
                                                              OnClickListener noListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getText(R.string.dialog_msg_cancel_all_download));
            ab.setPositiveButton(R.string.Yes, yesListener);
            ab.setNegativeButton(R.string.No, noListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createContentDownloadCancelDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Single-button notice that login is required, reached for id 904 with a null cancel listener.
     * OK runs yesListener.
     */
    private static Dialog createNeedLoginDialog(Context context, OnClickListener yesListener,
                                                OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.dialog_title_info));
            ab.setMessage(context.getResources().getText(R.string.dialog_msg_need_login));
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createNeedLoginDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * 컨텐츠 자동 삭제 다이얼로그 생성
     *
     * @param context
     * @param yesListener
     * @param cancelListener
     * @return
     */
    private static Dialog createContentsAutoDeleteDialog(Context context, OnClickListener yesListener,
                                                         OnCancelListener cancelListener) {
        // Notice about automatic deletion of contents, with its own title resource instead of the
        // generic info title. OK runs yesListener and cancelling the dialog runs cancelListener.
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.dlg_title_contents_auto_delete));
            ab.setMessage(context.getResources().getText(R.string.dlgmsg_contents_auto_delete));
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createContentsAutoDeleteDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * The single source of builders for every factory here, so a styling change here reaches all
     * dialogs. It first tries the two-argument constructor with 3. If that constructor is missing
     * at runtime (NoSuchMethodError) or throws NullPointerException, it falls back to the
     * context-only constructor. Any other exception propagates to the calling factory's catch
     * block.
     */
    public static AlertDialogEx.Builder getAlertDialogBuilder(Context context) {
        AlertDialogEx.Builder ab = null;
        try {
            ab = new AlertDialogEx.Builder(context, 3);
        } catch (NoSuchMethodError e) {
            ab = new AlertDialogEx.Builder(context);
        }catch (NullPointerException e) {
            ab = new AlertDialogEx.Builder(context);
        }

        return ab;
    }

    /**
     * Same pattern for AlertDialogForChoiceList, but only NoSuchMethodError triggers the fallback
     * here. A NullPointerException from the two-argument constructor reaches the caller.
     */
    public static AlertDialogForChoiceList.Builder getSingleChoiceAlertDialogBuilder(Context context) {
        AlertDialogForChoiceList.Builder ab = null;
        try {
            ab = new AlertDialogForChoiceList.Builder(context, 3);
        } catch (NoSuchMethodError e) {
            ab = new AlertDialogForChoiceList.Builder(context);
        }
        return ab;
    }



    /**
     * Confirms cancelling all downloads with the Yes/No pair; yesListener is tied to Yes and
     * noListener to No. The message resource differs from the volume variant at 107.
     */
    private static Dialog createContentDownloadCancelAllDialog(Context context, OnClickListener yesListener,
                                                               OnClickListener noListener, OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getText(R.string.downlaod_cancel_all_msg));
            ab.setPositiveButton(R.string.Yes, yesListener);
            ab.setNegativeButton(R.string.No, noListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createContentDownloadCancelAllDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Shared by ids 102 and 114. It uses the Yes/No pair with a download-cancel message and
     * attaches no cancel listener.
     */
    private static Dialog createContentDownloadCancelDialog(Context context, OnClickListener yesListener,
                                                            OnClickListener noListener, OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getText(R.string.dialog_msg_cancel_download));
            ab.setPositiveButton(R.string.Yes, yesListener);
            ab.setNegativeButton(R.string.No, noListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createContentDownloadCancelDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Asks whether to cancel the selected downloads. The positive button uses a specific
     * download-cancel label and the negative a close label, which keeps the two actions apart more
     * clearly than Yes/No.
     */
    private static Dialog createContentDownloadSelectedCencelDialog(Context context, OnClickListener yesListener,
                                                                    OnClickListener noListener, OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getText(R.string.dialog_msg_selected_cancel_download));
            ab.setPositiveButton(R.string.dialog_btn_download_cancel, yesListener);
            ab.setNegativeButton(R.string.dlg_btn_close, noListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createContentDownloadSelectedCencelDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Variant for cancelling all selected downloads: the positive button uses the all-cancel label
     * and runs yesListener, and close runs noListener.
     */
    private static Dialog createContentDownloadSelectedAllCencelDialog(Context context, OnClickListener yesListener,
                                                                       OnClickListener noListener, OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getText(R.string.dialog_msg_selected_cancel_all_download));
            ab.setPositiveButton(R.string.all_cancel, yesListener);
            ab.setNegativeButton(R.string.dlg_btn_close, noListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createContentDownloadSelectedAllCencelDialog() failed. " + e.getMessage());
        }

        return dlg;

    }

    /**
     * Asks whether to keep downloading: the positive button reuses the 3G alert label and the
     * negative the download-cancel label. It attaches keyListener so the caller can react to key
     * presses, such as back, while the dialog is showing.
     */
    private static Dialog createContentDownlaodContinuingDialog(Context context, OnClickListener yesListener,
                                                                OnClickListener noListener, OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.confirm));
            ab.setMessage(context.getResources().getText(R.string.download_continuing_msg));
            ab.setPositiveButton(R.string.download_3g_alert_btn, yesListener);
            ab.setNegativeButton(R.string.download_cancel, noListener);
            ab.setOnKeyListener(keyListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createContentDownlaodContinuingDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Download retry prompt: retry runs yesListener and cancel runs noListener, with keyListener
     * attached. The message resource name ends in _fmt but is set as-is through getText, so no
     * arguments are filled in.
     */
    private static Dialog createContentDownlaodRetryDialog(Context context, OnClickListener yesListener,
                                                           OnClickListener noListener, OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.confirm));
            ab.setMessage(context.getResources().getText(R.string.download_retry_msg_fmt));
            ab.setPositiveButton(R.string.download_retry, yesListener);
            ab.setNegativeButton(R.string.download_cancel, noListener);
            ab.setOnKeyListener(keyListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createContentDownlaodRetryDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Retry prompt for a failed license download. It is the only retry variant here that takes
     * key, cancel and dismiss listeners, so the caller learns about every way the dialog can
     * close.
     */
    private static Dialog createLicenseDownloadFailDialog(Context context, OnClickListener yesListener,
                                                          OnClickListener noListener, OnKeyListener keyListener,
                                                          OnCancelListener cancelListener, OnDismissListener dismissListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.confirm));
            ab.setMessage(context.getResources().getText(R.string.download_retry_msg_fmt2));
            ab.setPositiveButton(R.string.download_retry, yesListener);
            ab.setNegativeButton(R.string.download_cancel, noListener);
            ab.setOnKeyListener(keyListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
            // The dismiss listener is set on the Dialog that create returned, not on the builder.
            // If create returned null, this line throws a NullPointerException that the catch
            // block turns into a logged warning and a null result.
            dlg.setOnDismissListener(dismissListener);
        } catch (Exception e) {
            DebugLogger.w(TAG, "createLicenseDownloadFailDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Public retry prompt for previews with no id. It mirrors the content retry dialog but takes a
     * cancel listener instead of a key listener, and uses the preview message resource.
     */
    public static Dialog createPreviewDownlaodRetryDialog(Context context, OnClickListener yesListener,
                                                          OnClickListener noListener, OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.confirm));
            ab.setMessage(context.getResources().getText(R.string.preview_download_retry_msg_fmt));
            ab.setPositiveButton(R.string.download_retry, yesListener);
            ab.setNegativeButton(R.string.download_cancel, noListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createContentDownlaodRetryDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Generic confirm with OK and Cancel and no message. Callers set the text afterwards, for
     * example through changeMessage. It is reached for id 1002.
     */
    private static Dialog createConfirmDialog(Context context, OnClickListener yesListener, OnClickListener noListener,
                                              OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setNegativeButton(R.string.id_cancel, noListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createConfirmDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Generic info dialog with a title and one OK button but no message. Ids 301, 401, 1001 and
     * 1101 share it, so each caller must supply its own text after creation.
     */
    private static Dialog createInfoDialog(Context context, OnClickListener yesListener, OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.dialog_title_info));
            ab.setPositiveButton(R.string.ok, yesListener);

            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createInfoDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Age restriction notice for 19. OK runs yesListener and cancelling runs cancelListener. The
     * title is looked up as text from resources, while the 15 variant passes the resource id; both
     * show the same title.
     */
    private static Dialog createRestrict19Dialog(Context context, OnClickListener yesListener,
                                                 OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.dialog_title_age_restriction));
            // The template from getString is passed to String.format with 19, so its integer
            // placeholder receives 19; a %d in the template, for example, is replaced by 19. If
            // the placeholder does not take an integer, an IllegalFormatConversionException is
            // thrown and the catch block returns null.
            ab.setMessage(String.format(context.getResources().getString(R.string.dialog_msg_age_restrict), 19));
            ab.setPositiveButton(R.string.ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createRestrict19Dialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Same dialog as the 19 variant with a different age value. Both share the same title and
     * message resources.
     */
    private static Dialog createRestrict15Dialog(Context context, OnClickListener yesListener,
                                                 OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(R.string.dialog_title_age_restriction);
            // The same template is formatted with 15, so one resource serves both age limits.
            ab.setMessage(String.format(context.getResources().getString(R.string.dialog_msg_age_restrict), 15));
            ab.setPositiveButton(R.string.ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createRestrict15Dialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Public notice that the network is disconnected, with one OK button. Through createDialog100
     * it receives a null cancel listener, but callers using this method directly may pass one.
     */
    public static Dialog createDisconnectedNetwork(Context context, OnClickListener yesListener,
                                                   OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.dialog_title_info));
            ab.setMessage(context.getResources().getString(R.string.disconnected_network_msg));
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createDisconnectedNetwork() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Same layout as createDisconnectedNetwork but with the library-download network message. It
     * is reached for id 110 with a null cancel listener.
     */
    public static Dialog createDownloadDisconnectedNetwork(Context context, OnClickListener yesListener,
                                                           OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.dialog_title_info));
            ab.setMessage(context.getResources().getString(R.string.dialog_msg_library_download_network));
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createDisconnectedNetwork() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Warning before previewing over a mobile connection (the 3G in the name). The positive label
     * ends the preview and runs yesListener, cancel runs noListener, and keyListener is attached.
     */
    private static Dialog createPreview3GWarningDialog(Context context, OnClickListener yesListener,
                                                       OnClickListener noListener, OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getString(R.string.dialog_msg_preview_3g_warning));
            ab.setPositiveButton(R.string.end_btn_preview, yesListener);
            ab.setNegativeButton(R.string.download_cancel, noListener);
            ab.setOnKeyListener(keyListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createPreview3GWarningDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Shown when the connection switches during a download. Continue reuses the 3G alert label,
     * cancel uses the download-cancel label, and key, cancel and dismiss listeners are all
     * attached.
     */
    private static Dialog createDownload3gChangedDialog(Context context, OnClickListener yesListener,
                                                        OnClickListener noListener, OnKeyListener keyListener,
                                                        OnCancelListener cancelListener, OnDismissListener dismissListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getString(R.string.download_3g_changed_msg));
            ab.setPositiveButton(R.string.download_3g_alert_btn, yesListener);
            ab.setNegativeButton(R.string.download_cancel, noListener);
            ab.setOnKeyListener(keyListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
            // As with the license-failure dialog, the dismiss listener goes on the created Dialog,
            // and a null from create turns into a caught NullPointerException and a null return.
            dlg.setOnDismissListener(dismissListener);
        } catch (Exception e) {
            DebugLogger.w(TAG, "createDownload3gChangedDialog() failed. " + e.getMessage());
        }

        return dlg;
    }


    /**
     * Warns before downloading over a wireless data connection. The positive button continues via
     * yesListener, the negative button cancels via noListener, and keyListener is attached.
     */
    private static Dialog createDownload3GAlertDialog(Context context, OnClickListener yesListener,
                                                      OnClickListener noListener, OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getString(R.string.download_wireless_alert_msg));
            ab.setPositiveButton(R.string.download_3g_alert_btn, yesListener);
            ab.setNegativeButton(R.string.download_cancel, noListener);
            ab.setOnKeyListener(keyListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createDownload3GAlertDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Confirms downloading everything. The positive button reuses the 3G alert label, the negative
     * uses No, and keyListener is attached.
     */
    private static Dialog createDownloadAllDialog(Context context, OnClickListener yesListener,
                                                  OnClickListener noListener, OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getString(R.string.dlgmsg_download_all));
            ab.setPositiveButton(R.string.download_3g_alert_btn, yesListener);
            ab.setNegativeButton(R.string.No, noListener);
            ab.setOnKeyListener(keyListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createDownloadAllDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Asks whether to open the download list. Its title resource is the library's download-confirm
     * label rather than a generic title, and Cancel runs noListener.
     */
    private static Dialog createDownloadStatusConfirm(Context context, OnClickListener yesListener,
                                                      OnClickListener noListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.mylibrary_download_confirm_button));
            ab.setMessage(context.getResources().getString(
                    R.string.mylibrary_alert_popup_message_download_state_confirm));
            ab.setPositiveButton(R.string.mylibrary_download_list_confirm_button, yesListener);
            ab.setNegativeButton(R.string.id_cancel, noListener);

            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createDownloadStatusConfirm() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Plain server error notice with an OK button tied to yesListener. Reached for id 123 through
     * the key-listener group.
     */
    private static Dialog createServerErrorDialog(Context context, OnClickListener yesListener,
                                                  OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.dialog_title_info));
            ab.setMessage(context.getResources().getText(R.string.server_error_message));
            ab.setPositiveButton(R.string.ok, yesListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createServerErrorDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Error notice that uses the HTTP 400 message resource, with OK and a cancel listener. Reached
     * for id 124.
     */
    private static Dialog createServerErrorEXDialog(Context context, OnClickListener yesListener,
                                                    OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.dialog_title_info));
            ab.setMessage(context.getResources().getText(R.string.http_error_400_message));
            ab.setPositiveButton(R.string.ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createServerErrorEXDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Has a title and OK button but no message, so the caller has to set the error text after
     * creation. Reached for id 119 through createDialog1.
     */
    private static Dialog createServerErrorEX2Dialog(Context context, OnClickListener yesListener,
                                                     OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.dialog_title_info));
            ab.setPositiveButton(R.string.ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createServerErrorEX2Dialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Notice asking the user to insert an SD card. It is a single-button dialog reached for id
     * 130.
     */
    private static Dialog createSdcardDialog(Context context, OnClickListener yesListener, OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.dialog_title_info));
            ab.setMessage(context.getResources().getText(R.string.insert_sdcard_msg));
            ab.setPositiveButton(R.string.ok, yesListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createSdcardDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Data-not-found notice with an OK button. Reached for id 131 through createDialog100.
     */
    private static Dialog createNotFoundDataDialog(Context context, OnClickListener yesListener,
                                                   OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.dialog_title_info));
            ab.setMessage(context.getResources().getText(R.string.not_found_data));
            ab.setPositiveButton(R.string.ok, yesListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createNotFoundDataDialog() failed. " + e.getMessage());
        }

        return dlg;
    }



    /**
     * Notice that storage is full. It is reached through the dismiss-listener overload for id 132
     * and attaches key, cancel and dismiss listeners. The dismiss listener is set on the created
     * Dialog, as in the other dismiss-aware factories.
     */
    private static Dialog createNotEnoughStorageDialog(Context context, OnClickListener yesListener,
                                                       OnKeyListener keyListener, OnCancelListener cancelListener, OnDismissListener dismissListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.dialog_title_info));
            ab.setMessage(context.getResources().getText(R.string.not_enough_storage_msg));
            ab.setPositiveButton(R.string.ok, yesListener);
            ab.setOnKeyListener(keyListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
            dlg.setOnDismissListener(dismissListener);
        } catch (Exception e) {
            DebugLogger.w(TAG, "createNotEnoughStorageDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Storage-full notice for previews, reached for id 134. Unlike the download variant it takes
     * only yesListener, so only the OK button reports back to the caller.
     */
    private static Dialog createPreviewNotEnoughStorageDialog(Context context, OnClickListener yesListener,
                                                              OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.dialog_title_info));
            ab.setMessage(context.getResources().getText(R.string.preview_not_enough_storage_msg));
            ab.setPositiveButton(R.string.ok, yesListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createPreviewNotEnoughStorageDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Confirms deleting all bookmarks: the positive button uses the delete-all label and runs
     * yesListener, and Cancel runs noListener. Reached for the literal id 302.
     */
    private static Dialog createBookmarkDeleteAllDialog(Context context, OnClickListener yesListener,
                                                        OnClickListener noListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getText(R.string.viewer_alert_delete_all));
            ab.setPositiveButton(R.string.edit_delete_all, yesListener);
            ab.setNegativeButton(R.string.id_cancel, noListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createBookmarkDeleteAllDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Same as the bookmark variant but with the favorites message. Reached for the literal id 306.
     */
    private static Dialog createFavoriteItemsDeleteAllDialog(Context context, OnClickListener yesListener,
                                                        OnClickListener noListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getText(R.string.favorite_alert_delete_all));
            ab.setPositiveButton(R.string.edit_delete_all, yesListener);
            ab.setNegativeButton(R.string.id_cancel, noListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createFavoriteItemsDeleteAllDialog() failed. " + e.getMessage());
        }

        return dlg;
    }



    /**
     * Confirms deleting the selected items from the online library. The title and the positive
     * label share one resource, and Cancel runs noListener.
     */
    private static Dialog createOnlineLibrarySelectedAllDeleteDialog(Context context, OnClickListener yesListener,
                                                                     OnClickListener noListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.mylibrary_btn_delete));
            ab.setMessage(context.getResources().getText(R.string.dialog_msg_online_library_selected_all_delete));
            ab.setPositiveButton(R.string.mylibrary_btn_delete, yesListener);
            ab.setNegativeButton(R.string.id_cancel, noListener);
            // Left-aligns the message, which suits the longer multi-line delete warnings; the same
            // call is made in the other library delete dialogs except the failure one.
            ab.setMsgGravity(Gravity.LEFT);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createBookmarkDeleteAllDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Local-library counterpart of the selected-delete dialog. It uses a local delete title
     * resource but the same delete and cancel buttons.
     */
    private static Dialog createLocalLibrarySelectedAllDeleteDialog(Context context, OnClickListener yesListener,
                                                                    OnClickListener noListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.mylibrary_local_delete_dialog_title));
            ab.setMessage(context.getResources().getText(R.string.dialog_msg_local_library_selected_all_delete));
            ab.setPositiveButton(R.string.mylibrary_btn_delete, yesListener);
            ab.setNegativeButton(R.string.id_cancel, noListener);
            ab.setMsgGravity(Gravity.LEFT);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createBookmarkDeleteAllDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Long-press delete for one online volume. Delete runs yesListener, Cancel runs noListener,
     * keyListener is attached and the message is left-aligned.
     */
    private static Dialog createOnlineLibraryVolumeLongTabDeleteDialog(Context context, OnClickListener yesListener,
                                                                       OnClickListener noListener, OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.mylibrary_btn_delete));
            ab.setMessage(context.getResources().getText(R.string.dialog_msg_online_library_volume_long_tab_delete));
            ab.setPositiveButton(R.string.mylibrary_btn_delete, yesListener);
            ab.setNegativeButton(R.string.id_cancel, noListener);
            ab.setOnKeyListener(keyListener);
            ab.setMsgGravity(Gravity.LEFT);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createBookmarkDeleteAllDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Local-library counterpart of the volume long-press delete. Same buttons, key listener and
     * left alignment, with local title and message resources.
     */
    private static Dialog createLocalLibraryVolumeLongTabDeleteDialog(Context context, OnClickListener yesListener,
                                                                      OnClickListener noListener, OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.mylibrary_local_delete_dialog_title));
            ab.setMessage(context.getResources().getText(R.string.dialog_msg_local_library_volume_long_tab_delete));
            ab.setPositiveButton(R.string.mylibrary_btn_delete, yesListener);
            ab.setNegativeButton(R.string.id_cancel, noListener);
            ab.setOnKeyListener(keyListener);
            ab.setMsgGravity(Gravity.LEFT);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createBookmarkDeleteAllDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Shown when deleting all from the online library fails on the network. The retry label runs
     * yesListener and Cancel runs noListener, with keyListener attached; the message is not
     * left-aligned.
     */
    private static Dialog createOnlineDeleteAllFailedDialog(Context context, OnClickListener yesListener,
                                                            OnClickListener noListener, OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.mylibrary_local_delete_failed_dialog_title));
            ab.setMessage(context.getResources().getText(R.string.dialog_msg_online_library_delete_network_error));
            ab.setPositiveButton(R.string.download_retry, yesListener);
            ab.setNegativeButton(R.string.id_cancel, noListener);
            ab.setOnKeyListener(keyListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createBookmarkDeleteAllDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Notice about library download status with a single OK button, reached for id 146.
     */
    private static Dialog createLibraryDownloadWarningDialog(Context context, OnClickListener yesListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getText(R.string.dialog_msg_library_download_status));
            ab.setPositiveButton(R.string.id_ok, yesListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createBookmarkDeleteAllDialog() failed. " + e.getMessage());
        }

        return dlg;
    }



    /**
     * Long-press delete for a whole title in the online library, with the same button and
     * alignment setup as the volume variant.
     */
    private static Dialog createOnlineLibraryLongTabDeleteDialog(Context context, OnClickListener yesListener,
                                                                 OnClickListener noListener, OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.mylibrary_btn_delete));
            ab.setMessage(context.getResources().getText(R.string.dialog_msg_online_library_long_tab_delete));
            ab.setPositiveButton(R.string.mylibrary_btn_delete, yesListener);
            ab.setNegativeButton(R.string.id_cancel, noListener);
            ab.setOnKeyListener(keyListener);
            ab.setMsgGravity(Gravity.LEFT);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createBookmarkDeleteAllDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Long-press delete for a whole title in the local library, using the local title and message
     * resources.
     */
    private static Dialog createLocalLibraryLongTabDeleteDialog(Context context, OnClickListener yesListener,
                                                                OnClickListener noListener, OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.mylibrary_local_delete_dialog_title));
            ab.setMessage(context.getResources().getText(R.string.dialog_msg_local_library_long_tab_delete));
            ab.setPositiveButton(R.string.mylibrary_btn_delete, yesListener);
            ab.setNegativeButton(R.string.id_cancel, noListener);
            ab.setOnKeyListener(keyListener);
            ab.setMsgGravity(Gravity.LEFT);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createBookmarkDeleteAllDialog() failed. " + e.getMessage());
        }

        return dlg;
    }


    /**
     * Notice that the download count limit is exceeded. OK runs yesListener and the key, cancel
     * and dismiss listeners are attached; the dismiss listener goes on the created Dialog.
     */
    private static Dialog createOverCountDownload(Context context, OnClickListener yesListener,
                                                  OnKeyListener keyListener, OnCancelListener cancelListener, OnDismissListener dismissListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getText(R.string.dlgmsg_over_download_count));
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnKeyListener(keyListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
            // A null from create makes this call throw, which the catch block turns into a logged
            // warning and a null result.
            dlg.setOnDismissListener(dismissListener);
        } catch (Exception e) {
            DebugLogger.w(TAG, "createOverCountDownload() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Notice that the download size is wrong, with the same listener setup as
     * createOverCountDownload. Reached for id 171.
     */
    private static Dialog createDownloadSizeError(Context context, OnClickListener yesListener, OnKeyListener keyListener, OnCancelListener cancelListener, OnDismissListener dismissListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getText(R.string.dlgmsg_download_size_error));
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnKeyListener(keyListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
            dlg.setOnDismissListener(dismissListener);
        } catch (Exception e) {
            DebugLogger.w(TAG, "createDownloadSizeError() failed. " + e.getMessage());
        }

        return dlg;

    }

    /**
     * Asks the user to try again because the server is busy. It uses the resource-id forms of
     * setMessage and setTitle and has a single OK button.
     */
    private static Dialog createServerBusyTryAgainDialog(Context context, OnClickListener yesListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(R.string.dlgmsg_server_busy_try_again);
            ab.setTitle(R.string.dialog_title_info);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createServerBusyTryAgainDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * License update prompt for id 145: update now runs yesListener.
     */
    private static Dialog createUserLicenseUpdateDialog(Context context, OnClickListener yesListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(R.string.id_ok);
            ab.setMessage(R.string.mylibrary_alert_popup_message_user_license_update);
            ab.setPositiveButton(R.string.update_now, yesListener);
            // The later button gets a null listener, so no caller callback runs when it is
            // pressed; whatever the builder does by default for a listenerless button applies.
            ab.setNegativeButton(R.string.update_later, null);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createLicenseUpdateDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Prompt for ids 142 and 168. The parameter named cancelListener is an OnClickListener for the
     * Cancel button, not an OnCancelListener, so it runs only when that button is pressed.
     */
    private static Dialog createUserLicenseUpdateDialog3(Context context, OnClickListener okListener, OnClickListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(R.string.id_ok);
            ab.setMessage(R.string.mylibrary_alert_popup_message_license_update_others_login);
            ab.setPositiveButton(R.string.mylibrary_btn_refreash, okListener);
            ab.setNegativeButton(R.string.id_cancel, cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createUserLicenseUpdateDialog3() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * License update prompt for id 167 with its own message. Like the id-145 variant, its Later
     * button has no listener.
     */
    private static Dialog createUserLicenseUpdateDialog2(Context context, OnClickListener yesListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(R.string.id_ok);
            ab.setMessage(R.string.dialog_msg_library_license_update);
            ab.setPositiveButton(R.string.update_now, yesListener);
            ab.setNegativeButton(R.string.update_later, null);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createUserLicenseUpdateDialog2() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Notice that a free pass is already held, with one OK button. Reached for id 210.
     */
    private static Dialog createFreePassAlreadyHaveDialog(Context context, OnClickListener yesListener,
                                                          OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.dialog_title_info));
            ab.setMessage(context.getResources().getString(R.string.dialog_msg_already_have_free_ticket));
            ab.setPositiveButton(R.string.id_ok, yesListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createFreePassAlreadyHaveDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Public coin result dialog that shows the caller's message string, left-aligned. OK runs
     * yesListener and cancelling runs cancelListener. A null or empty msg is passed to setMessage
     * unchanged.
     */
    public static Dialog createEventCoinResultDialog(Context context, String msg, OnClickListener yesListener,
                                                     OnCancelListener cancelListener) {

        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(msg);
            ab.setMsgGravity(Gravity.LEFT);
            ab.setTitle(R.string.dialog_title_info);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createDialogLicenseUpdateFailed() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Replaces the message of an existing dialog by delegating to AlertDialogEx.changeMessage.
     * This is how the message-less dialogs built here (info, confirm, server error EX2,
     * out-of-memory) can get their text.
     */
    public static void changeMessage(Dialog dlg, CharSequence msg) {
        AlertDialogEx.changeMessage(dlg, msg);
    }

    /**
     * Public notice shown when storage media is unmounted, with an OK button tied to yesListener.
     */
    public static Dialog createExitByMediaUnmounted(Context context, OnClickListener yesListener,
                                                    OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(R.string.exit_by_media_unmounted_msg);
            ab.setTitle(R.string.dialog_title_info);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            // Marks the dialog non-cancelable, so the OK button is the intended way to close it;
            // this is also why no cancel listener is taken.
            ab.setCancelable(false);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createExitByMediaUnmounted() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Public notice that a rented item cannot be downloaded. OK runs yesListener. The method name
     * keeps its spelling, and callers use it as written.
     */
    public static Dialog createRextrictRentDownload(Context context, OnClickListener yesListener,
                                                    OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(R.string.dlgmsg_do_not_download);
            ab.setTitle(R.string.dialog_title_info);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            // Non-cancelable like the media-unmounted dialog, so yesListener from the OK button is
            // the path callers should rely on.
            ab.setCancelable(false);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createRextrictRentDownload() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Public notice that the content is not in service, with an OK button and a cancel listener.
     */
    public static Dialog createNotServiceContent(Context context, OnClickListener yesListener,
                                                 OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(R.string.dlgmsg_not_service_content);
            ab.setTitle(R.string.dialog_title_info);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createNotServiceContent() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Public notice that the contents are no longer in service. It has the same layout as
     * createNotServiceContent but uses a different message resource.
     */
    public static Dialog createNoMoreServiceContents(Context context, OnClickListener yesListener,
                                                 OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(R.string.dlgmsg_no_more_service_contents);
            ab.setTitle(R.string.dialog_title_info);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createNoMoreServiceContents() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Public notice for permanently owned content, reached for id 701. The message is fetched
     * before the builder is created, as in createPcOnlyContent.
     */
    public static Dialog createEverlastingContent(Context context, OnClickListener yesListener,
                                                  OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            String msg = context.getResources().getString(R.string.dlgmsg_everlasting_content);
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(R.string.dialog_title_info);
            ab.setMessage(msg);
            ab.setPositiveButton(R.string.ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createPcOnlyContent() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Notice that the service is limited overseas, reached for id 113, with an OK button and a
     * cancel listener.
     */
    private static Dialog createLimitInOverseasDialog(Context context, OnClickListener yesListener,
                                                      OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(R.string.dlgmsg_limit_in_overseas);
            ab.setTitle(R.string.dialog_title_info);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createLimitInOverseasDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Expiry error notice for id 402 with an OK button and a cancel listener.
     */
    private static Dialog createExpiredErrorDialog(Context context, OnClickListener yesListener,
                                                   OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.dialog_title_info));
            ab.setMessage(context.getResources().getText(R.string.viewer_expired_error_message));
            ab.setPositiveButton(R.string.ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createExpiredErrorDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Shared by ids 601 and 602. It has a title, OK and a cancel listener but no message, so the
     * text must be set after creation.
     */
    private static Dialog createOutOfMemoryErrorDialog(Context context, OnClickListener yesListener,
                                                       OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.dialog_title_info));
            ab.setPositiveButton(R.string.ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createOutOfMemoryErrorDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Lend-all confirmation with no message. The positive label depends on serialYn, Cancel runs
     * noListener, and cancelling runs cancelListener.
     */
    private static Dialog createCheckLendAllDialog(boolean serialYn, Context context, OnClickListener yesListener,
                                                   OnClickListener noListener, OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(R.string.id_ok);
            // With serialYn true the serial lend-all label is used, otherwise the plain lend-all
            // label; yesListener is attached in both branches.
            if (serialYn == true) {
                ab.setPositiveButton(R.string.dialog_btn_serial_lend_all, yesListener);
            } else {
                ab.setPositiveButton(R.string.dialog_btn_lend_all, yesListener);
            }
            ab.setNegativeButton(R.string.id_cancel, noListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createCheckLendAllDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Buy-all counterpart of createCheckLendAllDialog, with the same serialYn rule applied to the
     * buy-all labels.
     */
    private static Dialog createCheckBuyAllDialog(boolean serialYn, Context context, OnClickListener yesListener,
                                                  OnClickListener noListener, OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(R.string.id_ok);
            if (serialYn == true) {
                ab.setPositiveButton(R.string.dialog_btn_serial_buy_all, yesListener);
            } else {
                ab.setPositiveButton(R.string.dialog_btn_buy_all, yesListener);
            }
            ab.setNegativeButton(R.string.id_cancel, noListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createCheckBuyAllDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Shown when the viewer fails to open content. The enquire label runs yesListener, close runs
     * noListener, and cancelling runs cancelListener.
     */
    private static Dialog createOpenFailedDialog(Context context, OnClickListener yesListener,
                                                 OnClickListener noListener, OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.dialog_title_info));
            ab.setMessage(context.getResources().getText(R.string.dlgmsg_viewer_open_failed));
            ab.setPositiveButton(R.string.dlg_btn_enquire, yesListener);
            ab.setNegativeButton(R.string.dlg_btn_close, noListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createOpenFailedDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Notice that download-all is limited, with one OK button. Reached for id 703.
     */
    private static Dialog createDownloadAllLimitedDialog(Context context, OnClickListener yesListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(context.getResources().getText(R.string.dlgmsg_download_all_limited));
            ab.setTitle(R.string.dialog_title_info);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createDownloadAllLimitedDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Notice that the download right has expired. OK runs yesListener, key and cancel listeners
     * are attached, and the dismiss listener is set on the created Dialog.
     */
    private static Dialog createExpiredDownloadAuthorityDialog(Context context, OnClickListener yesListener,
                                                               OnKeyListener keyListener, OnCancelListener cancelListener, OnDismissListener dismissListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(context.getResources().getText(R.string.dlgmsg_expired_download_authority));
            ab.setTitle(R.string.dialog_title_info);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnKeyListener(keyListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
            dlg.setOnDismissListener(dismissListener);
        } catch (Exception e) {
            DebugLogger.w(TAG, "createExpiredDownloadAuthorityDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Public variant of the expired-authority dialog that can append a detail string to the
     * standard message. The listener setup is the same as createExpiredDownloadAuthorityDialog.
     */
    public static Dialog createExpiredDownloadAuthorityDialogWithMessage(Context context, OnClickListener yesListener,
                                                                         OnKeyListener keyListener, OnCancelListener cancelListener, OnDismissListener dismissListener, String msg) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            // TextUtils.isEmpty treats both null and an empty string as empty, so in either case
            // only the standard message is shown.
            if (TextUtils.isEmpty(msg)) {
                ab.setMessage(context.getResources().getText(R.string.dlgmsg_expired_download_authority));
            } else {
                // Otherwise the detail is wrapped in parentheses after the base text; for msg "E1"
                // the result is the base text followed by "(E1)". The concatenation turns the
                // CharSequence into a String, so any styling spans in the resource are lost.
                ab.setMessage(context.getResources().getText(R.string.dlgmsg_expired_download_authority) + "("
                        + msg + ")");
            }

            ab.setTitle(R.string.dialog_title_info);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnKeyListener(keyListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
            dlg.setOnDismissListener(dismissListener);
        } catch (Exception e) {
            DebugLogger.w(TAG, "createExpiredDownloadAuthorityDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Notice that the file is not in the DRM format, with an OK button and a cancel listener. It
     * is listed in both the dismiss-listener overload and createDialog1.
     */
    private static Dialog createNotDRMFormatDialog(Context context, OnClickListener yesListener,
                                                   OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(context.getResources().getText(R.string.dlgmsg_not_drm_format));
            ab.setTitle(R.string.dialog_title_info);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createNotDRMFormatDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Notice that downloaded data cannot be found. Like the DRM notice, it is reachable from two
     * dispatch methods with the same listeners.
     */
    private static Dialog createNotFoundDownloadDataDialog(Context context, OnClickListener yesListener,
                                                           OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(context.getResources().getText(R.string.dlgmsg_not_found_download_data));
            ab.setTitle(R.string.dialog_title_info);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createNotFoundDownloadDataDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Notice that the login check failed, with an OK button and a cancel listener, for id 901.
     */
    private static Dialog createLoginCheckFailed(Context context, OnClickListener yesListener,
                                                 OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(context.getResources().getText(R.string.login_check_fail_message));
            ab.setTitle(R.string.dialog_title_info);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createLoginCheckFailed() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Notice about the login group id, with one OK button and a cancel listener, for id 903.
     */
    private static Dialog createLoginGroupId(Context context, OnClickListener yesListener,
                                             OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(context.getResources().getText(R.string.dialog_msg_login_group_id));
            ab.setTitle(R.string.dialog_title_info);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createLoginGroupId() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Tells the user the feature needs a login. OK runs yesListener, Cancel runs noListener, and
     * cancelling runs cancelListener.
     */
    private static Dialog createLoginCheckNeedLogin(Context context, OnClickListener yesListener,
                                                    OnClickListener noListener, OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(context.getResources().getText(R.string.dlgmsg_after_login_can_use));
            ab.setTitle(R.string.dialog_title_info);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setNegativeButton(R.string.id_cancel, noListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createLoginCheckNeedLogin() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Prompt to move to push notification settings. The move-to-setting label runs yesListener and
     * the later label runs noListener.
     */
    private static Dialog createMoveToPushnotiSetting(int id, Context context, OnClickListener yesListener,
                                                      OnClickListener noListener, OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(R.string.id_ok);
            // Only 150 selects the have-content message; any other id, including 151, gets the
            // have-not message, so a new id routed here falls into the second branch.
            if (id == DIALOG_ID_MOVE_TO_PUSHNOTI_SETTING_HAVE_CONTENT) {
                ab.setMessage(R.string.dlgmsg_move_pushnoti_setting_have);
            } else {
                ab.setMessage(R.string.dlgmsg_move_pushnoti_setting_havenot);
            }
            ab.setPositiveButton(R.string.move_to_setting, yesListener);
            ab.setNegativeButton(R.string.update_later, noListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createLoginCheckNeedLogin() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Notice that the item is already lent, with one OK button. Reached for id 215.
     */
    private static Dialog createAlreadyLendDialog(Context context, OnClickListener yesListener, OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.dialog_title_info));
            ab.setMessage(context.getResources().getText(R.string.dialog_msg_already_land));
            ab.setPositiveButton(R.string.ok, yesListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createInfoDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Notice that the item is already bought, with one OK button. Reached for id 216.
     */
    private static Dialog createAlreadyBuyDialog(Context context, OnClickListener yesListener, OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.dialog_title_info));
            ab.setMessage(context.getResources().getText(R.string.dialog_msg_already_buy));
            ab.setPositiveButton(R.string.ok, yesListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createInfoDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Asks whether to jump to the latest page, for ids 304 and 305. Yes runs yesListener, No runs
     * noListener, and key and cancel listeners are attached.
     */
    private static Dialog createGoToTheLatestPageDialog(Context context, OnClickListener yesListener, OnClickListener noListener, OnKeyListener keyListener, OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.viewer_continually_preview));
            ab.setMessage(context.getResources().getString(R.string.dialog_msg_go_to_the_latest_page));
            ab.setPositiveButton(R.string.dlg_btn_yes, yesListener);
            ab.setNegativeButton(R.string.dlg_btn_no, noListener);
            ab.setOnKeyListener(keyListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();

        } catch (Exception e) {
            DebugLogger.w(TAG, "createGoToTheLatestPageDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Notice about the last reading position, with an OK button and a cancel listener, for id 303.
     */
    private static Dialog createLastPostionDialog(Context context, OnClickListener yesListener,
                                                  OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(context.getResources().getText(R.string.dialog_msg_last_poition));
            ab.setTitle(R.string.dialog_title_info);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createLastPostionDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Recommends installing a companion app. The approve label runs yesListener and Cancel runs
     * noListener; there is no cancel listener.
     */
    private static Dialog createGoMarketNaverApp(Context context, OnClickListener yesListener, OnClickListener noListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.dialog_title_info));
            ab.setMessage(context.getResources().getString(R.string.recommend_install_naverapp));
            ab.setPositiveButton(R.string.dlg_btn_approve, yesListener);
            ab.setNegativeButton(R.string.id_cancel, noListener);
            dlg = ab.create();

        } catch (Exception e) {
            DebugLogger.w(TAG, "createGoMarketNaverApp() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Confirms cancelling memo input: the memo-cancel label runs yesListener and the memo-close
     * label runs noListener.
     */
    private static Dialog createMemoCancelComfirm(Context context, OnClickListener yesListener, OnClickListener noListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getString(R.string.dialog_msg_memo_input_cancel));
            ab.setPositiveButton(R.string.id_memo_cancel, yesListener);
            ab.setNegativeButton(R.string.id_memo_close, noListener);
            dlg = ab.create();

        } catch (Exception e) {
            DebugLogger.w(TAG, "createMemoCancelComfirm() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Notice that the SNS post text is too long. OK runs yesListener and keyListener is attached.
     */
    private static Dialog createSnsPostingInputLengthOver(Context context, OnClickListener yesListener, OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getString(R.string.sns_dialog_posting_input_length_over));
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnKeyListener(keyListener);
            dlg = ab.create();

        } catch (Exception e) {
            DebugLogger.w(TAG, "createSnsPostingInputLengthOver() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Notice that the SNS post text is empty, with the same setup as the length-over dialog.
     */
    private static Dialog createSnsPostingInputEmpty(Context context, OnClickListener yesListener, OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getString(R.string.sns_dialog_posting_input_empty));
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnKeyListener(keyListener);
            dlg = ab.create();

        } catch (Exception e) {
            DebugLogger.w(TAG, "createSnsPostingInputEmpty() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Notice that SNS posting failed, with one OK button and the key listener.
     */
    private static Dialog createSnsPostingFailed(Context context, OnClickListener yesListener, OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getString(R.string.sns_dialog_posting_failed));
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnKeyListener(keyListener);
            dlg = ab.create();

        } catch (Exception e) {
            DebugLogger.w(TAG, "createSnsPostingFailed() failed. " + e.getMessage());
        }

        return dlg;
    }


    /**
     * Notice that SNS posting failed because the network is unavailable, for id 2300.
     */
    private static Dialog createSnsDisableNetworkPopup(Context context, OnClickListener yesListener, OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getString(R.string.sns_dialog_posting_network_failed));
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnKeyListener(keyListener);
            dlg = ab.create();

        } catch (Exception e) {
            DebugLogger.w(TAG, "createSnsDisableNetworkPopup() failed. " + e.getMessage());
        }

        return dlg;
    }




    /**
     * Confirmation shown when leaving memo editing, with Yes and No buttons and the edit-cancel
     * message, for id 2204.
     */
    private static Dialog createMemoEditCancelComfirm(Context context, OnClickListener yesListener, OnClickListener noListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getString(R.string.dialog_msg_memo_edit_cancel));
            ab.setPositiveButton(R.string.dlg_btn_yes, noListener);
            ab.setNegativeButton(R.string.dlg_btn_no, yesListener);
            dlg = ab.create();

        } catch (Exception e) {
            DebugLogger.w(TAG, "createMemoEditCancelComfirm() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Confirms deleting a memo: the delete label runs yesListener and the memo-close label runs
     * noListener.
     */
    private static Dialog createMemoDelComfirm(Context context, OnClickListener yesListener, OnClickListener noListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getString(R.string.dialog_msg_memo_input_del));
            ab.setPositiveButton(R.string.mylibrary_btn_delete, yesListener);
            ab.setNegativeButton(R.string.id_memo_close, noListener);
            dlg = ab.create();

        } catch (Exception e) {
            DebugLogger.w(TAG, "createMemoDelComfirm() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Prompt for the next-update alarm, with Yes and No buttons and no title, for id 2380.
     */
    private static Dialog createNextUpdateAlarmComfirm(Context context, OnClickListener yesListener, OnClickListener noListener) {
        Dialog dlg = null;
        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(context.getResources().getString(
                    R.string.viewer_next_update_alarm_text3));
            ab.setPositiveButton(R.string.dlg_btn_yes, yesListener);
            ab.setNegativeButton(R.string.dlg_btn_no, noListener);
            dlg = ab.create();

        } catch (Exception e) {
            DebugLogger.w(TAG, "createNextUpdateComfirm() failed. " + e.getMessage());
        }
        return dlg;
    }

    /**
     * Notice that merged memo text is too long. Only OK is shown, so noListener is accepted but
     * not attached.
     */
    private static Dialog createMemoMargeOverLength(Context context, OnClickListener yesListener, OnClickListener noListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getString(R.string.dialog_msg_memo_marge_over_length));
            ab.setPositiveButton(R.string.id_ok, yesListener);
            dlg = ab.create();

        } catch (Exception e) {
            DebugLogger.w(TAG, "createGoMarketNaverApp() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Notice that the memo feature is not available, with the confirm title and one OK button, for
     * id 1205.
     */
    private static Dialog createHighMemoNotUseAlert(Context context, OnClickListener yesListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.confirm));
            ab.setMessage(context.getResources().getString(R.string.dialog_msg_high_memo_not_use));
            ab.setPositiveButton(R.string.id_ok, yesListener);
            dlg = ab.create();

        } catch (Exception e) {
            DebugLogger.w(TAG, "createGoMarketNaverApp() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Notice that a memo is too long. The memo-OK label runs yesListener and keyListener is
     * attached.
     */
    private static Dialog createMemoOverLength(Context context, OnClickListener yesListener, OnKeyListener keyListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getString(R.string.dialog_msg_memo_over_length));
            ab.setPositiveButton(R.string.id_memo_ok, yesListener);
            ab.setOnKeyListener(keyListener);
            dlg = ab.create();

        } catch (Exception e) {
            DebugLogger.w(TAG, "createMemoOverLength() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * 스크랩 백업과 관련해서 발생하는 네트워크 에러 1
     *
     * @param context
     * @param yesListener
     * @param cancelListener
     * @return
     */
    private static Dialog createScrapSyncNetworkErrorDialog(Context context, OnClickListener yesListener,
                                                            OnCancelListener cancelListener) {
        // Single-button version of the scrap sync network error for id 1201. The two-button
        // overload below shares its name and is chosen by argument count.
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(R.string.dialog_msg_scrap_sync_network_error);
            ab.setTitle(R.string.dialog_title_info);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createScrapSyncNetworkError1Dialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Network error notice for syncing the recent page, for id 1207, with OK and a cancel
     * listener.
     */
    private static Dialog createRecentPageSyncNetworkErrorDialog(Context context, OnClickListener yesListener,
                                                            OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(R.string.dialog_msg_recent_page_sync_network_error);
            ab.setTitle(R.string.dialog_title_info);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createRecentPageSyncNetworkErrorDialog() failed. " + e.getMessage());
        }

        return dlg;
    }


    /**
     * 스크랩 백업과 관련해서 발생하는 네트워크 에러 2
     *
     * @param context
     * @param yesListener
     * @param noListener
     * @param cancelListener
     * @return
     */
    private static Dialog createScrapSyncNetworkErrorDialog(Context context, OnClickListener yesListener,
                                                            OnClickListener noListener, OnCancelListener cancelListener) {
        // Two-button scrap sync network error for id 1206: retry runs yesListener and Cancel runs
        // noListener.
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(R.string.dialog_msg_scrap_sync_network_error_2);
            ab.setTitle(R.string.dialog_title_info);
            ab.setPositiveButton(R.string.download_retry, yesListener);
            ab.setNegativeButton(R.string.id_cancel, noListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createScrapSyncNetworkErrorDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * 데이터 용량 초과
     *
     * @param context
     * @param yesListener
     * @param noListener
     * @param cancelListener
     * @return
     */
    private static Dialog createHighCapacityScrapSyncDialog(Context context, OnClickListener yesListener,
                                                            OnClickListener noListener, OnCancelListener cancelListener) {
        // Shared by ids 1202 and 1203 for large scrap sync data.
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(R.string.dialog_msg_high_capacity_scrap_sync);
            ab.setTitle(R.string.dialog_title_info);
            // The positive slot carries the later label and runs yesListener, while the negative
            // slot carries the sync label and runs noListener, so a caller's yesListener runs when
            // the user postpones the sync.
            ab.setPositiveButton(R.string.update_later, yesListener);
            ab.setNegativeButton(R.string.id_sync, noListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createHighCapacityScrapSyncDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Notice that there is no scrap sync data, for id 1204, which the dispatcher calls with a null
     * cancel listener.
     */
    private static Dialog createNotExistScrapSyncDataDialog(Context context, OnClickListener yesListener,
                                                            OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.dialog_title_info));
            ab.setMessage(context.getResources().getString(R.string.dialog_msg_not_exist_scrap_sync_data));
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createNotExistScrapSyncDataDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * 공유된 메인 컨텐츠에 대해서 막은 경우
     *
     * @param context
     * @param yesListener
     * @param cancelListener
     * @return
     */
    private static Dialog createSharedMainContentLimitedDialog(Context context, OnClickListener yesListener,
                                                               OnCancelListener cancelListener) {
        // Notice that shared main content is limited, for id 2240, with OK and a cancel listener.
        Dialog dlg = null;
        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.dialog_title_info));
            ab.setMessage(context.getResources().getString(R.string.dialog_msg_shared_main_content_limited));
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg =ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createSharedMainContentLimitedDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Version update notice with one OK button, for id 2350.
     */
    private static Dialog createVersionUpdatePopup(Context context, OnClickListener yesListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getString(R.string.version_update_popup));
            ab.setPositiveButton(R.string.id_ok, yesListener);
            dlg = ab.create();

        } catch (Exception e) {
            DebugLogger.w(TAG, "createVersionUpdatePopup() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * 압축해제 실패
     *
     * @param context
     * @param yesListener
     * @param cancelListener
     * @return
     */
    private static Dialog createUnzipErrorDialog(Context context, OnClickListener yesListener,
                                                 OnCancelListener cancelListener) {
        // Notice that unzipping content failed, using the notice title, for id 2360.
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(context.getResources().getText(R.string.dialog_msg_contents_unzip_error));
            ab.setTitle(R.string.dlg_title_notice);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createUnzipErrorDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Notice about a failed self-authentication check, with its own title resource, for id 906.
     */
    private static Dialog createContentsSelfAuthDialog(Context context, OnClickListener yesListener,
                                                       OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(context.getResources().getText(R.string.dialog_msg_self_auth_error));
            ab.setTitle(R.string.dialog_title_self_auth_error);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createContentsRealNameDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Notice that a search result cannot be shown. Its single button uses the close label but runs
     * yesListener.
     */
    private static Dialog createInvisibleContentDialog(Context context, OnClickListener yesListener,
                                                       OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(context.getResources().getText(R.string.search_invisible_content_dialog));
            ab.setTitle(context.getResources().getText(R.string.dialog_title_info));
            ab.setPositiveButton(R.string.dlg_btn_close, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createInvisibleContentDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * 서버 선택 팝업 - 개발자용 기능
     * @param context
     * @param yesListener
     * @return
     */
    private static Dialog createServerChoicePopup(Context context, OnClickListener yesListener) {
        // Builds a list for choosing the API host. Choosing an item stores the matching host type
        // through PreferenceHelper and shows a toast. An OK button tied to yesListener is added as
        // well.
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle("Choose API Server..");
            ab.setPositiveButton(R.string.id_ok, yesListener);

            // These labels are listed in the same order as the switch cases in onClick below, so
            // index 0 is DEV and index 5 is REAL.
            String _dev = "DEV";
            String _dev2 = "DEV2";
            String _dev_gateway = "DEV_GATEWAY";
            String _staging_non_gateway = "STAGING_NON_GATEWAY";
            String _staging = "STAGING";
            String _real = "REAL";

            // 현재 선택된 서버 항목에 표시
            if(NaverBooksBuild.HOST_TYPE == ServerAPIConstants.HostType.DEV) {
                _dev += " *";
            }
            else if(NaverBooksBuild.HOST_TYPE == ServerAPIConstants.HostType.DEV2) {
                _dev2 += " *";
            }
            else if(NaverBooksBuild.HOST_TYPE == ServerAPIConstants.HostType.DEV_GATEWAY) {
                _dev_gateway += " *";
            }
            else if(NaverBooksBuild.HOST_TYPE == ServerAPIConstants.HostType.STAGING_NON_GATEWAY) {
                _staging_non_gateway += " *";
            }
            else if(NaverBooksBuild.HOST_TYPE == ServerAPIConstants.HostType.STAGING) {
                _staging += " *";
            }
            else if(NaverBooksBuild.HOST_TYPE == ServerAPIConstants.HostType.GATEWAY) {
                _real += " *";
            }

            // The array order defines the which index passed to onClick. Adding or reordering
            // labels requires the same change in the switch below, or the wrong host would be
            // stored.
            ab.setItems(new String[] { _dev, _dev2, _dev_gateway, _staging_non_gateway, _staging, _real},  new DialogInterface.OnClickListener() {
                @Override

                public void onClick(DialogInterface dialog, int which) {

                    // Maps the tapped index to a host type; for example, which 4 stores STAGING.
                    switch(which) {
                        case 0:
                            PreferenceHelper.getInstance().setServerApiHost(ServerAPIConstants.HostType.DEV);
                            break;
                        case 1:
                            PreferenceHelper.getInstance().setServerApiHost(ServerAPIConstants.HostType.DEV2);
                            break;
                        case 2:
                            PreferenceHelper.getInstance().setServerApiHost(ServerAPIConstants.HostType.DEV_GATEWAY);
                            break;
                        case 3:
                            PreferenceHelper.getInstance().setServerApiHost(ServerAPIConstants.HostType.STAGING_NON_GATEWAY);
                            break;
                        case 4:
                            PreferenceHelper.getInstance().setServerApiHost(ServerAPIConstants.HostType.STAGING);
                            break;
                        case 5:
                            PreferenceHelper.getInstance().setServerApiHost(ServerAPIConstants.HostType.GATEWAY);
                            break;
                        // Any index outside 0 to 5 stores DEV_GATEWAY.
                        default:
                            PreferenceHelper.getInstance().setServerApiHost(ServerAPIConstants.HostType.DEV_GATEWAY);
                            break;
                    }

                    // The toast only reports the change. The marker above reads the build
                    // constant, not the stored preference, so the list does not show the new
                    // choice until that constant reflects it.
                    Toast.makeText(context, "앱 재시작시 적용됩니다.", Toast.LENGTH_SHORT).show();

                }
            });

            // The dialog combines the item list with the OK button, so a tap on an item and a tap
            // on OK reach different listeners.
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createServerChoicePopup() failed. " + e.getMessage());
        }

        return dlg;

    }

    /**
     * Public notice that everything is already downloaded. isSerial picks the serial or the plain
     * message, and OK runs yesListener.
     */
    public static Dialog createAlreadyDowloadedAllPopup(Context context, OnClickListener yesListener, OnKeyListener keyListener, boolean isSerial) {
        Dialog dlg = null;

        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.dialog_title_info));
            // True selects the serial message resource and false the plain one; the title and
            // button are the same for both.
            if(isSerial) {
                ab.setMessage(context.getResources().getText(R.string.dialog_msg_already_downloaded_all_serial));
            }
            else {
                ab.setMessage(context.getResources().getText(R.string.dialog_msg_already_downloaded_all));
            }
            ab.setPositiveButton(R.string.ok, yesListener);

            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createInfoDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * 패키지 컨텐츠 구매 확인 다이얼로그
     * @param context
     * @param yesListener
     * @param noListener
     * @param cancelListener
     * @param msg
     * @return
     */
    public static Dialog createPackageContentPurchaseConfirmDialog(Context context, OnClickListener yesListener, OnClickListener noListener, OnCancelListener cancelListener, String msg) {
        // Public purchase confirmation for package contents that shows the caller's message under
        // the notice title. OK runs yesListener, Cancel runs noListener, and cancelling runs
        // cancelListener.
        Dialog dlg = null;
        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(msg);
            ab.setTitle(R.string.dlg_title_notice);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setNegativeButton(R.string.id_cancel, noListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createPackageContentPurchaseConfirmDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * 풀버전 전용 컨텐츠 안내 다이얼로그
     * @param context
     * @param yesListener
     * @param noListener
     * @param cancelListener
     * @return
     */
    public static Dialog createOnlyFullVersionContents(Context context, OnClickListener yesListener, OnClickListener noListener, OnCancelListener cancelListener) {
        // Delegates to the overload below with the default full-version message resource, so both
        // overloads share one layout.
        return createOnlyFullVersionContents(context, R.string.dialog_msg_only_full_version_contents, yesListener, noListener, cancelListener);
    }

    /**
     * 풀버전 전용 컨텐츠 안내 다이얼로그
     * @param context
     * @param messageResourceId
     * @param yesListener
     * @param noListener
     * @param cancelListener
     * @return
     */
    public static Dialog createOnlyFullVersionContents(Context context, int messageResourceId, OnClickListener yesListener, OnClickListener noListener, OnCancelListener cancelListener) {
        // The message is given by resource id, so callers can change the text without a new
        // method. The install label runs yesListener, close runs noListener, and cancelling runs
        // cancelListener.
        Dialog dlg = null;
        try {
            AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(messageResourceId);
            ab.setTitle(R.string.dlg_title_notice);
            ab.setPositiveButton(R.string.id_install, yesListener);
            ab.setNegativeButton(R.string.dlg_btn_close, noListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.w(TAG, "createPackageContentPurchaseConfirmDialog() failed. " + e.getMessage());
        }

        return dlg;
    }
}
