package com.dalrinex.m.policy;

import com.dalrinex.m.Native;
import com.dalrinex.m.authenticate.AuthenticatedToken;
import com.dalrinex.m.device.Device;
import com.dalrinex.m.http.HttpData;
import com.dalrinex.m.http.HttpRequestFailException;
import com.dalrinex.m.http.HttpResponseFailException;
import com.dalrinex.m.http.NullQueryValueException;
import com.dalrinex.m.keystore.KeyStoreManager;
import com.dalrinex.m.properties.NoDomainMapException;
import com.dalrinex.m.properties.PropertyManager;
import com.dalrinex.m.util.Base64;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

/**
 * 회사 정책을 다루는 모듈<br>
 * 회사 정책은 Policy 서버에 요청하여 관리한다.
 */
public class PolicyManager
{
	/**
	 * 클라이언트가 가지고 있는 회사 정책에 대한 정보를 처리한다. (Version Code 확인)<br>
	 * 클라이언트가 가지고 있는 회사정책이 최신이 아닐 경우, Policy 서버에 회사정책을 요청하고 이를 갱신한다.<br>
	 * Policy가 최신일 경우, Watermark 파일이 있는지 확인하고, 없다면 Policy 서버로 요청하여 가져온다.
	 * 
	 * @param rivision 비교할 회사정책 Version Code
	 * @throws PolicyXmlException 회사정책 xml문서의 마크업 구조 또는 문법 오류
	 * @throws IOException I/O 시스템 오류
	 * @throws HttpRequestFailException 서버 요청 실패
	 * @throws HttpResponseFailException 서버 응답 실패
	 * @throws NullQueryValueException 서버 요청 쿼리 값 없음
	 */
	public void doProcess(long rivision) throws PolicyXmlException, IOException, HttpRequestFailException, HttpResponseFailException, NullQueryValueException
	{
		// A revision of 0 skips the check entirely. mPol starts null and is set only by
		// loadPolicy, so this does nothing until a policy has been loaded through
		// loadPolicyWithVerifying.
		if (rivision == 0 || mPol == null || mPolStore == null)
			return;
		try {
			/**
			 * 내부에 Policy가 있고 Revision 값이 최신이며 Watermark 파일이 존재하는 경우에는 요청하지 않는다.
			 */
			if (mPolStore.hasPolicy()) {
				loadPolicy();
				// A current revision is not enough: if the watermark image file is missing, the
				// whole policy is fetched again.
				if (mPol.getRivision() >= rivision && mPolStore.existWatermarkImageFile(mPol)) {
					return;
				}
			}
			/**
			 * 서버에 요청한 정책을 응답한 데이터를 생성한다.
			 */
			byte[] bytesHttpPolResp = mPolHttp.requestForBytes(mAuthToken, mDevice);
			// The response bytes are decoded with the platform default charset.
			this.setHttpPolicyResponse(new String(bytesHttpPolResp));
		} catch (PolicyXmlException e) {
			/**
			 * This Policy file is broken.
			 */
			mPolStore.deletePolicy();
			// The stored policy is deleted so that the next call fetches it again. This also
			// covers a response that setHttpPolicyResponse has just saved but cannot parse.
			throw e;
		}
	}

	/**
	 * 클라이언트가 가지고 있는 회사 정책에 대한 정보를 처리한다. (Version Code 확인)<br>
	 * 클라이언트가 가지고 있는 회사정책이 최신이 아닐 경우, Policy 서버에 회사정책을 요청하고 이를 갱신한다.
	 * 
	 * @param revision 비교할 회사정책 Version Code
	 * @param bCheckRevision rivision으로 Version Code를 체크하는지 여부
	 * @throws PolicyXmlException 회사정책 xml문서의 마크업 구조 또는 문법 오류
	 * @throws IOException I/O 시스템 오류
	 * @throws HttpRequestFailException 서버 요청 실패
	 * @throws HttpResponseFailException 서버 응답 실패
	 */
	public void doProcess(long revision, boolean bCheckRevision) throws PolicyXmlException, IOException, HttpRequestFailException, HttpResponseFailException, NullQueryValueException
	{
		if (mPol == null || mPolStore == null)
			return;
		try {
			if (!bCheckRevision) {
				/** Watermark 파일만 체크한다. */
				if (mPolStore.hasPolicy()) {
					loadPolicy();
					// Only policies below version 1.2 keep a separate watermark image file,
					// matching getWatermarkImagePath.
					if (mPol.getVersion() < 1.2) {
						mPolStore.existWatermarkImageFile(mPol);
					}
				}
			} else {
				// The revision check only applies when bCheckRevision is set, so a revision of 0
				// returns only on this branch.
				if (revision == 0)
					return;
				if (mPolStore.hasPolicy()) {
					loadPolicy();
					if (mPolStore != null) {
						if (mPol.getRivision() >= revision) {
							if (mPol.getVersion() < 1.2) {
								mPolStore.existWatermarkImageFile(mPol);
							}
							return;
						}
					}
				}
				byte[] bytesHttpPolResp = mPolHttp.requestForBytes(mAuthToken, mDevice);
				this.setHttpPolicyResponse(new String(bytesHttpPolResp));
			}
		} catch (PolicyXmlException e) {
			/**
			 * This Policy file is broken.
			 */
			mPolStore.deletePolicy();
			throw e;
		}
	}

	private String mUrl = null;
	private PolicyHttp mPolHttp = null;
	private PolicyStore mPolStore = null;
	private PropertyManager mProp;
	private AuthenticatedToken mAuthToken;
	private Device mDevice;
	private Policy mPol = null;
	private boolean mIsVerify = false;

	/**
	 * 구성 정보를 담는 PropertyManage 객체, 사용자 정보를 담는 AuthenticatedToken 객체와 단말 정보를 담는 Device
	 * 객체를 입력으로 받아들여 Policy Server 와 통신하며 사용자의 Policy 를 갱신하기 위해 필요한 Policy Store 와 Policy Http 객체를
	 * 생성한다.
	 * 
	 * @param prop 구성 정보를 담는 PropertyManage 객체
	 * @param authToken 사용자 정보를 담는 AuthenticatedToken 객체
	 * @param device 단말 정보를 담는 Device 객체
	 * @throws NoDomainMapException Policy Server URL 을 얻어올 수 없는 경우
	 * @throws MalformedURLException Policy Server URL 문법 오류
	 */
	public PolicyManager(PropertyManager prop, AuthenticatedToken authToken, Device device) throws NoDomainMapException, MalformedURLException
	{
		mProp = prop;
		mAuthToken = authToken;
		mDevice = device;

		mUrl = mProp.getPolicyUrl(null);
		if (mUrl == null || mUrl.length() == 0)
			throw new NoDomainMapException("Can not get domain map to set policy server URL.");
		// The store is opened per user, keyed by the token's user id.
		mPolStore = new PolicyStore(mProp, mAuthToken.getUserId());
		mPolHttp = new PolicyHttp(mUrl, mProp);
	}

	/**
	 * A missing policy surfaces as FileNotFoundException, an IOException. The PolicyXmlException
	 * handlers in doProcess therefore do not delete anything in that case.
	 */
	private void loadPolicy() throws PolicyXmlException, IOException
	{
		mPol = mPolStore.getPolicy();
		if (mPol == null)
			throw new FileNotFoundException();
	}

	/**
	 * Policy 가 등록되어 있는 경우, 확장 파일 목록을 Policy 파일로부터 얻어온다.
	 * 
	 * @return 확장 파일 목록
	 * @throws PolicyXmlException Policy XML 문서의 마크업 구조 또는 문법 에러
	 * @throws IOException I/O 시스템 오류
	 * @throws PolicySignatureException 회사보안 정책 서명 검증 관련 오류
	 */
	public String getExtFiles() throws PolicyXmlException, IOException, PolicySignatureException
	{
		loadPolicyWithVerifying();
		return mPol.getExtFiles();
	}

	/**
	 * Policy Server URL 과 결합되어 Policy 를 요청하는 Http 메시지를 생성하여 반환한다.
	 * 
	 * @return Policy 를 요청하는 Http 메시지와 Policy Server URL 을 담는 HttpData 객체
	 * @throws NullQueryValueException 서버 요청 쿼리 값 없음
	 */
	public HttpData getHttpPolicyRequest() throws NullQueryValueException
	{
		String query = mPolHttp.getPolicyRequestQuery(mAuthToken, mDevice);
		HttpData result = new HttpData(mUrl, query);
		return result;
	}

	/**
	 * 현재 로드된 Policy 객체를 얻어온다.
	 * 
	 * @return 로드된 Policy 객체, 없으면 {@code null}
	 */
	public Policy getPolicy()
	{
		return mPol;
	}

	/**
	 * Policy 가 등록되어 있는 경우, Policy 의 로그인 유효시간을 Policy 파일로부터 얻어온다.
	 * 
	 * @return Policy 의 로그인 유효시간
	 * @throws PolicyXmlException Policy XML 문서의 마크업 구조 또는 문법 에러
	 * @throws IOException I/O 시스템 오류
	 * @throws PolicySignatureException 회사보안 정책 서명 검증 관련 오류
	 */
	public long getPolicyTimeout() throws PolicyXmlException, IOException, PolicySignatureException
	{
		loadPolicyWithVerifying();
		return mPol.getLoginTimeout();
	}

	/**
	 * 정책에서 기본적으로 사용하는 워터마크 이미지 파일이 있을 경우 파일의 경로를 얻어온다<br>
	 * 
	 * @return WaterMarkImage 경로, 정책 버전이 1.2 이상이면 {@code null}
	 */
	public String getWatermarkImagePath() throws IOException, PolicyXmlException, PolicySignatureException, NoWatermarkFileException
	{
		String filepath = null;
		loadPolicyWithVerifying();
		// Version 1.2 and later policies have no image file, so callers get null rather than an
		// exception.
		if (mPol.getVersion() >= 1.2)
			return null;
		filepath = mPolStore.getWatermarkImageFilePath(mPol);
		File fd = new File(filepath);
		// Below 1.2 a missing file is an error, not a null path.
		if (!fd.exists()) {
			throw new NoWatermarkFileException();
		}
		return filepath;
	}

	/**
	 * Policy 저장 디렉토리에 Policy 가 저장되어 있는지 여부를 검사한다.
	 * 
	 * @return Policy 가 저장되어 있으면 {@code true}, 그렇지 않으면 {@code false}
	 */
	public boolean hasPolicy()
	{
		return mPolStore.hasPolicy();
	}

	/**
	 * Policy 저장 디렉토리에 저장된 Policy 를 로드하고,<br>
	 * 전자서명을 검증하여 오류가 없으면 검증 완료 상태로 관리한다.
	 * 
	 * @throws PolicyXmlException Policy XML 문서의 마크업 구조 또는 문법 에러
	 * @throws IOException I/O 시스템 오류
	 * @throws PolicySignatureException 회사보안 정책 서명 검증 관련 오류
	 */
	public void loadPolicyWithVerifying() throws PolicyXmlException, IOException, PolicySignatureException
	{
		// Verification runs at most once per instance. mIsVerify is never cleared, so a policy
		// reloaded later by doProcess or setHttpPolicyResponse is not verified again here.
		if (mIsVerify == false) {
			KeyStoreManager ksMan = new KeyStoreManager(mProp);
			loadPolicy();
			// The decoded id only selects the certificate; verifyPolicy receives the id still
			// Base64-encoded.
			byte[] signatureId = Base64.decode(mPol.getSignatureId());
			Native.verifyPolicy(mPol.getTbsPolicyDigest(), mPol.getSignatureId(), mPol.getSignatureVal(), ksMan.loadLicenseCertificate(signatureId), mDevice.getDeviceSecret().getBytes());
			// The result is read from Native.getErrorCode after the call. Code 1 deletes the
			// stored policy before throwing, 401 throws and keeps it, and any other code is
			// accepted.
			if (Native.getErrorCode() == 1) {
				mPolStore.deletePolicy();
				throw new IOException("Invalid Argument.");
			}
			if (Native.getErrorCode() == 401) {
				throw new PolicySignatureException();
			}
			mIsVerify = true;
		}
	}

	/**
	 * Policy Server 로부터의 Http 응답을 검사한 후,<br>
	 * 오류가 없는 경우 Policy 저장 디렉토리에 새로운 Policy 를 등록하고 로드한다.
	 * 
	 * @param httpPolResp Policy Server 로부터의 Http 응답
	 * @throws HttpResponseFailException Http 응답에 있는 결과 코드가 성공이 아닌 경우 및 실패 사유
	 * @throws IOException I/O 시스템 오류
	 * @throws PolicyXmlException Policy XML 문서의 마크업 구조 또는 문법 에러
	 */

	public void setHttpPolicyResponse(String httpPolResp) throws HttpResponseFailException, IOException, PolicyXmlException
	{
		String err = null;
		if (httpPolResp == null)
			throw new HttpResponseFailException();
		if (httpPolResp.startsWith("null"))
			throw new HttpResponseFailException();

		if (httpPolResp.startsWith("resultCode")) {
			// The error text is everything after the first '='; "resultCode=500" gives "500".
			// Without '=' indexOf returns -1, so err is the whole response.
			err = httpPolResp.substring(httpPolResp.indexOf("=") + 1);
			throw new HttpResponseFailException("server error returned", err);
		}

		// Nothing is stored unless a policy was already loaded into mPol.
		if (mPol != null && mPolStore != null) {
			mPolStore.setPolicy(httpPolResp.getBytes());
			loadPolicy();
			// This is an exact comparison, so only a policy at exactly 1.0 writes its image file
			// here.
			if (mPol.getVersion() == 1.0) { // 버전 1.0 정책은 워터마크 이미지 파일을 저장한다
				mPolStore.setWatermarkImageFile(mPol);
			}
		}
	}
}
