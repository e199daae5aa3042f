/*
 * Names the native license states 0 to 12 and turns an integer from the native side into the
 * matching constant.
 */
package com.talsara.drm.xsync;

public enum LicenseType {
	LICENSE_NO(0),
	LICENSE_EXPIRED(1),
	LICENSE_UNLIMITED(2),
	LICENSE_TERM(3),
	LICENSE_INVALID_VERSION(4),
	LICENSE_INVALID_DOMAIN(5),
	LICENSE_INVALID_UID(6),
	LICENSE_INVALID_DEVICE_KEY(7),
	LICENSE_INVALID_TERM(8),
	LICENSE_ROLLBACK(9),
	LICENSE_IS_NOT_DRM_FILE(10),
	LICENSE_INVALID(11),
	LICENSE_TERM_NOT_YET_STARTED(12);

	private final int swigValue;

	private LicenseType() {
		swigValue = SwigNext.next++;
	}

	private LicenseType(int swigValue) {
		this.swigValue = swigValue;
		// Sets the counter so that any later unnumbered constant would follow this value.
		SwigNext.next = swigValue+1;
	}

	private LicenseType(LicenseType swigEnum) {
		swigValue = swigEnum.swigValue;
		SwigNext.next = swigValue+1;
	}

	public static LicenseType swigToEnum(int value) {
		LicenseType[] swigValues = LicenseType.class.getEnumConstants();
		// Each value here equals its ordinal, so 3 indexes LICENSE_TERM directly. The scan below
		// only matters for values with no match, and those then throw.
		if (value < swigValues.length && value >= 0 && swigValues[value].swigValue == value) {
			return swigValues[value];
		}
		for (LicenseType swigEnum : swigValues) {
			if (swigEnum.swigValue == value) {
				return swigEnum;
			}
		}
		throw new IllegalArgumentException("No enum " + LicenseType.class + " with value " + value);
	}

	public final int swigValue() {
		return swigValue;
	}

	private static class SwigNext {
		private static int next = 0;
	}
}
