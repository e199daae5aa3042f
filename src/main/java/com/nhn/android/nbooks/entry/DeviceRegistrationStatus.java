/*
 * Reports whether the device is registered, whether registration is still available, two message
 * texts and a registration store. All values come from the Builder, whose void setters are called
 * one per statement before build. Unset booleans read false and unset strings read null.
 */
package com.nhn.android.nbooks.entry;

/**
 *
 * 기기 등록 여부 Entry 클래스
 *
 */
public class DeviceRegistrationStatus {

	/**
	 * The two flags are stored separately, and nothing here ties one to the other.
	 */
	public final boolean registeredDevice;
	public final boolean registrationAvailable;
	public final String notiMessage;
	public final String deviceMessage;
	/**
	 * No default is applied here, so registrationStore stays null when the Builder never set it.
	 */
	public final String registrationStore;

	private DeviceRegistrationStatus(Builder builder) {
		this.registeredDevice = builder.registeredDevice;
		this.registrationAvailable = builder.registrationAvailable;
		this.notiMessage = builder.notiMessage;
		this.deviceMessage = builder.deviceMessage;
		this.registrationStore = builder.registrationStore;
	}

	public static class Builder {
		private boolean registeredDevice;
		private boolean registrationAvailable;
		private String notiMessage;
		private String deviceMessage;
		private String registrationStore;

		public DeviceRegistrationStatus build() {
			return new DeviceRegistrationStatus(this);
		}

		public void setRegisteredDevice(boolean registeredDevice) {
			this.registeredDevice = registeredDevice;
		}

		public void setRegistrationAvailable(boolean registrationAvailable) {
			this.registrationAvailable = registrationAvailable;
		}

		public void setNotiMessage(String notiMessage) {
			this.notiMessage = notiMessage;
		}

		public void setDeviceMessage(String deviceMessage) {
			this.deviceMessage = deviceMessage;
		}

		public void setRegistrationStore(String registrationStore) {
			this.registrationStore = registrationStore;
		}
	}
	
	/**
	 * Every field is printed, and null strings show as "null".
	 */
	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("********** DeviceRegistrationStatus **********\n");
		stringBuilder.append("[NAVERBOOKS] registeredDevice = " + registeredDevice + "\n");
		stringBuilder.append("[NAVERBOOKS] registrationAvailable = " + registrationAvailable + "\n");
		stringBuilder.append("[NAVERBOOKS] notiMessage = " + notiMessage + "\n");
		stringBuilder.append("[NAVERBOOKS] deviceMessage = " + deviceMessage + "\n");
		stringBuilder.append("[NAVERBOOKS] registrationStore = " + registrationStore + "\n");
		
		return stringBuilder.toString();
	}
}
