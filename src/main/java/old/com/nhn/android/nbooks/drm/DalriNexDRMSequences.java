/*
 * Runs the client side of the DRM toolkit. `initialize` imports bundled policy preferences, builds
 * the property manager and device, stores the user's id and token, and checks the key store.
 * `downloadCertificate` then runs a two-step bootstrap exchange, and `downloadLicense` fetches and
 * stores a license for a DCF file. Every network step asks the toolkit for a URL and form body,
 * posts it through `postForm` and hands the raw response back to the toolkit. All state lives in
 * one lazily created instance, so `initialize` and `hasKeyStore2` must run before the certificate
 * and license calls. The async methods run those calls on new threads and report the integer code
 * to a listener.
 */
package old.com.nhn.android.nbooks.drm;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.dalrinex.m.authenticate.AuthenticatedToken;
import com.dalrinex.m.bootstrap.BootstrapManager;
import com.dalrinex.m.crypto.certificate.CertificateDecodeException;
import com.dalrinex.m.crypto.certificate.CertificateNotYetValidException;
import com.dalrinex.m.dcf.DCFFile;
import com.dalrinex.m.dcf.DCFManager;
import com.dalrinex.m.dcf.NotDRMFileException;
import com.dalrinex.m.device.Device;
import com.dalrinex.m.device.DeviceIdNullException;
import com.dalrinex.m.http.HttpData;
import com.dalrinex.m.http.HttpResponseFailException;
import com.dalrinex.m.license.InvalidLicenseException;
import com.dalrinex.m.license.LicenseManager;
import com.dalrinex.m.properties.NotSupportArtModeException;
import com.dalrinex.m.properties.PropertyManager;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.naver.epub.api.util.EPubLogger;
import com.naver.series.SeriesApplication;
import com.naver.series.common.drm.IDownloadRequestListener;
import com.naver.series.common.drm.RequestType;
import com.naver.series.core.device.id.DeviceIdGenerator;
import com.naver.series.core.network.okhttp.WebCookieJar;
import com.naver.series.core.remote.interceptor.UserAgent;
import com.naver.series.domain.model.download.DrmType;
import com.nhncorp.nelo2.android.NeloLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import old.com.nhn.android.nbooks.api.utils.BooksHttpLoggingInterceptor;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.utils.DebugLogger;

import org.simpleframework.xml.core.Persister;

import timber.log.Timber;

/**
 * 파수 DRM 시퀀스 처리.
 *
 * @see DRMServiceFactory
 *
 */
public class DalriNexDRMSequences {
	
	/**
	 * Prefix used as the tag for debug, Timber and error logs.
	 */
	private static final String CLASS_NAME = "[DalriNexDRMSequences]";
	
	/**
	 * Created once by `getInstance` and kept for the life of the process.
	 */
	private static DalriNexDRMSequences mSelf;
	
	/**
	 * Application context, used for the assets, the preferences and device id generation.
	 */
	private Context context = SeriesApplication.appContext;
	
	/**
	 * Shared by every post, with a 5-second connect and 15-second read timeout, so a slow server
	 * makes `postForm` return null instead of blocking.
	 */
	private OkHttpClient httpClient;
	
	/**
	 * Set by `initialize` and passed to every toolkit manager this class builds.
	 */
	private Device mDevice;
	
	/**
	 * Toolkit's shared token; `initialize` fills in the user id and auth token before
	 * `hasKeyStore2` builds the bootstrap manager with it.
	 */
	private AuthenticatedToken mAuthenticatedToken;
	
	private PropertyManager mPropertyManager;
	
	/**
	 * Created by `hasKeyStore2`; `downloadCertificate` returns -10 until that has happened.
	 */
	private BootstrapManager mBootstrap;
	
	/**
	 * Pending extras for the next license request only; `buildExtraQuery` reads and clears them.
	 */
	private String [] extraParams = null;
	
	private DalriNexDRMSequences() {
		mAuthenticatedToken = AuthenticatedToken.getInstance();
		this.httpClient = new OkHttpClient.Builder()
				.cookieJar(new WebCookieJar())
				.connectTimeout(5, TimeUnit.SECONDS)
				.readTimeout(15, TimeUnit.SECONDS)
				.addInterceptor(new BooksHttpLoggingInterceptor())
				.build();
	}

	/**
	 * Synchronized so that two threads making the first call still share one instance.
	 */
	public static synchronized DalriNexDRMSequences getInstance() {
		if (mSelf == null) {
			mSelf = new DalriNexDRMSequences();
		}
		
		return mSelf;
		
	}

	/**
	 * 입력 받은 url에 입력된 value 값의 http 요청을 보낸다.
	 * @param url
	 * @param value
	 * @return
	 */
	private String postForm(String url, String value) {
		// Returns the response body as text, or null on any failure such as a timeout or an
		// unreachable host; callers pass that null on to the toolkit.
		String stringResult = null;
		Response httpResult = null;
		try {
			RequestBody requestBody = RequestBody.create(
					MediaType.parse("application/x-www-form-urlencoded"), value);
			Request request = new Request.Builder().url(url)
					.addHeader(UserAgent.INSTANCE.getHeaderName(), UserAgent.INSTANCE.getUserAgent())
					.post(requestBody).build();
			httpResult = FirebasePerfOkHttpClient.execute(httpClient.newCall(request));
			// The body bytes are decoded with the platform default charset.
			stringResult = new String(httpResult.body().bytes());
			DebugLogger.verbose(CLASS_NAME, "header : " + httpResult.headers().toString());
		} catch (Exception e) {
			// Headers are logged only when a response arrived before the failure.
			String httpResultStr = "";
			if (httpResult != null && httpResult.headers() != null) {
				httpResultStr = httpResult.headers().toString();
			}
			Timber.tag(CLASS_NAME).e(new DRMServiceFactory.DRMLicenseException(e), "loginId : " + LogInHelper.getInstance().getLoginUserId() + ", header : " + httpResultStr);
			DebugLogger.warning(CLASS_NAME, e.getMessage());
		}

		return stringResult;
	}
	
	/**
	 * Joins the pending extras by position, so {"abc", "true"} becomes "etc1=abc&etc2=true";
	 * returns null when none are pending.
	 */
	private String buildExtraQuery() {
		if (this.extraParams == null) return null;
		StringBuffer extra = new StringBuffer();
		for (int i = 0; i < this.extraParams.length; i++) {
			extra.append("etc" + (i + 1) + "=" + this.extraParams[i]);
			if(i < this.extraParams.length - 1) extra.append("&");
		}
		// Cleared here so the extras are sent with exactly one license request.
		this.extraParams = null;
		return extra.toString();
	}

	/**
	 * Copies the bundled XML asset into the "dalrinexMobileDRMPref" preferences, unless the stored
	 * version equals the asset's. The default "-1" forces an import on first run. Returns false
	 * only when reading or parsing throws.
	 */
	private boolean importDrmPreferences() {
		final AssetManager assetManager = this.context.getResources().getAssets();
		final SharedPreferences sp = this.context.getSharedPreferences("dalrinexMobileDRMPref", Context.MODE_PRIVATE);
		final SharedPreferences.Editor e = sp.edit();

		boolean result = false;

		try (InputStream is = assetManager.open("dalrinexMobileDRMPref.xml", AssetManager.ACCESS_BUFFER)) {
			// The XML is parsed into string maps, and each value is converted to its preference
			// type only when it is written.
			final DalriNexDRMInfo item = new Persister().read(DalriNexDRMInfo.class, is);

			// 버전이 같으면 넘긴다.
			if (TextUtils.equals(
					item.stringMap.get("version"),
					sp.getString("version", "-1"))) {
				// A missing asset version never equals the stored value or the "-1" default, so
				// such an asset is imported on every call.
				return true;
			}

			// 데이터 업데이트
			if (item.stringMap != null && item.stringMap.size() > 0) {
				// Iterates over a copy of the entries.
				for (Map.Entry<String, String> entry : new ArrayList<>(item.stringMap.entrySet())) {
					e.putString(entry.getKey(), entry.getValue());
				}
			}

			if (item.booleanMap != null && item.booleanMap.size() > 0) {
				for (Map.Entry<String, String> entry : new ArrayList<>(item.booleanMap.entrySet())) {
					// `parseBoolean` gives false for anything except "true", in any letter case.
					e.putBoolean(entry.getKey(), Boolean.parseBoolean(entry.getValue()));
				}
			}

			if (item.intMap != null && item.intMap.size() > 0) {
				for (Map.Entry<String, String> entry : new ArrayList<>(item.intMap.entrySet())) {
					// A non-numeric value throws here; the catch then returns false and none of
					// the edits are applied, because `apply` is never reached.
					e.putInt(entry.getKey(), Integer.parseInt(entry.getValue()));
				}
			}

			// `apply` updates the in-memory preferences at once and writes them to disk in the
			// background.
			e.apply();

			return true;
		} catch (Exception ex) {
			DebugLogger.error(CLASS_NAME, ex.getMessage());
			NeloLog.j(new DRMServiceFactory.DRMLicenseException(ex), "", "LoginId : " + LogInHelper.getInstance().getLoginUserId());
		}

		// Reached only after an exception, so `result` is still false.
		return result;
	}

	/**
	 * 입력된 경로의 라이센스를 제거한다.
	 * @param filePath 라이센스를 제거하고자 하는 파일경로(DCF)
	 */
	public void deleteLicense2(String filePath) {
		// Does nothing before `initialize` has set the property manager, or when no path is given.
		if (filePath == null || mPropertyManager == null) {
			return;
		}
		
		DCFFile file = new DCFFile(filePath);
		
		try {
			// Built without an extra query; failures are only logged, so the caller cannot tell
			// whether the license was removed.
			LicenseManager license = new LicenseManager(file,
							mPropertyManager, mAuthenticatedToken, mDevice, null);
			license.deleteLicense();
		} catch(Exception e) {
			NeloLog.error(new DRMServiceFactory.DRMLicenseException(e), "", "loginId : " + LogInHelper.getInstance().getLoginUserId());
			DebugLogger.warning(CLASS_NAME, "deleteLicense() failed!!!");
			DebugLogger.warning(CLASS_NAME, "fileName=" + filePath);
			DebugLogger.warning(CLASS_NAME, e.getMessage());
		}
	}
	
	public java.util.Date getLicenseExpiredDate(String fileName) {
		// Null until initialize has set mPropertyManager, or when the toolkit throws.
		java.util.Date retValue = null;

		if (mPropertyManager == null) {
			return retValue;
		}

		try {
			DCFFile dcfFile = new DCFFile(fileName);
			LicenseManager licMgr = new LicenseManager(dcfFile, mPropertyManager, mAuthenticatedToken, mDevice, null);
			retValue = licMgr.getLicenseExpireDate();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return retValue;
	}

	/**
	 * Passes whatever `initialize` stored and returns null when the toolkit constructor throws.
	 */
	public DCFManager createDcfManager() {
		try {
			return new  DCFManager(mPropertyManager, mAuthenticatedToken, mDevice, null);
		} catch (Exception e) {
			NeloLog.j(new DRMServiceFactory.DRMLicenseException(e), "", "loginId : " + LogInHelper.getInstance().getLoginUserId());
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Bootstrap의 인증서를 다운로드한다.
	 * @return 다운로드 결과(0:성공, -1:실패, -10:초기화되지 않음 또는 URL 오류)
	 */
	public int downloadCertificate() {
		Timber.tag(CLASS_NAME).i("startDownloadCertificate()");
		int result = -10;
		
		if (mPropertyManager == null || mBootstrap == null) {
			Timber.tag(CLASS_NAME).e(new DRMServiceFactory.DRMLicenseException("mPropertyManager or mBootstrap is null"));
			return result;
		}
		
		// The body runs exactly once; the loop only groups the steps.
		do{
			try {
				/**
				 * 인증서 발급을 위한 인증URL생성
				 */
				HttpData httpData = mBootstrap.getHttpInitQuery();
				String url = httpData.getUrl();

				Timber.tag(CLASS_NAME).i("startDownloadCertificate url=" + url);
				
				/** 파수 서버에 전송할 등록 QueryString 생성 및 POST 요청 실행 */
				String strInitReq = httpData.getRequest();
				String strInitRes = null;
				
				Timber.tag(CLASS_NAME).d("startDownloadCertificate strInitReq=" + strInitReq);
				
				// A failed post yields null, which is still passed to the toolkit in the next
				// step.
				strInitRes = postForm(url, strInitReq);
				
				Timber.tag(CLASS_NAME).d("startDownloadCertificate strInitRes=" + strInitRes);
				
				/** 
				 * Response가 Success인 경우 KeyStore 정보를 요청하기 위한 인증키 URL을 생성한다.
				 */
				
				httpData  = mBootstrap.getHttpKeyRequestQuery(strInitRes);
				String httpKeyUrl = httpData.getUrl();
				Timber.tag(CLASS_NAME).d("startDownloadCertificate keyUrl : " + httpKeyUrl);
				
				/** 파수 서버에 전송할 Key 요청 QueryString 생성 및 POST 요청 실행 */
				String strKeyReq = httpData.getRequest();
				Timber.tag(CLASS_NAME).d("startDownloadCertificate strKeyReq : " + strKeyReq);
				
				String strKeyRes = null;
				strKeyRes = postForm(httpKeyUrl, strKeyReq);
				
				Timber.tag(CLASS_NAME).d("startDownloadCertificate strKeyRes : " + strKeyRes);

				/**
				 * Key Response 처리 단계
				 */
				try {
					// Hands the key response to the toolkit; the rethrow lets the general catch
					// set -1 after the raw response has been logged.
					mBootstrap.setHttpKeyResponse(strKeyRes);
				} catch (Exception e) {
					Timber.tag(CLASS_NAME).e("startDownloadCertificate setHttpKeyResponse error. strKeyRes=" + strKeyRes);
					throw e;
				}
				
				Timber.tag(CLASS_NAME).d("startDownloadCertificate setHttpKeyResponse complete");
				
				// Set only when both posts and all three toolkit steps finished without throwing.
				result = 0;
				
			} catch (MalformedURLException e) {
				e.printStackTrace();
				Timber.e(new DRMServiceFactory.DRMLicenseException(e));
			} catch (HttpResponseFailException e) {
				DebugLogger.error(CLASS_NAME, "startDownloadCertificate() HttpResponseFailException error code : "+ e.getErrorReason());

				e.printStackTrace();
				Timber.e(new DRMServiceFactory.DRMLicenseException(e));
				result = -1;
			}catch(Exception e) {
				e.printStackTrace();
				Timber.e(new DRMServiceFactory.DRMLicenseException(e));
				result = -1;
			}
			
		}while(false);

		Timber.tag(CLASS_NAME).d("startDownloadCertificate() result = " + result);
		
		return result;
	}
	
	/**
	 * Bootstrap 인증이 완료되었는지 check
	 * @return 1 인증된 경우, -11 인증되지 않은 경우
	 */
	public int hasKeyStore2() {
		// Stays -10 when not initialized, and also when the general catch below runs, because that
		// catch does not change it.
		int value = -10;
		if (mPropertyManager == null) {
			NeloLog.j(new Exception("DownloadCertificateAndHasKeyStoreFail"), "", "hasKeyStore() fail, cause mPropertyManager == null, loginId = " + LogInHelper.getInstance().getLoginUserId()
					+ ", deviceId = " + DeviceIdGenerator.INSTANCE.generateDeviceId(SeriesApplication.appContext, "com.nhn.android.nbooks"));
			return value;
		}

		try {
			// A new bootstrap manager is built on every call, replacing the one
			// `downloadCertificate` will use.
			mBootstrap = new BootstrapManager(mPropertyManager, mAuthenticatedToken, mDevice);
			// 1 only when the key store both exists and passes its check; otherwise -11.
			value = (mBootstrap.hasKeyStore() && mBootstrap.checkKeyStore())?1:-11;
		} catch (CertificateDecodeException e) {
			// -2 marks a certificate the toolkit could not decode.
			value = -2;
		} catch (CertificateNotYetValidException e) {
			NeloLog.Q(e, "", "KeyStore is not yet valid, but KeyStore is available. loginId = " + LogInHelper.getInstance().getLoginUserId()
					+ ", deviceId = " + DeviceIdGenerator.INSTANCE.generateDeviceId(SeriesApplication.appContext, "com.nhn.android.nbooks"));
			// A key store that is not yet valid is still reported as usable.
			value = 1;
		} catch (Exception e) {
			NeloLog.j(e, "", "hasKeyStore() fail, cause Exception, loginId = " + LogInHelper.getInstance().getLoginUserId()
					+ ", deviceId = " + DeviceIdGenerator.INSTANCE.generateDeviceId(SeriesApplication.appContext, "com.nhn.android.nbooks"));
		}
		EPubLogger.debug(CLASS_NAME, "hasKeyStore value : " + value);
		return value;
	}

	/**
	 * 입력된 경로에 라이센스 유무를 체크한다.
	 * @param filePath 라이센스를 확인하고자 하는 파일경로(DCF)
	 */
	public int checkLicenseStatus(String filePath) {

		// Codes: 2 means a license exists and passes its check, -22 means there is no license or
		// its file is missing, and -21 covers a failing check or any toolkit error.
		int status = -21;

		try {

			DCFFile file = new DCFFile(filePath);
			LicenseManager license = new LicenseManager(file,
					mPropertyManager, mAuthenticatedToken, mDevice, null);
			try {
				if (license.hasLicense()) {
					// check license duration
					if(license.checkLicense()){
						status = 2;
					}
				} else {
					status = -22;
				}
			} catch (FileNotFoundException e) {
				Timber.tag("DRM").e(e, "license file not found.");
				status = -22;
			} catch (Exception e) {
				Timber.tag("DRM").e(e, "license check error.");
			}

		} catch(Exception e) {
			Timber.tag("DRM").e(e, "license manager error.");
		}

		return status;
	}
	
	/**
	 * DRM 모듈을 초기화한다.
	 * @param loginKey 
	 * @param cookieValue 
	 * @return 키스토어 확인 결과, 초기화 실패 시 음수 오류 코드
	 */
	public int initialize(final String loginKey, final String cookieValue) {
		// The device id is generated for a fixed package name, so it is the same id that the error
		// logs report.
		final String deviceId = DeviceIdGenerator.INSTANCE.generateDeviceId(context, "com.nhn.android.nbooks");

		// DRM 정책과 인증서버를 내장하고 있는 DRM preference를 DRM assets에서 읽어들인다.
		if(importDrmPreferences() == false)
			return -10;
		// The preference import above has already succeeded; if it fails, -10 is returned before
		// any state is set.
		try {
			mPropertyManager = PropertyManager.getInstance(context);
			mDevice = new Device(deviceId, false);
		} catch (NotSupportArtModeException e) {
			NeloLog.j(new DRMServiceFactory.DRMLicenseException(e), "", "loginId : " + LogInHelper.getInstance().getLoginUserId());
			e.printStackTrace();
			return -13;
		} catch (DeviceIdNullException e) {
			NeloLog.j(new DRMServiceFactory.DRMLicenseException(e), "", "loginId : " + LogInHelper.getInstance().getLoginUserId());
			e.printStackTrace();
			// -13 and -12 tell apart an unsupported runtime mode and a missing device id.
			return -12;
		}

		// The token must be filled before `hasKeyStore2`, which builds the bootstrap manager with
		// it.
		mAuthenticatedToken.setUserId(loginKey);
		mAuthenticatedToken.setAuthToken(cookieValue);

		// The result is 1, -11, -2 or -10, as decided by `hasKeyStore2`.
		return hasKeyStore2();
	}
	
	/**
	 * 실제 라이센스 요청을 전송하는 부분
	 */
	public int requestLicenseCode(String fileName) {
		// Only the code is kept; the error reason in the result is dropped.
		LicenseDownloadResult reqResult = downloadLicense(fileName);
		return reqResult.getResultCode();
	}
	
	/**
	 * The listener is called later on the worker thread with request number 0 and the bootstrap
	 * result.
	 */
	public void startDrmInitAsync(IDownloadRequestListener listener) {
		DrmInitThread drmInitThread = new DrmInitThread(listener);
		drmInitThread.start();
		notifyListener(listener);
	}
	
	public void requestLicenseAsync(int requestNo, String fileName, IDownloadRequestListener listener) {
		LicenseRequestThread requestThread = new LicenseRequestThread(requestNo, fileName, listener);
		requestThread.start();
		notifyListener(listener);
	}
	
	// 요청 시작 시점의 알림 훅, 현재는 아무 동작도 하지 않는다.
	private void notifyListener(IDownloadRequestListener listener) {
	}
	
	/**
	 * 실제 라이센스 요청을 전송하는 부분
	 */
	public LicenseDownloadResult downloadLicense(String filePath) {
		Timber.tag(DalriNexDRMSequences.class.getName());
		// -10 is returned when `initialize` has not run and stays for a malformed URL.
		int result = -10;
		
		if (mPropertyManager == null) {
			Timber.e(new DRMServiceFactory.DRMLicenseException());
			return LicenseDownloadResult.ofCode(result);
		}
		
		DCFFile file = new DCFFile(filePath);
		
		// `buildExtraQuery` is called while the manager is built, so pending extras are used up
		// even if the request fails later.
		try {
			// etc=value 형식
			LicenseManager license = new LicenseManager(file, mPropertyManager, mAuthenticatedToken, mDevice, buildExtraQuery());
			
			// 파수 라이브러리에서 produced된 URL정보를 이용하여 서버와 요청/응답통신 실시.
			// 라이센스 인증을 위한 URL생성
			HttpData httpRequestData = license.getHttpLicenseRequest();
			String httpRequestUrl = httpRequestData.getUrl();
			// 라이센스 인증을 위한 QueryString 생성
			String strParam = httpRequestData.getRequest();
			
			// 라이센스 획득을 위한 POST 송신
			String responseStr = postForm(httpRequestUrl, strParam);
			String errResult = "";
			try {
				// 수신된 응답을 toolkit에 다시 전달하여 DCF에 라이센스 저장
				license.setHttpLicenseResponse(responseStr);
				// 0 only when the toolkit accepted the server response and stored the license.
				result = 0;
				
			} catch (InvalidLicenseException ilException) {
				// A blank reason from the toolkit becomes null.
				errResult = LicenseDownloadResult.normalizeReason(
						ilException.getErrorReason());
				Timber.e(
					new DRMServiceFactory.DRMLicenseException(ilException),
					"errorReason : " + errResult + ", result : " + responseStr
					+ ", fileName : " + filePath + ", deviceId : "
					+ DeviceIdGenerator.INSTANCE.generateDeviceId(SeriesApplication.appContext, "com.nhn.android.nbooks")
				);

				// Both rejected licenses and failed HTTP responses return -21 together with the
				// reason.
				result = -21;
				return LicenseDownloadResult.ofCodeAndReason(result, errResult);
			} catch (HttpResponseFailException exception) {
				errResult = LicenseDownloadResult.normalizeReason(
						exception.getErrorReason());
				Timber.e(
						new DRMServiceFactory.DRMLicenseException(exception),
						"errorReason : " + errResult + ", result : " + responseStr
								+ ", fileName : " + filePath
				);

				result = -21;
				return LicenseDownloadResult.ofCodeAndReason(result, errResult);
			}
		} catch (MalformedURLException e) {
			Timber.e(new DRMServiceFactory.DRMLicenseException(e));
		} catch (NotDRMFileException e) {
			Timber.e(new DRMServiceFactory.DRMLicenseException(e));
			// -23 marks a file that the toolkit does not recognise as DRM content.
			result = -23;
		} catch (Exception e) {
			// For any other failure the log records whether the file exists and its size; the code
			// is -9.
			File dcfFile = new File(filePath);
			long length = 0L;
			if(dcfFile.exists()) {
				length = dcfFile.length();
			}
			
			Timber.e(new DRMServiceFactory.DRMLicenseException(e), "path : " + filePath + ", isExist : "+ dcfFile.exists() + ", size : " + length);
			result = -9;
		}
		
		return LicenseDownloadResult.ofCode(result);
	}

	/**
	 * Queues {extra, "true"}, so the request carries "etc1=<extra>&etc2=true".
	 */
	public LicenseDownloadResult downloadLicenseWithExtra(String fileName, String extra) {
		String[] extras = new String[2];
		extras[0] = extra; //key
		extras[1] = "true"; //value
		setExtraParams(extras);
		return downloadLicense(fileName);
	}
	
	/**
	 * 라이센스 요청할때 추가되어야할 파라메터 등록
	 * @param params [etc1=, etc2=, ...]
	 */
	public void setExtraParams(String [] params) {
		// A null argument leaves any earlier pending extras in place.
		if (params == null) 
			return;
		
		// The array is copied, so later changes to the caller's array do not change the query.
		this.extraParams = new String[params.length];
		System.arraycopy(params, 0, this.extraParams, 0, params.length);
	}
	
	class DrmInitThread extends Thread {
		IDownloadRequestListener listener;
		
		public DrmInitThread(IDownloadRequestListener iDownloadRequestListener) {
			this.listener = iDownloadRequestListener;
		}

		@Override
		public void run() {
			int resultCode = downloadCertificate();
			if (this.listener != null) {
				this.listener.onDrmRequest(DrmType.DALRINEX, 0, resultCode, RequestType.BOOTSTRAP);
			}
		}
		
	}
	
	class LicenseRequestThread extends Thread {
		IDownloadRequestListener listener;
		int requestId = 0;
		String fileName = null;
		
		public LicenseRequestThread(int requestNo, String filePath, IDownloadRequestListener requestListener) {
			this.fileName = filePath;
			this.requestId = requestNo;
			this.listener = requestListener;
		}

		@Override
		public void run() {
			// A missing path is reported as -9 without calling the toolkit.
			if(this.fileName == null) {
				if(this.listener != null) {
					this.listener.onDrmRequest(DrmType.DALRINEX, this.requestId, -9, RequestType.LICENSE);
				}
				return;
			}
			
			// Runs on this worker thread, and the listener is then called on the same thread.
			int result = requestLicenseCode(this.fileName);
			if(this.listener != null) {
				this.listener.onDrmRequest(DrmType.DALRINEX, this.requestId, result, RequestType.LICENSE);
			}
		}
	}
}
