/*
 * Shows a favorite-update push as a popup activity: startActivity passes the raw push text and a
 * thumbnail URL, and the activity parses the text into a PushNotiFavoriteMessage to fill the
 * title, body, author and thumbnail views, redoing this when a new intent arrives. The positive
 * button either opens the title end screen for the message's content and first volume at once, or
 * shows progress and waits for a login callback before doing so; the negative button closes the
 * popup. Each button logs a click code chosen by the message type. Like the coupon popup, it can
 * hold a CPU wake lock that a runnable releases after ten seconds if this instance took it.
 */
package com.nhn.android.nbooks.pushnoti.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.naver.android.books.v2.customviews.RatioKeepingWideStandardNetworkImageView;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import old.com.nhn.android.nbooks.constants.RunBy;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;
import com.nhn.android.nbooks.pushnoti.PushNotiFavoriteMessage;
import com.nhn.android.nbooks.pushnoti.PushNotiFavoriteMessage.PushNotiMessageDataType;
import com.nhn.android.nbooks.pushnoti.PushNotiMessage;
import com.nhn.android.nbooks.pushnoti.PushNotiMessageParser;
import com.nhn.android.nbooks.pushnoti.PushNotiPreferenceHelper;
import com.nhn.android.nbooks.titleend.ContentsTypeCode;
import com.nhn.android.nbooks.titleend.TitleEndListActivity;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import com.nhn.android.nbooks.utils.WakeLock;

public class PushNotiMessagePopupActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = "PushNotiMessagePopupActivity";

	public static final String EXTRA_INFO_PUSH_MESSAGE = "pushMessage";
	private static final String EXTRA_INFO_THUMBNAIL_URL = "thumbnailImageUrl";

	private TextView contentTextView;
	private TextView contentNotificationTitleView;
	private TextView contentAuthorView;
	private RatioKeepingWideStandardNetworkImageView thumbnailImageView;
	private Button positiveButton;
	private Button negativeButton;

	/**
	 * Set by the positive button and cleared by the negative one; the login callbacks and
	 * moveToTitleEnd act only while it is true.
	 */
	private boolean isPositiveButtonClick = false;

	private String thumbnailImageUrl;

	/**
	 * Type of the message last shown, read by onClick to pick the click code; null until a
	 * favorite message is displayed.
	 */
	private PushNotiFavoriteMessage.PushNotiMessageDataType pushNotiMessageDataType;
	private boolean isWakeLock = false;
	private Handler handler = new Handler();
	private Runnable releaseCpuLockRunnable = new Runnable() {
		@Override
		public void run() {
			// The lock must still be held and must have been taken by this instance; the flag is
			// cleared even if the release throws.
			if (WakeLock.isWakeLocked() && isWakeLock) {
				try {
					WakeLock.releaseCpuLock();
				} catch (Exception e) {
					e.printStackTrace();
				}
				isWakeLock = false;
			}
		}
	};

	public static void startActivity(Context context, String message, String thumbnailImageUrl) {
		Intent intent = new Intent(context, PushNotiMessagePopupActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(EXTRA_INFO_PUSH_MESSAGE, message);
		intent.putExtra(EXTRA_INFO_THUMBNAIL_URL, thumbnailImageUrl);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		init();
	}

	private void init() {
		setContentView(R.layout.pushnoti_message_page);

		PushNotiPreferenceHelper helper = PushNotiPreferenceHelper.getInstance();
		// Takes the lock only when the setting allows the popup with the screen off and no lock is
		// held; the flag is set before acquiring.
		if (helper.isDisplayPopupInScreenOff() &&
				!WakeLock.isWakeLocked() &&
				!isWakeLock) {
			try {
				isWakeLock = true;
				WakeLock.acquireCpuWakeLock(this, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		contentTextView = (TextView)findViewById(R.id.ContentText);

		positiveButton = (Button)findViewById(R.id.positiveButton);
		// Listeners are attached only to buttons the layout provides.
		if (positiveButton != null) {
			positiveButton.setOnClickListener(this);
		}

		negativeButton= (Button)findViewById(R.id.negativeButton);
		if (negativeButton != null) {
			negativeButton.setOnClickListener(this);
		}

		showPushMessage();

		// Releases the lock after 10 seconds unless a positive click removes this callback first.
		handler.postDelayed(releaseCpuLockRunnable, (10 * 1000));
	}

	/**
	 * Returning false keeps the options menu from being shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// do not inflate any menu items
		return false;
	}

	@Override
	public void onLoginSuccess()
	{
		super.onLoginSuccess();

		// Only a login started from the positive button navigates; other logins handled by
		// BaseActivity leave the popup alone.
		if(isPositiveButtonClick)
		{
			ProgressDialogHelper.dismiss();
			moveToTitleEnd();
		}
	}

	@Override
	public void onLoginFailed()
	{
		super.onLoginFailed();

		// A failed login also continues to the title end screen after the progress dialog is
		// closed.
		if(isPositiveButtonClick)
		{
			ProgressDialogHelper.dismiss();
			moveToTitleEnd();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent is needed because getPushNotiMessage reads getIntent(), so the new push is
		// parsed instead of the one that started the activity.
		setIntent(intent);
		showPushMessage();
	}

	private void setContentText(PushNotiMessageDataType datatype, CharSequence underline, CharSequence bold, String fromString , String tagNameString) {
		pushNotiMessageDataType = datatype;
		contentNotificationTitleView = (TextView)findViewById(R.id.ContentNotificationTitle);
		contentTextView = (TextView)findViewById(R.id.ContentText);
		contentAuthorView = (TextView)findViewById(R.id.ContentAuthor);

		thumbnailImageView = (RatioKeepingWideStandardNetworkImageView)findViewById(R.id.ContentThumbnailImage);

		// The heading is the type's title for the tag name plus a fixed suffix; tagNameString is
		// empty for non-tag types.
		contentNotificationTitleView.setText(datatype.title(tagNameString)+" 업데이트");

		// Content pushes split the underlined and bold parts across the content and author views;
		// other types join them with a space in the content view and show the author separately.
		if(datatype == PushNotiMessageDataType.FavoriteContent){
			contentTextView.setText(underline);
			contentAuthorView.setText(bold);
		}else{
			contentTextView.setText(TextUtils.concat(underline, " ", bold));
			contentAuthorView.setText(fromString);
		}

		// Uses the URL that getPushNotiMessage stored earlier in showPushMessage.
		thumbnailImageView.setImageUrl(thumbnailImageUrl, VolleySingleton.getInstance().getImageLoader());
	}

	private void showPushMessage() {
		PushNotiFavoriteMessage message = getPushNotiMessage();
		// A push that does not parse to a favorite message leaves the views unchanged.
		if(message != null) {
			String tagNameString = "";

			// for tag pushes the first volume name carries the tag name
			if(message.dataType == PushNotiMessageDataType.FavoriteTag &&
					message.volumeNames.length > 0){
				tagNameString = message.volumeNames[0];
				// The first volume name is blanked to a single space so the display strings built
				// next do not repeat the tag name; for example, volume names tagA and v2 give tag
				// name tagA and volumes space and v2.
				message.volumeNames[0] = " ";
			}

			setContentText(message.dataType,
					message.getDisplayPopupTitle(this),
					message.getDisplayPopupVolume(this),
					message.author,
					tagNameString);
		}
	}

	private PushNotiFavoriteMessage getPushNotiMessage() {
		PushNotiFavoriteMessage message = null;

		Intent intent = getIntent();
		String pushMessage = intent.getStringExtra(EXTRA_INFO_PUSH_MESSAGE);
		// Refreshes thumbnailImageUrl from the current intent even when parsing fails.
		thumbnailImageUrl = intent.getStringExtra(EXTRA_INFO_THUMBNAIL_URL);

		// Each call parses the extra again; an unparsable push or any non-favorite message yields
		// null.
		PushNotiMessage pushNotiMessage = PushNotiMessageParser.parse(pushMessage);
		if (pushNotiMessage == null)
		{
			message = null;
		}
		else if (pushNotiMessage instanceof PushNotiFavoriteMessage)
		{
			message = (PushNotiFavoriteMessage) pushNotiMessage;
		}
		else
		{
			message = null;
		}

		return message;
	}

	@Override
	public void onClick(View v) {

		if(v == null){
			return;
		}

		switch(v.getId()){
			case R.id.positiveButton:{
				// Cancels the pending wake-lock release before handling the click.
				handler.removeCallbacks(releaseCpuLockRunnable);
				onPositivieButtonClick();
				if(pushNotiMessageDataType == PushNotiMessageDataType.FavoriteContent){
					NClicks.getInstance().enqueue("stp.ok", 0, 0);
				}else if(pushNotiMessageDataType == PushNotiMessageDataType.FavoriteAuthor){
					NClicks.getInstance().enqueue("atp.ok", 0, 0);
				}else if(pushNotiMessageDataType == PushNotiMessageDataType.FavoriteTag){
					NClicks.getInstance().enqueue("ttp.ok", 0, 0);
				}
			}
			break;
			case R.id.negativeButton:{
				isPositiveButtonClick = false;
				// finish() does not return from onClick, so the close click is still logged below.
				finish();
				if(pushNotiMessageDataType == PushNotiMessageDataType.FavoriteContent){
					NClicks.getInstance().enqueue("stp.close", 0, 0);
				}else if(pushNotiMessageDataType == PushNotiMessageDataType.FavoriteAuthor){
					NClicks.getInstance().enqueue("atp.close", 0, 0);
				}else if(pushNotiMessageDataType == PushNotiMessageDataType.FavoriteTag){
					NClicks.getInstance().enqueue("ttp.close", 0, 0);
				}
			}
		}
	}

	private void onPositivieButtonClick() {
		isPositiveButtonClick = true;
		// When doLogin() returns true a progress dialog is shown and navigation waits for
		// onLoginSuccess or onLoginFailed; otherwise it navigates now and cancels all of the app's
		// notifications.
		if(doLogin() == true) {
			ProgressDialogHelper.show(this);
		} else {
			moveToTitleEnd();

			NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			nm.cancelAll();
		}
	}

	private void moveToTitleEnd() {
		final PushNotiFavoriteMessage message = getPushNotiMessage();
		if (message == null) {
			finish();
			return;
		}

		// Stops navigation once the negative button has cleared the flag.
		if (!isPositiveButtonClick) {
			finish();
			return;
		}

		NotificationManager notiMgr = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		if (notiMgr != null) {
			// Cancels the notification with id 1100.
			notiMgr.cancel(1100);
		}

		try {
			int contentId = message.contentId;
			String serviceType = message.serviceType.toString();
			// Only the first volume is used; an empty array, a non-numeric entry or a null
			// serviceType throws and is caught below.
			int volume = Integer.valueOf(message.volumes[0]);
			TitleEndListActivity.runTitleEndActivity(this, contentId, serviceType,
					volume, false, false, RunBy.UNKNOWN,
					ContentsTypeCode.CONTENTS);
			finish();
		} catch(Exception e) {
			// On failure the error is logged and finish() is skipped, so the popup stays open.
			DebugLogger.e(TAG, "onPositivieButtonClick() failed. " + e.getMessage());
		}
	}
}
