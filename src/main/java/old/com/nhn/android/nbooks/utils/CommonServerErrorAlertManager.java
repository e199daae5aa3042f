/*
 * Shows a server error as an alert dialog. A code of 200 gives a short "need login" toast and no
 * dialog. Any other code builds an info-titled dialog with the given message and a close button
 * that calls the optional listener. If building the dialog throws, the error is dropped without
 * showing anything.
 */
package old.com.nhn.android.nbooks.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.naver.epub.R;
import com.naver.series.extension.android.ContextExtensionKt;
import com.naver.series.extension.android.ui.DialogExtensionKtKt;

import old.com.nhn.android.nbooks.activities.custom.AlertDialogEx;
import old.com.nhn.android.nbooks.controller.DialogHelper;

public class CommonServerErrorAlertManager implements ErrorMessageManageable {

    private final Context context;
    /**
     * May be null when the one-argument constructor is used. It is passed as the close button's
     * click listener.
     */
    private final DialogInterface.OnClickListener listener;

    public CommonServerErrorAlertManager(final Context context) {
        this(context, null);
    }

    public CommonServerErrorAlertManager(final Context context, final DialogInterface.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void showError(int code, String message) {
        // A code of 200 is handled as a login prompt, not as an error, and the message argument is
        // ignored.
        if (code == 200) {

            ContextExtensionKt.showToastRes(context, R.string.dialog_msg_need_login, Toast.LENGTH_SHORT);
        } else {
            AlertDialog dlg;
            try {
                AlertDialogEx.Builder alertDlg = DialogHelper.createDialogBuilder(context);
                alertDlg.setMessage(message);
                alertDlg.setTitle(R.string.dialog_title_info);
                alertDlg.setPositiveButton(R.string.dlg_btn_close, listener);
                dlg = alertDlg.create();
            } catch (Exception e) {
                return;
            }

            DialogExtensionKtKt.showDialogSafely(dlg);
        }


    }
}
