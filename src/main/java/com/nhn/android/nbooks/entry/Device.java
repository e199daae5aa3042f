/*
 * Represents one registered device with its registration number, id, code, name, date, store and
 * platform, plus a mutable isChecked flag for selection state. The Builder's setters return void,
 * so they are called one per statement rather than chained before build. The constructor puts in
 * "BOOKSAPP" when no store was set. This keeps registrationStore non-null for
 * getRegistrationStoreAppName, which chooses among three app-name string resources.
 */
package com.nhn.android.nbooks.entry;

import android.content.Context;

import com.nhn.android.nbooks.R;

/**
 * 
 * 기기 정보를 담는 device 클래스
 * 
 */
public class Device {

	public final int deviceRegistrationNo;
	public final String deviceId;
	public final String deviceCode;
	public final String deviceName;
	public final String registrationDate;
	public final String registrationStore;
	public final String regPlatform;
	/**
	 * The only mutable field. The Builder does not set it, so it starts false and changes only
	 * through setChecked.
	 */
	private boolean isChecked;

	private Device(Builder builder) {
		this.deviceRegistrationNo = builder.deviceRegistrationNo;
		this.deviceId = builder.deviceId;
		this.deviceCode = builder.deviceCode;
		this.deviceName = builder.deviceName;
		this.registrationDate = builder.registrationDate;
		// The default is written back into the Builder, so a later build from the same Builder
		// also sees "BOOKSAPP" rather than null.
		if(builder.registrationStore == null) {
			builder.registrationStore = "BOOKSAPP";
		}
		this.registrationStore = builder.registrationStore;
		this.regPlatform = builder.regPlatform;
	}

	public static class Builder {
		private int deviceRegistrationNo;
		private String deviceId;
		private String deviceCode;
		private String deviceName;
		private String registrationDate;
		private String registrationStore;
		private String regPlatform;

		public Device build() {
			return new Device(this);
		}

		public void setDeviceRegistrationNo(int deviceRegistrationNo) {
			this.deviceRegistrationNo = deviceRegistrationNo;
		}

		public void setDeviceId(String deviceId) {
			this.deviceId = deviceId;
		}

		public void setDeviceCode(String deviceCode) {
			this.deviceCode = deviceCode;
		}

		public void setDeviceName(String deviceName) {
			this.deviceName = deviceName;
		}

		public void setRegistrationDate(String registrationDate) {
			this.registrationDate = registrationDate;
		}

		public void setRegistrationStore(String registrationStore) {
			this.registrationStore = registrationStore;
		}
		
		public void setRegPlatform(String regPlatform) {
			this.regPlatform = regPlatform;
		}
	}

	/**
	 * The output leaves out regPlatform and isChecked.
	 */
	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("********** DeviceId **********\n");
		stringBuilder.append("[NAVERBOOKS] deviceRegistrationNo = "
				+ deviceRegistrationNo + "\n");
		stringBuilder.append("[NAVERBOOKS] deviceId = " + deviceId + "\n");
		stringBuilder.append("[NAVERBOOKS] deviceCode = " + deviceCode
				+ "\n");
		stringBuilder.append("[NAVERBOOKS] deviceName = " + deviceName
				+ "\n");
		stringBuilder.append("[NAVERBOOKS] registrationDate = "
				+ registrationDate + "\n");
		stringBuilder.append("[NAVERBOOKS] registrationStore = "
				+ registrationStore);

		return stringBuilder.toString();
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	/**
	 * Maps the store value to a display name. "WEBTOONAPP" and "BOOKSAPP_FULL" each have their own
	 * resource, and every other value, including the "BOOKSAPP" default, falls through to
	 * books_app_name. For example, a store of "BOOKSAPP_FULL" returns the books_full_app_name
	 * string.
	 */
	public String getRegistrationStoreAppName(Context context) {

		if (registrationStore.equals("WEBTOONAPP")) {
			return context.getResources().getString(R.string.webtoon_app_name);
		} 
		else if(registrationStore.equals("BOOKSAPP_FULL")) {
			return context.getResources().getString(R.string.books_full_app_name);
		}
		else {
			return context.getResources().getString(R.string.books_app_name);
		}
	}
}
