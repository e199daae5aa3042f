/*
 * Contract shared by the full and simple like controllers: send a like-related request by API type
 * and content id, then read or override the cached liked state.
 */
package com.nhn.android.nbooks.likeit.controller;

import com.nhn.android.nbooks.constants.ServerAPIConstants;

public interface LikeItControllable {

	public boolean isSuccessOfCallOfLikeItContentAPI();
	public boolean isLikeItContent() ;
	public void setLikeItContent(boolean isLikeItContent);
	public void requestLikeIt(ServerAPIConstants.APItype likeitApiType, int CID);

	
}
