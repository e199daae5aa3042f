/*
 * Carries the shared per-screen logic that BaseActivity forwards to. It adds the activity to
 * ActivityStack on create and removes it on destroy, and it builds and fills legacy managed
 * dialogs chosen by numeric id through DialogHelper. It also keeps the paused, backgrounded and
 * other-app-in-front flags across pause and resume, swallows the search key, and shows the SNS
 * post popup only when online. showAlertDialog2 calls Activity.showDialog, which comes back
 * through BaseActivity's onCreateDialog and onPrepareDialog into createDialog and prepareDialog
 * here. The back-press exit flag is static, so every delegator shares it.
 */
package old.com.nhn.android.nbooks;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.naver.epub.R;
import com.naver.series.extension.android.ui.DialogExtensionKtKt;

import java.io.File;

import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.sns.data.SNSData;
import old.com.nhn.android.nbooks.sns.view.SNSDialogHelper;
import old.com.nhn.android.nbooks.urischeme.market.NaverAppMarketMover;
import old.com.nhn.android.nbooks.urischeme.market.NaverBooksAppMarketMover;
import old.com.nhn.android.nbooks.utils.ActivityUtil;
import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.DiskMemoryEnvironment;
import old.com.nhn.android.nbooks.utils.NetworkStater;

public class BaseActivityDelegator {
    private static final String TAG = "BaseActivityDelegator";
    /**
     * Static, so a value set from any screen is seen by all of them; the next handleResume of any
     * delegator clears it.
     */
    private static boolean backPressedExitYn = false;
    private Activity activity;
    private Context context;
    private DialogInterface.OnClickListener dialogClickListener;
    private String dialogMessage;
    /**
     * Set by handlePause when another package is on top, cleared by handleResume.
     */
    private boolean otherAppForeground = false;
    private boolean unusedFlag = false;
    private boolean unusedFlag2 = false;
    /**
     * Changed only by setBackgrounded; every handlePause sets it back to false.
     */
    private boolean backgrounded;
    /**
     * True from handlePause until handleResume.
     */
    private boolean paused;
    /**
     * Held by showSnsPostPopupProcess2 for the popup builder.
     */
    private SNSData snsData;

    /**
     * The context must be an Activity; anything else makes the cast throw ClassCastException.
     */
    public BaseActivityDelegator(Context context) {
        super();
        this.context = context;
        this.activity = (Activity) context;
    }

    /**
     * Static accessor the anonymous listeners below use to reach this delegator's context.
     */
    static Context getContext(BaseActivityDelegator delegator) {
        return delegator.context;
    }

    private Dialog getRecommendInstallNaverAppDialog2() {
        DebugLogger.debug(TAG, "getRecommendInstallNaverAppDialog()");
        // Code 2100 with a positive action that opens the market through NaverAppMarketMover, a
        // negative action that only dismisses, and no third listener.
        return DialogHelper.createDialogByCode(
                2100, this.context,
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new NaverAppMarketMover(BaseActivityDelegator.getContext(BaseActivityDelegator.this)).moveToMarket();
                    }
                },
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                null);
    }

    private void showSnsPostPopup3() {
        DebugLogger.debug(TAG, ">> showSnsPostPopup()");
        SNSDialogHelper.Builder builder = new SNSDialogHelper.Builder(this.context);
        // Uses the snsData stored just before by showSnsPostPopupProcess2.
        builder.setData(this.snsData);
        DialogExtensionKtKt.showDialogSafely(builder.create());
    }

    public boolean checkSDCard(String path) {
        DebugLogger.debug(TAG, "checkSDCard:" + path);
        // Only checks that the path exists; a file and a directory both count, and readability is
        // not tested.
        return new File(path).exists();
    }

    public boolean isBackPressedExit() {
        return backPressedExitYn;
    }

    public DialogInterface.OnClickListener getDialogClickListener() {
        return this.dialogClickListener;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isBackgrounded() {
        return backgrounded;
    }

    public void handleOnCreate(Bundle savedInstanceState) {
        DebugLogger.debug(TAG, "+onCreate()" + this);
        ActivityStack.putActivity(activity);
        DebugLogger.debug(TAG, "-onCreate()" + this);
    }

    public Dialog createDialog(int dialogId) {
        DebugLogger.debug(TAG, "onCreateDialog(" + dialogId + ")");
        // Ids not listed here return null, which lets BaseActivity fall back to the framework's
        // onCreateDialog.
        switch (dialogId) {
            case 103:
            case 119:
            case 127:
            case 904: {
                // These ids use the cancel-capable builder with no listeners of their own.
                return DialogHelper.createDialogByCodeWithCancel(
                        dialogId,
                        context,
                        null,
                        null,
                        null,
                        null);
            }
            case 106:
            case 110:
            case 130:
            case 131:
            case 140:
            case 2350: {
                // These ids use the plain builder, again with no listeners; 106 is also what
                // showSnsPostPopupProcess2 shows when offline.
                return DialogHelper.createDialogByCode(
                        dialogId,
                        context,
                        null,
                        null,
                        null);
            }
            case 801:
            {
                // Its positive action tries to open the store page, logs an
                // ActivityNotFoundException instead of letting it propagate, and finishes the
                // activity either way.
                return DialogHelper.createDialogByCodeWithCancel(
                        dialogId,
                        context,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    new NaverBooksAppMarketMover(getContext(BaseActivityDelegator.this)).moveToMarket();
                                } catch (ActivityNotFoundException exception) {
                                    DebugLogger.error("BaseActivityDelegator", "moveToMarket() failed. " + exception.getMessage());
                                }
                                ((Activity) getContext(BaseActivityDelegator.this)).finish();
                            }
                        },
                        null,
                        null,
                        null);
            }
            // Recommend install Naver app
            case 2100: {
                return getRecommendInstallNaverAppDialog2();
            }
            case 2240: {
                // Both a button click and a cancel just dismiss the dialog.
                return DialogHelper.createDialogByCodeWithCancel(
                        dialogId,
                        context,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        },
                        null,
                        null,
                        new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                dialog.dismiss();
                            }
                        });
            }
        }
        return null;
    }

    public void handleDestroy() {
        // Pairs with the putActivity in handleOnCreate so destroyed screens leave the stack.
        ActivityStack.removeActivity(activity);
        DebugLogger.logMemoryInfo();
    }

    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        // Both the search key's down and up events are consumed, so the search
        // key never reaches the framework.
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            DebugLogger.debug(TAG, "onKeyUp() !!");
            return true;
        }
        return false;
    }

    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            DebugLogger.debug(TAG, "onKeyDown() !!");
            return true;
        }
        return false;
    }

    public void handleNewIntent(Intent intent) {
        DebugLogger.debug(TAG, "onNewIntent() " + this.toString());
        DebugLogger.debug(TAG, "  intent = " + intent.toString());
    }

    public void handlePause() {
        DebugLogger.debug(TAG, "+onPause()" + this);
        paused = true;
        String topPackageName = ActivityUtil.getTopPackageName(activity);
        // compareTo returns 0 only for equal strings, so any other top package marks another app
        // as in front.
        if (topPackageName.compareTo(activity.getPackageName()) != 0) {
            otherAppForeground = true;
        }
        DebugLogger.logMemoryInfo();
        setBackgrounded(false);
    }

    public boolean prepareDialog(int dialogId, Dialog dialog) {
        DebugLogger.debug(TAG, "onPrepareDialog(" + dialogId + ")");
        // Only ids 119 and 132 are filled in here and return true; other ids return false so the
        // framework's onPrepareDialog runs.
        switch (dialogId) {
            case 119: {
                // The message is read from the dialogMessage field each time the dialog is shown.
                DialogHelper.setDialogMessage(dialog, dialogMessage);
                return true;
            }
            case 132: {
                long reservedMegabytes = DiskMemoryEnvironment.getReservedMegabytes();
                // The resource string serves as a format whose one argument is the reserved
                // megabytes, recomputed on every showing.
                String displayMessage = String.format(
                        activity.getResources().getString(R.string.not_enough_storage_msg),
                        reservedMegabytes);
                DialogHelper.setDialogMessage(dialog, displayMessage);
                return true;
            }
        }
        return false;
    }

    public void handleResume() {
        // Clears the shared exit flag whenever any screen resumes.
        if (isBackPressedExit()) {
            setBackPressedExitYn(false);
        }
        paused = false;
        this.otherAppForeground = false;
    }

    public boolean handleSearchRequested() {
        return false;
    }

    public void setBackPressedExitYn(boolean exitYn) {
        backPressedExitYn = exitYn;
        DebugLogger.debug(TAG, "setBackPressedExitYn:" + exitYn);
    }

    public void setBackgrounded(boolean backgrounded) {
        this.backgrounded = backgrounded;
    }

    public void showAlertDialog2(int dialogId) {
        try {
            // Any exception from showing the dialog is logged and dropped instead of reaching the
            // caller.
            activity.showDialog(dialogId);
        } catch (Exception exception) {
            DebugLogger.error(TAG, "showAlertDialog(" + dialogId + ")" + exception.getMessage());
        }
    }

    public void showSnsPostPopupProcess2(SNSData data) {
        DebugLogger.debug(TAG, ">> showSnsPostPopupProcess()");
        // When offline, dialog 106 is shown and the data is not stored.
        if (!NetworkStater.getInstance().isMobileConnected2()) {
            activity.showDialog(106);
            return;
        }
        this.snsData = data;
        showSnsPostPopup3();
    }
}
