/*
 * Wraps one shared DRMServer in a lazily created singleton that implements DRMService: it installs
 * licences into encrypted content files, reports their licence status as integer codes, and opens
 * files for reading. configureSession, reached through initialize, sets the user ID, device key,
 * clock and time-outs on the shared server. The other methods open a DRMFile from a path, query or
 * change it, and close it, except openLicensedFile, which hands the open file to the caller.
 * requestLicenseAsync runs the same install on a new thread and reports the code to a listener.
 */
package old.com.nhn.android.nbooks.drm;

import android.text.TextUtils;

import com.talsara.drm.xsync.DRMFile;
import com.talsara.drm.xsync.DRMServer;
import com.talsara.drm.xsync.ErrorCode;
import com.talsara.drm.xsync.LicenseData;
import com.talsara.drm.xsync.LicenseResult;
import com.talsara.drm.xsync.LicenseType;
import com.naver.series.SeriesApplication;
import com.naver.series.common.drm.DRMService;
import com.naver.series.common.drm.IDownloadRequestListener;
import com.naver.series.common.drm.RequestType;
import com.naver.series.core.device.id.DeviceIdGenerator;
import com.naver.series.domain.model.download.DrmType;
import com.nhncorp.nelo2.android.NeloLog;

import java.io.File;

import old.com.nhn.android.nbooks.constants.ServerAPIConstants;
import old.com.nhn.android.nbooks.controller.CurrentTimeHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.FileUtil;

public class TalsaRaDRMSequences implements DRMService {
    /**
     * Created on the first getInstance call; the private constructor keeps callers from building
     * another one.
     */
    private static TalsaRaDRMSequences instance = null;

	// cache folder, temporary folder
	private static final String cachePath = FileUtil.cacheDirPath;
	/**
	 * Built by the constructor, and rebuilt by openLicensedFile if it is ever null.
	 */
	private DRMServer server;

	/**
	 * User ID last sent to SetUserID; configureSession compares against it, and deleteLicense
	 * passes it to the server.
	 */
	private String userId;

	/**
	 * Reduces any library error code to 0 for E_DRM_OK and -1 for everything else, so distinct
	 * failures such as a timeout look the same to callers.
	 */
	private int toResultCode(int errorCode) {
		if (errorCode == ErrorCode.E_DRM_OK.swigValue()) {
			return 0;
		} else {
			return -1;
		}
	}

	private void notifyRequestStarted(IDownloadRequestListener l) {
	}

	// talsara drm object
	private TalsaRaDRMSequences() {
		server = new DRMServer(cachePath);
	}

	/*
	 * to support drm service container
	 */
	public static synchronized TalsaRaDRMSequences getInstance() {
		// The synchronized lock stops two threads that arrive together from each constructing a
		// server.
		if (instance == null)
			instance = new TalsaRaDRMSequences();
		return instance;
	}

	/**
	 * Returns 2 for a readable unlimited or term licence, -21 for a readable licence in one of the
	 * invalid or expired states, and -22 for a null file, an unreadable licence, any other type or
	 * an exception.
	 */
	private int getLicenseStatus(DRMFile serverfile) {
		int status = -22;
		if (serverfile == null)
			return status;

		try {
			LicenseData licenseData = new LicenseData();

			serverfile.GetLicense(licenseData);
			if (licenseData.getReadable() == true) {
				LicenseType type = licenseData.getLicenseType();
				DebugLogger.verbose("[TalsaRaDRMSequences]", "license type = " + type.toString());

				switch (type) {
				case LICENSE_UNLIMITED:
				case LICENSE_TERM:
					status = 2;
					break;
				case LICENSE_EXPIRED:
				case LICENSE_INVALID_VERSION:
				case LICENSE_INVALID_DOMAIN:
				case LICENSE_INVALID_UID:
				case LICENSE_INVALID_DEVICE_KEY:
				case LICENSE_INVALID_TERM:
				case LICENSE_ROLLBACK:
					// Falls through to default, which only breaks, so -21 stands.
					status = -21;
				default:
					break;
				}
			}

			// Frees the native licence object; it is reached only when nothing above threw.
			licenseData.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return status;
	}

	/**
	 * Returns the raw library code from InstallLicense, logging it locally and to the remote error
	 * log with the server's code and the login ID when it is not E_DRM_OK.
	 */
	private int installLicenseToFile(DRMFile dfile, String params) {
		LicenseResult result = new LicenseResult();
		int errorCode = dfile.InstallLicense(ServerAPIConstants.getLicenseSyncUrl(), result, params);

		if (ErrorCode.E_DRM_OK.swigValue() != errorCode) {
			DebugLogger.error("[TalsaRaDRMSequences]", "Return Error code : 0x" + errorCode + " " + ErrorCode.swigToEnum(errorCode));
			DebugLogger.error("[TalsaRaDRMSequences]", "Server Error code : 0x" + result.getErrCode());
			DebugLogger.error("[TalsaRaDRMSequences]", "Server Error Result : " + result.getResult());
			NeloLog.j(new TalsaRaDrmInstallException(result.getResult()), "", "Return Error code : 0x" + errorCode + " " + ErrorCode.swigToEnum(errorCode) + ", Server Error code : 0x"
			        + result.getErrCode() + ", Server Error Result : " + result.getResult() + ", loginId : " + LogInHelper.getInstance().getUserId());
		}
		if (ErrorCode.E_DRM_DB_OPEN_ERR.swigValue() == errorCode) {
			// A database-open failure triggers a renewal of the server's licence database, but the
			// failing code is still returned.
			server.DBRenewal();
		}
		result.delete();

		return errorCode;
	}

	/**
	 * Returns -9 for an empty path or user, -1 when the file will not open, -23 when the opened
	 * file is not a DRM file, otherwise 0 or -1 from toResultCode.
	 */
	private int installLicense(int productSeq, String encryptedPath, String userId) {
		if (!TextUtils.isEmpty(encryptedPath) && !TextUtils.isEmpty(userId)) {
			// The server clock is set to the GMT+9 time before the file is opened and the licence
			// is fetched.
			server.UpdateTime(CurrentTimeHelper.getInstance().formatInTimeZone("GMT+9:00"));
			DRMFile dfile = server.OpenFile(encryptedPath);
			if (dfile != null) {
				String params = String.format("pid=%s", userId);
				// The header is rewritten with the product number as text, for example 1234
				// becomes "1234", before installing.
				dfile.ReHeader("naver", Integer.toString(productSeq));
				int res = installLicenseToFile(dfile, params);
				// retry once on parsing failure or download timeout
				if (res == ErrorCode.E_DRM_LICENSE_RESPONSE_PARSING_FAILED.swigValue() || res == ErrorCode.E_DRM_SESSION_DLMANAGER_DOWNLOAD_TIMEOUT.swigValue()) {
					// A second failure, of any code, is returned as it stands.
					res = installLicenseToFile(dfile, params);
				}
				int resultCode = toResultCode(res);
				// Checked after installing, so a non-DRM file yields -23 even when the install
				// returned OK.
				if (!dfile.IsDRMFile()) {
                    resultCode = -23;
                }
				dfile.Close();
				return resultCode;
			} else {
				// A missing file is logged with size 0.
				File encryptedFile = new File(encryptedPath);
				long length = 0;
				if (encryptedFile.exists()) {
					length = encryptedFile.length();
				}
				NeloLog.j(new TalsaRaDrmInstallException(), "", "DRMFile is null, file path : " + encryptedPath + ", file size : " + length + ", loginId : " + LogInHelper.getInstance().getUserId());
				return -1;
			}
		} else {
			return -9;
		}
	}

	@Override
	public void requestLicenseAsync(int productSeq, String fullPathOfContent, String userId, IDownloadRequestListener l) {
		// Returns at once; the install result reaches the listener from the new thread.
		LicenseRequestThread requestThread = new LicenseRequestThread(productSeq, fullPathOfContent, userId, l);
		requestThread.start();
		notifyRequestStarted(l);
	}

	@Override
	public int requestLicense(String fullPathOfContent, int productSeq, String userId) {
		return installLicense(productSeq, fullPathOfContent, userId);
	}

	@Override
	public void startDrmInit(IDownloadRequestListener l) {
		// nothing to do
	}

	@Override
	public int hasKeyStore() {
		return (server != null) ? 1 : -11;
	}

	@Override
	public int initialize(String userId, String did) {
		// Yields 1 when the session was set up and -11 when the server or userId is null.
		if (configureSession(userId)) {
			return 1;
		}

		return -11;
	}

	@Override
	public void setExtraParams(String[] productSeqs) {
		// nothing to do
	}

	@Override
	public int checkLicenseStatus(String drmcontent) {
		if (drmcontent == null)
			return -22;

		int status = -22;
		// A file that does not open stays -22; a non-DRM file gives -23; otherwise
		// getLicenseStatus decides.
		DRMFile serverfile = server.OpenFile(drmcontent);
		if (serverfile != null) {
			// drm file
			if (serverfile.IsDRMFile()) {
				status = getLicenseStatus(serverfile);
			} else {
				status = -23;
			}
			serverfile.Close();
		}

		return status;
	}

	/**
	 * End date of the file's licence; a file without DRM counts as permanent
	 * (2099-01-01T00:00:00+00:00). Null for a null name, a file that does not open or an
	 * unparsable date.
	 */
	public java.util.Date getLicenseExpiredDate(String fileName) {
		if (fileName == null || server == null) {
			return null;
		}

		java.util.Date date = null;

		DRMFile file = server.OpenFile(fileName);
		if (file != null) {
			String currentExpired = null;
			if (file.IsDRMFile()) {
				LicenseData license = new LicenseData();
				file.GetLicense(license);
				currentExpired = license.getEndDate();
			} else {
				// EndDate : "2099-01-01T00:00:00+00:00"
				currentExpired = "2099-01-01T00:00:00+00:00";
			}

			try {
				java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.KOREA);
				date = format.parse(currentExpired);
			} catch (Exception e) {
				e.printStackTrace();
			}

			file.Close();
		}

		return date;
	}

	@Override
	public int downloadCertificate() {
		return 0;
	}

	/**
	 * Returns an open DRMFile the caller must close: a non-DRM file is returned as opened, a DRM
	 * file only when its status is 2, and any other DRM file is closed and null returned.
	 */
	public DRMFile openLicensedFile(String drmcontent) {
		if (drmcontent == null) return null;

        if (server == null) {
            server = new DRMServer(cachePath);
        }
		// open it.
		DRMFile serverfile = server.OpenFile(drmcontent);
		if (serverfile != null) {
			// drm file
			if (serverfile.IsDRMFile()) {
				if (getLicenseStatus(serverfile) == 2) {
					return serverfile;
				}
				serverfile.Close();
				return null;
			}
		}

		return serverfile;
	}

	public boolean configureSession(String userId) {
		// The device ID is generated on each call, before the null checks.
		String deviceId = DeviceIdGenerator.INSTANCE.generateDeviceId(SeriesApplication.context, "com.nhn.android.nbooks");

		 if (server == null || userId == null) return false;

	     // User ID and device key are sent only on the first call or when the user changes; a
	     // repeat call with the same user skips them.
	     if (this.userId == null || !this.userId.equals(userId)) {
	            // set user id
	            this.userId = userId;

	            server.SetUserID(userId);

	            // device id
	            server.SetDeviceKey(deviceId);
	     }

		// Clock and both time-outs, each 10000, are refreshed on every successful call.
		server.UpdateTime(CurrentTimeHelper.getInstance().formatCurrentTime());

		server.SetTimeOut(10000, 10000);
		return true;
	}


	@Override
	public Object createDcfManager(String drmcontent)
	{
		// Exposes openLicensedFile through the service interface, so the Object is a DRMFile or
		// null.
		return openLicensedFile(drmcontent);
	}


	@Override
	public void deleteLicense(String encryptedPath) {
		if (server != null && encryptedPath != null) {
			// Uses the user ID stored by configureSession, which is null if no session was set; a
			// failure is only logged.
			int result = server.DeleteLicenseByPath(encryptedPath, userId);
			if (result != ErrorCode.E_DRM_OK.swigValue()) {
				DebugLogger.verbose("[TalsaRaDRMSequences]", "delete license failed");
			}
		}
	}

	class LicenseRequestThread extends Thread {
		public LicenseRequestThread(int productSeq, String fullPathOfContent, String userId, IDownloadRequestListener l) {
			this.fullPathOfContent = fullPathOfContent;
			this.userId = userId;
			this.productSeq = productSeq;
			this.listener = l;
		}

		String fullPathOfContent;
		String userId;
		int productSeq;
		IDownloadRequestListener listener;

		@Override
		public void run() {
			// With a null path, neither the install nor the listener callback happens.
			if (fullPathOfContent != null) {
				int responseCode = installLicense(productSeq, fullPathOfContent, userId);
				if (listener != null) {
					listener.onDrmRequest(DrmType.TALSARA, productSeq, responseCode, RequestType.LICENSE);
				}
			}
		}
	}

	/**
	 * A Throwable that only carries details into the remote error log; the no-argument form sets a
	 * bare Exception as its cause.
	 */
	private class TalsaRaDrmInstallException extends Throwable {

		public TalsaRaDrmInstallException(String detailMessage) {
			super(detailMessage);
		}

		public TalsaRaDrmInstallException() {
			super(new Exception());
		}
	}
}
