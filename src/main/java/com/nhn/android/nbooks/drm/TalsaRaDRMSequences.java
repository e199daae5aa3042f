/*
 * Wraps a second DRM library behind one app-wide instance holding a DRMServer whose license
 * database is under the internal data path. init sets the user and device key and syncs the server
 * clock and timeouts. A license download runs on its own thread: it reheaders the file, installs a
 * license from the license server, retries once on a parse failure or download timeout, and
 * reports a mapped code, while the caller blocks on the download worker. Queries open the file,
 * read its license, close it, and map license types to the codes 2, -21, -22 and -23.
 */
package com.nhn.android.nbooks.drm;

import android.text.TextUtils;

import com.talsara.drm.xsync.DRMFile;
import com.talsara.drm.xsync.DRMServer;
import com.talsara.drm.xsync.ErrorCode;
import com.talsara.drm.xsync.LicenseData;
import com.talsara.drm.xsync.LicenseResult;
import com.talsara.drm.xsync.LicenseType;
import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.CurrentTimeHelper;
import com.nhn.android.nbooks.deviceid.DeviceIdRepository;
import com.nhn.android.nbooks.model.ContentDownloadWorker;
import com.nhn.android.nbooks.model.PreviewDownloadWorker;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.FileUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TalsaRaDRMSequences {

	private static final String TAG = "[TalsaRaDRMSequences]";
	/**
	 * Pattern used to parse license end-date strings in getLicenseExpiredDate.
	 */
	private static final String DATE_TIME_FORMAT = "yyyyMMddHHmmss";
	private static final String NAVER_DOMAIN = "naver";
	private static final String LICENSE_DB = FileUtil.INTERNAL_DATA_PATH;
	
	private static TalsaRaDRMSequences instance;
	private DRMServer drmServer;
    private String userId;

	/**
	 * Both timeouts are passed to SetTimeOut on every init.
	 */
	private final static int LICENSE_SERVER_TIMEOUT = 10000;
	private final static int IO_TIMEOUT = 10000;
	
	private TalsaRaDRMSequences() {
		drmServer  = new DRMServer(LICENSE_DB);
	}
	
	public static TalsaRaDRMSequences getInstance() {
		if(instance == null) {
			instance = new TalsaRaDRMSequences();
		}

		return instance;
	}
		
	/**
	 * The user id and device key are pushed to the server only when the user changes, while the
	 * clock and timeouts are refreshed on every call. Returns false for a null user or after
	 * onDestroy has cleared the server.
	 */
	public boolean init(String userId) {
        String loginDeviceId = DeviceIdRepository.getDeviceId(NaverBooksApplication.getContext());

		boolean retCode = false;

		if (drmServer != null && userId != null) {
			if (this.userId == null || this.userId.equals(userId) == false) {
				this.userId = userId;
				
				drmServer.SetUserID(userId);
				drmServer.SetDeviceKey(loginDeviceId);
			}

			drmServer.UpdateTime(CurrentTimeHelper.getInstance().getCurrentTime());
			drmServer.SetTimeOut(LICENSE_SERVER_TIMEOUT, IO_TIMEOUT);
			retCode = true;
		}

		return retCode;
	}

	public void requestDownloadLicense(int cId, String fileName, String pId, DRMSequences.IDownloadRequestListener requestListener) {
		LicenseRequestThread reqThread = new LicenseRequestThread(cId, fileName, pId, requestListener);
		reqThread.start();

        downloadThreadWait(requestListener);
	}

    /**
     * Returns an open file for non-DRM files, or for DRM files whose license check gives 2; any
     * other file is closed and null is returned. The caller owns the returned file and must close
     * it. A server cleared by onDestroy is rebuilt here.
     */
    public DRMFile getDRMFile(String fileName) {
    	if(fileName == null) {
    		return null;
    	} 
    	
    	if(drmServer == null) {
    		drmServer = new DRMServer(LICENSE_DB);
    	}
    	
    	DRMFile file = drmServer.OpenFile(fileName);
    	
    	if(file == null || (file.IsDRMFile() && getLicense(file) != 2)) {
            if(file != null) {
                file.Close();
            }
            
            file = null;
        }
    	
    	return file;
    }
	
    /**
     * Non-DRM files get a fixed far-future end-date string. The string is parsed with
     * DATE_TIME_FORMAT, and a parse failure is caught and leaves null.
     */
    public Date getLicenseExpiredDate(String fileName) {
    	if(fileName == null) {
    		return null;
    	}
    	
    	Date date = null;

    	DRMFile file = drmServer.OpenFile(fileName);
        if(file != null) {
            String currentExpired = null;
            if(file.IsDRMFile()) {
                LicenseData license = new LicenseData();
                file.GetLicense(license);
                currentExpired = license.getEndDate();
            } else {
                // EndDate : "2099-01-01T00:00:00+00:00"
                currentExpired = "2099-01-01T00:00:00+00:00";
            }
            
            try {
                SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.KOREA);
                date = format.parse(currentExpired);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            file.Close();
        }
    	
    	return date;
    }

    /**
     * Returns -22 for a null name or a file that will not open, -23 for a non-DRM file, and
     * otherwise the getLicense code.
     */
    public int hasLicense(String fileName) {
    	int wasstatus = -22;
    	
		if (fileName != null) {
			DRMFile file = drmServer.OpenFile(fileName);
			if (file != null) {
				if (file.IsDRMFile()) {
					wasstatus = getLicense(file);
				} else {
					// non drm file
					wasstatus = -23;
				}

				file.Close();
			}
		}

		return wasstatus;
    }
    
    /**
     * Only checks that the server object exists: 1 before onDestroy, -11 after.
     */
    public int hasKeyStore() {
		int retCode = -11;

		if (drmServer != null) {
			retCode = 1;
		}
		
		return retCode;
	}

    /**
     * Deletes using the user id stored by init; a failure is only logged.
     */
    public void deleteLicense(String fileName) {
    	if(drmServer == null || fileName == null) {
    		return;
    	} 
    	
        int ret = drmServer.DeleteLicenseByPath(fileName, this.userId);

        if (ret != ErrorCode.E_DRM_OK.swigValue()) {
            DebugLogger.d(TAG, "delete license failed");
        }
    }
    
	/**
	 * Releases the library object and clears the field, so init, hasKeyStore and deleteLicense
	 * treat the server as gone until getDRMFile rebuilds it.
	 */
	public void onDestroy() {
		if (drmServer != null) {
			drmServer.delete();
			drmServer = null;
		}
	}
    
	/**
	 * Returns -9 for an empty file name or product id, and -1 when the file will not open.
	 * Otherwise it returns the install result mapped to 0 or -1, with -23 overriding it for a
	 * non-DRM file. For a product id of 123, the custom data is "pid=123".
	 */
	private int requestDownlaodLicense(int cId, String fileName, String pId) {
		int retValue = -1;

		if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(pId)) {
			retValue = -9;
		} else {
			// The clock is synced before installing so the server sees the current time for this
			// license.
			drmServer.UpdateTime(CurrentTimeHelper.getInstance().getCurrentTime());

			DRMFile drmFile = drmServer.OpenFile(fileName);

			if (drmFile != null) {
				String custom = String.format("pid=%s", pId);

				drmFile.ReHeader(NAVER_DOMAIN, Integer.toString(cId));
				retValue = installLicense(drmFile, custom);
				// Only these two errors get a single retry; the retry's result replaces the first
				// one.
				if (ErrorCode.E_DRM_LICENSE_RESPONSE_PARSING_FAILED.swigValue() == retValue || ErrorCode.E_DRM_SESSION_DLMANAGER_DOWNLOAD_TIMEOUT.swigValue() == retValue) {
					retValue = installLicense(drmFile, custom);
				}

				retValue = convertResult(retValue);

				// Checked after the install, so a non-DRM file reports -23 even if the install
				// returned OK.
				if (drmFile.IsDRMFile() == false) {
					retValue = -23;
				}

				drmFile.Close();
			}
		}

		return retValue;
	}
	
	/**
	 * Logs the library and server error details on failure, and renews the license database on a
	 * DB open error without retrying the install. The LicenseResult is freed before returning the
	 * raw library code.
	 */
	private int installLicense(DRMFile drmFile, String customData) {
		LicenseResult licenseResult = new LicenseResult();
		
		int result = drmFile.InstallLicense(ServerAPIConstants.getKPCDomainUrl(), licenseResult, customData);
                
        if (ErrorCode.E_DRM_OK.swigValue() != result) {
        	DebugLogger.e(TAG, "Return Error code : 0x" + String.valueOf(result) + " " + ErrorCode.swigToEnum(result));
        	DebugLogger.e(TAG, "Server Error code : 0x" + licenseResult.getErrCode());
        	DebugLogger.e(TAG, "Server Error Result : " + licenseResult.getResult());
        	DebugLogger.e(TAG, "Server Error Description : " + licenseResult.getDescription());
        }
        
        if (ErrorCode.E_DRM_DB_OPEN_ERR.swigValue() == result) {
        	drmServer.DBRenewal();
        }
        
        licenseResult.delete();
        
        return result;
	}

	private int convertResult(int result) {
		int wasStatus = -1;

		// Only E_DRM_OK maps to 0; every other library code becomes -1.
		if (result == ErrorCode.E_DRM_OK.swigValue()) {
			wasStatus = 0;
		} else {
			wasStatus = -1;
		}

		return wasStatus;
	}
    
	private void downloadThreadWait(DRMSequences.IDownloadRequestListener workerInstance) {
		if (workerInstance instanceof ContentDownloadWorker) {
			try {
				ContentDownloadWorker worker = ContentDownloadWorker.getSingleton();
				synchronized (worker) {
					worker.wait();
				}
			} catch (InterruptedException ignore) {
			}
		} else if (workerInstance instanceof PreviewDownloadWorker) {
			try {
				PreviewDownloadWorker worker = PreviewDownloadWorker.getSingleton();
				synchronized (worker) {
					worker.wait();
				}
			} catch (InterruptedException ignore) {
			}
		}
	}
    
	class LicenseRequestThread extends Thread {
        
        DRMSequences.IDownloadRequestListener mRequestListener;
        int mCId;
        String mFileName;
        String mPId;
        
        public LicenseRequestThread(int cId, String fileName, String pId, DRMSequences.IDownloadRequestListener reqListener) {
            mFileName = fileName;
            mPId = pId;
            mCId = cId;
            mRequestListener = reqListener;
        }

        @Override
        public void run() {
            int retCode;
            
            // With a null file name, nothing runs and the listener gets no callback.
            if(mFileName != null) {
                retCode = requestDownlaodLicense(mCId, mFileName, mPId);
                if(mRequestListener != null) {
                    mRequestListener.onProgressEvent(DRMSequences.DRM_TYPE.TALSARA , mCId, retCode, DRMSequences.REQUEST_TYPE.LICENSE);
                }
            }
        }
    }
	
	/**
	 * Returns 2 for a readable unlimited or term license, and -21 for the listed invalid or
	 * expired types. Every other case returns -22: an unreadable license, another type, a null
	 * file, or an exception.
	 */
	private int getLicense(DRMFile file) {
		int wasStatus = -22;

		if (file != null) {
			try {
				LicenseData license = new LicenseData();
				file.GetLicense(license);

				if (license.getReadable()) {
					LicenseType licenseType = license.getLicenseType();
					DebugLogger.d(TAG, "license type = " + licenseType.toString());
					switch (licenseType) {
					case LICENSE_UNLIMITED:
						wasStatus = 2; // hasLicense OK
						break;
					case LICENSE_TERM:
                        wasStatus = 2; // hasLicense OK
						break;
					case LICENSE_EXPIRED:
					case LICENSE_INVALID_VERSION:
					case LICENSE_INVALID_DOMAIN:
					case LICENSE_INVALID_UID:
					case LICENSE_INVALID_DEVICE_KEY:
					case LICENSE_INVALID_TERM:
					case LICENSE_ROLLBACK:
						wasStatus = -21;
						break;
					default:
						break;
					}
				}

				license.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return wasStatus;
	}

}
