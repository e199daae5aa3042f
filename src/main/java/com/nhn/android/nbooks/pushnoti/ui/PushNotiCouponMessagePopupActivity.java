/*
 * Shows a coupon push as a popup activity: startActivity packs title, message, discount type,
 * discount value and URL into the intent, and onCreate reads them back through initialize to fill
 * the views. When the push preferences allow the popup with the screen off, the activity takes a
 * CPU wake lock that a delayed runnable releases ten seconds later, but only if this instance took
 * it. The coupon button clears the new-badge flag, cancels a notification, opens the coupon box
 * web view with the stored URL and closes the popup; the exit button just closes it.
 */
package com.nhn.android.nbooks.pushnoti.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.activities.CouponWebView;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.pushnoti.PushNotiPreferenceHelper;
import com.nhn.android.nbooks.utils.WakeLock;

public class PushNotiCouponMessagePopupActivity extends BaseActivity implements View.OnClickListener {
	public static final String EXTRA_INFO_PUSH_MESSAGE = "pushMessage";
	public static final String EXTRA_INFO_PUSH_TITLE = "pushTitle";
	public static final String EXTRA_INFO_PUSH_DISCOUNT_TYPE = "discountType";
	public static final String EXTRA_INFO_PUSH_DISCOUNT_VALUE = "discountValue";
	public static final String EXTRA_INFO_PUSH_URL = "pushUrl";

	private TextView discountValueView;
	private TextView discountUnitView;
	private LinearLayout discountBackground;
	private TextView titleView;
	private TextView messageView;
	private Button exitButton;
	private Button couponBoxButton;

	private String url;
	
	/**
	 * True only while this instance holds a wake lock it acquired, so the release runnable does
	 * not free a lock taken elsewhere.
	 */
	private boolean isWakeLock = false;
	private Handler handler = new Handler();
	private Runnable releaseCpuLockRunnable = new Runnable() {
		@Override
		public void run() {
			// Both checks are needed: the lock must still be held and must have been taken here;
			// the flag is cleared even if the release throws.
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

	public static void startActivity(Context context, String title, String message,
									 String discountType, int discountValue, String url) {
		Intent intent = new Intent(context, PushNotiCouponMessagePopupActivity.class);
		// NEW_TASK lets a non-activity context start this popup; SINGLE_TOP reuses an instance
		// already on top instead of stacking another.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(EXTRA_INFO_PUSH_TITLE, title);
		intent.putExtra(EXTRA_INFO_PUSH_MESSAGE, message);
		intent.putExtra(EXTRA_INFO_PUSH_URL, url);
		intent.putExtra(EXTRA_INFO_PUSH_DISCOUNT_TYPE, discountType);
		intent.putExtra(EXTRA_INFO_PUSH_DISCOUNT_VALUE, discountValue);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.popup_coupon_push);

		PushNotiPreferenceHelper helper = PushNotiPreferenceHelper.getInstance();
		// The lock is taken only when the setting asks for the popup with the screen off and no
		// wake lock is held yet; the flag is set before acquiring, and the release runnable also
		// checks WakeLock.isWakeLocked() before releasing.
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

		titleView = (TextView)findViewById(R.id.popup_coupon_title);
		messageView = (TextView)findViewById(R.id.popup_coupon_text);

		discountValueView = (TextView)findViewById(R.id.popup_coupon_discount_value);
		discountUnitView = (TextView)findViewById(R.id.popup_coupon_discount_unit);

		discountBackground = (LinearLayout)findViewById(R.id.popup_coupon_discount_background);

		couponBoxButton = (Button)findViewById(R.id.popup_coupon_button);
		couponBoxButton.setOnClickListener(this);

		exitButton = (Button) findViewById(R.id.popup_exit);
		exitButton.setOnClickListener(this);

		// Must run after the view lookups above, since setDiscountInfo uses the discount views
		// without null checks.
		initialize();

		// Schedules the wake-lock release after 10 * 1000 ms, that is 10 seconds.
		handler.postDelayed(releaseCpuLockRunnable, (10 * 1000));
	}

	private void initialize() {
		Intent intent = getIntent();

		String title = intent.getStringExtra(PushNotiCouponMessagePopupActivity.EXTRA_INFO_PUSH_TITLE);
		String message = intent.getStringExtra(PushNotiCouponMessagePopupActivity.EXTRA_INFO_PUSH_MESSAGE);
		String discountType = intent.getStringExtra(PushNotiCouponMessagePopupActivity.EXTRA_INFO_PUSH_DISCOUNT_TYPE);
		// A missing discount value defaults to 0.
		int discountValue = intent.getIntExtra(PushNotiCouponMessagePopupActivity.EXTRA_INFO_PUSH_DISCOUNT_VALUE, 0);

		url = intent.getStringExtra(PushNotiCouponMessagePopupActivity.EXTRA_INFO_PUSH_URL);

		setTitle(title);
		setMessage(message);
		setDiscountInfo(discountType, discountValue);
	}

	private void setTitle(String title) {
		// Looks the view up again if it has not been found yet.
		if (titleView == null) {
			titleView = (TextView)findViewById(R.id.popup_coupon_title);
		}

		titleView.setText(title);
	}

	private void setMessage(String message) {
		if (messageView == null) {
			messageView = (TextView)findViewById(R.id.popup_coupon_text);
		}

		messageView.setText(message);
	}

	private void setDiscountInfo(String discountType, int discountValue) {
		// Examples: RATE with 100 shows Free with no unit on the third background; RATE with 30
		// shows 30 and %; any other type, including null, with 5000 shows 5000 and 원.
		String value = String.format("%d", discountValue);
		String unit = "";

		// A null type becomes empty so equalsIgnoreCase cannot throw, which sends it to the last
		// branch.
		if (discountType == null) {
			discountType = "";
		}

		// The 100 check must come first, or a full-rate coupon would match the plain RATE branch;
		// the match ignores case, so rate also counts.
		if (discountType.equalsIgnoreCase("RATE") && discountValue == 100) {
			value = "Free";
			discountValueView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
			discountBackground.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_bg_coupon_3));
		} else if(discountType.equalsIgnoreCase("RATE")) {
			unit = "%";
			discountValueView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
			discountUnitView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			discountBackground.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_bg_coupon_1));
		} else {
			unit = "원";
			discountValueView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
			discountUnitView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
			discountBackground.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_bg_coupon_2));
		}

		discountValueView.setText(value);
		discountUnitView.setText(unit);
	}

	@Override
	public void onClick(View v) {
		if (v == null) {
			return;
		}

		switch (v.getId()) {
			case R.id.popup_exit:
				// Exit leaves the delayed release posted, so it still fires after the timeout.
				finish();
				break;
			case R.id.popup_coupon_button: {
				// Drops the pending release before leaving for the coupon box.
				handler.removeCallbacks(releaseCpuLockRunnable);
				onClickCouponBoxButton();
			} break;
		}
	}

	private void onClickCouponBoxButton() {
		NClicks.getInstance().enqueue("cup.box", 0, 0);

		PreferenceHelper.getInstance().setNeedNewBadge(false);

		NotificationManager manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		// Cancels the notification with id 1102 when the service is available.
		if (manager != null)
			manager.cancel(1102);

		Intent intent = new Intent(this, CouponWebView.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("title", getResources().getString(R.string.coupon_box));
		// The stored url is passed as it came in the intent, null if the extra was missing.
		intent.putExtra("url", url);

		startActivity(intent);
		// Finishing removes the popup from the back stack, so returning from the web view does not
		// show it again.
		finish();
	}
}
