/*
 * Pairs a device registration status with an optional popup notification through plain getters and
 * setters; the popup is filled in through the PopupNotificationInfoSetter interface. Either part
 * may be null, and toString joins only the parts that are present, status first.
 */
package com.nhn.android.nbooks.entry;

/**
 * 
 * 기기 등록 정보 전송 결과에 대한 데이터 객체
 * 
 */
public class DeviceRegistrationStatusResult implements PopupNotificationInfoSetter {
	/**
	 * Both fields are mutable and start null, so callers must null-check what the getters return.
	 */
	private DeviceRegistrationStatus deviceRegistrationStatus;
	private PopupNotificationInfo popupNotificationInfo;
	
	public DeviceRegistrationStatus getDeviceRegistrationStatus() {
		return deviceRegistrationStatus;
	}
	
	public void setDeviceRegistrationStatus(
			DeviceRegistrationStatus deviceRegistrationStatus) {
		this.deviceRegistrationStatus = deviceRegistrationStatus;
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
		StringBuffer stringBuffer = new StringBuffer();
		
		if(deviceRegistrationStatus != null) {
			stringBuffer.append(deviceRegistrationStatus.toString());
		}
		if(popupNotificationInfo != null) {
			stringBuffer.append(popupNotificationInfo.toString());
		}
		
		return stringBuffer.toString();
	}
}
