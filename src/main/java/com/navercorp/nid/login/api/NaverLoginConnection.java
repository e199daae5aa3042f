/*
 * Lets older static login calls keep working by forwarding them to NidRepository, and can also run
 * one login-server request off the main thread. Each deprecated request method hands its arguments
 * to the matching NidRepository call and returns that LoginResult as it is. The private
 * nonBlockingRequest path fills a LoginAsyncExecutor with the callback, context and flags, then
 * starts it. The task calls request in the background, turns the answer into a LoginResult,
 * applies the post-login or post-logout step and reports on the main thread, with onRequestStart
 * always before onResult.
 */
package com.navercorp.nid.login.api;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.Keep;

import com.navercorp.nid.account.NaverAccount;
import com.navercorp.nid.log.NidLog;
import com.navercorp.nid.login.NLoginGlobalStatus;
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack;
import com.navercorp.nid.login.api.model.LoginResult;
import com.navercorp.nid.login.api.model.ResponseData;
import com.navercorp.nid.login.network.repository.NidRepository;
import com.navercorp.nid.login.referrer.NidLoginEntryPoint;
import com.navercorp.nid.preference.LoginPreferenceManager;
import com.navercorp.nid.preference.NidLoginPreferenceManager;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Keep stops code shrinking from removing or renaming this class, so its public static entry
 * points stay reachable by name.
 */
@Keep
public class NaverLoginConnection extends CommonConnection {

    /**
     * Log tag used when the background task logs a warning.
     */
    private static final String TAG = "NaverLoginConnection";
    private static final String consumerKey = "YOUR_CONSUMER_KEY";
    private static final String consumerSecret = "YOUR_CONSUMER_SECRET";
    private static boolean mLoginSendBroadcast = false;

    /**
     * Base address of the login endpoint; it ends with '?' so a query string can be appended
     * directly.
     */
    public static final String SSL_LOGIN_URL = "https://nid.naver.com/nidlogin.login?";

    // Runs the request in the background, then applies the login or logout result and reports to the callback
    public static class LoginAsyncExecutor extends AsyncTask {
        /**
         * The result is cast to ResponseData inside the first try, so a wrong type ends as an
         * EXCEPTION_FAIL result, the same as any thrown exception.
         */
        private Callable callable;
        private NaverLoginConnectionCallBack callBack;
        private Context context;

        /**
         * nonBlockingRequest sets these before execution; they go unchanged to the callback and to
         * the post-processing step.
         */
        private String naverFullId;
        private LoginType loginType;
        /**
         * true selects processAfterLogin and false selects processAfterLogout.
         */
        private boolean login;
        private boolean keepLoggedIn;
        private boolean forceRefresh;

        /**
         * The constructor is private, so only the outer class creates tasks, and each instance
         * runs once because an AsyncTask can be executed a single time only.
         */
        private LoginAsyncExecutor() {
        }

        @Override
        protected final Object doInBackground(Object... voids) {
            // Both objects start empty so a result exists even if the call throws; in that case
            // processData carries only the EXCEPTION_FAIL code and message.
            LoginResult responseData = new LoginResult();
            ResponseData processData = new ResponseData();
            try {
                processData = (ResponseData) this.callable.call();
            } catch (Exception e) {
                processData.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, "exception occurs : " + e.getMessage());
                NidLog.w(NaverLoginConnection.TAG, e);
            }
            // Copying into the LoginResult has its own guard, so an answer that cannot be applied
            // still yields a result with EXCEPTION_FAIL and does not end the background work.
            try {
                responseData.setResponseData(processData);
            } catch (Exception e2) {
                responseData.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, "exception occurs : " + e2.getMessage());
                NidLog.w(NaverLoginConnection.TAG, e2);
            }
            // The post step runs for every outcome, failures included, and it still runs on the
            // worker thread before onPostExecute.
            if (this.login) {
                responseData.processAfterLogin(this.context, this.keepLoggedIn, forceRefresh, this.naverFullId, this.loginType);
            }
            else {
                responseData.processAfterLogout(this.context, this.keepLoggedIn, forceRefresh, this.naverFullId, this.loginType);
            }
            return responseData;
        }

        @Override
        protected final void onPostExecute(Object object) {
            // Runs on the main thread with the object that doInBackground returned.
            LoginResult loginResult;
            loginResult = (LoginResult) object;
            // An exception from the callback is logged and swallowed so the cleanup below still
            // runs.
            try {
                if (this.callBack != null) {
                    this.callBack.onResult(this.loginType, this.naverFullId, loginResult);
                }
            } catch (Exception e) {
                NidLog.w(NaverLoginConnection.TAG, e);
            }
            // Clearing these references lets the Context and callback be collected after the task
            // finishes, even if something still holds the task object.
            callBack = null;
            callable = null;
            context = null;
        }

        @Override
        protected final void onPreExecute() {
            try {
                if (callBack != null) {
                    callBack.onRequestStart(loginType, naverFullId);
                }
            } catch (Exception e) {
                NidLog.w(NaverLoginConnection.TAG, e);
            }
        }
    }

    /**
     * Auto login is chosen from the last attempted login type: if that type was AUTO, the request
     * is sent as an auto login. The id first goes through NaverAccount.getRidOfNaverEmail. It is
     * then forwarded to the full overload with an empty device flag and no pass-auth or device
     * info.
     */
    @Deprecated
    public static LoginResult requestLogin(Context context, String originUserName, String id, boolean keepLoggedIn, NidLoginEntryPoint nidLoginEntryPoint, NaverLoginConnectionCallBack naverLoginConnectionCallBack) {
        new LoginPreferenceManager(context);
        boolean shouldLoginAuto = LoginType.AUTO.equals(NidLoginPreferenceManager.INSTANCE.getLastTryLoginType());
        id = NaverAccount.getRidOfNaverEmail(id);

        return requestLogin(context, originUserName, id, "", null, null, shouldLoginAuto, keepLoggedIn, nidLoginEntryPoint, naverLoginConnectionCallBack);
    }


    /**
     * Thin forward to NidRepository.login; the LoginResult comes back from there unchanged.
     */
    @Deprecated
    public static LoginResult requestLogin(Context context, String originUseName, String cookie, String deviceFlag,
                                           String passAuth, String deviceInfo, boolean isAutoLogin, boolean isKeepLoggedIn,
                                           NidLoginEntryPoint nidLoginEntryPoint, NaverLoginConnectionCallBack naverLoginConnectionCallBack) {

        return NidRepository.login(context, cookie, deviceFlag, passAuth, deviceInfo, isAutoLogin, isKeepLoggedIn, nidLoginEntryPoint, naverLoginConnectionCallBack);
    }

    /**
     * Forwards to NidRepository.auth2nd with the same arguments in the same order.
     */
    @Deprecated
    public static LoginResult request2ndAuth(Context context, String originUserName, String cookie, LoginType loginType, boolean isKeepLoggedIn, NidLoginEntryPoint nidLoginEntryPoint, NaverLoginConnectionCallBack naverLoginConnectionCallBack) {

        return NidRepository.auth2nd(context, originUserName, cookie, loginType, isKeepLoggedIn, nidLoginEntryPoint, naverLoginConnectionCallBack);
    }

    /**
     * Forwards to NidRepository.deleteToken with the same arguments in the same order.
     */
    @Deprecated
    public static LoginResult requestDeleteToken(Context context, String originUserName, String cookie, String token, boolean isAutoLogin, NaverLoginConnectionCallBack naverLoginConnectionCallBack) {

        return NidRepository.deleteToken(context, originUserName, cookie, token, isAutoLogin, naverLoginConnectionCallBack);
    }

    /**
     * The repository takes the statistics reason before the entry point and callback, so the
     * argument order changes in this call.
     */
    @Deprecated
    public static LoginResult requestGetTokenLogin(Context context, String originUserName, String cookie, String passAuth, String deviceInfo, boolean isAutoLogin, boolean isKeepLoggedIn, boolean isForceRefresh, NidLoginEntryPoint nidLoginEntryPoint, NaverLoginConnectionCallBack naverLoginConnectionCallBack, LoginRequestReasonForStatistics loginRequestReasonForStatistics) {

        return NidRepository.getTokenLogin(context, originUserName, cookie, passAuth, deviceInfo, isAutoLogin,
                isKeepLoggedIn, isForceRefresh, loginRequestReasonForStatistics, nidLoginEntryPoint, naverLoginConnectionCallBack);
    }

    /**
     * Forwards to NidRepository.loginByToken, moving the statistics reason ahead of the callback.
     */
    @Deprecated
    public static LoginResult requestLoginByToken(Context context, String originUserName, String token, final String deviceInfo,
                                                  boolean isAutoLogin, NidLoginEntryPoint nidLoginEntryPoint,
                                                  final NaverLoginConnectionCallBack naverLoginConnectionCallBack,
                                                  final LoginRequestReasonForStatistics loginRequestReasonForStatistics) {

        return NidRepository.loginByToken(context, originUserName, token, deviceInfo, isAutoLogin,
                nidLoginEntryPoint, loginRequestReasonForStatistics, naverLoginConnectionCallBack);
    }

    /**
     * Forwards to NidRepository.logout, moving the statistics reason ahead of the callback.
     */
    @Deprecated
    public static LoginResult requestLogout(Context context, String originUserName, String cookie, boolean isAutoLogin, boolean isForceDeleteToken, NaverLoginConnectionCallBack naverLoginConnectionCallBack, LoginRequestReasonForStatistics loginRequestReasonForStatistics) {
        return NidRepository.logout(context, originUserName, cookie, isAutoLogin, isForceDeleteToken, loginRequestReasonForStatistics, naverLoginConnectionCallBack);
    }

    /**
     * Behaves like the full overload with isCsrfProtection false, so request adds no Origin
     * header.
     */
    private static void nonBlockingRequest(final Context context, final String originUserName, final String cookie, final String deviceInfo,
                                           final String deviceId, final LoginType loginType, final boolean isLogin, boolean isAutoLogin, boolean isForceRefresh, NaverLoginConnectionCallBack naverLoginConnectionCallBack) {
        nonBlockingRequest(context, originUserName, cookie, deviceInfo, deviceId, loginType, isLogin, isAutoLogin, isForceRefresh, false, naverLoginConnectionCallBack);
    }

    /**
     * Starts the background task and returns at once; the LoginResult reaches the caller only
     * through the callback's onResult.
     */
    private static void nonBlockingRequest(final Context context, final String originUserName, final String cookie, final String deviceInfo,
                                           final String deviceId, final LoginType loginType, final boolean isLogin, boolean isAutoLogin, boolean isForceRefresh, boolean isCsrfProtection,
                                           final NaverLoginConnectionCallBack naverLoginConnectionCallBack) {

        // Computed once here; the task and both callback calls share the same value.
        final String naverFullId = NaverAccount.getRidOfNaverEmail(deviceId);

        // Wrapping the request in a Callable defers it, so it runs inside doInBackground and not
        // on the calling thread.
        Callable callable = new Callable() {

            @Override
            public Object call() {
                return request(context, originUserName, cookie, deviceInfo, null, isCsrfProtection);
            }
        };

        LoginAsyncExecutor loginAsyncExecutor = new LoginAsyncExecutor();
        loginAsyncExecutor.login = isLogin;
        // The flag is inverted: isAutoLogin true gives the post step keepLoggedIn false, and
        // isAutoLogin false gives true.
        loginAsyncExecutor.keepLoggedIn = !isAutoLogin;
        loginAsyncExecutor.naverFullId = naverFullId;
        NidLog.d("TEST", "Naver Full ID is " + naverFullId);

        loginAsyncExecutor.loginType = loginType;
        loginAsyncExecutor.forceRefresh = isForceRefresh;
        loginAsyncExecutor.callBack = naverLoginConnectionCallBack;
        loginAsyncExecutor.callable = callable;
        loginAsyncExecutor.context = context;

        // A shared executor from NLoginGlobalStatus is used when one is set; otherwise execute
        // uses the platform's default AsyncTask executor.
        Executor executor = NLoginGlobalStatus.getExecutor();
        if (executor != null) {
            loginAsyncExecutor.executeOnExecutor(executor, new Void[0]);
            return;
        }
        loginAsyncExecutor.execute(new Void[0]);
    }

    /**
     * Sends one login-server request (a GET, or a form POST when postData is given) with the given
     * cookie and user agent, and returns its answer as a LoginResult. With isCsrfProtection the
     * request names the server's own origin. A failed connection is returned as a result code.
     */
    private static LoginResult request(Context context, String url, String cookie, String userAgent,
                                       String postData, boolean isCsrfProtection) {
        LoginResult result = new LoginResult();
        try {
            // Builder.url throws IllegalArgumentException for a malformed address, and the general
            // catch then maps it to CONNECTION_FAIL.
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
            // A null cookie or user agent leaves that header out.
            if (cookie != null) builder.header("Cookie", cookie);
            if (userAgent != null) builder.header("User-Agent", userAgent);
            if (isCsrfProtection) {
                okhttp3.HttpUrl httpUrl = okhttp3.HttpUrl.get(url);
                builder.header("Origin", httpUrl.scheme() + "://" + httpUrl.host());
            }
            // Without postData the builder keeps its default GET.
            if (postData != null) {
                builder.post(okhttp3.RequestBody.create(postData,
                        okhttp3.MediaType.get("application/x-www-form-urlencoded")));
            }
            // A new client is built on every call rather than reused.
            okhttp3.OkHttpClient client = com.navercorp.nid.base.network.NidRetrofit.buildHttpClient(
                    java.util.Collections.emptyList(), null, false);
            // try-with-resources closes the response and its body even if reading or parsing
            // throws.
            try (okhttp3.Response response = client.newCall(builder.build()).execute()) {
                ResponseData data = new ResponseData();
                okhttp3.ResponseBody body = response.body();
                // body.string() reads the whole body into memory, and the headers travel as a
                // name-to-values map. Only the body and headers are passed, so every status code
                // reaches setContent the same way.
                data.setContent(body != null ? body.string() : null, response.headers().toMultimap());
                result.setResponseData(data);
            }
        } catch (java.net.SocketTimeoutException e) {
            // This catch must come before the general one; a timeout maps to CONNECTION_TIMEOUT
            // and every other failure maps to CONNECTION_FAIL.
            result.setResultCode(ResponseData.ResponseDataStat.CONNECTION_TIMEOUT, e.getMessage());
        } catch (Exception e) {
            NidLog.w("NaverLoginConnection", e);
            result.setResultCode(ResponseData.ResponseDataStat.CONNECTION_FAIL, e.getMessage());
        }
        return result;
    }
}
