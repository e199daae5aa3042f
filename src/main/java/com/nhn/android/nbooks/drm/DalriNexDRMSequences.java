/*
 * Wraps one DRM library behind a single app-wide instance. init copies a bundled preference file
 * into shared preferences, builds the device and token objects, and checks the key store.
 * Certificate and license downloads each run on a new thread that posts library-built requests
 * over HTTP and hands the responses back to the library, while the calling thread blocks until a
 * download worker is notified. Results reach the listener's onProgressEvent as small int codes.
 * Almost every operation needs mPropertyManager, which only saveDomainInfoConfigure sets, so init
 * must run first.
 */
package com.nhn.android.nbooks.drm;

import android.content.Context;
import android.content.res.AssetManager;
import android.telephony.TelephonyManager;

import com.dalrinex.m.authenticate.AuthenticatedToken;
import com.dalrinex.m.bootstrap.BootstrapManager;
import com.dalrinex.m.crypto.certificate.CertificateDecodeException;
import com.dalrinex.m.dcf.DCFFile;
import com.dalrinex.m.dcf.DCFManager;
import com.dalrinex.m.dcf.NotDRMFileException;
import com.dalrinex.m.device.Device;
import com.dalrinex.m.http.HttpData;
import com.dalrinex.m.http.HttpResponseFailException;
import com.dalrinex.m.io.DCFFileInitializeException;
import com.dalrinex.m.io.DCFInputStream;
import com.dalrinex.m.license.InvalidLicenseException;
import com.dalrinex.m.license.LicenseManager;
import com.dalrinex.m.properties.PropertyManager;
import com.naver.epub.api.util.EPubLogger;
import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.controller.HttpHeader;
import com.nhn.android.nbooks.deviceid.DeviceIdRepository;
import com.nhn.android.nbooks.model.ContentDownloadWorker;
import com.nhn.android.nbooks.model.PreviewDownloadWorker;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class DalriNexDRMSequences {

	private static final String TAG = "[DalriNexDRMSequences]";
	
	/**
	 * Created lazily by getInstance; the constructor reads the application context, so the
	 * application must already exist.
	 */
	private static DalriNexDRMSequences instance;
	
	private PropertyManager mPropertyManager;
	private Device mDev = null;
	private AuthenticatedToken mAuth;
	private BootstrapManager mBootstrap;
	private Context mContext;
	
	/**
	 * Set by setExtData and consumed by the next makeExtData call, which clears it, so extra data
	 * applies to one license request only.
	 */
	private String[] mExtData;
	private static final int MAX_BUFFER_SIZE = 10240;
	
	private DalriNexDRMSequences() {
		mContext = NaverBooksApplication.getContext();
		mAuth = AuthenticatedToken.getInstance();
	}
	
	public static DalriNexDRMSequences getInstance() {
		if(instance == null) {
			instance = new DalriNexDRMSequences();
		}
		
		return instance;
	}
	
	/**
	 * Copies the bundled asset into the app's shared_prefs directory so that the
	 * getSharedPreferences call below loads its values; an existing file is left untouched.
	 * Returns true and sets mPropertyManager once the copy succeeds or the file already exists; an
	 * IOException is logged and leaves false with the manager unchanged.
	 */
	private boolean saveDomainInfoConfigure() {
		boolean bResult = false;
		
		try {
			String filePath = "/data/data/" + mContext.getPackageName() + "/shared_prefs/";
		    
			File f = new File(filePath + "dalrinexMobileDRMPref.xml");
			if(!f.exists()) {
				File dir = f.getParentFile();
				if(!dir.exists()) {
					dir.mkdirs();
				}
				
				InputStream is = mContext.getResources().getAssets().open("dalrinexMobileDRMPref.xml", AssetManager.ACCESS_BUFFER);
			    FileOutputStream fos = new FileOutputStream(f);
			    byte[] buffer = new byte[MAX_BUFFER_SIZE];
			    int readLen;
			    while(true) {
			    	readLen = is.read(buffer, 0, MAX_BUFFER_SIZE);
			    	// read returns -1 only at end of stream, so every chunk read before that is
			    	// written in full.
			    	if(readLen == -1)
			    		break;
			    	
			    	fos.write(buffer, 0, readLen);
			    }
			    		    	
			    fos.close();
			    is.close();
			}
			
			bResult = true;
			
			// The preference name is the copied file name without its .xml suffix, so the
			// preferences loaded here are the ones just copied.
			mPropertyManager = PropertyManager.getInstance(mContext.getSharedPreferences("dalrinexMobileDRMPref", Context.MODE_PRIVATE));
		} catch (IOException e) {
			DebugLogger.e(TAG, e.getMessage());
		}
		
		return bResult;
	}
	
	/**
	 * Returns -10 if the preference file could not be set up, otherwise whatever hasKeyStore
	 * returns (1, -11, -2 or -10).
	 */
	public int init(TelephonyManager telephonyManager, String userId, String authToken) {
		String loginDeviceId = DeviceIdRepository.getDeviceId(mContext);
		
		int resultCode;
		
		if(!saveDomainInfoConfigure()) {
			resultCode = -10;
		} else {
			// Without a TelephonyManager the Device is built from the stored device id alone.
			if(telephonyManager == null) {
				mDev = new Device(loginDeviceId, false);
			} else {
				mDev = new Device(telephonyManager, loginDeviceId, false);
			}
			
			mAuth.setUserId(userId);
			mAuth.setAuthToken(authToken);
			
			// hasKeyStore also creates mBootstrap, which startDownloadCertificate needs, so init
			// must run before a certificate download.
			resultCode = hasKeyStore();
		}
		
		return resultCode;
	}
	
	/**
	 * Starts the certificate download on its own thread, then blocks the caller in
	 * downloadThreadWait; the listener later receives content id 0 and REQUEST_TYPE.BOOTSTRAP.
	 */
	public void requestDownloadCerticate(DRMSequences.IDownloadRequestListener requestListener) {
		DrmInitThread initThread = new DrmInitThread(requestListener);
		initThread.start();
		
		downloadThreadWait(requestListener);
	}
	
	/**
	 * Same pattern as the certificate request: the work runs on a new thread and the caller blocks
	 * until the matching download worker is notified.
	 */
	public void requestDownloadLicense(int cId, String fileName, DRMSequences.IDownloadRequestListener requestListener) {
		LicenseRequestThread reqThread = new LicenseRequestThread(cId, fileName, requestListener);
		reqThread.start();

		downloadThreadWait(requestListener);
	}
	
	/**
	 * Returns silently before init has set the property manager; library failures are logged as
	 * warnings and not rethrown.
	 */
	public void deleteLicense(String fileName) {
		if (fileName == null || mPropertyManager == null) {
			return;
		}

		DCFFile dcfFile = new DCFFile(fileName);
		try {
			LicenseManager licMgr = new LicenseManager(dcfFile, mPropertyManager, mAuth, mDev, null);
			licMgr.deleteLicense();
		} catch (Exception e) {
			DebugLogger.w(TAG, "deleteLicense() failed!!!");
			DebugLogger.w(TAG, "fileName=" + fileName);
			DebugLogger.w(TAG, e.getMessage());
		}
	}
	
	/**
	 * Any failure is logged and yields null, so callers must check the returned stream.
	 */
	public InputStream decrypt(String filePath) {
		DCFInputStream dcfInputStream = null;

		try {
			DCFManager dcfManager = new DCFManager(mPropertyManager, mAuth, mDev, null);
			DCFFile ftv = new DCFFile(filePath);
			
			dcfInputStream = dcfManager.getDCFInputStream(ftv, false);
		} catch (DCFFileInitializeException ie) {
			String err = "decrypt() DCFFileInitializeException error code : " + ie.getErrorCode(); 
			DebugLogger.e(TAG, err);
			ie.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return dcfInputStream;
	}
	
	/**
	 * Returns null if the library constructor throws.
	 */
	public DCFManager getDCFManager() {
	    DCFManager result = null;
	    
	    try {
	        result = new DCFManager(mPropertyManager, mAuth, mDev, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
	    
	    return result;
	}
	
	/**
	 * Returns 1 only when the key store exists and passes checkKeyStore, -11 when either check
	 * fails, -2 on a certificate decode error, and -10 for any other exception or when the
	 * property manager is not set. Each call with a property manager replaces mBootstrap.
	 */
	public int hasKeyStore() {
		int errorCode = -10;
		
		if (mPropertyManager != null) {
			try {
				mBootstrap = new BootstrapManager(mPropertyManager, mAuth, mDev);
				if ( mBootstrap.hasKeyStore() && mBootstrap.checkKeyStore() ) {
					errorCode = 1;
				} else {
					errorCode = -11;
				}
			} catch(CertificateDecodeException e) {
				errorCode = -2;
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			EPubLogger.debug(TAG, "hasKeyStore value : " + errorCode);
		}
		
		return errorCode;
	}
	
	/**
	 * Returns -21 if the license manager cannot be built, -22 when no license exists, 2 when
	 * checkLicense passes and -21 when it fails. During the checks, a FileNotFoundException maps
	 * to -22 and any other exception to -21.
	 */
	public int hasLicense(String fileName) {
		LicenseManager licMgr;
		int retValue = -21;
		
		try {
			DCFFile dcfFile = new DCFFile(fileName);
			licMgr = new LicenseManager(dcfFile, mPropertyManager, mAuth, mDev, null);
			retValue = -22;
		} catch (Exception e) {
			e.printStackTrace();
			return retValue;
		}
		
		try {
			if(!licMgr.hasLicense()) {
				return -22;
			} else if(licMgr.checkLicense() == true){
				return 2; // hasLicense OK
			} else  {
				return -21;
			}
		} catch (FileNotFoundException e) {
			// retValue is -22 at this point, because it was reassigned once the license manager
			// was built.
			return retValue;
		} catch (Exception e) {
			return -21; 
		}
	}
	
	/**
	 * Returns null when init has not run or the library throws.
	 */
	public Date getLicenseExpiredDate(String fileName) {
		
		Date retValue = null;
		
		if(mPropertyManager == null) {
			return retValue;
		}
		
		try {
			DCFFile dcfFile = new DCFFile(fileName);
			LicenseManager licMgr = new LicenseManager(dcfFile, mPropertyManager, mAuth, mDev, null);
			retValue = licMgr.getLicenseExpireDate();
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		return retValue;
	}
	
	/**
	 * A null argument keeps the previous value; otherwise the array is copied, so later writes to
	 * the caller's array have no effect.
	 */
	public void setExtData(String[] extData) {
		if(extData != null) {
			mExtData = new String[extData.length];
			System.arraycopy(extData, 0, mExtData, 0, extData.length);
		}
	}
	
	class DrmInitThread extends Thread {
		
		DRMSequences.IDownloadRequestListener mRequestListener;
		
		public DrmInitThread(DRMSequences.IDownloadRequestListener reqListener) {
			mRequestListener = reqListener;
		}

		@Override
		public void run() {
			// Both outcomes, success (0) and failure, are reported through the same callback.
			int retValue = startDownloadCertificate();
			
			if (mRequestListener != null) {
				mRequestListener.onProgressEvent(DRMSequences.DRM_TYPE.DALRINEX, 0, retValue, DRMSequences.REQUEST_TYPE.BOOTSTRAP);
			}
		}
	}
	
	/**
	 * Two round trips: the init response is needed to build the key request, and the key response
	 * is handed back to the bootstrap manager. Returns 0 on success, -10 when not initialised or
	 * on a malformed URL, and -1 for HTTP failures or any other exception.
	 */
	private int startDownloadCertificate() {
		int retValue = 0;
		
		if ((mPropertyManager == null) || (mBootstrap == null)) {
			return -10;
		}
		
		try {
			HttpData initReq = mBootstrap.getHttpInitQuery();

			String url = initReq.getUrl();
			String strInitReq = initReq.getRequest();
			// getPostResult returns null on network failure, and that null goes to the library
			// unchanged.
			String strInitRes = getPostResult(url, strInitReq);

			HttpData keyReq = mBootstrap.getHttpKeyRequestQuery(strInitRes);

			String keyUrl = keyReq.getUrl();
			String strKeyReq = keyReq.getRequest();
			String strKeyRes = getPostResult(keyUrl, strKeyReq);

			mBootstrap.setHttpKeyResponse(strKeyRes);
		} catch (MalformedURLException mue) {
			retValue = -10;
			mue.printStackTrace();
		} catch (HttpResponseFailException hrfe) {
			String err = "startDownloadCertificate() HttpResponseFailException error code : " + hrfe.getErrorReason(); 
			DebugLogger.e(TAG, err);
			retValue = -1;
			hrfe.printStackTrace();
		} catch (Exception e) {
			retValue = -1;
			e.printStackTrace();
		}
		
		return retValue;
	}
	
	class LicenseRequestThread extends Thread {
		
		DRMSequences.IDownloadRequestListener mRequestListener;
		int mCId;
		String mFileName;
		
		public LicenseRequestThread(int cId, String fileName, DRMSequences.IDownloadRequestListener reqListener) {
			mFileName = fileName;
			mCId = cId;
			mRequestListener = reqListener;
		}

		@Override
		public void run() {
			int retCode;

			// A null file name reports -9 without any network call.
			if(mFileName == null) {
				retCode = -9;
				if(mRequestListener != null) {
					mRequestListener.onProgressEvent(DRMSequences.DRM_TYPE.DALRINEX , mCId, retCode, DRMSequences.REQUEST_TYPE.LICENSE);
				}
			} else {
				retCode = requestDownlaodLicense(mFileName);
				if(mRequestListener != null) {
					mRequestListener.onProgressEvent(DRMSequences.DRM_TYPE.DALRINEX , mCId, retCode, DRMSequences.REQUEST_TYPE.LICENSE);
				}
			}
		}
	}
	
	/**
	 * Returns 0 on success, -10 when not initialised or on a malformed URL, -21 when the library
	 * rejects the response, -23 for a file that is not DRM-protected, and -9 for any other
	 * exception.
	 */
	private int requestDownlaodLicense(String fileName) {
		int retValue = 0;
		
		if(mPropertyManager == null) {
			return -10;
		}

		DCFFile dcfFile = new DCFFile(fileName);
		
		try {
			// makeExtData clears the stored extra data, so a second request carries none unless
			// setExtData is called again.
			LicenseManager licMgr = new LicenseManager(dcfFile, mPropertyManager, mAuth, mDev, makeExtData());
			HttpData licReq = licMgr.getHttpLicenseRequest();
			
			String url = licReq.getUrl();
			String strLicReq = licReq.getRequest();
			String strLicRes = getPostResult(url, strLicReq);
			
			try {
				licMgr.setHttpLicenseResponse(strLicRes);
			} catch(InvalidLicenseException e) {
				e.printStackTrace();
				String err = "requestDownlaodLicense() InvalidLicenseException error code : " + e.getErrorReason();
				DebugLogger.e(TAG, err);
				retValue = -21;
			} catch(HttpResponseFailException hrfe) {
				hrfe.printStackTrace();
				String err = "requestDownlaodLicense() HttpResponseFailException error code : " + hrfe.getErrorReason();
				DebugLogger.e(TAG, err);
				retValue = -21;
			}
		} catch(MalformedURLException me) {
			retValue = -10;
			me.printStackTrace();
		} catch(NotDRMFileException ne) {
			retValue = -23;
			ne.printStackTrace();
		} catch(Exception e) {
			retValue = -9;
			e.printStackTrace();
		}
		
		return retValue;
	}
	
	/**
	 * Applies the shared header map, sends the query as UTF-8, and reads the whole response into
	 * memory as UTF-8. Any exception is printed and null is returned.
	 */
	private String getPostResult(String urlString, String query) {
		String result = null;
		
		try {
			URL url = new URL(urlString);
			URLConnection conn = url.openConnection();
			
			HashMap<String, String> headerProps = HttpHeader.getProperty();
			
			if(headerProps != null) {
				Set<Map.Entry<String, String>> set = headerProps.entrySet();
				Iterator<Map.Entry<String, String>> itr = set.iterator();
				while(itr.hasNext()) {
					Map.Entry<String, String> entry = itr.next();
					String key = entry.getKey();
					String value = entry.getValue();
					
					conn.setRequestProperty(key, value);
				}
			}
			
			// write post data
			byte[] postData = query.getBytes("utf-8");
			
			// For an HTTP URL, output is enabled only when there is a body, so an empty query is
			// sent as a GET instead of a POST.
			if(postData != null && postData.length > 0) {
				conn.setDoOutput(true);
				
				OutputStream os = conn.getOutputStream();
				try {
					os.write(postData);
					
					os.flush();
				} finally {
					os.close();
				}
			}
			
			// connect
			conn.connect();
			
			// read response data
			InputStream is = conn.getInputStream();
			try {
				final int BUF_SIZE = 10 * 1024;
				byte[] bytes = new byte[BUF_SIZE];
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				
				int byteRead = 0;
				// Loops until read returns -1; the buffer length is nonzero, so read blocks rather
				// than returning 0.
				while((byteRead = is.read(bytes)) >= 0) {
					bos.write(bytes, 0, byteRead);
				}
				
				result = bos.toString("utf-8");
			} finally {
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
	
	/**
	 * Builds numbered key/value pairs; for example, {"a","b"} becomes "etc1=a&etc2=b". Values are
	 * appended as-is. Returns null when nothing was set.
	 */
	private String makeExtData() {
		String strExtData = null;
		
		if(mExtData != null) {
			StringBuffer sb = new StringBuffer();
			
			for(int i = 0; i < mExtData.length; i++) {
				sb.append("etc");
				sb.append(i+1);
				sb.append("=");
				sb.append(mExtData[i]);
				
				if(i < mExtData.length-1) {
					sb.append("&");
				}
			}
			
			mExtData = null;
			strExtData = sb.toString();
		}
		
		return strExtData;
	}

	/**
	 * For either download worker type, blocks on that worker singleton's monitor until another
	 * thread notifies it. Any other listener returns at once, and an interrupt ends the wait
	 * silently.
	 */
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
}
