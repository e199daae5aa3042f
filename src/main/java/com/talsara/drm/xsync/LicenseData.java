/*
 * Exposes a native license record through read-only getters, each passing the stored pointer to a
 * native field accessor. The only conversion done in Java turns the license type integer into
 * LicenseType. The public constructor allocates and owns a new native record, while the protected
 * one wraps an existing pointer with the ownership it is given.
 */
package com.talsara.drm.xsync;

public class LicenseData {
	/**
	 * When true, delete() frees the native record; when false, it only forgets the pointer.
	 */
	protected boolean swigCMemOwn;
	private long swigCPtr;

	protected LicenseData(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public LicenseData() {
		this(xsyncmoduleJNI.new_LicenseData(), true);
	}

	protected static long getCPtr(LicenseData licenseData) {
		return (licenseData == null) ? 0 : licenseData.swigCPtr;
	}

	public synchronized void delete() {
		// The flag is cleared before the native delete and the pointer zeroed after it. This way
		// repeated delete() calls, including the one from finalize(), free the record at most
		// once.
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				xsyncmoduleJNI.delete_LicenseData(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	protected void finalize() {
		delete();
	}

	public String getArtistURL() {
		// After delete() the pointer is 0, and that 0 is still passed to the native getter.
		return xsyncmoduleJNI.LicenseData_ArtistURL_get(swigCPtr, this);
	}

	public String getCID() {
		return xsyncmoduleJNI.LicenseData_CID_get(swigCPtr, this);
	}

	public int getCount() {
		return xsyncmoduleJNI.LicenseData_Count_get(swigCPtr, this);
	}

	public String getCreation() {
		return xsyncmoduleJNI.LicenseData_Creation_get(swigCPtr, this);
	}

	public String getDescription() {
		return xsyncmoduleJNI.LicenseData_Description_get(swigCPtr, this);
	}

	public String getDeviceKey() {
		return xsyncmoduleJNI.LicenseData_DeviceKey_get(swigCPtr, this);
	}

	public String getDomain() {
		return xsyncmoduleJNI.LicenseData_Domain_get(swigCPtr, this);
	}

	public boolean getEncrypted() {
		return xsyncmoduleJNI.LicenseData_Encrypted_get(swigCPtr, this);
	}

	public String getEndDate() {
		return xsyncmoduleJNI.LicenseData_EndDate_get(swigCPtr, this);
	}

	public String getLAURL() {
		return xsyncmoduleJNI.LicenseData_LAURL_get(swigCPtr, this);
	}

	public String getLID() {
		return xsyncmoduleJNI.LicenseData_LID_get(swigCPtr, this);
	}

	public String getLastModified() {
		return xsyncmoduleJNI.LicenseData_LastModified_get(swigCPtr, this);
	}

	public LicenseType getLicenseType() {
		// LicenseType.swigToEnum throws IllegalArgumentException if the native value is outside
		// 0..12.
		return LicenseType.swigToEnum(xsyncmoduleJNI.LicenseData_LicenseType_get(swigCPtr, this));
	}

	public String getPublisher() {
		return xsyncmoduleJNI.LicenseData_Publisher_get(swigCPtr, this);
	}

	public boolean getReadable() {
		return xsyncmoduleJNI.LicenseData_Readable_get(swigCPtr, this);
	}

	public String getRelease() {
		return xsyncmoduleJNI.LicenseData_Release_get(swigCPtr, this);
	}

	public String getStartDate() {
		return xsyncmoduleJNI.LicenseData_StartDate_get(swigCPtr, this);
	}

	public String getTitle() {
		return xsyncmoduleJNI.LicenseData_Title_get(swigCPtr, this);
	}

	public String getUID() {
		return xsyncmoduleJNI.LicenseData_UID_get(swigCPtr, this);
	}

	public String getVersion() {
		return xsyncmoduleJNI.LicenseData_Version_get(swigCPtr, this);
	}
}
