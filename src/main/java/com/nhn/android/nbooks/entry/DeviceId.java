/*
 * Carries a device id, its registration date text and whether the id may be updated, built through
 * chained Builder setters. getDeviceRegTime uses TimeUtility.parseDate to turn the stored date
 * text into epoch milliseconds on each call.
 */
package com.nhn.android.nbooks.entry;

import old.com.nhn.android.nbooks.utils.TimeUtility;

import java.util.Date;

/**
 * 
 * 
 * 사용자의 기기 정보 Entry
 *
 */
public class DeviceId {

	public final String deviceId;
	public final String deviceRegDate;
	public final boolean deviceIdUpdateableYN;

	public DeviceId(Builder builder) {
		this.deviceId = builder.deviceId;
		this.deviceRegDate = builder.deviceRegDate;
		this.deviceIdUpdateableYN = builder.deviceIdUpdateableYN;
	}

	/**
	 * Parsing runs on every call rather than once at build time. Callers must read a return of 0
	 * as meaning no usable date.
	 */
	public long getDeviceRegTime() {
		// 등록 날짜를 Date로 변환하지 못하면 0을 반환한다.
		final Date regDate = TimeUtility.parseDate(deviceRegDate);
		return regDate == null ? 0 : regDate.getTime();
	}

	public static class Builder {
		private String deviceId;
		private String deviceRegDate;
		private boolean deviceIdUpdateableYN;

		public Builder setDeviceId(String deviceId) {
			this.deviceId = deviceId;
			return this;
		}

		/**
		 * The raw date text is stored unparsed, so a malformed value only shows up when
		 * getDeviceRegTime runs.
		 */
		public Builder setDeviceRegDate(String content) {
			this.deviceRegDate = content;
			return this;
		}

		public Builder setDeviceIdUpdateableYN(boolean deviceIdUpdateableYN) {
			this.deviceIdUpdateableYN = deviceIdUpdateableYN;
			return this;
		}

		public DeviceId build() {
			return new DeviceId(this);
		}
	}
	
	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("********** DeviceId **********\n");
		stringBuilder.append("[NAVERBOOKS] deviceId = " + deviceId + "\n");
		stringBuilder.append("[NAVERBOOKS] deviceRegDate = " + deviceRegDate + "\n");
		stringBuilder.append("[NAVERBOOKS] deviceIdUpdateableYN = " + deviceIdUpdateableYN + "\n");
		
		return stringBuilder.toString();
	}
}
