/*
 * Immutable reading-position record that holds a location string, the device name and id, and an
 * update time. It is built through the chained Builder and embedded in RecentPageAndBookmarkInfo.
 */
package com.nhn.android.nbooks.entry;

public class RecentPageInfo {

	public final String location;
	public final String deviceName;
	public final String deviceId;
	public final String lastUpdate;

	/**
	 * Copies all four values from the builder; any that were never set stay null.
	 */
	private RecentPageInfo(Builder builder) {
		this.location = builder.location;
		this.deviceName = builder.deviceName;
		this.deviceId = builder.deviceId;
		this.lastUpdate = builder.lastUpdate;
	}

	public static class Builder {
		private String location;
		private String deviceName;
		private String deviceId;
		private String lastUpdate;

		public Builder() {
		}

		public Builder setLocation(final String location) {
			this.location = location;
			return this;
		}

		public Builder setDeviceId(final String deviceId) {
			this.deviceId = deviceId;
			return this;
		}
		
		public Builder setDeviceName(final String deviceName) {
			this.deviceName = deviceName;
			return this;
		}
		
		public Builder setLastUpdate(final String lastUpdate) {
			this.lastUpdate = lastUpdate;
			return this;
		}

		public RecentPageInfo build() {
			return new RecentPageInfo(this);
		}
	}

	@Override
	public String toString() {
		// deviceId is not printed; the text has only location, deviceName and lastUpdate.
		String locationLine = "\nlocation : " + location;
		String deviceNameLine = "\ndeviceName : " + deviceName;
		String lastUpdateLine = "\nlastUpdate : " + lastUpdate;
		
		return "+++++++++++++ Recent Page Info +++++++++++++" + locationLine + deviceNameLine + lastUpdateLine;
	}
}
