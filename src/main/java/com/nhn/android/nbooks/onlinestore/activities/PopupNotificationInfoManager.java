/*
 * Shows a one-time notice dialog whose title, message, button label, target URL, owner id and
 * expiry date come from the popup info saved in preferences. showPopup shows it only when
 * isVisible agrees and marks it displayed right away, so the stored flag blocks it afterwards. The
 * positive button opens HelperWebView at the saved URL, and either button clears the in-memory
 * showing flag. showTestPopup skips the preference checks and uses fixed text.
 */
package com.nhn.android.nbooks.onlinestore.activities;

import old.com.nhn.android.nbooks.controller.LogInHelper;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.HelperWebView;
import old.com.nhn.android.nbooks.activities.custom.AlertDialogEx;
import old.com.nhn.android.nbooks.controller.CurrentTimeHelper;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.entry.PopupNotificationInfo;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.TimeUtility;

import java.util.Date;

public class PopupNotificationInfoManager implements DialogInterface.OnClickListener{
	
	private static final String TAG = "PopupNotificationInfoManager";
	
	private Context context;
	private String targetUrl;
	/**
	 * In-memory guard against stacking dialogs from this manager; only the two button listeners
	 * reset it.
	 */
	private boolean isShowing;
	
	public PopupNotificationInfoManager(Context context) {
		this.context = context;
		this.isShowing = false;
	}

	public void showPopup() {
		
		if(isVisible()){
			
			PopupNotificationInfo popupNotificationInfo = PreferenceHelper.getInstance().getPopupNotificationInfo();
			// Kept in a field because onClick reads it later, after the user taps the button.
			targetUrl = popupNotificationInfo.getPositiveButtonMoveUrl();
			// Marked before the dialog is shown, so it counts as seen even if the user never taps
			// a button.
			PreferenceHelper.getInstance().setPopupDisplayed(true); //팝업 노출 여부를 셋팅.
			
			AlertDialogEx.Builder builder = DialogHelper.createDialogBuilder(context);
			builder.setTitle(popupNotificationInfo.getTitle());
			builder.setMessage(popupNotificationInfo.getBodyMessage());
			builder.setPositiveButton(popupNotificationInfo.getPositiveButtonName(), this);
			builder.setNegativeButton(R.string.id_cancel, new OnNegativeButtonClickListener());
	        builder.show();
	        
	        isShowing = true;
		}

	}
	
	/**
	 * 테스트용 팝업..
	 */
	public void showTestPopup(){
		
		// Checks only the in-memory flag, not the stored displayed flag, the owner id or the
		// expiry.
		if(!isShowing){
	
			PreferenceHelper.getInstance().setPopupDisplayed(true); //팝업 노출 여부를 셋팅.
			targetUrl = "http://m.naver.com";
						
			AlertDialogEx.Builder builder = DialogHelper.createDialogBuilder(context);
			builder.setTitle("네이버북스 가입축하 쿠폰");
			builder.setMessage("고객님께 특별 할인쿠폰이 발급되었습니다.\n(만료일시:2014/07/10 12:00)\n지금 확인하시겠습니까?");
			builder.setPositiveButton("쿠폰 확인하기", this);
			builder.setNegativeButton("취소", new OnNegativeButtonClickListener());
			builder.show();
	
	        isShowing = true;
		}
        
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DebugLogger.d(TAG, "positive button click..");
		// This listener is registered only for the positive button, so which is not checked.
		isShowing = false;
	    Intent intent = new Intent(context, HelperWebView.class);
		intent.putExtra("url", targetUrl);
		context.startActivity(intent);
	}
	
	private class OnNegativeButtonClickListener implements DialogInterface.OnClickListener{

		@Override
		public void onClick(DialogInterface dialog, int which) {
			DebugLogger.d(TAG, "negative button click..");
			isShowing = false;
		}
		
	}
	
	/**
	 * 현재 팝업을 노출해야 하는지 여부를 체크.
	 */
	private boolean isVisible(){
		// Shows only when no dialog from this manager is open, none was shown before, the
		// logged-in id equals the owner id, and the expiry has not passed.
		boolean isVisible = false;
		
		DebugLogger.d(TAG, "isShowing=" + isShowing
				+ ", PreferenceHelper.getInstance().isPopupDisplayed()="
				+ PreferenceHelper.getInstance().isPopupDisplayed());
		
		DebugLogger.d(TAG, "LastLoginId=" + LogInHelper.getInstance().getLoginUserId()
				+ ", OwnerId=" + PreferenceHelper.getInstance().getPopupNotificationInfo().getOwnerId());
		
		//화면에 이미  팝업이 노출되어 있지 않은 상태에서만 팝업 노출 가능. 또한 화면에 이미 팝업을 봤다면 다시 화면에 노출할 수 없음.
		//마지막 로그인 이력이 팝업의 대상OwnerId에 있는 아이디 이력과 일치하여야 팝업을 화면에 노출할 수 있음.
		if(!isShowing && !PreferenceHelper.getInstance().isPopupDisplayed() 
				&& LogInHelper.getInstance().getLoginUserId().equals( PreferenceHelper.getInstance().
						getPopupNotificationInfo().getOwnerId())) {
			
			//팝업을 노출 여부를 결정할 수 있는 기간 값 계산.
			PopupNotificationInfo popupNotificationInfo = PreferenceHelper.getInstance().getPopupNotificationInfo();
			String endDate = popupNotificationInfo.getDisplayExpireDate(); 
			
			// An unparsable date leaves endTime at 0, so any current time after the epoch hides
			// the popup.
			long endTime = 0;
			long curTime = CurrentTimeHelper.getInstance().getCurrentMillis();
			
			Date date = TimeUtility.parseDate(endDate);
			if(date != null){
				endTime = date.getTime();
			}
			
			DebugLogger.d(TAG, "endTime=" + endTime + ", curTime=" + curTime);

			// Inclusive: with cur 1000 and end 1000 the popup still shows.
			if(curTime <= endTime){	//'종료일'보다 현재 날짜가 작아야 함.
				isVisible = true;
			}
		}

		return isVisible;
	}
	
}
