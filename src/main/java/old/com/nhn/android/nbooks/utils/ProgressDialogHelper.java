/*
 * Shows one shared progress dialog at a time and reference-counts the requests for it. Each show
 * call that passes the debug-mode and activity-window checks raises showCount, but only one made
 * while nothing is marked showing builds and shows a dialog. Each dismiss lowers the count and
 * closes the dialog only when it reaches zero. The count and the showing flag change under the
 * class lock, while the dialog field is read and written without it; in debug mode nothing is
 * shown or counted.
 */
package old.com.nhn.android.nbooks.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.naver.series.R;
import com.naver.series.extension.android.ui.DialogExtensionKtKt;

import old.com.nhn.android.nbooks.constants.NaverBooksBuild;

public class ProgressDialogHelper {
    /**
     * Default cancel handler for the show variants that take none: it clears the count so the
     * single dismiss closes the dialog at once.
     */
    private static final DialogInterface.OnCancelListener cancelListener;
    private static final String defaultMessage = null;
    private static final DialogInterface.OnKeyListener defaultKeyListener = null;
    private static Dialog dialog = null;
    private static boolean showing = false;
    private static boolean dismissFlag = false;
    private static int showCount = 0;
    private static int hideCount = 0;

    static {
        cancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Cancelling closes the dialog for every pending show, so the count is cleared before dismiss.
                synchronized (ProgressDialogHelper.class) {
                    showCount = 0;
                }
                ProgressDialogHelper.dismiss();
            }
        };
    }

    /**
     * Builds the dialog on the default theme with window feature 1 requested and a transparent
     * background; the layout text is replaced only for a non-empty message.
     */
    private static Dialog createDialog(Activity activity, String message) {
        View view = activity.getLayoutInflater().inflate(R.layout.progress_layout, null);
        Dialog newDialog = new Dialog(activity);
        newDialog.requestWindowFeature(1);
        newDialog.getWindow().setBackgroundDrawableResource(com.naver.epub.R.drawable.transparent_img);
        if (!TextUtils.isEmpty(message)) {
            ((TextView) view.findViewById(R.id.progress_text)).setText(message);
        }
        newDialog.setContentView(view);
        return newDialog;
    }

    /**
     * Same content as createDialog but on the given theme, with no window feature requested.
     */
    private static Dialog createDialogWithStyle(Activity activity, String message, int theme) {
        View view = activity.getLayoutInflater().inflate(R.layout.progress_layout, null);
        Dialog newDialog = new Dialog(activity, theme);
        newDialog.getWindow().setBackgroundDrawableResource(com.naver.epub.R.drawable.transparent_img);
        if (!TextUtils.isEmpty(message)) {
            ((TextView) view.findViewById(R.id.progress_text)).setText(message);
        }
        newDialog.setContentView(view);
        return newDialog;
    }

    public static void dismiss() {
        // Example: two shows then one dismiss leave the count at 1 and the dialog up; the second
        // dismiss reaches 0 and closes it. The count drops whenever debug mode is off, including
        // after a show that returned early at the activity checks.
        if (!NaverBooksBuild.debugMode && decrementShowCount()) {
            try {
                Dialog current = dialog;
                if (current != null && current.isShowing()) {
                    dialog.dismiss();
                }
                dialog = null;
            } catch (Exception e) {
                String message = e.getMessage();
                DebugLogger.error("ProgressDialogHelper", TextUtils.isEmpty(message) ? "Exception-dismiss()!" : message);
            }
        }
    }

    /**
     * Returns true once the count reaches zero or below, clamping it to 0. Surplus dismiss calls
     * thus cannot leave it negative and make a later nested dismiss close the dialog early.
     */
    private static synchronized boolean decrementShowCount() {
        showCount--;
        if (showCount > 0) {
            return false;
        }
        showCount = 0;
        showing = false;
        return true;
    }

    public static boolean isDialogShowing() {
        // Reads the field once so the null check and isShowing see the same dialog.
        Dialog current = dialog;
        if (current != null) {
            return current.isShowing();
        }
        return false;
    }

    private static synchronized void setShowing(boolean isShowing) {
        showing = isShowing;
    }

    public static void show(Activity activity) {
        showWithListeners(activity, defaultMessage, true, cancelListener, defaultKeyListener);
    }

    public static void showCancelable(Activity activity, boolean cancelable) {
        showWithListeners(activity, defaultMessage, cancelable, cancelListener, defaultKeyListener);
    }

    public static void showWithKeyListener(Activity activity, boolean cancelable, DialogInterface.OnKeyListener onKeyListener) {
        showWithListeners(activity, defaultMessage, cancelable, cancelListener, onKeyListener);
    }

    /**
     * The count is raised inside tryAcquire even when a dialog is already up; such a call then
     * returns without building one but still needs its own matching dismiss.
     */
    public static void showWithListeners(final Activity activity, String message, boolean cancelable, DialogInterface.OnCancelListener onCancelListener, DialogInterface.OnKeyListener onKeyListener) {
        if (NaverBooksBuild.debugMode || activity == null || activity.getWindow() == null || !tryAcquire()) {
            return;
        }
        dialog = createDialog(activity, message);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(onCancelListener);
        // defaultKeyListener is null, so a key listener is installed only when one is passed.
        if (onKeyListener != defaultKeyListener) {
            dialog.setOnKeyListener(onKeyListener);
        }
        try {
            DialogExtensionKtKt.showDialogSafely(dialog);
            setShowing(true);
        } catch (Exception e) {
            // If showing throws, the flag is cleared so the next show tries again; the count
            // raised by tryAcquire stays as it is.
            setShowing(false);
            String errorMessage = e.getMessage();
            DebugLogger.error("ProgressDialogHelper", TextUtils.isEmpty(errorMessage) ? "Exception-show()!" : errorMessage);
        }
    }

    /**
     * Increments the count and reports, under the class lock, whether no dialog is marked showing;
     * showing is only set true later, after the dialog has been shown.
     */
    private static boolean tryAcquire() {
        boolean acquired;
        synchronized (ProgressDialogHelper.class) {
            showCount++;
            if (!showing) {
                acquired = true;
            } else {
                acquired = false;
            }
        }
        return acquired;
    }

    /**
     * Uses the progressDialog style; no cancel listener is set here, so cancelling this dialog
     * leaves the count unchanged.
     */
    public static void showWithStyle(Activity activity, boolean cancelable, DialogInterface.OnKeyListener onKeyListener) {
        if (NaverBooksBuild.debugMode || activity == null || activity.getWindow() == null || !tryAcquire()) {
            return;
        }
        try {
            dialog = createDialogWithStyle(activity, null, com.naver.epub.R.style.progressDialog);
            dialog.setCancelable(cancelable);
            dialog.setOnKeyListener(onKeyListener);
            DialogExtensionKtKt.showDialogSafely(dialog);
            setShowing(true);
        } catch (Exception e) {
            setShowing(false);
            String message = e.getMessage();
            DebugLogger.error("ProgressDialogHelper", TextUtils.isEmpty(message) ? "Exception-show()!" : message);
        }
    }
}
