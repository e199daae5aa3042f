/*
 * Decides, for one DownloadCoupon, whether to pop up an alert or show a coupon count banner on a
 * view the caller supplies. showMessage checks the login state from LogInHelper: logged-out users
 * get a login dialog, logged-in users get a coupon dialog when the coupon has a body message, and
 * otherwise the banner is updated directly. Dialog close and confirm buttons route back into
 * showCouponInfoBanner through OnCloseClickListener, so the banner appears after the dialog. The
 * two showing flags are shared across calls on the same manager and keep a second dialog from
 * stacking on one already raised.
 */
package com.nhn.android.nbooks.titleend.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.HelperWebView;
import old.com.nhn.android.nbooks.activities.custom.AlertDialogEx;
import com.nhn.android.nbooks.constants.PurchaseMode;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.entry.DownloadCoupon;
import com.nhn.android.nbooks.utils.DebugLogger;

public class VisitorCouponManager {
	/**
	 * Must be an Activity when the login button is pressed, since that path casts it; it also
	 * starts the coupon-box web view.
	 */
	private Context context;
	
	// true : 레이아웃의 top margin을 변경한 쿠폰정보(길게)노출 상태 
	// false : 쿠폰정보(길게)가 노출되지 않은 상태 
	private boolean isChangedLayoutMargin;
	
	// true : 팝업 보여지는 동안 true
	// false : 기본상태
	private boolean isShowingCouponInfoAlert;

	// true : 팝업 보여지는 동안 true
	// false : 기본상태
	private boolean isShowingLoginAlert;
	
	public VisitorCouponManager(Context context) {
		this.context = context;
		isChangedLayoutMargin = false;
		isShowingCouponInfoAlert = false;
		isShowingLoginAlert = false;
	}
	
	/**
	 * Same as the five-argument form with isShowAlert true, so a logged-in user whose coupon has a
	 * body message gets the dialog.
	 */
	public void showMessage(final DownloadCoupon downloadCouponInfo, final View couponInfoBannerView, final TextView couponCountView, final PurchaseMode purchaseMode) {
		showMessage(downloadCouponInfo, couponInfoBannerView, couponCountView, purchaseMode, true);
	}
	
	public void showMessage(final DownloadCoupon downloadCoupon, final View couponBannerView, final TextView couponCountView, final PurchaseMode purchaseMode, final boolean isShowAlert) {
		// A null coupon, a coupon not flagged as coupon content, or a coupon dialog already raised
		// all end here with the banner hidden; once isShowingCouponInfoAlert is set, each later
		// call on this manager takes this branch.
		if (downloadCoupon == null || !downloadCoupon.isCouponContent || isShowingCouponInfoAlert) {
			if (couponBannerView != null) {
				couponBannerView.setVisibility(View.GONE);
			}
			return;
		}
		
		// isShowAlert false skips the coupon dialog for a logged-in user and goes straight to the
		// banner; logged-out users still get the login dialog.
		if (LogInHelper.getInstance().isLoggedIn() && !isShowAlert) {
			showCouponInfoBanner(downloadCoupon, couponBannerView, couponCountView, purchaseMode);
		}
		else if (LogInHelper.getInstance().isLoggedIn()) {
			// With a body message and a coupon URL the dialog has two buttons: confirm shows the
			// banner, and the coupon-box button opens the URL in a web view without touching the
			// banner.
			if (isShowAlertTarget(downloadCoupon) && hasCouponUrl(downloadCoupon)) {
				isShowingCouponInfoAlert = true;
				AlertDialogEx.Builder alertDialogBuilder = DialogHelper.createDialogBuilder(context);
				alertDialogBuilder.setCancelable(false);
				alertDialogBuilder.setTitle(R.string.title_end_coupon_alert_title);
				alertDialogBuilder.setMessage(downloadCoupon.bodyMessage);
				alertDialogBuilder.setPositiveButton(R.string.confirm, new OnCloseClickListener(downloadCoupon, couponBannerView, couponCountView, purchaseMode));
				alertDialogBuilder.setNegativeButton(R.string.coupon_box, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						goCouponBox(downloadCoupon);
					}
				});
				alertDialogBuilder.show();
			}
			else if (isShowAlertTarget(downloadCoupon) && !hasCouponUrl(downloadCoupon)) {
				isShowingCouponInfoAlert = true;
				AlertDialogEx.Builder alertDialogBuilder = DialogHelper.createDialogBuilder(context);
				alertDialogBuilder.setCancelable(false);
				alertDialogBuilder.setTitle(R.string.title_end_coupon_alert_title);
				alertDialogBuilder.setMessage(downloadCoupon.bodyMessage);
				alertDialogBuilder.setPositiveButton(R.string.confirm, new OnCloseClickListener(downloadCoupon, couponBannerView, couponCountView, purchaseMode));
				alertDialogBuilder.show();
			}
			else {
				// No body message leaves nothing to put in a dialog, so the banner is shown at
				// once.
				showCouponInfoBanner(downloadCoupon, couponBannerView, couponCountView, purchaseMode);
			}
		}
		else {
			// Only the first call while logged out raises the login dialog; with the flag set,
			// later calls in this state do nothing, not even hide the banner.
			if (!isShowingLoginAlert) {
				isShowingLoginAlert = true;
				AlertDialogEx.Builder alertDialogBuilder = DialogHelper.createDialogBuilder(context);
				alertDialogBuilder.setCancelable(false);
				alertDialogBuilder.setTitle(R.string.title_end_coupon_alert_title);
				alertDialogBuilder.setMessage(downloadCoupon.bodyMessage);
				alertDialogBuilder.setPositiveButton(R.string.setting_header_login, 
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Starts login for a result on the context cast to an Activity.
								LogInHelper.getInstance().startLoginActivityForResult((Activity) context);
							}
						});
				// Closing without logging in still shows the banner based on the coupon counts.
				alertDialogBuilder.setNegativeButton(R.string.dlg_btn_close, new OnCloseClickListener(downloadCoupon, couponBannerView, couponCountView, purchaseMode));
				alertDialogBuilder.show();
			}
		}
	}
	
	/**
	 * Captures the arguments of one showMessage call so that, once the dialog's button is pressed,
	 * the banner is drawn with the same views, coupon and mode.
	 */
	private class OnCloseClickListener implements DialogInterface.OnClickListener {
		private View couponBannerView;
		private DownloadCoupon downloadCoupon;
		private TextView couponCountView;
		private PurchaseMode purchaseMode;

		public OnCloseClickListener(DownloadCoupon downloadCoupon, View couponBannerView, TextView couponCountView, PurchaseMode purchaseMode) {
			this.couponBannerView = couponBannerView;
			this.downloadCoupon = downloadCoupon;
			this.couponCountView = couponCountView;
			this.purchaseMode = purchaseMode;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			showCouponInfoBanner(downloadCoupon, couponBannerView, couponCountView, purchaseMode);
		}
	}
	
	/**
	 * A null or empty URL both count as missing; isShowAlertTarget applies the same test to
	 * bodyMessage.
	 */
	private boolean hasCouponUrl(DownloadCoupon downloadCoupon) {
		return downloadCoupon.couponUrl != null && downloadCoupon.couponUrl.length() > 0;
	}
	
	private boolean isShowAlertTarget(DownloadCoupon downloadCoupon) {
		return downloadCoupon.bodyMessage != null && downloadCoupon.bodyMessage.length() > 0;
	}
	
	/**
	 * Lending mode checks lendCouponCount, and any other mode, null included, checks
	 * buyCouponCount. Example: lend 2 and buy 0 shows the banner in lending mode and hides it in
	 * any other.
	 */
	private boolean isShowBannerTarget(DownloadCoupon downloadCoupon, PurchaseMode purchaseMode) {
		if (purchaseMode == PurchaseMode.LENDING_MODE) {
			return downloadCoupon.lendCouponCount > 0;
		}
		else {
			return downloadCoupon.buyCouponCount > 0;
		}
	}

	private void goCouponBox(DownloadCoupon downloadCoupon) {
		// The coupon URL is passed to HelperWebView in the "url" extra.
		Intent intent = new Intent(context, HelperWebView.class);
		intent.putExtra("url", downloadCoupon.couponUrl);
		context.startActivity(intent);
	}
	
	private void showCouponInfoBanner(DownloadCoupon downloadCoupon, View couponBannerView, TextView couponCountView, PurchaseMode purchaseMode) {
		// A null banner view means the caller has no banner, so nothing changes; when the banner
		// is shown, couponCountView must be non-null.
		if (couponBannerView != null) {
			if (isShowBannerTarget(downloadCoupon, purchaseMode)) {
				changeTitleEndInfoMarginForCouponInfo(false);
				
				// Same choice as isShowBannerTarget; in a non-lending mode with buyCouponCount 3
				// the count string is formatted with 3.
				int cnt = downloadCoupon.lendCouponCount;
				if (purchaseMode != PurchaseMode.LENDING_MODE) {
					cnt = downloadCoupon.buyCouponCount;
				}
				couponCountView.setText(context.getResources().getString(R.string.title_end_coupon_banner_msg_count, cnt));
				couponBannerView.setVisibility(View.VISIBLE);
			}
			else {
				undoChangeTitleEndInfoMarginForCouponInfo();
				couponBannerView.setVisibility(View.GONE);
			}
		}
	}

	private void undoChangeTitleEndInfoMarginForCouponInfo() {
		if (isChangedLayoutMargin) {
			changeTitleEndInfoMarginForCouponInfo(true);
		}
	}

	private void changeTitleEndInfoMarginForCouponInfo(boolean isUndo) {
	}

	private void changeTopMargin(View view, boolean isUndo) {
		// The offset is subtracted from the current top margin, and undo negates it so the same
		// call adds it back; if it resolves to 16 px, a top margin of 40 becomes 24 and an undo
		// returns it to 40.
		int topMarginPx = context.getResources().getDimensionPixelSize(R.dimen._16px) ;
		if (isUndo) {
			topMarginPx *= -1;
		}
		DebugLogger.d(getClass().getSimpleName(), "changeTopMargin topMarginPx=" + topMarginPx);
		
		// The view's layout params must be MarginLayoutParams or this cast throws; requestLayout
		// then applies the new margin.
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin-topMarginPx, layoutParams.rightMargin, layoutParams.bottomMargin);
		view.requestLayout();
	}
}
