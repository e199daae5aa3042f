/*
 * Shows the signed-in account for one social service and lets the user log out of it. The TYPE
 * extra picks the branch: 6 for Twitter, 7 for Facebook, with 6 kept when the extras cannot be
 * read. Twitter logout runs in LogoutAsyncTask, which sets the activity result and calls
 * TwitterHelper.logout off the main thread, then dismisses the progress dialog and finishes.
 * Facebook logout calls LoginManager directly and finishes at once.
 */
package com.nhn.android.nbooks.sns.activities;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.sns.controller.TwitterHelper;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

public class SNSLoginInfoActivity extends BaseActivity {
	private static final String TAG = SNSLoginInfoActivity.class.getName();
	
    /**
     * Result code returned after a Twitter logout while the app's own login is still active.
     */
    public static final int SNS_LOGOUT_OK = 100;
    
	private TwitterHelper twitterHelper;
	private int mType = 6;
	
	private LogoutAsyncTask mLogoutTask;
	
	/**
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	DebugLogger.i(TAG, ">> onCreate()");
    	
        super.onCreate(savedInstanceState);
        
        this.setContentView(R.layout.login_info);
        
		String sns_user_name = "";
        // Any failure reading the extras is only printed, leaving mType at 6 and the user name
        // empty.
        try {
        	mType = this.getIntent().getExtras().getInt("TYPE");
        	sns_user_name = this.getIntent().getExtras().getString("SNS_USER_NAME");
        	
        	DebugLogger.i(TAG, "++ mType=" + mType + ", snsUserName=" + sns_user_name);
        } catch(Exception e) {
        	e.printStackTrace();
        }
        
        // Preset so leaving without logging out returns a cancelled result.
        setResult(Activity.RESULT_CANCELED);
        	        
        // Initial View
        TextView userId = (TextView) findViewById(R.id.id_info_text);
        TextView title = (TextView) findViewById(R.id.login_info_title);
        ImageView icon = (ImageView) findViewById(R.id.login_info_icon);
        
        Button mLogoutBtn = (Button) findViewById(R.id.logout_btn);
        mLogoutBtn.setOnClickListener(new View.OnClickListener() {
        	
        	@Override
        	public void onClick(View v) {
        		
        		ProgressDialogHelper.show(SNSLoginInfoActivity.this);
        		
        		switch (mType) {
				case 6:
					DebugLogger.i(TAG, "++ SNS_LOGIN_TWITTER_ACTIVITY_TYPE");
					
					startLogoutAsyncTask();

					break;
				case 7:
					DebugLogger.i(TAG, "++ SNS_LOGIN_FACEBOOK_ACTIVITY_TYPE");

					// This path never changes the result, so the caller receives RESULT_CANCELED.
					LoginManager.getInstance().logOut();

					finish();
					
					break;
				default:
					break;
				}
        	}
        });
        
		switch (mType) {
		case 6:
			// twitterHelper is only assigned for type 6, which is also the only type whose
			// background logout uses it.
			twitterHelper = TwitterHelper.Companion.getInstance(this);
			
			userId.setText(twitterHelper.getUserId());
			title.setText(getString(R.string.title_twitter_info));
			icon.setImageResource(R.drawable.title_icon_sns_t);
			break;
		case 7:
			userId.setText(sns_user_name);
			title.setText(getString(R.string.title_facebook_info));
			icon.setImageResource(R.drawable.title_icon_sns_f);
			break;

		default:
			break;
		}
    }

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	// Async Task
	private void startLogoutAsyncTask() {
		DebugLogger.i(TAG, ">> startLogoutAsyncTask()");
		
		// Only one logout task runs at a time; further clicks while it is running start nothing
		// new.
		if (mLogoutTask == null) {
			ProgressDialogHelper.show(this);
			
			mLogoutTask = new LogoutAsyncTask();
			mLogoutTask.execute();
		}
	}
	
	private void stopLogoutAsyncTask() {
		DebugLogger.i(TAG, ">> stopLogoutAsyncTask()");
		
		ProgressDialogHelper.dismiss();
		
		if (mLogoutTask != null) {
			// Cancels the task and drops the reference so a later call could start a fresh one.
			mLogoutTask.interrupt();
			mLogoutTask = null;
		}
	}
	
	/**
	 * Runs inside doInBackground; returns SNS_LOGOUT_OK when the app login is still active,
	 * otherwise RESULT_OK.
	 */
	private void setLogoutResult() {
		if (LogInHelper.getInstance().isLoggedIn()) {
    		setResult(SNS_LOGOUT_OK);
    	} else {
    		setResult(Activity.RESULT_OK);
    	}
	}
	
	class LogoutAsyncTask extends AsyncTask<Void, Void, Void> {
		private boolean isInterrupted = false;
		
		public LogoutAsyncTask() {
			
		}
		
		public synchronized void interrupt() {
			// cancel(true) may interrupt the background thread; a cancelled task gets onCancelled
			// instead of onPostExecute, so it does not finish the activity.
			cancel(true);
			this.isInterrupted = true;
		}
		
		public synchronized boolean isInterrupted() {
			return this.isInterrupted;
		}
		
		@Override
		protected void onCancelled() {
			DebugLogger.i(TAG, ">> onCancelled()");
			
			super.onCancelled();
		}
		
		@Override
		protected void onPostExecute(Void result) {
			DebugLogger.i(TAG, ">> onPostExecute()");
			
			// Hide progress bar
			stopLogoutAsyncTask();
			
			finish();
			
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
			
			try {
				switch (mType) {
				case 6:
					DebugLogger.i(TAG, "++ SNS_LOGIN_TWITTER_ACTIVITY_TYPE");
					
					// The result is set before the logout call, so it stays in place even if
					// logout throws; that exception is caught below and the task still completes
					// and finishes the activity.
					setLogoutResult();
					
					twitterHelper.logout(SNSLoginInfoActivity.this);
					break;

				default:
					break;
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
			
			return null;
		}

		
	}
}
