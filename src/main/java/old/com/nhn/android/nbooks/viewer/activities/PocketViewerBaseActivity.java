package old.com.nhn.android.nbooks.viewer.activities;

import android.widget.Toast;

import old.com.nhn.android.nbooks.BaseActivity;
import old.com.nhn.android.nbooks.utils.ProgressDialogHelper;

/**
 * Base of the viewer screens (the viewers, their bookmark, contents and search lists): the
 * content's service type, a click block against double taps, a busy flag for list work, the
 * viewer's dialogs and toasts, and how the screen is closed from outside (finishViewer).
 */
public abstract class PocketViewerBaseActivity extends BaseActivity {

    /** Service type of the open content (intent extra "service_type"). */
    protected String serviceType;

    /** Set when the screen was rotated, until the viewer has laid its content out again. */
    protected boolean isOrientationChanged;

    private boolean clickBlocked;
    private boolean busy;
    private boolean activityPaused;

    /** Releases what the screen holds and finishes it. */
    public void finishViewer() {
        finish();
    }

    /** Whether server sync results should be left alone now; a viewer decides for itself. */
    protected boolean isSyncBlocked() {
        return false;
    }

    /**
     * Back on a viewer screen (the viewers first close what they show over the page): closes the
     * progress it may still show and goes back.
     */
    public void onStopSafely() {
        if (ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismiss();
        }
        super.handleBackPress();
    }

    @Override
    protected void handleBackPress() {
        onStopSafely();
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityPaused = false;
    }

    protected boolean isActivityPaused() {
        return activityPaused;
    }

    /** While set, taps on the viewer's buttons are ignored. */
    protected void setClickBlocked(boolean blocked) {
        clickBlocked = blocked;
    }

    protected boolean isClickBlocked() {
        return clickBlocked;
    }

    /** While set, the list is loading and further requests wait. */
    protected void setBusy(boolean busy) {
        this.busy = busy;
    }

    protected boolean isBusy() {
        return busy;
    }

    /** Shows one of the app's managed dialogs (built by onCreateDialog from its id). */
    @SuppressWarnings("deprecation")
    protected void showDialogById(int dialogId) {
        if (!isFinishing()) {
            showDialog(dialogId);
        }
    }

    /** The orientation the screen has now (Configuration.ORIENTATION_*). */
    protected int getCurrentScreenOrientation() {
        return getResources().getConfiguration().orientation;
    }

    protected void showToast(int resId, int duration) {
        Toast.makeText(this, resId, duration).show();
    }

    protected void showToastResource(int resId, int duration) {
        showToast(resId, duration);
    }

    protected void showToastMessage(String message, int duration) {
        Toast.makeText(this, message, duration).show();
    }
}
