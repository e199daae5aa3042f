/*
 * Holds an account's devices together with a removable-device count. The Builder gathers devices
 * with addDevice, and build sorts them by ascending deviceRegistrationNo before making the list,
 * so index access through get follows registration number. get and size treat a missing list as
 * empty instead of throwing.
 */
package com.nhn.android.nbooks.entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 
 * 계정별 기기 리스트
 * 
 */
public class DeviceList {

	/**
	 * This field is not final, unlike the list, so it can change after build.
	 */
	public int removableDeviceCount;
	public final ArrayList<Device> deviceList;

	private DeviceList(Builder builder) {
		this.removableDeviceCount = builder.removableDeviceCount;
		this.deviceList = builder.deviceList;
	}

	public static class Builder {
		private int removableDeviceCount;
		private ArrayList<Device> deviceList;

		public DeviceList build() {
			DeviceCompare comparator = new DeviceCompare();
			if (deviceList != null) {
				Collections.sort(deviceList, comparator);
			}

			return new DeviceList(this);
		}

		public void addDevice(Device device) {
			if (deviceList == null) {
				deviceList = new ArrayList<Device>();
			}

			deviceList.add(device);
		}

		public Builder setRemovableDeviceCount(int cnt) {
			this.removableDeviceCount = cnt;

			return this;
		}
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();

		if (deviceList != null) {
			for (Device device : deviceList) {
				stringBuilder.append("[NAVERBOOKS] " + device.toString() + "\n");
			}
		}

		return stringBuilder.toString();
	}

	/**
	 * Returns null both when no devices were added and when i is outside 0 to size-1, for example
	 * get(3) on a two-device list.
	 */
	public Device get(int i) {
		Device device = null;

		if (deviceList == null) {
			return device;
		} else {
			try {
				device = deviceList.get(i);
			} catch (IndexOutOfBoundsException e) {
				return null;
			}
		}

		return device;
	}

	public int size() {
		return deviceList == null ? 0 : deviceList.size();
	}
	
	public void setRemovableDeviceCount(int removableDeviceCount) {
		this.removableDeviceCount = removableDeviceCount;
	}

	// 비교 클래스
	private static class DeviceCompare implements Comparator<Device> {
		@Override
		public int compare(Device device1, Device device2) {
			// The difference is negative, zero or positive as device1's number is smaller, equal
			// or larger. Numbers 5 and 9 give -4, so 5 sorts first.
			return device1.deviceRegistrationNo - device2.deviceRegistrationNo;
		}
	}

}
