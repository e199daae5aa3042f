/*
 * Contract for the user's account-info helper: it receives both content-list and login callbacks,
 * fetches the data through requestMyInfoData, and exposes coupon, age, free-pass end date and
 * self-authentication values from the result passed to setResultData.
 */
package com.nhn.android.nbooks.controller;

import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.ILoginListener;

public interface IMyInfoHelper extends IContentListListener, ILoginListener {

	public int getCouponCount ();
	
	public Long getCouponLastIssueTime ();
	
	public int getUserAge ();
	
	public String getCouponUrl ();
	
	public String getNovelFreepassEndDate ();
	
	public String getComicFreepassEndDate ();
	
	public boolean getSelfAuthYn ();
	
	public boolean getSelfAuthYnFromPreference ();
	
	public String getSelfAuthUrl ();
	
	public boolean requestMyInfoData (IContentListListener listener);
	
	public void setResultData (Object object);
}
