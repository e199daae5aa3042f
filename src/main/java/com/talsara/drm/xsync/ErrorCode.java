/*
 * Maps native error integers to named constants and back. The negative codes and zero are numbered
 * explicitly, the unnumbered ones after E_DRM_OK count up from 1 to 22, and E_ERR_MAX is pinned at
 * 53.
 */
package com.talsara.drm.xsync;

public enum ErrorCode {
	E_DRM_MIN(-29),
	E_DRM_INVALID_DOMAIN(-28),
	E_DRM_INVALID_CID(-27),
	E_DRM_DB_INIT_ERR(-26),
	E_DRM_INVALID_ARG(-25),
	E_DRM_INVALID_CONTEXT(-24),
	E_DRM_FILE_INVALID_META(-23),
	E_DRM_OPEN_FAIL(-22),
	E_DRM_ZIP_ENTRY_DIR_WRONG_ACCESS(-21),
	E_DRM_ZIP_ENTRY_NAME_LEN_MAX_LIMIT(-20),
	E_DRM_ZIP_ENTRY_NOT_FOUND(-19),
	E_DRM_ZIP_INSTANCE_IS_NULL(-18),
	E_DRM_LIC_INVALID_FORM(-17),
	E_DRM_LIC_SRV_INTERNAL_ERR(-16),
	E_DRM_IO_INTERRUPTED(-15),
	E_DRM_ZIP_VERSION_ERR(-14),
	E_DRM_ZIP_BUF_ERR(-13),
	E_DRM_ZIP_MEM_ERR(-12),
	E_DRM_ZIP_DATA_ERR(-11),
	E_DRM_ZIP_STREAM_ERR(-10),
	E_DRM_ZIP_CRC_ERR(-9),
	E_DRM_ZIP_INTERNAL_ERR(-8),
	E_DRM_END_OF_LIST(-7),
	E_DRM_ZIP_INVALID_FILE(-6),
	E_DRM_NOT_SUPPORTED(-5),
	E_DRM_ZIP_INVALID_ARG(-4),
	E_DRM_ZIP_NEED_RANDOMACCESS_PREPARED(-3),
	E_DRM_NOT_IMPLEMENTED(-2),
	E_DRM_FAIL(-1),
	E_DRM_OK(0),
	/**
	 * Takes SwigNext.next, which E_DRM_OK(0) left at 1, so this is 1 and
	 * E_DRM_LICENSE_NOT_BASE64_ENCODED ends at 22.
	 */
	E_DRM_DB_SET_PATH_ERR,
	E_DRM_DB_OPEN_ERR,
	E_DRM_SVR_ADD_HANDLER_ERR,
	E_DRM_SRV_NO_HANDLER_ERR,
	E_DRM_SRV_ALREADY_STARTED,
	E_DRM_SRV_BIND_ERR,
	E_DRM_SRV_NO_MATCHED_STATE,
	E_DRM_FILE_NO_FILE_EXISTS,
	E_DRM_SESSION_DLMANAGER_INIT_FAILED,
	E_DRM_SESSION_DLMANAGER_DOWNLOAD_FAILED,
	E_DRM_SESSION_LICENSE_INSTALL_FAILED,
	E_DRM_SESSION_GET_LICENSE_FAILED,
	E_DRM_SRV_HTTP_NOT_YET_SUPPORTED,
	E_DRM_SRV_NO_MATCHED_URL_SCHEME,
	E_DRM_SRV_INVALID_ARG,
	E_DRM_SRV_ADD_SESSION_HDR_FAILED,
	E_DRM_SRV_STOPPED,
	E_DRM_SESSION_DLMANAGER_DOWNLOAD_TIMEOUT,
	E_DRM_SESSION_LICENSE_PARSING_FAILED,
	E_DRM_LICENSE_INVALID_DOMAIN,
	E_DRM_LICENSE_RESPONSE_PARSING_FAILED,
	E_DRM_LICENSE_NOT_BASE64_ENCODED,
	E_ERR_MAX(53);

	private final int swigValue;

	private ErrorCode() {
		// Constructors run in declaration order, which is what lets the running counter hand out
		// consecutive values.
		swigValue = SwigNext.next++;
	}

	private ErrorCode(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}

	private ErrorCode(ErrorCode swigEnum) {
		swigValue = swigEnum.swigValue;
		SwigNext.next = swigValue+1;
	}

	public static ErrorCode swigToEnum(int value) {
		ErrorCode[] swigValues = ErrorCode.class.getEnumConstants();
		// The fast path needs the value to equal the ordinal, but ordinal 0 holds -29. So value 1
		// finds E_DRM_INVALID_DOMAIN (-28) at index 1, fails the check, and the scan below finds
		// E_DRM_DB_SET_PATH_ERR.
		if (value < swigValues.length && value >= 0 && swigValues[value].swigValue == value) {
			return swigValues[value];
		}
		for (ErrorCode swigEnum : swigValues) {
			if (swigEnum.swigValue == value) {
				return swigEnum;
			}
		}
		// Values from 23 to 52, and any outside -29..53, have no constant and end here.
		throw new IllegalArgumentException("No enum " + ErrorCode.class + " with value " + value);
	}

	public final int swigValue() {
		return swigValue;
	}

	private static class SwigNext {
		private static int next = 0;
	}
}
