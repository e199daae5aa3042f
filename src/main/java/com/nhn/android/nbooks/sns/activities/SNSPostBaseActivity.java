/*
 * Builds a screen for composing an SNS post about a content item. onCreate reads the item's
 * details from the launching Intent, binds the shared posting layout and wires the text box and
 * cancel button. A subclass fills the page through initPageData and sends through upload, which
 * runs on an AsyncTask behind a progress dialog. Results come back through
 * onPostingCompletedProcess and onPostingErrorProcess, which move to the main thread before
 * showing a toast or a numbered dialog. The numeric mType chooses the SNS name used in messages
 * and gates the caret and cancel behaviour.
 */
package com.nhn.android.nbooks.sns.activities;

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

import com.naver.android.books.v2.util.SoftKeypadManager;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.sns.view.SNSPage;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

public abstract class SNSPostBaseActivity extends BaseActivity {

	/**
	 * States for the subclass's character-counting scan: one double quote opens a quote and a
	 * second closes it, and a ':' right after a closed quote may start a link whose characters are
	 * not counted.
	 */
	public enum TextState {
		kStateNormal, 
		kStateQuoteStarted, 
		kStateQuoteEnded, 
		kStateLinkStarted,
	}
	
	private static final String TAG = "SNSPostBaseActivity";
	
	/**
	 * This default survives only if reading the extras throws first; Bundle.getInt returns 0 for a
	 * missing KEY_TYPE key.
	 */
	protected int mType = 7102;
	protected int mAgeRestrictionType;
	protected String mTitle;
	protected String mAuthor;
	protected String mImgPath;
	protected String mContentDesc;
	protected int mContentId;
	protected int mVolume;
	protected String mVolumeName;
	protected int mCallType;
	protected String mUrl;
	
	protected SNSPage mSnsLayout;
	protected EditText mSnsLayoutText;
	protected LinearLayout mSnsTrackInfoLayout;
	protected Button mUploadBtn;
	protected TextView mTitleView;
	
	protected ImageView mTitleImg;
	protected TextView mSnsTextTag;
	protected TextView mDpFbCount;
	protected Button mCancelBtn;
	
	/**
	 * Both handlers are created with the activity on the main thread, so runnables posted to them
	 * from the upload thread run on the UI thread.
	 */
	protected final Handler mHandler = new Handler();
	protected final Handler mDialogHandler = new Handler();

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		DebugLogger.i(TAG, ">> onCreate()");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sns_posting_layout);
		
		// An exception here, such as getExtras returning null on a launch with no extras, is only
		// printed; fields not yet assigned keep their defaults and view setup still runs.
		try {
			Intent intent = this.getIntent();
			mType = intent.getExtras().getInt("KEY_TYPE");
			mTitle = intent.getExtras().getString("KEY_TITLE");
			mAuthor = intent.getExtras().getString("KEY_AUTHOR");
			mImgPath = intent.getExtras().getString("KEY_THUMBNAIL_PATH");
			mContentId = intent.getExtras().getInt("KEY_CONTENT_ID");
			mVolume = intent.getExtras().getInt("KEY_VOLUME");
			mVolumeName = intent.getExtras().getString("KEY_VOLUME_NAME");
			mContentDesc = intent.getExtras().getString("KEY_CONTENT_DESC");
			mCallType = intent.getExtras().getInt("KEY_CALL_TYPE");			
			mAgeRestrictionType = intent.getExtras().getInt("KEY_AGERESTRICTIONTYPE", 0);
			// Bundle.getString gives null for absent keys; these become empty strings so later
			// text and HTML building never inserts "null".
			checkNullString();

		} catch(Exception e) {
			e.printStackTrace();
		}

		connectViewComponent();
		setEventHandler();
        
	}
	
	private void checkNullString() {
		if(mTitle == null) 
			mTitle = "";
		if(mAuthor == null)
			mAuthor = "";
		if(mImgPath == null)
			mImgPath = "";
		if(mVolumeName == null)
			mVolumeName = "";
		if(mContentDesc == null)
			mContentDesc = "";
	}

	/**
	 * The EditText must be found before SoftKeypadManager is built on it, and the cursor and
	 * keypad stay hidden until the first touch. Optional views are null-checked and hidden so a
	 * subclass can reveal them, but mUploadBtn and mCancelBtn are used later without checks.
	 */
	protected void connectViewComponent() {
		DebugLogger.i(TAG, ">> connectViewComponent()");
		mSnsLayout = (SNSPage) findViewById(R.id.layout_sns);
		mSnsLayoutText = (EditText)mSnsLayout.findViewById(R.id.edittext_sns);
		mSnsLayoutText.setCursorVisible(false);
		softKeypadManager = new SoftKeypadManager(this, mSnsLayoutText);
		softKeypadManager.hideKeypad();
		
		mTitleView = (TextView)mSnsLayout.findViewById(R.id.sns_title_text);		
		mTitleImg = (ImageView)mSnsLayout.findViewById(R.id.sns_title_img);
		if(mTitleImg != null) mTitleImg.setVisibility(View.GONE);
		
		mSnsTextTag = (TextView)mSnsLayout.findViewById(R.id.textview_sns_tag);		
		if(mSnsTextTag != null) {
			mSnsTextTag.setVisibility(View.VISIBLE);
			mSnsTextTag.setPadding(5, 0, 5, 0);
			mSnsTextTag.setSingleLine(true);
			mSnsTextTag.setEnabled(false);
		}
        
		mDpFbCount = (TextView)mSnsLayout.findViewById(R.id.textview_textcount);
		 
		mUploadBtn = (Button)mSnsLayout.findViewById(R.id.right_btn);
		mCancelBtn = (Button)mSnsLayout.findViewById(R.id.left_btn);

		mSnsTrackInfoLayout = (LinearLayout)mSnsLayout.findViewById(R.id.layout_sns_info);
		if(mSnsTrackInfoLayout != null ) mSnsTrackInfoLayout.setVisibility(View.GONE);
	}
	
	/**
	 * upload is invoked from doInBackground, off the UI thread, and any exception it throws leads
	 * to the error dialog path.
	 */
	protected abstract void initPageData();
	protected abstract void upload();
	
	protected void initTopButton() {
		mUploadBtn.setVisibility(View.VISIBLE);
		mCancelBtn.setVisibility(View.VISIBLE);
	}
   
   private SoftKeypadManager softKeypadManager;
   
	private void setEventHandler() {
		DebugLogger.i(TAG, ">> setEventHandler()");
		
		// Returning false lets the EditText still handle the touch itself. For type 7102 the caret
		// jumps to the end only on the touch that gives focus, so later taps can place it freely.
		mSnsLayoutText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mSnsLayoutText.setCursorVisible(true);
				softKeypadManager.showKeypad();
				
				switch(mType) {
					case 7102 :
						if(!mSnsLayoutText.isFocused()) {
							mSnsLayoutText.setSelection(mSnsLayoutText.getText().length());
						}				
						
						break;
					default:
						break;
				}
				return false;
			}
		});

		// Only type 7102 closes the screen; for other types the click does nothing.
		mCancelBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				switch(mType) {
					case 7102 :
						finish();
						break;
					
					default:
						break;
				}	
			}
		});
	}
   
	@Override
	protected void onResume() {
		DebugLogger.i(TAG, ">> onResume()");
		
		if(ProgressDialogHelper.isShowing()) {
			ProgressDialogHelper.dismiss();
		}
		super.onResume();
	}
	
	public void onPostingErrorProcess() {
		DebugLogger.i(TAG, ">> onPostingErrorProcess()");
		
		// This may be called from the upload thread, so the dialog is shown through
		// mDialogHandler. Dialog 2300 is used when NetworkStater reports no connection, and 2310
		// otherwise.
		mDialogHandler.post(new Runnable() {
			@Override
			public void run() {
				DebugLogger.e(TAG, ">> Failed posting on SNS!!!()");

				if(!NetworkStater.getInstance().isNetworkConnected()) {
					showDialog(2300);
				}else {
					showDialog(2310);
				}
			}
		});
	}

	public void onPostingCompletedProcess() {
		DebugLogger.i(TAG, ">> onPostingErrorProcess()");

		mDialogHandler.post(new Runnable() {
			@Override
			public void run() {
				DebugLogger.e(TAG, ">> Failed posting on SNS!!!()");
				
				Toast.makeText(getApplicationContext(), 
					getResources().getString(R.string.sns_toast_posting_success,getSNSName()), Toast.LENGTH_SHORT).show();

				finish();
			}
		});
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// All four ids get a DialogHelper dialog whose supplied listener only dismisses it; other
		// ids go to the base class.
		switch (id) {
			case 2300 : 
			case 2310:
			case 2320:		
			case 2330:
				dialog = DialogHelper.createDialog(id, this, 
					new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}, 
					null, null);
				break;
			default:
				dialog = super.onCreateDialog(id);
				break;
		}
		
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		
		// Runs before each showing, so the 2300 and 2310 messages are rebuilt with the current SNS
		// name; 2320 and 2330 keep DialogHelper's message.
		switch (id) {
		case 2300 :
			DialogHelper.changeMessage(dialog, 
				String.format(getResources().getString(R.string.sns_dialog_posting_network_failed), getSNSName()));
			break;
		case 2310 :	
			DialogHelper.changeMessage(dialog, 
				String.format(getResources().getString(R.string.sns_dialog_posting_failed), getSNSName()));
			break;
		}
		
		super.onPrepareDialog(id, dialog);
	}
	
	/**
	 * Twitter's name is the default; only mType 7101 switches to Facebook.
	 */
	private String getSNSName(){
		String snsName = getResources().getString(R.string.sns_name_twitter);
		if(mType == 7101)
			snsName = getResources().getString(R.string.sns_name_facebook);
		
		return snsName;
	}
	
	protected void startUploadAsyncTask(){
		DebugLogger.i(TAG, ">> startUploadAsyncTask()");
		// The null check makes repeated taps a no-op while an upload is running; mUpTask is
		// cleared only by stopUploadAsyncTask.
		if(mUpTask == null) {
			ProgressDialogHelper.show(this);
			mUpTask = new UploadAsyncTask();
			mUpTask.execute();
		}
	}
	
	private void stopUploadAsyncTask() {
		DebugLogger.i(TAG, ">> stopUploadAsyncTask()");
		ProgressDialogHelper.dismiss();
		if(mUpTask != null) {
			mUpTask.interrupt();
			mUpTask = null;
		}
	}
	
	private UploadAsyncTask mUpTask;
	class UploadAsyncTask extends AsyncTask<Void, Void, Void> {
		private boolean isInterrupted = false;
		/**
		 * Cancels the task and sets the flag under the same lock that isInterrupted reads from
		 * other threads.
		 */
		public synchronized void interrupt() {
			cancel(true);
			isInterrupted = true;
		}
		public synchronized boolean isInterrupted() { return isInterrupted ; }
		
		@Override
		protected void onCancelled() {
			DebugLogger.i(TAG, ">> onCancelled()");
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(Void result) {
			DebugLogger.i(TAG, ">> onPostExecute()");
			// Runs on the UI thread after doInBackground returns: it hides the progress dialog and
			// releases mUpTask so a new upload can start.
			stopUploadAsyncTask();
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			DebugLogger.i(TAG, ">> onPreExecute()");
			super.onPreExecute();
		}

		@Override 
		protected void onProgressUpdate(Void... values) {
			DebugLogger.i(TAG, ">> onProgressUpdate()");
			super.onProgressUpdate(values);
		}

		@Override
		protected Void doInBackground(Void... params) {
			DebugLogger.i(TAG, ">> doInBackground()");

			// The task returns normally even after a failure, so onPostExecute still cleans up.
			try {
				upload();			
			}catch (Exception e) {
				e.printStackTrace();
				onPostingErrorProcess();
			}
			return null;
		}
	}

	@Override
	public void showAlertDialog(int id) {
		// showDialog throws BadTokenException when the activity's window is no longer valid; the
		// exception is logged instead of crashing.
		try{
			showDialog(id);
		}catch (WindowManager.BadTokenException e) {
			DebugLogger.e(getClass().getName(), "showAlertDialog(" + id + ")" + e.getMessage());
		}
	}
}
