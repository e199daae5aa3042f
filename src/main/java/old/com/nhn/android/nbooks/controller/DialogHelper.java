/*
 * Builds alert dialogs from string resources: each factory gets a themed builder, sets title,
 * message and buttons, attaches the caller's listeners and returns the created but unshown Dialog.
 * Integer ids are turned into dialogs by a chain of switches: createDialogByCodeWithCancel first
 * tries createDialogByCode, which itself tries createDialogForKeyCodes before its own switch, then
 * createDialogForCancelCodes, createDialogForPrivacyCodes and createDialogForRemainingCodes,
 * stopping at the first non-null result. createDialog is a separate id switch for dialogs that
 * also take an OnDismissListener, and several public factories are called directly with no id at
 * all. Most factories catch any Exception, log a warning through DebugLogger and return null, so a
 * null result can mean either an unknown id or a failed build. There are no fields, so every call
 * builds a fresh builder and dialog.
 */
package old.com.nhn.android.nbooks.controller;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.Gravity;

import com.naver.epub.R;
import com.nhn.android.nbooks.activities.custom.AlertDialogForChoiceList;

import old.com.nhn.android.nbooks.activities.custom.AlertDialogEx;
import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.TimeUtility;

/**
 * Holds only static methods and no fields, so calls share no state and can be made in any order.
 * None of the factories calls show(); the caller decides when and whether the returned Dialog
 * appears, and it must check for null before doing so.
 */
public class DialogHelper {

    /**
     * Two-button confirmation reached from createDialogForKeyCodes for id 169: okListener goes on
     * the positive button and cancelListener on the negative one. Resource lookups and builder
     * calls run inside the try, so a missing string or a builder failure is logged as a warning
     * and the method falls through to return null instead of throwing to the caller.
     */
    private static Dialog createDownloadStatusConfirmDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener) {
        AlertDialogEx.Builder builder;
        try {
            // createDialogBuilder picks the builder theme from the current night-mode flag, so the
            // same id looks different in dark and light configurations.
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.mylibrary_download_confirm_button));
            builder.setMessage(context.getResources().getString(R.string.mylibrary_alert_popup_message_download_state_confirm));
            builder.setPositiveButton(R.string.mylibrary_download_list_confirm_button, okListener);
            builder.setNegativeButton(R.string.id_cancel, cancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createDownloadStatusConfirm() failed. " + e.getMessage());
        }

        // Reached only when the try block threw; a successful build always returns from inside the
        // try.
        return null;
    }

    /**
     * Single OK button dialog for id 123, routed from createDialogForKeyCodes. The title and
     * message are both resolved with getText, which keeps any styling in the string resources, and
     * a failure in either lookup ends in a logged warning and a null return.
     */
    private static Dialog createServerErrorDialog2(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnKeyListener keyListner) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.dialog_title_info));
            builder.setMessage(context.getResources().getText(R.string.server_error_message));
            builder.setPositiveButton(R.string.ok, okListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createServerErrorDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Public so screens can call it directly, and also selected for id 701 by
     * createDialogForCancelCodes with the caller's onCancelListener. That listener runs when the
     * dialog is cancelled instead of answered, for example through the back key, while okListener
     * runs only for the button.
     */
    public static Dialog createEverlastingContentDialog(final Context context, final DialogInterface.OnClickListener okListener,
            final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            // The message is resolved before the builder exists; if the resource is missing the
            // exception is thrown here, no builder is made, and the catch turns it into a logged
            // warning and null.
            String msg = context.getResources().getString(R.string.dlgmsg_everlasting_content);

            builder = createDialogBuilder(context);
            builder.setTitle(R.string.dialog_title_info);
            builder.setMessage(msg);
            builder.setPositiveButton(R.string.ok, okListener);
            builder.setOnCancelListener(onCancelListener);

            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createPcOnlyContent() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 119 with a title, an OK button and a cancel listener. The local is typed as
     * the platform AlertDialog.Builder; that compiles only because AlertDialogEx.Builder extends
     * it, and it restricts this method to the platform setters.
     */
    private static Dialog createServerErrorEx2Dialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialog.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.dialog_title_info));
            builder.setPositiveButton(R.string.ok, okListener);
            builder.setOnCancelListener(onCancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createServerErrorEX2Dialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Public, and also selected for id 135 by createDialogForKeyCodes. Because the builder is made
     * non-cancelable below, pressing the OK button is the expected way to leave it, so okListener
     * is where callers react.
     */
    public static Dialog createExitByMediaUnmountedDialog(final Context context, final DialogInterface.OnClickListener okListener,
            final DialogInterface.OnKeyListener keyListner) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);

            builder.setMessage(R.string.exit_by_media_unmounted_msg);
            builder.setTitle(R.string.dialog_title_info);
            builder.setPositiveButton(R.string.id_ok, okListener);
            // A non-cancelable dialog is not closed by the back key or by touches outside it, so
            // no cancel callback path exists for this dialog.
            builder.setCancelable(false);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createExitByMediaUnmounted() failed. " + e.getMessage());
        }
        return null;
    }

    /**
     * Single OK button dialog for id 124 from createDialogForCancelCodes; the onCancelListener
     * passed down from createDialogByCodeWithCancel is attached so a cancelled dialog still
     * notifies the caller.
     */
    private static Dialog createHttpError400Dialog(final Context context, final DialogInterface.OnClickListener okListener,
            final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.dialog_title_info));
            builder.setMessage(context.getResources().getText(R.string.http_error_400_message));
            builder.setPositiveButton(R.string.ok, okListener);
            builder.setOnCancelListener(onCancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createServerErrorEXDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Single OK button dialog for id 402, routed through createDialogForCancelCodes. Both
     * listeners are attached, so a caller can tell a button press from a cancellation by which
     * listener fires.
     */
    private static Dialog createExpiredErrorDialog2(final Context context, final DialogInterface.OnClickListener okListener,
            final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.dialog_title_info));
            builder.setMessage(context.getResources().getText(R.string.viewer_expired_error_message));
            builder.setPositiveButton(R.string.ok, okListener);
            builder.setOnCancelListener(onCancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createExpiredErrorDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Single OK button dialog for id 2240. The message is fetched with getString, so it arrives as
     * a plain String without styling spans before being handed to the builder.
     */
    private static Dialog createSharedMainContentLimitedDialog2(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.dialog_title_info));

            String message = context.getResources().getString(R.string.dialog_msg_shared_main_content_limited);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.id_ok, okListener);
            builder.setOnCancelListener(onCancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createSharedMainContentLimitedDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Delete-all confirmation for id 306. The title uses the R.string.id_ok resource, the positive
     * button R.string.edit_delete_all with okListener and the negative button R.string.id_cancel
     * with cancelListener, so listener roles follow button position rather than label text.
     */
    private static Dialog createFavoriteItemsDeleteAllDialog2(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.id_ok));
            builder.setMessage(context.getResources().getText(R.string.favorite_alert_delete_all));
            builder.setPositiveButton(R.string.edit_delete_all, okListener);
            builder.setNegativeButton(R.string.id_cancel, cancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createFavoriteItemsDeleteAllDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Single-button dialog for id 2300, which only createDialogForRemainingCodes selects, so it is
     * reachable through createDialogByCodeWithCancel but not through createDialogByCode. The key
     * listener is attached to the builder so the caller sees key events while the dialog is
     * showing.
     */
    private static Dialog createSnsDisableNetworkDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnKeyListener keyListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.id_ok));
            builder.setMessage(context.getResources().getString(R.string.sns_dialog_posting_network_failed));
            builder.setPositiveButton(R.string.id_ok, okListener);
            builder.setOnKeyListener(keyListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createSnsDisableNetworkPopup() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Single OK button dialog for id 210 from the createDialogByCode switch; okListener is the
     * only listener placed on the builder.
     */
    private static Dialog createFreePassAlreadyHaveDialog2(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnKeyListener keyListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.dialog_title_info));
            builder.setMessage(context.getResources().getString(R.string.dialog_msg_already_have_free_ticket));
            builder.setPositiveButton(R.string.id_ok, okListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createFreePassAlreadyHaveDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Single-button dialog for id 2310, reachable only through createDialogByCodeWithCancel via
     * createDialogForRemainingCodes; the key listener is attached alongside the OK button.
     */
    private static Dialog createSnsPostingFailedDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnKeyListener keyListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.id_ok));
            builder.setMessage(context.getResources().getString(R.string.sns_dialog_posting_failed));
            builder.setPositiveButton(R.string.id_ok, okListener);
            builder.setOnKeyListener(keyListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createSnsPostingFailed() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Two-button dialog for id 2100: the positive button R.string.dlg_btn_approve carries
     * okListener and the negative R.string.id_cancel carries cancelListener.
     */
    private static Dialog createInstallPortalAppDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.dialog_title_info)); // 정보
            builder.setMessage(context.getResources().getString(R.string.recommend_install_naverapp));
            builder.setPositiveButton(R.string.dlg_btn_approve, okListener);
            builder.setNegativeButton(R.string.id_cancel, cancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createGoMarketPortalApp() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Single-button dialog for id 2330, routed like the other 23xx ids through
     * createDialogForRemainingCodes, with the key listener attached to the builder.
     */
    private static Dialog createSnsPostingInputEmptyDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnKeyListener keyListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.id_ok));
            builder.setMessage(context.getResources().getString(R.string.sns_dialog_posting_input_empty));
            builder.setPositiveButton(R.string.id_ok, okListener);
            builder.setOnKeyListener(keyListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createSnsPostingInputEmpty() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog shared by ids 304 and 305; it is the one factory that takes all four listener kinds,
     * so it sits in createDialogForRemainingCodes, the only stage that receives both a key
     * listener and an OnCancelListener.
     */
    private static Dialog createGoToTheLatestPageDialog2(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener,
            final DialogInterface.OnKeyListener keyListener, final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.viewer_continually_preview)); // 이어서
                                                                                                    // 미리보기
            builder.setMessage(context.getResources().getString(R.string.dialog_msg_go_to_the_latest_page));
            // Yes runs okListener and No runs cancelListener; onCancelListener is separate and
            // fires only when the dialog is cancelled without a button.
            builder.setPositiveButton(R.string.dlg_btn_yes, okListener);
            builder.setNegativeButton(R.string.no, cancelListener);
            builder.setOnKeyListener(keyListener);
            builder.setOnCancelListener(onCancelListener);
            // Cancelable is set explicitly so the back key can close the dialog and reach
            // onCancelListener.
            builder.setCancelable(true);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createGoToTheLatestPageDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Single-button dialog for id 2320 from createDialogForRemainingCodes, with the key listener
     * attached.
     */
    private static Dialog createSnsPostingInputLengthOverDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnKeyListener keyListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.id_ok));
            builder.setMessage(context.getResources().getString(R.string.sns_dialog_posting_input_length_over));
            builder.setPositiveButton(R.string.id_ok, okListener);
            builder.setOnKeyListener(keyListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createSnsPostingInputLengthOver() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for ids 1202 and 1203. The positive button carries R.string.update_later with
     * okListener and the negative button R.string.id_sync with cancelListener, so a caller wiring
     * these must match listeners to button positions, not to what the labels suggest.
     */
    private static Dialog createHighCapacityScrapSyncDialog2(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener,
            final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setMessage(R.string.dialog_msg_high_capacity_scrap_sync);
            builder.setTitle(R.string.dialog_title_info);
            builder.setPositiveButton(R.string.update_later, okListener);
            builder.setNegativeButton(R.string.id_sync, cancelListener);
            builder.setOnCancelListener(onCancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createHighCapacityScrapSyncDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Single OK button dialog for id 2360, titled with R.string.dlg_title_notice rather than the
     * info title most dialogs here use.
     */
    private static Dialog createUnzipErrorDialog2(final Context context, final DialogInterface.OnClickListener okListener,
            final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setMessage(context.getResources().getText(R.string.dialog_msg_contents_unzip_error));
            builder.setTitle(R.string.dlg_title_notice);
            builder.setPositiveButton(R.string.id_ok, okListener);
            builder.setOnCancelListener(onCancelListener);

            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createUnzipErrorDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 1205 with one OK button; it takes only okListener, so createDialogByCode
     * passes nothing else to it.
     */
    private static Dialog createHighMemoNotUseDialog(final Context context, final DialogInterface.OnClickListener okListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.confirm));

            String message = context.getResources().getString(R.string.dialog_msg_high_memo_not_use);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.id_ok, okListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createGoMarketPortalApp() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 802. Unlike most factories it has no try block, so any exception from the
     * builder or resources propagates through createDialogForCancelCodes and
     * createDialogByCodeWithCancel to the caller instead of becoming null.
     */
    private static Dialog createUriSchemeLoginDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener,
            final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder = createDialogBuilder(context);
        builder.setTitle(R.string.id_ok); // 확인
        builder.setMessage(R.string.dlgmsg_uri_scheme_login);
        builder.setPositiveButton(R.string.id_ok, okListener);
        builder.setNegativeButton(R.string.id_cancel, cancelListener);
        builder.setOnCancelListener(onCancelListener);

        return builder.create();

    }

    /**
     * Title and OK button only, shared by four ids in createDialogByCode: 301, 401, 1001 and 1101,
     * so every one of them produces the same dialog. The local is typed as the platform
     * AlertDialog.Builder, which the AlertDialogEx.Builder from createDialogBuilder extends.
     */
    private static Dialog createInfoDialog2(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnKeyListener keyListener) {
        AlertDialog.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.dialog_title_info));
            builder.setPositiveButton(R.string.ok, okListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createInfoDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 801 with update-now on the positive button and update-later on the negative
     * one. Like createUriSchemeLoginDialog it has no try block, so failures propagate as
     * exceptions rather than a null return.
     */
    private static Dialog createUriSchemeUpdateDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener,
            final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder = createDialogBuilder(context);
        builder.setTitle(R.string.id_ok);
        builder.setMessage(R.string.dlgmsg_uri_scheme_update);
        builder.setPositiveButton(R.string.update_now, okListener);
        builder.setNegativeButton(R.string.update_later, cancelListener);
        builder.setOnCancelListener(onCancelListener);

        return builder.create();

    }

    /**
     * Dialog for id 2370 whose only button is labelled R.string.dlg_btn_close but still carries
     * okListener.
     */
    private static Dialog createInvisibleContentDialog2(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setMessage(context.getResources().getText(R.string.search_invisible_content_dialog));
            builder.setTitle(context.getResources().getText(R.string.dialog_title_info));
            builder.setPositiveButton(R.string.dlg_btn_close, okListener);
            builder.setOnCancelListener(onCancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createInvisibleContentDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 145. The negative button is given a null listener, so the caller receives a
     * callback only from the positive update-now button.
     */
    private static Dialog createLicenseUpdateDialog2(final Context context,
            final DialogInterface.OnClickListener okListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(R.string.id_ok);
            builder.setMessage(R.string.mylibrary_alert_popup_message_user_license_update);
            builder.setPositiveButton(R.string.update_now, okListener);
            builder.setNegativeButton(R.string.update_later, null);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createLicenseUpdateDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Single OK button dialog for id 303, reached through createDialogForCancelCodes with the
     * caller's onCancelListener attached.
     */
    private static Dialog createLastPositionDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setMessage(context.getResources().getText(R.string.dialog_msg_last_poition));
            builder.setTitle(R.string.dialog_title_info);
            builder.setPositiveButton(R.string.id_ok, okListener);
            builder.setOnCancelListener(onCancelListener);

            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createLastPostionDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 167 with update-now and update-later buttons; only the positive button gets
     * the caller's okListener, the negative one gets null.
     */
    private static Dialog createLibraryLicenseUpdateDialog(final Context context,
            final DialogInterface.OnClickListener okListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(R.string.id_ok);
            builder.setMessage(R.string.dialog_msg_library_license_update);
            builder.setPositiveButton(R.string.update_now, okListener);
            builder.setNegativeButton(R.string.update_later, null);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createUserLicenseUpdateDialog2() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Single OK button dialog for id 146; only okListener is accepted and attached.
     */
    private static Dialog createLibraryDownloadStatusDialog(final Context context,
            final DialogInterface.OnClickListener okListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.id_ok));
            builder.setMessage(context.getResources().getText(R.string.dialog_msg_library_download_status));
            builder.setPositiveButton(R.string.id_ok, okListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createBookmarkDeleteAllDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog shared by ids 142 and 168 in createDialogForKeyCodes, so both ids give the same
     * title, message and buttons. The positive button carries okListener and the negative
     * R.string.id_cancel carries cancelListener.
     */
    private static Dialog createLicenseUpdateOthersLoginDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(R.string.id_ok);
            builder.setMessage(R.string.mylibrary_alert_popup_message_license_update_others_login);
            builder.setPositiveButton(R.string.mylibrary_btn_refreash, okListener);
            builder.setNegativeButton(R.string.id_cancel, cancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createUserLicenseUpdateDialog3() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Single OK button dialog for id 113, with the caller's onCancelListener attached for
     * cancellations.
     */
    private static Dialog createLimitInOverseasDialog2(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setMessage(R.string.dlgmsg_limit_in_overseas);
            builder.setTitle(R.string.dialog_title_info);
            builder.setPositiveButton(R.string.id_ok, okListener);
            builder.setOnCancelListener(onCancelListener);

            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createLimitInOverseasDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 2350 with a single OK button; the message is read with getString and passed as
     * a plain String.
     */
    private static Dialog createVersionUpdateDialog(final Context context, final DialogInterface.OnClickListener okListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.id_ok));

            String message = context.getResources().getString(R.string.version_update_popup);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.id_ok, okListener);

            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createVersionUpdatePopup() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Delete confirmation for id 164 with delete and cancel buttons and the key listener attached.
     */
    private static Dialog createLocalLibraryLongTabDeleteDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener,
            final DialogInterface.OnKeyListener keyListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.mylibrary_local_delete_dialog_title)); // 삭제
            builder.setMessage(context.getResources().getText(R.string.dialog_msg_local_library_long_tab_delete));
            builder.setPositiveButton(R.string.mylibrary_btn_delete, okListener);
            builder.setNegativeButton(R.string.id_cancel, cancelListener);
            builder.setOnKeyListener(keyListener);
            // setMessageGravity exists on AlertDialogEx.Builder, not on the platform builder, so
            // the local must keep the AlertDialogEx type; Gravity.LEFT aligns the message to the
            // left.
            builder.setMessageGravity(Gravity.LEFT);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createBookmarkDeleteAllDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Chooses the builder theme from the night-mode bits of the current configuration. Worked
     * example: uiMode 0x21 masked with UI_MODE_NIGHT_MASK (0x30) gives 0x20, which equals
     * UI_MODE_NIGHT_YES, so 2 is passed; uiMode 0x11 gives 0x10 and UI_MODE_NIGHT_UNDEFINED gives
     * 0, and both take the else branch with 3. Almost every factory in this class gets its builder
     * here.
     */
    public static AlertDialogEx.Builder createDialogBuilder(Context context) {
        AlertDialogEx.Builder builder = null;
        try {
            // A null Context, or a Context whose getResources() returns null, throws
            // NullPointerException here, which the catch below handles with the one-argument
            // constructor.
            int nightModeFlags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                builder = new AlertDialogEx.Builder(context, 2);
            } else {
                builder = new AlertDialogEx.Builder(context, 3);
            }
        } catch (NoSuchMethodError | NullPointerException e) {
            builder = new AlertDialogEx.Builder(context);
        }

        return builder;
    }

    /**
     * Delete confirmation for id 163: delete and cancel buttons with a left-aligned message, but
     * no key listener, since this factory does not accept one.
     */
    private static Dialog createLocalLibrarySelectedAllDeleteDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.mylibrary_local_delete_dialog_title)); // 삭제
            builder.setMessage(context.getResources().getText(R.string.dialog_msg_local_library_selected_all_delete));
            builder.setPositiveButton(R.string.mylibrary_btn_delete, okListener);
            builder.setNegativeButton(R.string.id_cancel, cancelListener);
            builder.setMessageGravity(Gravity.LEFT);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createBookmarkDeleteAllDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Delete confirmation for id 165, like the id 164 dialog but with its own message resource;
     * the key listener and left-aligned message are set as well.
     */
    private static Dialog createLocalLibraryVolumeLongTabDeleteDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener,
            final DialogInterface.OnKeyListener keyListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.mylibrary_local_delete_dialog_title)); // 삭제
            builder.setMessage(context.getResources().getText(R.string.dialog_msg_local_library_volume_long_tab_delete));
            builder.setPositiveButton(R.string.mylibrary_btn_delete, okListener);
            builder.setNegativeButton(R.string.id_cancel, cancelListener);
            builder.setOnKeyListener(keyListener);
            builder.setMessageGravity(Gravity.LEFT);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createBookmarkDeleteAllDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Single OK button dialog for id 901; the caller's onCancelListener is attached so
     * cancellation is reported separately from the button.
     */
    private static Dialog createLoginCheckFailedDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setMessage(context.getResources().getText(R.string.login_check_fail_message));
            builder.setTitle(R.string.dialog_title_info);
            builder.setPositiveButton(R.string.id_ok, okListener);
            builder.setOnCancelListener(onCancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createLoginCheckFailed() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 902 with OK and cancel buttons plus an onCancelListener, so three callbacks
     * distinguish confirm, decline and cancellation.
     */
    private static Dialog createAfterLoginUsableDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener,
            final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setMessage(context.getResources().getText(R.string.dlgmsg_after_login_can_use));
            builder.setTitle(R.string.dialog_title_info);
            builder.setPositiveButton(R.string.id_ok, okListener);
            builder.setNegativeButton(R.string.id_cancel, cancelListener);
            builder.setOnCancelListener(onCancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createLoginCheckNeedLogin() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Single OK button dialog for id 903 with the caller's onCancelListener attached.
     */
    private static Dialog createLoginGroupIdDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setMessage(context.getResources().getText(R.string.dialog_msg_login_group_id));
            builder.setTitle(R.string.dialog_title_info);
            builder.setPositiveButton(R.string.id_ok, okListener);
            builder.setOnCancelListener(onCancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createLoginGroupId() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 2200: the positive button R.string.id_memo_cancel carries okListener and the
     * negative button R.string.id_memo_close carries cancelListener.
     */
    private static Dialog createMemoCancelConfirmDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.id_ok));
            builder.setMessage(context.getResources().getString(R.string.dialog_msg_memo_input_cancel));
            builder.setPositiveButton(R.string.id_memo_cancel, okListener);
            builder.setNegativeButton(R.string.id_memo_close, cancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createMemoCancelComfirm() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 2202: delete on the positive button with okListener, R.string.id_memo_close on
     * the negative button with cancelListener.
     */
    private static Dialog createMemoDeleteConfirmDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.id_ok));
            builder.setMessage(context.getResources().getString(R.string.dialog_msg_memo_input_del));
            builder.setPositiveButton(R.string.mylibrary_btn_delete, okListener);
            builder.setNegativeButton(R.string.id_memo_close, cancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createMemoDelComfirm() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 2204. Here the listeners are crossed relative to their names, as the next two
     * calls show, so callers must pass them accordingly.
     */
    private static Dialog createMemoEditCancelConfirmDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.id_ok));
            builder.setMessage(context.getResources().getString(R.string.dialog_msg_memo_edit_cancel));
            // The yes button runs cancelListener and the no button runs okListener; swapping these
            // lines would reverse what each caller-supplied listener responds to.
            builder.setPositiveButton(R.string.dlg_btn_yes, cancelListener);
            builder.setNegativeButton(R.string.no, okListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createMemoEditCancelComfirm() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 2203 with a single OK button carrying okListener; only the positive button is
     * set.
     */
    private static Dialog createMemoMergeOverLengthDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.id_ok));

            String message = context.getResources().getString(R.string.dialog_msg_memo_marge_over_length);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.id_ok, okListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createGoMarketPortalApp() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 2201 whose single button uses R.string.id_memo_ok with okListener; the key
     * listener is attached too.
     */
    private static Dialog createMemoOverLengthDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnKeyListener keyListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.id_ok));
            builder.setMessage(context.getResources().getString(R.string.dialog_msg_memo_over_length));
            builder.setPositiveButton(R.string.id_memo_ok, okListener);
            builder.setOnKeyListener(keyListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createMemoOverLength() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Static pass-through so callers can change a dialog's message through this helper; all
     * behaviour, including what happens for a dialog not built by AlertDialogEx, lies in
     * AlertDialogEx.setDialogMessage.
     */
    public static void setDialogMessage(Dialog dialog, CharSequence message) {

        AlertDialogEx.setDialogMessage(dialog, message);

    }

    /**
     * Dialog for ids 150 and 151 from createDialogForPrivacyCodes. The id picks the message; the
     * buttons are move-to-setting with okListener and update-later with cancelListener.
     */
    private static Dialog createPushNotiSettingDialog(final int magicNumber, final Context context,
            final DialogInterface.OnClickListener okListener,
            final DialogInterface.OnClickListener cancelListener, final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(R.string.id_ok); // 확인

            // Trace: id 150 shows R.string.dlgmsg_move_pushnoti_setting_have; id 151, or any other
            // value that ever reached here, takes the else branch and shows
            // R.string.dlgmsg_move_pushnoti_setting_havenot.
            if (magicNumber == 150) {
                builder.setMessage(R.string.dlgmsg_move_pushnoti_setting_have);
            } else {
                builder.setMessage(R.string.dlgmsg_move_pushnoti_setting_havenot);
            }

            builder.setPositiveButton(R.string.move_to_setting, okListener);
            builder.setNegativeButton(R.string.update_later, cancelListener);
            builder.setOnCancelListener(onCancelListener);

            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createLoginCheckNeedLogin() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Single OK button dialog for id 216 from createDialogByCode; only okListener is attached to
     * the builder.
     */
    private static Dialog createAlreadyBuyDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnKeyListener keyListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.dialog_title_info));
            builder.setMessage(context.getResources().getText(R.string.dialog_msg_already_buy));
            builder.setPositiveButton(R.string.ok, okListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createInfoDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Single OK button dialog for id 904. createDialogForCancelCodes passes null for
     * onCancelListener here, so for this id the caller's cancel listener is not attached.
     */
    private static Dialog createNeedLoginDialog2(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.dialog_title_info));
            builder.setMessage(context.getResources().getText(R.string.dialog_msg_need_login));
            builder.setPositiveButton(R.string.id_ok, okListener);
            builder.setOnCancelListener(onCancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createNeedLoginDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Single OK button dialog for id 215 from createDialogByCode; only okListener is placed on the
     * builder.
     */
    private static Dialog createAlreadyLandDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnKeyListener keyListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.dialog_title_info));
            builder.setMessage(context.getResources().getText(R.string.dialog_msg_already_land));
            builder.setPositiveButton(R.string.ok, okListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createInfoDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 2380 with yes and no buttons and no title, so only the message and the two
     * buttons appear.
     */
    private static Dialog createNextUpdateConfirmDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setMessage(context.getResources().getString(R.string.viewer_next_update_alarm_text3));
            builder.setPositiveButton(R.string.dlg_btn_yes, okListener);
            builder.setNegativeButton(R.string.no, cancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createNextUpdateComfirm() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Delete-all confirmation for id 302: the positive R.string.edit_delete_all carries okListener
     * and the negative R.string.id_cancel carries cancelListener.
     */
    private static Dialog createViewerDeleteAllDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.id_ok));
            builder.setMessage(context.getResources().getText(R.string.viewer_alert_delete_all));
            builder.setPositiveButton(R.string.edit_delete_all, okListener);
            builder.setNegativeButton(R.string.id_cancel, cancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createBookmarkDeleteAllDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Single OK button dialog for id 126. Two routes reach it: createDialogForCancelCodes and the
     * separate createDialog switch; in both it receives a click listener and an OnCancelListener
     * but no dismiss listener.
     */
    private static Dialog createNotDrmFormatDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setMessage(context.getResources().getText(R.string.dlgmsg_not_drm_format));
            builder.setTitle(R.string.dialog_title_info);
            builder.setPositiveButton(R.string.id_ok, okListener);
            builder.setOnCancelListener(onCancelListener);

            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createNotDRMFormatDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 107 with yes and no buttons; yes runs okListener and no runs cancelListener.
     */
    private static Dialog createCancelAllDownloadDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.id_ok)); // 확인
            builder.setMessage(context.getResources().getText(R.string.dialog_msg_cancel_all_download));
            builder.setPositiveButton(R.string.Yes, okListener);
            builder.setNegativeButton(R.string.no, cancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createContentDownloadCancelDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Single OK button dialog for id 1204. createDialogForCancelCodes passes null for
     * onCancelListener, so the caller's cancel listener is not attached for this id.
     */
    private static Dialog createNotExistScrapSyncDataDialog2(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.dialog_title_info));
            builder.setMessage(context.getResources().getString(R.string.dialog_msg_not_exist_scrap_sync_data));
            builder.setPositiveButton(R.string.id_ok, okListener);
            builder.setOnCancelListener(onCancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createNotExistScrapSyncDataDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 1002 with title, OK and cancel buttons and no message. The local uses the
     * platform AlertDialog.Builder type, which the AlertDialogEx.Builder from createDialogBuilder
     * extends.
     */
    private static Dialog createConfirmDialog2(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener,
            final DialogInterface.OnKeyListener keyListener) {
        AlertDialog.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.id_ok));
            builder.setPositiveButton(R.string.id_ok, okListener);
            builder.setNegativeButton(R.string.id_cancel, cancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createConfirmDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Single OK button dialog for id 131 from createDialogForKeyCodes; only okListener is attached
     * to the builder.
     */
    private static Dialog createNotFoundDataDialog2(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnKeyListener keyListenr) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.dialog_title_info));
            builder.setMessage(context.getResources().getText(R.string.not_found_data));
            builder.setPositiveButton(R.string.ok, okListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createNotFoundDataDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 122: the positive button R.string.download_3g_alert_btn carries okListener,
     * the negative R.string.download_cancel carries cancelListener, and the key listener is
     * attached.
     */
    private static Dialog createContentDownloadContinuingDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener,
            final DialogInterface.OnKeyListener keyListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.confirm));
            builder.setMessage(context.getResources().getText(R.string.download_continuing_msg));
            builder.setPositiveButton(R.string.download_3g_alert_btn, okListener);
            builder.setNegativeButton(R.string.download_cancel, cancelListener);
            builder.setOnKeyListener(keyListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createContentDownlaodContinuingDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Single OK button dialog for id 127, reached from createDialogForCancelCodes and from
     * createDialog; in both cases it gets the caller's OnCancelListener but no dismiss listener.
     */
    private static Dialog createNotFoundDownloadDataDialog2(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setMessage(context.getResources().getText(R.string.dlgmsg_not_found_download_data));
            builder.setTitle(R.string.dialog_title_info);
            builder.setPositiveButton(R.string.id_ok, okListener);
            builder.setOnCancelListener(onCancelListener);

            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createNotFoundDownloadDataDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 104 with retry on the positive button and R.string.download_cancel on the
     * negative, plus the key listener. The message resource is set as text with getText, with no
     * formatting applied.
     */
    private static Dialog createContentDownloadRetryDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener,
            final DialogInterface.OnKeyListener keyListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.confirm));
            builder.setMessage(context.getResources().getText(R.string.download_retry_msg_fmt));
            builder.setPositiveButton(R.string.download_retry, okListener);
            builder.setNegativeButton(R.string.download_cancel, cancelListener);
            builder.setOnKeyListener(keyListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createContentDownlaodRetryDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 166: retry on the positive button with okListener, cancel on the negative with
     * cancelListener, and the key listener attached.
     */
    private static Dialog createOnlineLibraryDeleteNetworkErrorDialog(final Context context,
            final DialogInterface.OnClickListener okListener,
            final DialogInterface.OnClickListener cancelListener, final DialogInterface.OnKeyListener keyListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.mylibrary_local_delete_failed_dialog_title)); // 삭제 실패
            builder.setMessage(context.getResources().getText(R.string.dialog_msg_online_library_delete_network_error));
            builder.setPositiveButton(R.string.download_retry, okListener);
            builder.setNegativeButton(R.string.id_cancel, cancelListener);
            builder.setOnKeyListener(keyListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createBookmarkDeleteAllDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 133 with yes and no buttons; yes runs okListener and no runs cancelListener.
     */
    private static Dialog createDownloadCancelAllConfirmDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener,
            final DialogInterface.OnKeyListener keyListenr) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.id_ok));
            builder.setMessage(context.getResources().getText(R.string.downlaod_cancel_all_msg));
            builder.setPositiveButton(R.string.Yes, okListener);
            builder.setNegativeButton(R.string.no, cancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createContentDownloadCancelAllDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Delete confirmation for id 161 with a left-aligned message, delete and cancel buttons, and
     * the key listener attached.
     */
    private static Dialog createOnlineLibraryLongTabDeleteDialog(final Context context,
            final DialogInterface.OnClickListener okListener,
            final DialogInterface.OnClickListener cancelListener, final DialogInterface.OnKeyListener keyListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.mylibrary_btn_delete));
            builder.setMessage(context.getResources().getText(R.string.dialog_msg_online_library_long_tab_delete));
            builder.setPositiveButton(R.string.mylibrary_btn_delete, okListener);
            builder.setNegativeButton(R.string.id_cancel, cancelListener);
            builder.setOnKeyListener(keyListener);
            builder.setMessageGravity(Gravity.LEFT);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createBookmarkDeleteAllDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog shared by ids 102 and 114 in createDialogForKeyCodes, so both give the same yes/no
     * cancel-download prompt.
     */
    private static Dialog createCancelDownloadDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener,
            final DialogInterface.OnKeyListener keyListenr) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.id_ok));
            builder.setMessage(context.getResources().getText(R.string.dialog_msg_cancel_download));
            builder.setPositiveButton(R.string.Yes, okListener);
            builder.setNegativeButton(R.string.no, cancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createContentDownloadCancelDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Delete confirmation for id 160 with a left-aligned message and delete and cancel buttons;
     * this factory does not accept a key listener.
     */
    private static Dialog createOnlineLibrarySelectedAllDeleteDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.mylibrary_btn_delete)); // 삭제
            builder.setMessage(context.getResources().getText(R.string.dialog_msg_online_library_selected_all_delete));
            builder.setPositiveButton(R.string.mylibrary_btn_delete, okListener);
            builder.setNegativeButton(R.string.id_cancel, cancelListener);
            builder.setMessageGravity(Gravity.LEFT);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createBookmarkDeleteAllDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 118: the positive R.string.all_cancel carries okListener and the negative
     * R.string.dlg_btn_close carries cancelListener.
     */
    private static Dialog createSelectedCancelAllDownloadDialog(final Context context,
            final DialogInterface.OnClickListener okListener,
            final DialogInterface.OnClickListener cancelListener, final DialogInterface.OnKeyListener keyListner) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.id_ok)); // 확인
            builder.setMessage(context.getResources().getText(R.string.dialog_msg_selected_cancel_all_download));
            builder.setPositiveButton(R.string.all_cancel, okListener);
            builder.setNegativeButton(R.string.dlg_btn_close, cancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createContentDownloadSelectedAllCencelDialog() failed. "
                    + e.getMessage());
        }

        return null;
    }

    /**
     * Delete confirmation for id 162 with a left-aligned message, delete and cancel buttons, and
     * the key listener attached.
     */
    private static Dialog createOnlineLibraryVolumeLongTabDeleteDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener,
            final DialogInterface.OnKeyListener keyListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.mylibrary_btn_delete)); // 삭제
            // The message is resolved with getText before setMessage, so any styling in the
            // resource is kept.
            builder.setMessage(context.getResources().getText(
                    R.string.dialog_msg_online_library_volume_long_tab_delete));
            builder.setPositiveButton(R.string.mylibrary_btn_delete, okListener);
            builder.setNegativeButton(R.string.id_cancel, cancelListener);
            builder.setOnKeyListener(keyListener);
            builder.setMessageGravity(Gravity.LEFT);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createBookmarkDeleteAllDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 117: the positive R.string.dialog_btn_download_cancel carries okListener and
     * the negative R.string.dlg_btn_close carries cancelListener.
     */
    private static Dialog createSelectedCancelDownloadDialog(final Context context,
            final DialogInterface.OnClickListener okListener,
            final DialogInterface.OnClickListener cancelListener, final DialogInterface.OnKeyListener keyListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.id_ok)); // 확인
            builder.setMessage(context.getResources().getText(R.string.dialog_msg_selected_cancel_download));
            builder.setPositiveButton(R.string.dialog_btn_download_cancel, okListener);
            builder.setNegativeButton(R.string.dlg_btn_close, cancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createContentDownloadSelectedCencelDialog() failed. "
                    + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 403 with enquire and close buttons plus an onCancelListener;
     * createDialogForCancelCodes hands it the caller's click listeners and cancel listener
     * unchanged.
     */
    private static Dialog createViewerOpenFailedDialog(final Context context,
            final DialogInterface.OnClickListener okListener,
            final DialogInterface.OnClickListener cancelListener,
            final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.dialog_title_info));
            builder.setMessage(context.getResources().getText(R.string.dlgmsg_viewer_open_failed));
            builder.setPositiveButton(R.string.dlg_btn_enquire, okListener);
            builder.setNegativeButton(R.string.dlg_btn_close, cancelListener);
            builder.setOnCancelListener(onCancelListener);

            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createOpenFailedDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Public two-button dialog that no id in this class selects; callers invoke it directly.
     * positiveListener runs for R.string.dialog_btn_move, negativeListener for cancel, and
     * onCancelListener for cancellation without a button.
     */
    public static Dialog createContentExpiredDialog(Context context, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener, DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.dialog_title_info));
            String message = context.getResources().getString(R.string.viewer_expired_content_text);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.dialog_btn_move, positiveListener);
            builder.setNegativeButton(R.string.id_cancel, negativeListener);
            builder.setOnCancelListener(onCancelListener);

            return builder.create();
        } catch (Exception e) {
            DebugLogger.warning("DialogHelper", "createContentExpired() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog shared by ids 601 and 602 with title and OK button only. The local is typed as the
     * platform AlertDialog.Builder, which AlertDialogEx.Builder extends.
     */
    private static Dialog createOutOfMemoryErrorDialog2(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialog.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.dialog_title_info));
            builder.setPositiveButton(R.string.ok, okListener);
            builder.setOnCancelListener(onCancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createOutOfMemoryErrorDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Single OK button dialog for id 905, titled with its own
     * R.string.dlg_title_contents_auto_delete resource.
     */
    private static Dialog createContentsAutoDeleteDialog2(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.dlg_title_contents_auto_delete));
            builder.setMessage(context.getResources().getText(R.string.dlgmsg_contents_auto_delete));
            builder.setPositiveButton(R.string.id_ok, okListener);
            builder.setOnCancelListener(onCancelListener);

            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createContentsAutoDeleteDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Public, and also selected for id 112 by createDialogForKeyCodes, which has no
     * OnCancelListener to forward and passes null. The message is resolved before the builder is
     * made, so a missing resource fails before any builder work.
     */
    public static Dialog createPcOnlyContentDialog(final Context context, final DialogInterface.OnClickListener okListener,
            final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            String msg = context.getResources().getString(R.string.dlgmsg_pc_only_content);

            builder = createDialogBuilder(context);
            builder.setTitle(R.string.dialog_title_info);
            builder.setMessage(msg);
            builder.setPositiveButton(R.string.ok, okListener);
            builder.setOnCancelListener(onCancelListener);

            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createPcOnlyContent() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Single OK button dialog for id 906 with its own title resource and the caller's
     * onCancelListener attached.
     */
    private static Dialog createSelfAuthErrorDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setMessage(context.getResources().getText(R.string.dialog_msg_self_auth_error));
            builder.setTitle(R.string.dialog_title_self_auth_error);
            builder.setPositiveButton(R.string.id_ok, okListener);
            builder.setOnCancelListener(onCancelListener);

            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createContentsRealNameDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 120. Unlike most factories it keeps the created dialog in a local declared
     * outside the try, so a dialog that was created is returned even if a later call fails.
     */
    private static Dialog createPreview3GWarningDialog2(final Context context,
            final DialogInterface.OnClickListener okListener,
            final DialogInterface.OnClickListener cancelListener,
            final DialogInterface.OnKeyListener keyListener) {
        Dialog dialog = null;
        try {
            AlertDialogEx.Builder builder;
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.id_ok));
            builder.setMessage(context.getResources().getString(R.string.dialog_msg_preview_3g_warning));
            builder.setPositiveButton(R.string.end_btn_preview, okListener);
            builder.setNegativeButton(R.string.download_cancel, cancelListener);
            builder.setOnKeyListener(keyListener);
            // Cancelable lets the back key close it, while setCanceledOnTouchOutside(false) below
            // still stops touches outside from doing so.
            builder.setCancelable(true);
            dialog = builder.create();
            // Trace: if create() succeeds and this call throws, dialog is already non-null, so the
            // catch logs and the final return hands back that dialog; if create() itself throws,
            // dialog stays null and null is returned.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createPreview3GWarningDialog() failed. " + e.getMessage());
        }

        return dialog;
    }

    /**
     * Public entry for ids that need click and key listeners but no OnCancelListener. It returns
     * the first non-null result of createDialogForKeyCodes, then its own switch, and null for any
     * other id; createDialogByCodeWithCancel uses that null to try further stages.
     */
    public static Dialog createDialogByCode(final int magicNumber, final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener,
            final DialogInterface.OnKeyListener keyListener) {
        // createDialogForKeyCodes is tried first; since no id appears both there and in the switch
        // below, the order decides nothing for current ids but does give the key-code table
        // precedence if an id is ever added to both.
        Dialog dialog = createDialogForKeyCodes(magicNumber, context, okListener, cancelListener, keyListener);
        if (dialog != null) {
            // A non-null dialog here is returned immediately; a null can come from an id that is
            // not a key code or from a key-code factory that failed and returned null, and both
            // continue to the switch.
            return dialog;
        }

        // Trace: id 2202 is not a key code, so createDialogForKeyCodes returns null and this
        // switch picks createMemoDeleteConfirmDialog; id 103 matches nothing here and null is
        // returned.
        switch (magicNumber) {
        case 210:
            return createFreePassAlreadyHaveDialog2(context, okListener, keyListener);
        case 212:
            return createRentDownloadRestrictDialog(context, okListener, keyListener);
        case 306:
            return createFavoriteItemsDeleteAllDialog2(context, okListener, cancelListener);
        case 401:
            return createInfoDialog2(context, okListener, keyListener);
        case 703:
            return createDownloadAllLimited2(context, okListener);
        case 1001:
        case 1101:
            return createInfoDialog2(context, okListener, keyListener);
        case 1205:
            return createHighMemoNotUseDialog(context, okListener);
        case 2100:
            return createInstallPortalAppDialog(context, okListener, cancelListener);
        case 2350:
            return createVersionUpdateDialog(context, okListener);
        case 2380:
            return createNextUpdateConfirmDialog(context, okListener, cancelListener);
        case 215:
            return createAlreadyLandDialog(context, okListener, keyListener);
        case 216:
            return createAlreadyBuyDialog(context, okListener, keyListener);
        case 301:
            return createInfoDialog2(context, okListener, keyListener);
        case 302:
            return createViewerDeleteAllDialog(context, okListener, cancelListener);
        case 1002:
            return createConfirmDialog2(context, okListener, cancelListener, keyListener);
        case 160:
            return createOnlineLibrarySelectedAllDeleteDialog(context, okListener, cancelListener);
        case 161:
            return createOnlineLibraryLongTabDeleteDialog(context, okListener, cancelListener, keyListener);
        case 162:
            return createOnlineLibraryVolumeLongTabDeleteDialog(context, okListener, cancelListener, keyListener);
        case 163:
            return createLocalLibrarySelectedAllDeleteDialog(context, okListener, cancelListener);
        case 164:
            return createLocalLibraryLongTabDeleteDialog(context, okListener, cancelListener, keyListener);
        case 165:
            return createLocalLibraryVolumeLongTabDeleteDialog(context, okListener, cancelListener, keyListener);
        case 166:
            return createOnlineLibraryDeleteNetworkErrorDialog(context, okListener, cancelListener, keyListener);
        case 2200:
            return createMemoCancelConfirmDialog(context, okListener, cancelListener);
        case 2201:
            return createMemoOverLengthDialog(context, okListener, keyListener);
        case 2202:
            return createMemoDeleteConfirmDialog(context, okListener, cancelListener);
        case 2203:
            return createMemoMergeOverLengthDialog(context, okListener, cancelListener);
        case 2204:
            return createMemoEditCancelConfirmDialog(context, okListener, cancelListener);
        default:
            return null;
        }
    }

    /**
     * Single OK button dialog for id 134; it is made cancelable so the back key can close it.
     */
    private static Dialog createPreviewNotEnoughStorageDialog2(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnKeyListener keyListner) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.dialog_title_info));
            builder.setMessage(context.getResources().getText(R.string.preview_not_enough_storage_msg));
            builder.setPositiveButton(R.string.ok, okListener);
            builder.setCancelable(true);

            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createPreviewNotEnoughStorageDialog() failed. " + e.getMessage());
        }
        return null;
    }
    /**
     * Widest id entry point: tries createDialogByCode, then createDialogForCancelCodes,
     * createDialogForPrivacyCodes and createDialogForRemainingCodes, returning the first non-null
     * dialog. Each id appears in exactly one stage, so a null from a failed build in its stage
     * passes through the later stages unmatched and ends as null. Example: id 903 returns null
     * from createDialogByCode and is built by createDialogForCancelCodes with onCancelListener.
     */
    public static Dialog createDialogByCodeWithCancel(final int magicNumber, final Context context,
                                                      final DialogInterface.OnClickListener okListener,
                                                      final DialogInterface.OnClickListener cancelListener,
                                                      final DialogInterface.OnKeyListener keyListener,
                                                      final DialogInterface.OnCancelListener onCancelListener) {

        // This stage gets the key listener but not onCancelListener, so ids handled here never
        // receive the caller's cancel listener.
        Dialog dialog = createDialogByCode(magicNumber, context, okListener, cancelListener, keyListener);
        if (dialog != null) {
            return dialog;
        }

        // This stage gets onCancelListener but not the key listener.
        dialog = createDialogForCancelCodes(magicNumber, context, okListener, cancelListener, onCancelListener);
        if (dialog != null) {
            return dialog;
        }

        dialog = createDialogForPrivacyCodes(magicNumber, context, okListener, cancelListener, onCancelListener);
        if (dialog != null) {
            return dialog;
        }

        // The last stage is the only one given both the key listener and onCancelListener; its
        // null is returned as is for unknown ids.
        return createDialogForRemainingCodes(magicNumber, context, okListener, cancelListener, keyListener, onCancelListener);
    }

    /**
     * Dialog for ids 152 and 153 with a dated message and a single positive button that carries no
     * click listener. It has no try block, so resource or format errors propagate to the caller of
     * createDialogByCodeWithCancel.
     */
    private static Dialog createPrivacyAgreementDialog(final int magicNumber, final Context context) {

        // 152 shows the agreement text, anything else the disagreement text
        String message;
        if (magicNumber == 152) {
            message = context.getResources().getString(R.string.privacy_agree_alert_comment);
        } else {
            message = context.getResources().getString(R.string.privacy_disagree_alert_comment);
        }
        // The returned date string is the only format argument; java.util.Formatter ignores extra
        // arguments, so a message with no placeholder shows unchanged, while one with two
        // placeholders throws a MissingFormatArgumentException that is not caught here.
        String date = TimeUtility.getNowKoreanDate();
        message = String.format(message, date);

        AlertDialogEx.Builder builder = createDialogBuilder(context);
        builder.setMessage(message);
        // No title is set, and no listener is attached to the button, so the caller's listeners
        // have no part in this dialog.
        builder.setPositiveButton(R.string.privacy_alert_dialog_ok, null);
        Dialog dialog = builder.create();

        return dialog;
    }

    /**
     * Second stage of createDialogByCodeWithCancel, for ids whose dialogs take an
     * OnCancelListener. Unknown ids return null so the chain can continue to the privacy and
     * remaining stages.
     */
    private static Dialog createDialogForCancelCodes(final int magicNumber, final Context context,
                                                     final DialogInterface.OnClickListener okListener,
                                                     final DialogInterface.OnClickListener cancelListener,
                                                     final DialogInterface.OnCancelListener onCancelListener) {
        switch (magicNumber) {
            case 103:
                return createRestrict19Dialog2(context, okListener, onCancelListener);
            case 113:
                return createLimitInOverseasDialog2(context, okListener, onCancelListener);
            case 116:
                return createRestrict15Dialog2(context, okListener, onCancelListener);
            case 119:
                return createServerErrorEx2Dialog(context, okListener, onCancelListener);
            case 124:
                return createHttpError400Dialog(context, okListener, onCancelListener);
            case 303:
                return createLastPositionDialog(context, okListener, onCancelListener);
            case 701:
                return createEverlastingContentDialog(context, okListener, onCancelListener);
            case 2240:
                return createSharedMainContentLimitedDialog2(context, okListener, onCancelListener);
            case 2360:
                return createUnzipErrorDialog2(context, okListener, onCancelListener);
            case 2370:
                return createInvisibleContentDialog2(context, okListener, onCancelListener);
            case 126:
                return createNotDrmFormatDialog(context, okListener, onCancelListener);
            case 127:
                return createNotFoundDownloadDataDialog2(context, okListener, onCancelListener);
            case 402:
                return createExpiredErrorDialog2(context, okListener, onCancelListener);
            case 403:
                return createViewerOpenFailedDialog(context, okListener, cancelListener, onCancelListener);
            case 601:
            case 602:
                return createOutOfMemoryErrorDialog2(context, okListener, onCancelListener);
            case 801:
                return createUriSchemeUpdateDialog(context, okListener, cancelListener, onCancelListener);
            case 802:
                return createUriSchemeLoginDialog(context, okListener, cancelListener, onCancelListener);
            case 1206:
                return createScrapSyncNetworkError2Dialog(context, okListener, cancelListener, onCancelListener);
            case 1207:
                return createRecentPageSyncNetworkErrorDialog2(context, okListener, onCancelListener);
            case 901:
                return createLoginCheckFailedDialog(context, okListener, onCancelListener);
            case 902:
                return createAfterLoginUsableDialog(context, okListener, cancelListener, onCancelListener);
            case 903:
                return createLoginGroupIdDialog(context, okListener, onCancelListener);
            case 904:
                // null is passed here instead of onCancelListener, so cancelling the id 904 dialog
                // does not reach the caller's cancel listener.
                return createNeedLoginDialog2(context, okListener, null);
            case 905:
                return createContentsAutoDeleteDialog2(context, okListener, onCancelListener);
            case 906:
                return createSelfAuthErrorDialog(context, okListener, onCancelListener);
            case 1201:
                return createScrapSyncNetworkErrorDialog2(context, okListener, onCancelListener);
            case 1202:
            case 1203:
                return createHighCapacityScrapSyncDialog2(context, okListener, cancelListener, onCancelListener);
            case 1204:
                // As for 904, null replaces onCancelListener for id 1204.
                return createNotExistScrapSyncDataDialog2(context, okListener, null);
            default:
                return null;
        }

    }

    /**
     * Single OK button dialog for id 1207 with the caller's onCancelListener attached.
     */
    private static Dialog createRecentPageSyncNetworkErrorDialog2(final Context context,
            final DialogInterface.OnClickListener okListener,
            final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setMessage(R.string.dialog_msg_recent_page_sync_network_error);
            builder.setTitle(R.string.dialog_title_info);
            builder.setPositiveButton(R.string.id_ok, okListener);
            builder.setOnCancelListener(onCancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createRecentPageSyncNetworkErrorDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * First table consulted by createDialogByCode, for ids whose dialogs need click or key
     * listeners. It has no OnCancelListener parameter, so factories that take one receive null
     * from here.
     */
    private static Dialog createDialogForKeyCodes(final int magicNumber, final Context context,
            final DialogInterface.OnClickListener okListener,
            final DialogInterface.OnClickListener cancelListener,
            final DialogInterface.OnKeyListener keyListener) {

        switch (magicNumber) {
        case 102:
        case 114:
            return createCancelDownloadDialog(context, okListener, cancelListener, keyListener);
        case 104:
            return createContentDownloadRetryDialog(context, okListener, cancelListener, keyListener);
        case 110:
            // 110, 112 and 106 reach public factories that accept an OnCancelListener; this stage
            // has none, so null is passed and those dialogs report no cancellations through this
            // route.
            return createLibraryDownloadNetworkDialog(context, okListener, null);
        case 112:
            return createPcOnlyContentDialog(context, okListener, null);
        case 140:
            return createServerBusyDialog(context, okListener);
        case 142:
            return createLicenseUpdateOthersLoginDialog(context, okListener, cancelListener);
        case 172:
            return createRegisterDeviceIdConfirmDialog(context, okListener, cancelListener);
        case 702:
            return createDownloadAllDialog2(context, okListener, cancelListener, keyListener);
        case 106:
            return createDisconnectedNetworkDialog(context, okListener, null);
        case 107:
            return createCancelAllDownloadDialog(context, okListener, cancelListener);
        case 117:
            return createSelectedCancelDownloadDialog(context, okListener, cancelListener, keyListener);
        case 118:
            return createSelectedCancelAllDownloadDialog(context, okListener, cancelListener, keyListener);
        case 130:
            return createSdcardInsertDialog(context, okListener, keyListener);
        case 131:
            return createNotFoundDataDialog2(context, okListener, keyListener);
        case 145:
            // Ids 145 and 167 both give update dialogs but from different factories with different
            // message resources.
            return createLicenseUpdateDialog2(context, okListener);
        case 146:
            return createLibraryDownloadStatusDialog(context, okListener);
        case 120:
            return createPreview3GWarningDialog2(context, okListener, cancelListener, keyListener);
        case 121:
            return createDownload3GAlertDialog2(context, okListener, cancelListener, keyListener);
        case 122:
            return createContentDownloadContinuingDialog(context, okListener, cancelListener, keyListener);
        case 123:
            return createServerErrorDialog2(context, okListener, keyListener);
        case 133:
            return createDownloadCancelAllConfirmDialog(context, okListener, cancelListener, keyListener);
        case 134:
            return createPreviewNotEnoughStorageDialog2(context, okListener, keyListener);
        case 135:
            return createExitByMediaUnmountedDialog(context, okListener, keyListener);
        case 167:
            return createLibraryLicenseUpdateDialog(context, okListener);
        case 168:
            return createLicenseUpdateOthersLoginDialog(context, okListener, cancelListener);
        case 169:
            return createDownloadStatusConfirmDialog(context, okListener, cancelListener);

        default:
            return null;
        }

    }

    /**
     * Dialog for id 172 with no title: the positive R.string.notification_agree carries okListener
     * and the negative R.string.no carries cancelListener.
     */
    private static Dialog createRegisterDeviceIdConfirmDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);

            builder.setMessage(context.getResources().getString(R.string.device_mismtach));
            builder.setPositiveButton(R.string.notification_agree, okListener);
            builder.setNegativeButton(R.string.no, cancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createRegisterDeviceIdToServerConfirm() failed. " + e.getMessage());
        }

        return null;

    }

    /**
     * Third stage of createDialogByCodeWithCancel. 150 and 151 forward the id and all listeners to
     * createPushNotiSettingDialog, which uses the id to choose the message; 152 and 153 forward
     * only the id and Context, so the caller's listeners are not used for them.
     */
    private static Dialog createDialogForPrivacyCodes(final int magicNumber, final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener,
            final DialogInterface.OnCancelListener onCancelListener) {
        switch (magicNumber) {
            case 150: // 푸시 알림 설정
            case 151:
                return createPushNotiSettingDialog(magicNumber, context, okListener, cancelListener, onCancelListener);

            case 152: // 개인 정보 수집 이용 동의
            case 153:
                return createPrivacyAgreementDialog(magicNumber, context);

            default:
                return null;
        }
    }

    /**
     * Final stage, for ids that need both the key listener and onCancelListener or only the key
     * listener. Returns null for any id not listed, which createDialogByCodeWithCancel passes
     * straight back.
     */
    private static Dialog createDialogForRemainingCodes(final int magicNumber, final Context context,
                                                        final DialogInterface.OnClickListener okListener,
                                                        final DialogInterface.OnClickListener cancelListener,
                                                        final DialogInterface.OnKeyListener keyListener,
                                                        final DialogInterface.OnCancelListener onCancelListener) {
        switch (magicNumber) {
            case 304:
            case 305:
                return createGoToTheLatestPageDialog2(context, okListener, cancelListener, keyListener, onCancelListener);
            case 2300:
                return createSnsDisableNetworkDialog(context, okListener, keyListener);
            case 2310:
                return createSnsPostingFailedDialog(context, okListener, keyListener);
            case 2320:
                return createSnsPostingInputLengthOverDialog(context, okListener, keyListener);
            case 2330:
                return createSnsPostingInputEmptyDialog(context, okListener, keyListener);
            default:
                return null;
        }
    }

    /**
     * Code 116. The message resource is a format string; 15 fills its placeholder.
     */
    private static Dialog createRestrict15Dialog2(Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(R.string.dialog_title_age_restriction);
            // getString rather than getText is used because String.format needs a String; any
            // styling in the resource is lost.
            builder.setMessage(String.format(context.getResources().getString(R.string.dialog_msg_age_restrict), 15));
            builder.setPositiveButton(R.string.ok, okListener);
            builder.setOnCancelListener(onCancelListener);

            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createRestrict15Dialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 103, the counterpart of createRestrict15Dialog2 with a different number in the
     * message.
     */
    private static Dialog createRestrict19Dialog2(Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.dialog_title_age_restriction));

            // Worked example: if the resource holds one integer placeholder, it becomes 19 here;
            // with no placeholder the 19 is ignored and the text shows unchanged.
            String message = String.format(context.getResources().getString(R.string.dialog_msg_age_restrict), 19);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.ok, okListener);
            builder.setOnCancelListener(onCancelListener);

            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createRestrict19Dialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Public, and also selected for id 106 by createDialogForKeyCodes, which passes null for
     * onCancelListener because that stage has none.
     */
    public static Dialog createDisconnectedNetworkDialog(Context context, DialogInterface.OnClickListener okListener,
            DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.dialog_title_info));
            builder.setMessage(context.getResources().getString(R.string.disconnected_network_msg));
            builder.setPositiveButton(R.string.id_ok, okListener);
            builder.setOnCancelListener(onCancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createDisconnectedNetwork() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Public, and also selected for id 212 by createDialogByCode. The builder is made
     * non-cancelable, so the OK button is the intended exit and okListener the only callback.
     */
    public static Dialog createRentDownloadRestrictDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnKeyListener keyListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setMessage(R.string.dlgmsg_do_not_download);
            builder.setTitle(R.string.dialog_title_info);
            builder.setPositiveButton(R.string.id_ok, okListener);
            builder.setCancelable(false);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createRextrictRentDownload() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 121. Like createPreview3GWarningDialog2 it stores the dialog in a local
     * declared outside the try, so a dialog created before setCanceledOnTouchOutside fails is
     * still returned.
     */
    private static Dialog createDownload3GAlertDialog2(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener,
            final DialogInterface.OnKeyListener keyListener) {
        Dialog dialog = null;
        try {
            AlertDialogEx.Builder builder;
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.id_ok));
            builder.setMessage(context.getResources().getString(R.string.download_wireless_alert_msg));
            builder.setPositiveButton(R.string.download_3g_alert_btn, okListener);
            builder.setNegativeButton(R.string.download_cancel, cancelListener);
            builder.setOnKeyListener(keyListener);
            dialog = builder.create();
            // Touches outside the dialog do not cancel it; cancelability for the back key is left
            // at the builder default because setCancelable is not called here.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createDownload3GAlertDialog() failed. " + e.getMessage());
        }

        return dialog;
    }

    /**
     * Single OK button dialog for id 1201 with the caller's onCancelListener attached.
     */
    private static Dialog createScrapSyncNetworkErrorDialog2(final Context context,
            final DialogInterface.OnClickListener okListener,
            final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setMessage(R.string.dialog_msg_scrap_sync_network_error);
            builder.setTitle(R.string.dialog_title_info);
            builder.setPositiveButton(R.string.id_ok, okListener);
            builder.setOnCancelListener(onCancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createScrapSyncNetworkError1Dialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 702: the positive R.string.download_3g_alert_btn carries okListener, the
     * negative R.string.no carries cancelListener, and the key listener is attached.
     */
    private static Dialog createDownloadAllDialog2(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener,
            final DialogInterface.OnKeyListener keyListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.id_ok));
            builder.setMessage(context.getResources().getString(R.string.dlgmsg_download_all));
            builder.setPositiveButton(R.string.download_3g_alert_btn, okListener);
            builder.setNegativeButton(R.string.no, cancelListener);
            builder.setOnKeyListener(keyListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createDownloadAllDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Dialog for id 1206 with retry on the positive button and cancel on the negative, plus the
     * caller's onCancelListener.
     */
    private static Dialog createScrapSyncNetworkError2Dialog(final Context context,
            final DialogInterface.OnClickListener okListener,
            final DialogInterface.OnClickListener cancelListener,
            final DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setMessage(R.string.dialog_msg_scrap_sync_network_error_2);
            builder.setTitle(R.string.dialog_title_info);
            builder.setPositiveButton(R.string.download_retry, okListener);
            builder.setNegativeButton(R.string.id_cancel, cancelListener);
            builder.setOnCancelListener(onCancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createScrapSyncNetworkErrorDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Single OK button dialog for id 703 from createDialogByCode; it takes only okListener.
     */
    private static Dialog createDownloadAllLimited2(final Context context,
            final DialogInterface.OnClickListener okListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setMessage(context.getResources().getText(R.string.dlgmsg_download_all_limited));
            builder.setTitle(R.string.dialog_title_info);
            builder.setPositiveButton(R.string.id_ok, okListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createDownloadAllLimitedDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Single OK button dialog for id 130 from createDialogForKeyCodes; only okListener is placed
     * on the builder.
     */
    private static Dialog createSdcardInsertDialog(final Context context,
            final DialogInterface.OnClickListener okListener, final DialogInterface.OnKeyListener keyListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.dialog_title_info));
            builder.setMessage(context.getResources().getText(R.string.insert_sdcard_msg));
            builder.setPositiveButton(R.string.ok, okListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createSdcardDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Public, and also selected for id 110 by createDialogForKeyCodes with null in place of
     * onCancelListener.
     */
    public static Dialog createLibraryDownloadNetworkDialog(Context context, DialogInterface.OnClickListener okListener,
            DialogInterface.OnCancelListener onCancelListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setTitle(context.getResources().getText(R.string.dialog_title_info));
            builder.setMessage(context.getResources().getString(R.string.dialog_msg_library_download_network));
            builder.setPositiveButton(R.string.id_ok, okListener);
            builder.setOnCancelListener(onCancelListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createDisconnectedNetwork() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Single OK button dialog for id 140; it accepts only okListener.
     */
    private static Dialog createServerBusyDialog(Context context, DialogInterface.OnClickListener okListener) {
        AlertDialogEx.Builder builder;
        try {
            builder = createDialogBuilder(context);
            builder.setMessage(R.string.dlgmsg_server_busy_try_again);
            builder.setTitle(R.string.dialog_title_info);
            builder.setPositiveButton(R.string.id_ok, okListener);
            return builder.create();
        } catch (final Exception e) {
            DebugLogger.warning("DialogHelper", "createServerBusyTryAgainDialog() failed. " + e.getMessage());
        }

        return null;
    }

    /**
     * Builder of the newer dialog class (com.nhn.android.nbooks.activities.custom) that the
     * older app's screens show. Falls back to the one-argument constructor when the themed one is
     * absent at run time (NoSuchMethodError) or throws NullPointerException. Never returns null.
     */
    public static com.nhn.android.nbooks.activities.custom.AlertDialogEx.Builder getAlertDialogBuilder(Context context) {
        com.nhn.android.nbooks.activities.custom.AlertDialogEx.Builder ab = null;
        try {
            // Always passes 3 with no night-mode check, unlike createDialogBuilder, which passes 2
            // when night mode is on.
            ab = new com.nhn.android.nbooks.activities.custom.AlertDialogEx.Builder(context, 3);
        } catch (NoSuchMethodError e) {
            ab = new com.nhn.android.nbooks.activities.custom.AlertDialogEx.Builder(context);
        } catch (NullPointerException e) {
            ab = new com.nhn.android.nbooks.activities.custom.AlertDialogEx.Builder(context);
        }

        return ab;
    }

    /**
     * Public, with no id routing to it. msg is shown as given with left-aligned text; dlg stays
     * null if anything in the try throws, so the caller gets null rather than an exception.
     */
    public static Dialog createEventCoinResultDialog(Context context, String msg, DialogInterface.OnClickListener yesListener,
                                                     DialogInterface.OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            com.nhn.android.nbooks.activities.custom.AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(msg);
            // This builder's alignment setter is setMsgGravity, while the other builder class uses
            // setMessageGravity; the two builders are not interchangeable here.
            ab.setMsgGravity(Gravity.LEFT);
            ab.setTitle(R.string.dialog_title_info);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.warning("DialogHelper", "createDialogLicenseUpdateFailed() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Public, with no id routing to it; one OK button with yesListener and an OnCancelListener,
     * built on the builder from getAlertDialogBuilder.
     */
    public static Dialog createNotServiceContent(Context context, DialogInterface.OnClickListener yesListener,
                                                 DialogInterface.OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            com.nhn.android.nbooks.activities.custom.AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(R.string.dlgmsg_not_service_content);
            ab.setTitle(R.string.dialog_title_info);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.warning("DialogHelper", "createNotServiceContent() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Public, with no id routing to it; built the same way as createNotServiceContent but with
     * R.string.dlgmsg_no_more_service_contents as its message.
     */
    public static Dialog createNoMoreServiceContents(Context context, DialogInterface.OnClickListener yesListener,
                                                 DialogInterface.OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            com.nhn.android.nbooks.activities.custom.AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(R.string.dlgmsg_no_more_service_contents);
            ab.setTitle(R.string.dialog_title_info);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.warning("DialogHelper", "createNoMoreServiceContents() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Variant of the expired download authority dialog that appends a caller-supplied detail to the
     * standard message. Nothing routes an id to it; callers invoke it directly.
     */
    public static Dialog createExpiredDownloadAuthorityDialogWithMessage(Context context, DialogInterface.OnClickListener yesListener,
            DialogInterface.OnKeyListener keyListener, DialogInterface.OnCancelListener cancelListener,
            DialogInterface.OnDismissListener dismissListener, String msg) {
        Dialog dlg = null;

        try {
            com.nhn.android.nbooks.activities.custom.AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            // TextUtils.isEmpty is true for null and for a zero-length string, so both show only
            // the standard message. Worked example: msg "E01" gives the standard text followed by
            // "(E01)".
            if (android.text.TextUtils.isEmpty(msg)) {
                ab.setMessage(context.getResources().getText(R.string.dlgmsg_expired_download_authority));
            } else {
                // Concatenating the CharSequence from getText with a String calls toString(), so
                // any styling in the resource is dropped in this branch only.
                ab.setMessage(context.getResources().getText(R.string.dlgmsg_expired_download_authority) + "("
                        + msg + ")");
            }

            ab.setTitle(R.string.dialog_title_info);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnKeyListener(keyListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
            // The dismiss listener is set on the created Dialog, not on the builder. If create()
            // throws, dlg stays null and no listener is set; if this call throws, dlg is already
            // non-null and is returned anyway.
            dlg.setOnDismissListener(dismissListener);
        } catch (Exception e) {
            DebugLogger.warning("DialogHelper", "createExpiredDownloadAuthorityDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Public retry dialog with no id: the positive R.string.download_retry carries yesListener,
     * the negative R.string.download_cancel carries noListener, and cancelListener handles
     * cancellation.
     */
    public static Dialog createPreviewDownlaodRetryDialog(Context context, DialogInterface.OnClickListener yesListener,
            DialogInterface.OnClickListener noListener, DialogInterface.OnCancelListener cancelListener) {
        Dialog dlg = null;

        try {
            com.nhn.android.nbooks.activities.custom.AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.confirm));
            ab.setMessage(context.getResources().getText(R.string.preview_download_retry_msg_fmt));
            ab.setPositiveButton(R.string.download_retry, yesListener);
            ab.setNegativeButton(R.string.download_cancel, noListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.warning("DialogHelper", "createContentDownlaodRetryDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Public confirmation whose message is the caller's msg, used verbatim; the title is
     * R.string.dlg_title_notice and the buttons are OK with yesListener and cancel with
     * noListener.
     */
    public static Dialog createPackageContentPurchaseConfirmDialog(Context context, DialogInterface.OnClickListener yesListener,
            DialogInterface.OnClickListener noListener, DialogInterface.OnCancelListener cancelListener, String msg) {
        Dialog dlg = null;
        try {
            com.nhn.android.nbooks.activities.custom.AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(msg);
            ab.setTitle(R.string.dlg_title_notice);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setNegativeButton(R.string.id_cancel, noListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.warning("DialogHelper", "createPackageContentPurchaseConfirmDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * 풀버전 전용 컨텐츠 안내 다이얼로그, with the default full-version message.
     */
    public static Dialog createOnlyFullVersionContents(Context context, DialogInterface.OnClickListener yesListener,
            DialogInterface.OnClickListener noListener, DialogInterface.OnCancelListener cancelListener) {
        // Delegates to the overload below with R.string.dialog_msg_only_full_version_contents, so
        // both share the same title, buttons and failure handling.
        return createOnlyFullVersionContents(context, R.string.dialog_msg_only_full_version_contents, yesListener, noListener, cancelListener);
    }

    /**
     * 풀버전 전용 컨텐츠 안내 다이얼로그. messageResourceId must name a string resource; the install
     * and close buttons are fixed.
     */
    public static Dialog createOnlyFullVersionContents(Context context, int messageResourceId, DialogInterface.OnClickListener yesListener,
            DialogInterface.OnClickListener noListener, DialogInterface.OnCancelListener cancelListener) {
        // Any exception from the builder or resources is caught, logged and turns into a null
        // return.
        Dialog dlg = null;
        try {
            com.nhn.android.nbooks.activities.custom.AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(messageResourceId);
            ab.setTitle(R.string.dlg_title_notice);
            ab.setPositiveButton(R.string.id_install, yesListener);
            ab.setNegativeButton(R.string.dlg_btn_close, noListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
        } catch (Exception e) {
            DebugLogger.warning("DialogHelper", "createPackageContentPurchaseConfirmDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Dismiss-listener overload of the id-keyed factory: it stands alone and does not fall back to
     * createDialogByCode or createDialogByCodeWithCancel. Any id not listed below returns null.
     * Only the 3G change (105), license failure (109), expired authority (125), storage (132),
     * over-count (170) and size-error (171) dialogs receive dismissListener; 126 and 127 get only
     * okListener and onCancelListener.
     */
    public static Dialog createDialog(int id, Context context, DialogInterface.OnClickListener yesListener,
                                      DialogInterface.OnClickListener noListener, DialogInterface.OnKeyListener keyListener,
                                      DialogInterface.OnCancelListener cancelListener,
                                      DialogInterface.OnDismissListener dismissListener) {
        Dialog dlg = null;
        // Parameter names differ from the other dispatchers: yesListener and noListener are the
        // button listeners and cancelListener is the OnCancelListener. Example: id 126 passes
        // yesListener and cancelListener to createNotDrmFormatDialog as its okListener and
        // onCancelListener.
        switch (id) {
            case 105:
                dlg = createDownload3gChangedDialog(context, yesListener, noListener, keyListener, cancelListener,
                        dismissListener);
                break;
            case 109:
                dlg = createLicenseDownloadFailDialog(context, yesListener, noListener, keyListener,
                        cancelListener, dismissListener);
                break;
            case 125:
                dlg = createExpiredDownloadAuthorityDialog(context, yesListener, keyListener, cancelListener,
                        dismissListener);
                break;
            case 126:
                dlg = createNotDrmFormatDialog(context, yesListener, cancelListener);
                break;
            case 127:
                dlg = createNotFoundDownloadDataDialog2(context, yesListener, cancelListener);
                break;
            case 132:
                dlg = createNotEnoughStorageDialog(context, yesListener, keyListener, cancelListener, dismissListener);
                break;
            case 170:
                dlg = createOverCountDownload(context, yesListener, keyListener, cancelListener, dismissListener);
                break;
            case 171:
                dlg = createDownloadSizeError(context, yesListener, keyListener, cancelListener, dismissListener);
                break;
        }

        return dlg;
    }

    /**
     * Dialog for id 105: continue and cancel buttons, key and cancel listeners on the builder, and
     * the dismiss listener on the created dialog.
     */
    private static Dialog createDownload3gChangedDialog(Context context, DialogInterface.OnClickListener yesListener,
                                                        DialogInterface.OnClickListener noListener, DialogInterface.OnKeyListener keyListener,
                                                        DialogInterface.OnCancelListener cancelListener, DialogInterface.OnDismissListener dismissListener) {
        Dialog dlg = null;

        try {
            com.nhn.android.nbooks.activities.custom.AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getString(R.string.download_3g_changed_msg));
            ab.setPositiveButton(R.string.download_3g_alert_btn, yesListener);
            ab.setNegativeButton(R.string.download_cancel, noListener);
            ab.setOnKeyListener(keyListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
            // Set after create() because the dismiss listener is attached to the Dialog itself; if
            // this throws, dlg is already assigned and is still returned.
            dlg.setOnDismissListener(dismissListener);
        } catch (Exception e) {
            DebugLogger.warning("DialogHelper", "createDownload3gChangedDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Dialog for id 109 with retry and cancel buttons and all four listener kinds; it uses
     * R.string.download_retry_msg_fmt2 as its message without formatting.
     */
    private static Dialog createLicenseDownloadFailDialog(Context context, DialogInterface.OnClickListener yesListener,
                                                          DialogInterface.OnClickListener noListener, DialogInterface.OnKeyListener keyListener,
                                                          DialogInterface.OnCancelListener cancelListener, DialogInterface.OnDismissListener dismissListener) {
        Dialog dlg = null;

        try {
            com.nhn.android.nbooks.activities.custom.AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.confirm));
            ab.setMessage(context.getResources().getText(R.string.download_retry_msg_fmt2));
            ab.setPositiveButton(R.string.download_retry, yesListener);
            ab.setNegativeButton(R.string.download_cancel, noListener);
            ab.setOnKeyListener(keyListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
            // As in the other createDialog targets, the dismiss listener goes on the created
            // Dialog, so it fires however the dialog closes.
            dlg.setOnDismissListener(dismissListener);
        } catch (Exception e) {
            DebugLogger.warning("DialogHelper", "createLicenseDownloadFailDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Dialog for id 125 with the standard message only;
     * createExpiredDownloadAuthorityDialogWithMessage builds the same dialog with an appended
     * detail.
     */
    private static Dialog createExpiredDownloadAuthorityDialog(Context context, DialogInterface.OnClickListener yesListener,
                                                               DialogInterface.OnKeyListener keyListener, DialogInterface.OnCancelListener cancelListener, DialogInterface.OnDismissListener dismissListener) {
        Dialog dlg = null;

        try {
            com.nhn.android.nbooks.activities.custom.AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setMessage(context.getResources().getText(R.string.dlgmsg_expired_download_authority));
            ab.setTitle(R.string.dialog_title_info);
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnKeyListener(keyListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
            dlg.setOnDismissListener(dismissListener);
        } catch (Exception e) {
            DebugLogger.warning("DialogHelper", "createExpiredDownloadAuthorityDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Dialog for id 132 with a single OK button and key, cancel and dismiss listeners; it is
     * reachable only through createDialog.
     */
    private static Dialog createNotEnoughStorageDialog(Context context, DialogInterface.OnClickListener yesListener,
                                                       DialogInterface.OnKeyListener keyListener, DialogInterface.OnCancelListener cancelListener, DialogInterface.OnDismissListener dismissListener) {
        Dialog dlg = null;

        try {
            com.nhn.android.nbooks.activities.custom.AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.dialog_title_info));
            ab.setMessage(context.getResources().getText(R.string.not_enough_storage_msg));
            ab.setPositiveButton(R.string.ok, yesListener);
            ab.setOnKeyListener(keyListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
            dlg.setOnDismissListener(dismissListener);
        } catch (Exception e) {
            DebugLogger.warning("DialogHelper", "createNotEnoughStorageDialog() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Dialog for id 170 with a single OK button and key, cancel and dismiss listeners; it is
     * reachable only through createDialog.
     */
    private static Dialog createOverCountDownload(Context context, DialogInterface.OnClickListener yesListener,
                                                  DialogInterface.OnKeyListener keyListener, DialogInterface.OnCancelListener cancelListener, DialogInterface.OnDismissListener dismissListener) {
        Dialog dlg = null;

        try {
            com.nhn.android.nbooks.activities.custom.AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getText(R.string.dlgmsg_over_download_count));
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnKeyListener(keyListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
            dlg.setOnDismissListener(dismissListener);
        } catch (Exception e) {
            DebugLogger.warning("DialogHelper", "createOverCountDownload() failed. " + e.getMessage());
        }

        return dlg;
    }

    /**
     * Dialog for id 171 with a single OK button and key, cancel and dismiss listeners; the dismiss
     * listener is attached after create(), so a failure in create() leaves dlg null.
     */
    private static Dialog createDownloadSizeError(Context context, DialogInterface.OnClickListener yesListener, DialogInterface.OnKeyListener keyListener, DialogInterface.OnCancelListener cancelListener, DialogInterface.OnDismissListener dismissListener) {
        Dialog dlg = null;

        try {
            com.nhn.android.nbooks.activities.custom.AlertDialogEx.Builder ab = getAlertDialogBuilder(context);
            ab.setTitle(context.getResources().getText(R.string.id_ok));
            ab.setMessage(context.getResources().getText(R.string.dlgmsg_download_size_error));
            ab.setPositiveButton(R.string.id_ok, yesListener);
            ab.setOnKeyListener(keyListener);
            ab.setOnCancelListener(cancelListener);
            dlg = ab.create();
            dlg.setOnDismissListener(dismissListener);
        } catch (Exception e) {
            DebugLogger.warning("DialogHelper", "createDownloadSizeError() failed. " + e.getMessage());
        }

        return dlg;

    }

    /**
     * Same fallback for the choice-list builder, except that only NoSuchMethodError is handled.
     */
    public static AlertDialogForChoiceList.Builder getSingleChoiceAlertDialogBuilder(Context context) {
        AlertDialogForChoiceList.Builder ab = null;
        try {
            // Passes 3 with no night-mode check, the same theme argument getAlertDialogBuilder
            // uses.
            ab = new AlertDialogForChoiceList.Builder(context, 3);
        } catch (NoSuchMethodError e) {
            ab = new AlertDialogForChoiceList.Builder(context);
        }
        return ab;
    }
}
