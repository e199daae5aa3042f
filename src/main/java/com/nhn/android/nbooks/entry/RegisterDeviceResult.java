/*
 * Carries message data and an optional popup notice, both set after construction through setters,
 * one of them from PopupNotificationInfoSetter. Either part may be null, and toString joins the
 * text of whichever parts are present.
 */
package com.nhn.android.nbooks.entry;

/**
 * 기기등록 response data
 *
 */
public class RegisterDeviceResult implements PopupNotificationInfoSetter{

	private MsgData msgData;
	private PopupNotificationInfo popupNotificationInfo;
	
	public MsgData getMsgData() {
		return msgData;
	}
	public void setMsgData(MsgData msgData) {
		this.msgData = msgData;
	}
	public PopupNotificationInfo getPopupNotificationInfo() {
		return popupNotificationInfo;
	}
	@Override
	public void setPopupNotificationInfo(PopupNotificationInfo popupNotificationInfo) {
		this.popupNotificationInfo = popupNotificationInfo;
	}
	
	@Override
	public String toString() {
		// Because each part is checked for null, a result with neither part gives an empty string.
		final StringBuffer sb = new StringBuffer();
		
		if (msgData != null) {
			sb.append(msgData.toString());
		}
		
		if (popupNotificationInfo != null) {
			sb.append(popupNotificationInfo.toString());
		}
		
		return sb.toString();
	}
}
