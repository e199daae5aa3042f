/*
 * Runnable that hides its activity's original-style info view when run.
 */
package old.com.nhn.android.nbooks.viewer.activities;

class PocketViewerEpub3ActivityHideToastRunnable implements Runnable {

    PocketViewerEpub3Activity activity;

    @Override
    public void run() {
        PocketViewerEpub3Activity.hideToastOf(activity);
    }
}
