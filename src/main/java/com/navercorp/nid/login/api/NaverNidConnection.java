/*
 * Lets older instance and static NID calls keep working by forwarding them to NidRepository. The
 * confident-id check adapts the caller's CheckConfidentIdCallback to the repository's
 * NidCheckConfidentIdCallback. It turns each DTO it gets into a ResponseData that holds the DTO as
 * JSON text. The other methods return the repository's ResponseData unchanged.
 */
package com.navercorp.nid.login.api;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.navercorp.nid.login.api.callback.CheckConfidentIdCallback;
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack;
import com.navercorp.nid.login.api.model.ResponseData;
import com.navercorp.nid.login.network.callback.NidCheckConfidentIdCallback;
import com.navercorp.nid.login.network.model.CheckConfidentIdDto;
import com.navercorp.nid.login.network.repository.NidRepository;

import java.util.List;

@Keep
public class NaverNidConnection extends CommonConnection {
    private static final String TAG = "NaverNidConnection";
    private static final String consumerKey = "YOUR_CONSUMER_KEY";
    private static final String consumerSecret = "YOUR_CONSUMER_SECRET";

    /**
     * Behaves like the full overload with isCacheApplied false.
     */
    @Deprecated
    public ResponseData requestCheckConfidentId(Context context, List<String> deviceIdAvailable, boolean isForceRequest, final CheckConfidentIdCallback callback) {
        return this.requestCheckConfidentId(context, false, deviceIdAvailable, isForceRequest, callback);
    }

    @Deprecated
    public ResponseData requestCheckConfidentId(Context context, boolean isCacheApplied, List<String> deviceIdAvailable, boolean isForceRequest, final CheckConfidentIdCallback callback) {
        // The adapter exists only when a callback is given; with a null callback the repository
        // gets null, and only the return value carries the outcome.
        CheckConfidentIdDto dto = NidRepository.checkConfidentId(context, isCacheApplied, deviceIdAvailable, isForceRequest, callback != null ? new NidCheckConfidentIdCallback() {
            @Override
            public final void onExceptionOccurred2(Throwable e) {
                super.onExceptionOccurred2(e);
                // Only Exception subclasses are forwarded, so an Error reaches the parent hook but
                // not the caller's callback.
                if (e instanceof Exception) {
                    callback.onExceptionOccured((Exception)e);
                }
            }

            @Override
            public final void onRequestStart2() {
                super.onRequestStart2();
                callback.onRequestStart();
            }

            @Override
            public final void onResult2(CheckConfidentIdDto dto) {
                super.onResult2(dto);
                // Each override calls its parent first and then the caller's callback; here the
                // DTO is serialized with Gson into mContent, so the caller reads JSON text and not
                // the DTO.
                ResponseData data = new ResponseData();
                data.mContent = new Gson().toJson(dto);
                callback.onResult(data);
            }
        } : null);
        // The direct return value is built the same way; Gson turns a null DTO into the text null,
        // not into empty content.
        ResponseData responseData = new ResponseData();
        responseData.mContent = new Gson().toJson(dto);
        return responseData;
    }

    /**
     * versionCode moves ahead of the callback in the repository call.
     */
    @Deprecated
    public static ResponseData refreshCookie(Context context, String deviceFlag, boolean isForceReissueDeviceId, String csrfToken, CommonConnectionCallBack callback, int versionCode) {
        return NidRepository.refreshCookie(context, deviceFlag, isForceReissueDeviceId, csrfToken, versionCode, callback);
    }

    @Deprecated
    public ResponseData requestOtnNumber(Context context, int deviceIntegrityApiType, boolean isSecondaryAuthProcess, CommonConnectionCallBack callback) {
        return NidRepository.otnNumber(context, deviceIntegrityApiType, isSecondaryAuthProcess, callback);
    }

    @Deprecated
    public ResponseData requestRegisterOTP(Context context, String cookie, String csrfToken, String otpNumericCode, String deviceFlagName, String deviceFlag, boolean isCsrfProtection, CommonConnectionCallBack callback) {
        // All arguments pass through in order, and the caller decides isCsrfProtection.
        return NidRepository.registerOTP(context, cookie, csrfToken, otpNumericCode, deviceFlagName, deviceFlag, isCsrfProtection, callback);
    }

    public static class RefreshCookieDeviceAdInfoData {
    }
}
