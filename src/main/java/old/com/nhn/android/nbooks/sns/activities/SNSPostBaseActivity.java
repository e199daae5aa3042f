/*
 * Base screen for posting a book's details to Twitter or Facebook. onCreate reads the book data
 * and SNS type from intent extras, binds the shared posting layout and wires up the touch and
 * back-button handlers. startUpload runs the subclass's upload() on a background task behind a
 * progress dialog, one run at a time. onPostExecute tears the task down through stopUpload.
 * onPostingErrorProcess shows a network or general failure dialog, and onPostingCompletedProcess
 * shows a toast and finishes. Both post to the main-thread handler, so they can be called from the
 * worker thread.
 */
package old.com.nhn.android.nbooks.sns.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.series.R;
import com.naver.series.extension.ContextUtilKt;

import old.com.nhn.android.nbooks.BaseActivity;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.sns.view.SNSPage;
import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import old.com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.SoftKeypadManager;

public abstract class SNSPostBaseActivity extends BaseActivity {
    public enum TextState {
        kStateNormal,
        kStateQuoteStarted,
        kStateQuoteEnded,
        kStateLinkStarted
    }


    protected SNSPage snsPage;

    protected EditText editText;
    protected TextView titleText;
    protected ImageView titleImage;
    protected TextView tagView;
    protected TextView textCountView;
    protected Button leftButton;
    protected Button rightButton;
    protected LinearLayout infoLayout;

    protected String title;
    protected String author;
    protected String thumbnailPath;
    protected String volumeName;
    protected String contentDesc;
    protected String extraText;

    // 7102: Twitter, 7101: Facebook
    protected int type = 7102;
    protected int contentId;
    protected int volume;
    protected int callType;
    protected int ageRestrictionType;

    private SoftKeypadManager keypadManager;

    private UploadAsyncTask uploadTask;

    /**
     * Both handlers are created with the activity, so they run posted work on the main thread.
     * onPostingErrorProcess and onPostingCompletedProcess need this to touch dialogs and views.
     */
    protected final Handler handler = new Handler();
    protected final Handler postHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DebugLogger.info("SNSPostBaseActivity", ">> onCreate()");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.sns_posting_layout);

        // If the extras are missing or a read fails, the exception is printed and the remaining
        // fields keep their defaults. fillEmptyFields is then skipped, so the string fields may
        // stay null.
        try {
            Intent intent = getIntent();
            type = intent.getExtras().getInt("KEY_TYPE");
            title = intent.getExtras().getString("KEY_TITLE");
            author = intent.getExtras().getString("KEY_AUTHOR");
            thumbnailPath = intent.getExtras().getString("KEY_THUMBNAIL_PATH");
            contentId = intent.getExtras().getInt("KEY_CONTENT_ID");
            volume = intent.getExtras().getInt("KEY_VOLUME");
            volumeName = intent.getExtras().getString("KEY_VOLUME_NAME");
            contentDesc = intent.getExtras().getString("KEY_CONTENT_DESC");
            callType = intent.getExtras().getInt("KEY_CALL_TYPE");
            ageRestrictionType = intent.getExtras().getInt("KEY_AGERESTRICTIONTYPE", 0);

            fillEmptyFields();
        } catch (Exception e) {
            e.printStackTrace();
        }

        bindViews();
        setEventHandlers();
    }

    private void fillEmptyFields() {
        if (title == null)
            title = "";

        if (author == null)
            author = "";

        if (thumbnailPath == null)
            thumbnailPath = "";

        if (volumeName == null)
            volumeName = "";

        if (contentDesc == null)
            contentDesc = "";
    }

    /**
     * Only the title image, tag view and info layout are null-checked. The edit text and both
     * buttons must exist in the layout, because later code uses them directly.
     */
    protected void bindViews() {
        DebugLogger.info("SNSPostBaseActivity", ">> connectViewComponent()");
        snsPage = findViewById(R.id.layout_sns);

        editText = snsPage.findViewById(R.id.edittext_sns);
        // The cursor and soft keyboard stay hidden until the user touches the edit text.
        editText.setCursorVisible(false);
        keypadManager = new SoftKeypadManager(this, editText);
        keypadManager.hideKeypad();

        titleText = snsPage.findViewById(R.id.sns_title_text);

        titleImage = snsPage.findViewById(R.id.sns_title_img);
        if (titleImage != null) {
            titleImage.setVisibility(View.GONE);
        }

        tagView = snsPage.findViewById(R.id.textview_sns_tag);
        if (tagView != null) {
            tagView.setVisibility(View.VISIBLE);
            // The padding values are raw pixels, not dp.
            tagView.setPadding(5, 0, 5, 0);
            tagView.setSingleLine(true);
            tagView.setEnabled(false);
        }

        textCountView = snsPage.findViewById(R.id.textview_textcount);
        rightButton = snsPage.findViewById(R.id.right_btn);
        leftButton = snsPage.findViewById(R.id.left_btn);

        infoLayout = snsPage.findViewById(R.id.layout_sns_info);
        if (infoLayout != null) {
            infoLayout.setVisibility(View.GONE);
        }
    }

    protected void showButtons() {
        rightButton.setVisibility(View.VISIBLE);
        leftButton.setVisibility(View.VISIBLE);
    }

    private void setEventHandlers() {
        DebugLogger.info("SNSPostBaseActivity", ">> setEventHandler()");

        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                editText.setCursorVisible(true);
                keypadManager.showKeypad();

                // For Twitter, a first touch before the field has focus moves the cursor to the
                // end of the prefilled text. Returning false lets the edit text still handle the
                // touch itself.
                if (type == 7102 && editText.isFocused() == false) {
                    editText.setSelection(editText.getText().length());
                }

                return false;
            }
        });

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button closes the screen only for Twitter. For other types, this
                // handler does nothing.
                if (type == 7102) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        DebugLogger.info("SNSPostBaseActivity", ">> onResume()");

        // Dismisses a progress dialog that may still be showing when the screen comes back to the
        // foreground.
        if (ProgressDialogHelper.isDialogShowing())
            ProgressDialogHelper.dismiss();

        super.onResume();
    }

    protected abstract void prepareUpload();

    protected void startUpload() {
        DebugLogger.info("SNSPostBaseActivity", ">> startUploadAsyncTask()");

        // A second call while a task exists does nothing. stopUpload clears the field, which
        // allows the next upload.
        if (uploadTask == null) {
            ProgressDialogHelper.show(this);

            uploadTask = new UploadAsyncTask();
            uploadTask.execute();
        }
    }

    /**
     * Runs on the background thread inside UploadAsyncTask. Any exception it throws is printed and
     * reported as a posting failure.
     */
    protected abstract void upload();

    private void stopUpload() {
        DebugLogger.info("SNSPostBaseActivity", ">> stopUploadAsyncTask()");

        ProgressDialogHelper.dismiss();

        if (uploadTask != null) {
            uploadTask.interrupt();
            uploadTask = null;
        }
    }

    public void onPostingErrorProcess() {
        DebugLogger.info("SNSPostBaseActivity", ">> onPostingErrorProcess()");

        postHandler.post(new Runnable() {
            @Override
            public void run() {
                DebugLogger.error("SNSPostBaseActivity", ">> Failed posting on SNS!!!()");

                // If isMobileConnected2 reports no mobile connection, dialog 2300 is shown.
                // Otherwise dialog 2310 is shown. The two dialogs get different messages in
                // onPrepareDialog.
                if (!NetworkStater.getInstance().isMobileConnected2()) {
                    showDialog(2300);
                } else {
                    showDialog(2310);
                }
            }
        });
    }

    public void onPostingCompletedProcess() {
        DebugLogger.info("SNSPostBaseActivity", ">> onPostingErrorProcess()");

        postHandler.post(new Runnable() {
            @Override
            public void run() {
                DebugLogger.error("SNSPostBaseActivity", ">> Failed posting on SNS!!!()");

                // The success toast names the SNS through getSnsName. The screen then closes.
                ContextUtilKt.toast(getApplicationContext(),
                        getResources().getString(R.string.sns_toast_posting_success, getSnsName()),
                        Toast.LENGTH_SHORT);
                finish();
            }
        });
    }

    @Override
    public void showAlertDialog(int dialogId) {
        try {
            // showDialog can throw BadTokenException when the activity window is no longer valid.
            // It is logged rather than crashing.
            showDialog(dialogId);
        } catch (WindowManager.BadTokenException e) {
            DebugLogger.error(getClass().getName(), "showAlertDialog(" + dialogId + ")" + e.getMessage());
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // All four ids build the same kind of dialog, with one button that just dismisses it. Any
        // other id goes to the superclass.
        switch (id) {
            case 2300:
            case 2310:
            case 2320:
            case 2330:
                return DialogHelper.createDialogByCodeWithCancel(id, this, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, null, null, null);
        }

        return super.onCreateDialog(id);
    }

    @Override
    protected void onPrepareDialog(int dialogId, Dialog dialog) {
        // This runs before each showing, so the message always names the current SNS. Ids 2320 and
        // 2330 keep whatever message DialogHelper gave them.
        switch (dialogId) {
            case 2300: {
                DialogHelper.setDialogMessage(dialog, String.format(getResources().getString(R.string.sns_dialog_posting_network_failed), getSnsName()));
            }
            break;
            case 2310: {
                DialogHelper.setDialogMessage(dialog, String.format(getResources().getString(R.string.sns_dialog_posting_failed), getSnsName()));
            }
            break;
        }

        super.onPrepareDialog(dialogId, dialog);
    }

    private String getSnsName() {
        // Twitter is the default. Only type 7101 selects the Facebook name.
        String snsName = getResources().getString(R.string.sns_name_twitter);
        if (type == 7101) {
            snsName = getResources().getString(R.string.sns_name_facebook);
        }
        return snsName;
    }

    /**
     * Runs upload() off the main thread. Its interrupted flag is guarded by the task's own lock,
     * so interrupt and isInterrupted see a consistent value across threads.
     */
    class UploadAsyncTask extends AsyncTask<Void, Void, Void> {
        private boolean interrupted = false;

        protected Void doInBackground(Void... params) {
            DebugLogger.info("SNSPostBaseActivity", ">> doInBackground()");

            // An exception from upload is printed and reported through onPostingErrorProcess.
            try {
                upload();
            } catch (Exception e) {
                e.printStackTrace();
                onPostingErrorProcess();
            }

            return null;
        }

        protected void onPreExecute() {
            DebugLogger.info("SNSPostBaseActivity", ">> onPreExecute()");
            super.onPreExecute();
        }

        /**
         * Runs on the main thread after upload returns or its exception is handled. It dismisses
         * the progress dialog and clears the task, so a later startUpload can run again.
         */
        protected void onPostExecute(Void result) {
            DebugLogger.info("SNSPostBaseActivity", ">> onPostExecute()");
            stopUpload();
            super.onPostExecute(result);
        }

        protected void onProgressUpdate(Void... values) {
            DebugLogger.info("SNSPostBaseActivity", ">> onProgressUpdate()");
            super.onProgressUpdate(values);
        }

        @Override
        protected void onCancelled() {
            DebugLogger.info("SNSPostBaseActivity", ">> onCancelled()");
            super.onCancelled();
        }

        /**
         * cancel(true) also interrupts the worker thread if it is running. After cancellation,
         * onCancelled runs instead of onPostExecute.
         */
        public synchronized void interrupt() {
            cancel(true);
            interrupted = true;
        }

        public synchronized boolean isInterrupted() {
            return interrupted;
        }

    }
}
