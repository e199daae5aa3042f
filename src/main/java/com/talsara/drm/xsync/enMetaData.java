/*
 * Names four native metadata keys and turns integers back into keys. They are numbered 0 to 3 by
 * the counter, since none gives an explicit value.
 */
package com.talsara.drm.xsync;

public enum enMetaData {
	E_DRM_META_DOMAIN,
	E_DRM_META_CID,
	E_DRM_META_LAURL,
	E_DRM_META_CREATION_TIME;

	private final int swigValue;

	private enMetaData() {
		swigValue = SwigNext.next++;
	}

	private enMetaData(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}

	private enMetaData(enMetaData swigEnum) {
		swigValue = swigEnum.swigValue;
		SwigNext.next = swigValue+1;
	}

	public static enMetaData swigToEnum(int value) {
		enMetaData[] swigValues = enMetaData.class.getEnumConstants();
		// Because each value equals its ordinal, 2 resolves to E_DRM_META_LAURL here; values
		// outside 0..3 reach the throw.
		if (value < swigValues.length && value >= 0 && swigValues[value].swigValue == value) {
			return swigValues[value];
		}
		for (enMetaData swigEnum : swigValues) {
			if (swigEnum.swigValue == value) {
				return swigEnum;
			}
		}
		throw new IllegalArgumentException("No enum " + enMetaData.class + " with value " + value);
	}

	public final int swigValue() {
		return swigValue;
	}

	private static class SwigNext {
		private static int next = 0;
	}
}
