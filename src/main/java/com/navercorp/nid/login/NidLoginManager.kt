/*
 * Acts as one process-wide entry point for ID login. It builds and launches the login,
 * simple-login and login-info screens from a Fragment, Activity or plain Context, runs silent SSO
 * and token re-login, logs out, refreshes cookies and answers trusted-environment checks. The
 * login launch overloads lead either into one Fragment method or into the ten-argument
 * startLoginActivityFullSpec, which picks the screen, sets flags and extras and applies the
 * transition. Login state is read from NidLoginPreferenceManager and NidCookieManager, while
 * ssoLogin and ssoLoginAtOnce read and rewrite the stored need-SSO flag, last tried type and last
 * tried id so a failed attempt can be retried on the next call. Blocking calls run on the caller's
 * thread and the nonBlocking variants wrap them in CommonConnection.AsyncExecutor tasks; logout
 * and SSO callbacks reach the UI thread only when the context is an Activity.
 */
package com.navercorp.nid.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.NidSdk
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.account.NidAccountBackupService
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.legacy.handler.NLoginGlobalUIHandlerOnActivityStarted
import com.navercorp.nid.legacy.handler.NLoginGlobalUIHandlerOnLoginSuccess
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.CommonConnection
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.api.NaverNidConnection
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.LoginResultInfo
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.callback.SSOLoginCallback
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.info.NidLoginInfoActivity
import com.navercorp.nid.login.normal.NidLoginActivity
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.simple.NidSimpleLoginActivity
import com.navercorp.nid.login.ure.domain.usecase.GetUreConsentStatus
import com.navercorp.nid.login.ure.domain.usecase.NidValidateUserEnvironment
import com.navercorp.nid.login.ure.domain.usecase.SetUreConsentStatus
import com.navercorp.nid.login.ure.domain.vo.NidTrustedEnvironmentResponse
import com.navercorp.nid.login.ure.ui.interfaces.TrustedEnvironmentCallback
import com.navercorp.nid.login.ure.ui.modal.NidUrePrivacyConsentModalView
import com.navercorp.nid.permission.NidPermissionManager
import com.navercorp.nid.preference.LoginPreferenceManager
import com.navercorp.nid.preference.NidLoginPreferenceManager
import com.navercorp.nid.utils.isStartSimpleLogin
import com.navercorp.nid.utils.NidJSONObject
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * - 아이디 로그인 수행에 대한 기본 인터페이스를 제공
 * - 쿠키 관리, 회원 정보 확인, UI를 수반하는 로직 등 핵심 기능이 다수 구현되어 있음
 */
@Keep
public object NidLoginManager : NidLoginActions {
    /**
     * Log tag shared by every log call in this object, including the coroutine exception handler
     * and the NidNelo report in getEffectiveId.
     */
    public const val TAG: String = "NidLoginManager"

    /**
     * Optional hook assigned from outside; backup() does nothing while it is null.
     */
    public var accountBackupService: NidAccountBackupService? = null

    /**
     * Receives failures thrown inside coroutines launched on scope; only Exception subclasses are
     * logged, so an Error reaching this handler leaves no log line.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (throwable is Exception) {
            NidLog.e(TAG, throwable)
        }
    }

    /**
     * Shared scope for the trusted-environment checks started from isTrustedEnvironment; that work
     * runs on Dispatchers.Default, so anything it calls must switch threads itself if it needs the
     * main thread.
     */
    internal val scope = CoroutineScope(
        context = Dispatchers.Default + coroutineExceptionHandler,
    )

    /**
     * Each of the three use cases gets its repository from a separate createUreRepository() call;
     * the consent reader is private and used only by isTrustedEnvironment, while the other two are
     * internal and visible across the module.
     */
    internal val validateUserEnvironment = NidValidateUserEnvironment(NidLoginFeatureModule.createUreRepository())

    internal val setUreConsentStatus = SetUreConsentStatus(NidLoginFeatureModule.createUreRepository())

    private val getUreConsentStatus = GetUreConsentStatus(NidLoginFeatureModule.createUreRepository())

    // ===================================================
    // region [START LOGIN ACTIVITY FOR RESULT]
    // ===================================================
    /**
     * - 아이디 로그인 수행
     * - 시작된 Activity 종료시 [Fragment.onActivityResult] 호출
     */
    public fun startLoginActivityForResult(
        fragment: Fragment,
        requestCode: Int,
        referrer: String? = "undefined",
        fullUrl: String? = null,
    ) {
        // Forces bReq = true so the fragment's onActivityResult receives requestCode, including
        // the immediate RESULT_CANCELED sent when the fragment has no host activity.
        startLoginActivityForResult(
            fragment,
            requestCode,
            bReq = true,
            referrer,
            fullUrl,
        )
    }

    // ===================================================
    // region [START LOGIN ACTIVITY]
    // ===================================================
    /**
     * - 아이디 로그인 수행
     * - 시작된 Activity 종료시 [Fragment.onActivityResult] 호출되지 않음
     */
    public fun startLoginActivity(fragment: Fragment) {
        // Passes a null referrer, which the full method turns into "undefined" before putting it
        // into the intent.
        startLoginActivity(fragment, null)
    }

    /**
     * - 아이디 로그인 수행
     * - 시작된 Activity 종료시 [Fragment.onActivityResult] 호출되지 않음
     */
    public fun startLoginActivity(fragment: Fragment, referrer: String? = "undefined", fullUrl: String? = null) {
        // requestCode 0 is never used here, because bReq = false makes the full method call
        // startActivity instead of startActivityForResult, and a detached fragment then gets no
        // cancel result either.
        startLoginActivityForResult(
            fragment,
            requestCode = 0,
            bReq = false,
            referrer,
            fullUrl,
        )
    }

    /**
     * - 아이디 로그인 수행
     * - bReq 가 true 이면 시작된 Activity 종료시 [Fragment.onActivityResult] 호출
     */
    public fun startLoginActivityForResult(
        fragment: Fragment,
        requestCode: Int,
        bReq: Boolean,
        referrer: String?,
        fullUrl: String?,
    ) {
        // Common end point of every Fragment login launcher; bReq decides both the start call and
        // whether a detached fragment is answered.
        NidLog.d(TAG, "called startLoginActivityForResult(fragment, requestCode, bReq)")

        // A fragment with no host activity cannot start anything; callers that asked for a result
        // are still answered at once with RESULT_CANCELED and a null intent so their request-code
        // handling runs, and all others return silently.
        if (fragment.activity == null) {
            NidLog.d(TAG, "fragment.activity is null")
            if (bReq) fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null)
            return
        }

        // The intents are built with the global context from NLoginGlobalStatus, not the
        // fragment's; it must have been set beforehand, or the !! throws a NullPointerException to
        // the caller.
        val context = NLoginGlobalStatus.getContext()!!

        // The normal login screen is the default; it is swapped for the simple-login screen only
        // when at least one stored account exists and NLoginGlobalUIManager allows simple login,
        // so an empty or null account list always keeps the normal screen.
        var intent: Intent = NidLoginActivity.getDefaultIntent(context)
        try {
            val list = NidAccountManager.getAccountList()
            if (list?.size ?: 0 > 0 && NLoginGlobalUIManager.isShowSimpleLogin(context)) {
                intent = NidSimpleLoginActivity.getIntent(context)
            }
        } catch (e: Exception) {
            // If reading the accounts throws, the default intent is kept and the launch continues;
            // the toast is posted to the main looper so it is shown on the main thread whatever
            // thread called this.
            Handler(Looper.getMainLooper()).post {
                val naverAuthAppName = NidAccountManager.getAuthenticatorAppName(context)
                val security_exception_title =
                    NidAppContext.getString(R.string.nid_simple_id_security_exception)
                // The resource string is a format pattern that receives the authenticator app name
                // as its argument.
                val err = String.format(security_exception_title, naverAuthAppName)
                NidAppContext.toast(err)
            }
        }

        // setFlags replaces any flags the factory intent carried; CLEAR_TOP with SINGLE_TOP brings
        // back a login screen already in the task instead of stacking a second one, and
        // NO_USER_ACTION keeps the caller from receiving onUserLeaveHint.
        intent.setFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_SINGLE_TOP
                or Intent.FLAG_ACTIVITY_NO_USER_ACTION,
        )
        // A null referrer is stored as "undefined" so the extra is always present, while full_url
        // is put even when it is null.
        intent.putExtra("login_referrer", referrer ?: "undefined")
        intent.putExtra("full_url", fullUrl)

        if (bReq) {
            fragment.startActivityForResult(intent, requestCode)
        } else {
            fragment.startActivity(intent)
        }
    }
    // endregion

    // ===================================================
    // region [START LOGIN NID INFO ACTIVITY FOR RESULT]
    // ===================================================
    /**
     * - 아이디 로그인 정보를 확인 수행
     */
    public fun startLoginInfoActivity(fragment: Fragment) {
        NidLog.d(TAG, "called startLoginInfoActivity(fragment)")

        // The intent is built from the global context and launched through the fragment, and
        // unlike the Activity overloads no transition animation is applied.
        val intent = Intent(NLoginGlobalStatus.getContext(), NidLoginInfoActivity::class.java)
        // The Intent-built info overloads all set this same run_login_activity extra and differ
        // only in caller type and whether a result is requested.
        intent.putExtra("run_login_activity", true)
        fragment.startActivity(intent)
    }

    /**
     * - 아이디 로그인 정보를 확인 수행
     * - 시작된 Activity 종료시 [Fragment.onActivityResult] 호출
     */
    public fun startLoginInfoActivityForResult(fragment: Fragment, requestCode: Int) {
        NidLog.d(TAG, "called startLoginInfoActivityForResult(fragment, requestCode)")
        val intent = Intent(NLoginGlobalStatus.getContext(), NidLoginInfoActivity::class.java)
        intent.putExtra("run_login_activity", true)
        fragment.startActivityForResult(intent, requestCode)
    }
    // endregion

    // ===================================================
    // region [START LOGIN INFO ACTIVITY]
    // ===================================================
    /**
     * - 아이디 로그인 정보를 확인 수행
     */
    public fun startLoginInfoActivity(activity: Activity) {
        NidLog.d(TAG, "called startLoginInfoActivity(activity)")
        val intent = Intent(activity, NidLoginInfoActivity::class.java)
        intent.putExtra("run_login_activity", true)
        activity.startActivity(intent)
        // The transition is applied right after the start call because overridePendingTransition
        // affects only the activity switch just requested; it is skipped when
        // LoginDefine.TURN_ON_TRANSITION is false.
        if (LoginDefine.TURN_ON_TRANSITION) {
            activity.overridePendingTransition(
                LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID,
            )
        }
    }

    /**
     * - 아이디 로그인 정보를 확인 수행
     * - 시작된 Activity 종료시 [Activity.onActivityResult] 호출
     */
    public fun startLoginInfoActivityForResult(activity: Activity, requestCode: Int) {
        NidLog.d(TAG, "called startLoginInfoActivityForResult(activity, requestCode)")
        val intent = Intent(activity, NidLoginInfoActivity::class.java)
        intent.putExtra("run_login_activity", true)
        activity.startActivityForResult(intent, requestCode)
        if (LoginDefine.TURN_ON_TRANSITION) {
            activity.overridePendingTransition(
                LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID,
            )
        }
    }
    // endregion

    // =============================================================
    // region [SET GLOBAL LOGIN UI HANDLER]
    // =============================================================
    /**
     * - 로그인 UI 핸들러를 전역으로 등록
     *
     * @param onActivityStarted LoginActivity 가 시작되었을 때 호출
     * @param onLoginSuccess 로그인 성공시 호출
     */
    public fun setGlobalLoginUIHandler(
        onActivityStarted: NLoginGlobalUIHandlerOnActivityStarted?,
        onLoginSuccess: NLoginGlobalUIHandlerOnLoginSuccess?,
    ) {
        // Both handlers are stored globally and replace any earlier ones; passing null clears the
        // corresponding handler.
        NLoginGlobalStatus.mGlobalLoginUIHandlerOnActivityStarted = onActivityStarted
        NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess = onLoginSuccess
    }
    // endregion

    // =============================================================
    // region [START SIMPLE LOGIN ACTIVITY FOR RESULT]
    // =============================================================
    /**
     * 아이디 로그인 수행
     *
     * @param requestCode Activity종료시 startActivityForResult의 결과로 받을 요청 코드(requestCode)
     */
    public fun startLoginActivityForResult(
        activity: Activity,
        requestCode: Int,
        referrer: String?,
        fullUrl: String?,
    ): Boolean = startLoginActivityForResult(
        activity,
        bShowBackBtn = true,
        requestCode,
        referrer,
        fullUrl,
    )

    /**
     * 아이디 로그인 수행
     */
    public fun startLoginActivityForResult(activity: Activity, requestCode: Int): Boolean =
        startLoginActivityForResult(activity, requestCode, null, null)

    /**
     * 아이디 로그인 수행
     *
     * @param bShowBackBtn 타이틀바의 뒤로가기 버튼을 보여줄 것인지의 유무
     * @param requestCode Activity종료시 startActivityForResult의 결과로 받을 요청 코드(requestCode)
     */
    public fun startLoginActivityForResult(
        activity: Activity,
        bShowBackBtn: Boolean,
        requestCode: Int,
        referrer: String?,
        fullUrl: String?,
    ): Boolean = startLoginActivityFullSpec(
        activity,
        requestCode,
        -1,
        false,
        true,
        bShowBackBtn,
        true,
        referrer,
        fullUrl,
    )

    /**
     * Same as the public nine-argument startLoginActivityFullSpec but with bCheckUserStatus fixed
     * to false; the Activity overloads above pass nine arguments and so reach the public one with
     * bCheckUserStatus = true, since Kotlin picks between these overloads by argument count.
     */
    private fun startLoginActivityFullSpec(
        activity: Context,
        requestCode: Int,
        flag: Int,
        flagIgnoreAlreadyRunning: Boolean,
        bRunForResult: Boolean,
        bShowBackBtn: Boolean,
        referrer: String?,
        fullUrl: String?,
    ): Boolean = startLoginActivityFullSpec(
        activity,
        requestCode,
        flag,
        flagIgnoreAlreadyRunning,
        bRunForResult,
        bShowBackBtn,
        false,
        referrer,
        fullUrl,
    )
    // endregion

    // =============================================================
    // region [START SIMPLE LOGIN ACTIVITY]
    // =============================================================
    /**
     * 아이디 로그인 수행
     *
     * @param context The context
     */
    public fun startLoginActivity(context: Context): Boolean =
        startLoginActivity(context, referrer = null, fullUrl = null)

    /**
     * Delegates with flag -1, meaning default flags; this path never runs for a result, so a
     * non-Activity context is started in a new task.
     */
    public fun startLoginActivity(context: Context, referrer: String?, fullUrl: String?): Boolean =
        startLoginActivity(context, -1, referrer, fullUrl)

    // flag 는 전달되지 않고 항상 기본 플래그(-1)로 실행됨
    public fun startLoginActivity(context: Context, flag: Int, referrer: String?, fullUrl: String?): Boolean =
        startLoginActivityFullSpec(context, -1, -1, false, false, true, true, referrer, fullUrl)

    /**
     * Runs for a result with default flags, no already-running suppression, the back button shown
     * and the user-status check on; landingUrl fills the landing-URL slot and fullUrl is null, so
     * the intent carries landing_url and a null full_url.
     */
    public fun startLoginInduceActivity(
        activity: Activity,
        requestCode: Int,
        referrer: String,
        landingUrl: String,
    ): Boolean = startLoginActivityFullSpec(
        activity,
        requestCode,
        -1,
        false,
        true,
        true,
        true,
        referrer,
        landingUrl,
        null,
    )

    /**
     * @param activity The context
     * @param requestCode Activity종료시 startActivityForResult의 결과로 받을 요청 코드(requestCode)
     * @param flag Intent setFlag(int flag) 에 지정 될 값. 지정하지 않으려면 -1로 세팅
     * @param flagIgnoreAlreadyRunning true 면 DEV MSG 메시지 띄우지 않고, false 면 DEV MSG 메시지를 띄운다
     * @param bRunForResult 만약 Activity context 로 실행되었다면 결과를 반할 것인지 아닌 지의 유무
     * @param bShowBackBtn 타이틀바의 뒤로가기 버튼을 보여줄 것인지의 유무
     * @param bCheckUserStatus 로그인 후 약관이용동의 상태를 체크할 것인지의 유무
     */
    @Suppress("LongParameterList")
    public fun startLoginActivityFullSpec(
        activity: Context,
        requestCode: Int,
        flag: Int,
        flagIgnoreAlreadyRunning: Boolean,
        bRunForResult: Boolean,
        bShowBackBtn: Boolean,
        bCheckUserStatus: Boolean,
        referrer: String?,
        fullUrl: String?,
    ): Boolean =
        startLoginActivityFullSpec(
            activity,
            requestCode,
            flag,
            flagIgnoreAlreadyRunning,
            bRunForResult,
            bShowBackBtn,
            bCheckUserStatus,
            referrer,
            null,
            fullUrl,
        )

    /**
     * @param activity The context
     * @param requestCode Activity 종료시 startActivityForResult의 결과로 받을 요청 코드(requestCode)
     * @param flag Intent setFlag(int flag) 에 지정 될 값. 지정하지 않으려면 -1로 세팅
     * @param flagIgnoreAlreadyRunning true 면 DEV MSG 메시지 띄우지 않고, false 면 DEV MSG 메시지를 띄운다
     * @param bRunForResult 만약 Activity context 로 실행되었다면 결과를 받을 것인지 아닌 지의 유무
     * @param bShowBackBtn 타이틀바의 뒤로가기 버튼을 보여줄 것인지의 유무
     * @param bCheckUserStatus 로그인 후 약관이용동의 상태를 체크할 것인지의 유무
     * @param landingUrl 로그인 후 이동되어야 할 URL
     */
    @Suppress("LongParameterList")
    public fun startLoginActivityFullSpec(
        activity: Context,
        requestCode: Int,
        flag: Int,
        flagIgnoreAlreadyRunning: Boolean,
        bRunForResult: Boolean,
        bShowBackBtn: Boolean,
        bCheckUserStatus: Boolean,
        referrer: String?,
        landingUrl: String? = null,
        fullUrl: String?,
    ): Boolean {
        // The already-running check never blocks the launch: with flagIgnoreAlreadyRunning false
        // it only logs and toasts in developer builds, and the new intent is started anyway.
        if (!flagIgnoreAlreadyRunning &&
            NLoginGlobalUIManager.isAlreadyRunLoginActivity(activity)
        ) {
            if (LoginDefine.DEVELOPER_VERSION) {
                try {
                    // The cast throws for a non-Activity context and the catch swallows it, so in
                    // that case neither the log line nor the toast appears.
                    val caller = (activity as Activity).componentName

                    val msg = "DEV MSG : login activity may already be run. check your code."
                    NidLog.e(
                        TAG,
                        "$msg caller : $caller",
                    )
                    NidAppContext.toast(msg)
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
        // Stored in a process-wide LoginDefine field rather than an intent extra, so the value
        // stays in effect until the next launch overwrites it.
        LoginDefine.SHOW_TITLE_BACKBTN = bShowBackBtn

        var intent: Intent

        // The screen choice comes from the isStartSimpleLogin extension on the context, not from
        // the account-list check used by the Fragment launcher.
        if (activity.isStartSimpleLogin()) {
            intent = NidSimpleLoginActivity.getIntent(activity)
        } else {
            intent = NidLoginActivity.getDefaultIntent(activity)
        }

        // The extra is added only when true; false leaves it absent from the intent.
        if (bCheckUserStatus) {
            intent.putExtra("check_userstatus", true)
        }

        // A null landingUrl leaves the landing_url extra absent, while full_url below is always
        // put.
        if (landingUrl != null) {
            intent.putExtra("landing_url", landingUrl)
        }

        // ===================================================
        // region [SET FLAG]
        // ===================================================
        // flag 가 -1 이면 기본 플래그를 사용하고, Activity 가 아닌 context 면 새 task 로 실행
        if (flag == -1) {
            intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    or Intent.FLAG_ACTIVITY_NO_USER_ACTION,
            )

            // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a
            // non-Activity context and throws otherwise; addFlags keeps the default flags set just
            // above.
            if (activity !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        } else {
            // A caller-supplied flag replaces everything, including the defaults, and NEW_TASK is
            // not added, so a non-Activity caller passing its own flag must include it.
            intent.setFlags(flag)
        }
        // endregion

        intent.putExtra("login_referrer", referrer ?: "undefined")
        intent.putExtra("full_url", fullUrl)

        // bRunForResult must only be true when the context is an Activity, because the cast here
        // is not guarded and a ClassCastException would reach the caller.
        if (bRunForResult) {
            (activity as Activity).startActivityForResult(intent, requestCode)
        } else {
            activity.startActivity(intent)
        }

        // ===================================================
        // region [TRANSITION]
        // ===================================================
        if (LoginDefine.TURN_ON_TRANSITION) {
            // A non-Activity context makes this cast throw; the exception is caught and printed,
            // so the transition is skipped while the launch has already happened, and the method
            // still returns true.
            try {
                val act: Activity = activity as Activity
                act.overridePendingTransition(
                    LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                    LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID,
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // endregion

        return true
    }
    // endregion

    // ===================================================
    // region [START LOGIN INFO ACTIVITY FOR RESULT]
    // ===================================================
    @Suppress("LongParameterList")
    public fun startLoginInfoActivityForResult(
        activity: Activity,
        requestCode: Int,
        referrer: String,
    ) {
        NidLog.d(
            TAG,
            """
            startLoginInfoActivityForResult()
            requestCode : $requestCode
            referrer : $referrer
        """.trimIndent(),
        )

        // Built through NidLoginInfoActivity.createIntent with the referrer, unlike the other info
        // overloads, which set the run_login_activity extra by hand.
        val intent = NidLoginInfoActivity.createIntent(activity, true, referrer)
        activity.startActivityForResult(intent, requestCode)
        if (LoginDefine.TURN_ON_TRANSITION) {
            activity.overridePendingTransition(
                LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID,
            )
        }
    }
    // endregion

    public override fun getPrivacyAuthPageIntent(context: Context): Intent {
        // The environment and service code come from NidSdk and become the env and svc query
        // parameters, which Uri.Builder percent-encodes; the path ends in init here and in setup
        // for openPrivacyPage.
        val env = NidSdk.getPrivatePageEnvironment()
        val serviceCode = NidSdk.getPrivacyPageServiceCode()
        val url = Uri.Builder()
            .scheme("https")
            .authority("nid.naver.com")
            .appendPath("user2")
            .appendPath("private")
            .appendPath("auth")
            .appendPath("init")
            .appendQueryParameter("svc", serviceCode)
            .appendQueryParameter("env", env)
            .build().toString()
        // Returns the browser intent without starting it, leaving the launch and any extra flags
        // to the caller.
        return NidWebBrowserActivity.createIntent(
            context,
            url,
            false,
        )
    }

    public override fun openPrivacyPage(context: Context) {
        val env = NidSdk.getPrivatePageEnvironment()
        val serviceCode = NidSdk.getPrivacyPageServiceCode()
        val url = Uri.Builder()
            .scheme("https")
            .authority("nid.naver.com")
            .appendPath("user2")
            .appendPath("private")
            .appendPath("auth")
            .appendPath("setup")
            .appendQueryParameter("svc", serviceCode)
            .appendQueryParameter("env", env)
            .build().toString()
        // Starts the browser directly with the given context; the two privacy methods share
        // everything except the last path segment and whether the intent is returned or launched.
        context.startActivity(
            NidWebBrowserActivity.createIntent(
                context,
                url,
                false,
            ),
        )
    }

    override fun isTrustedEnvironment(
        activity: FragmentActivity,
        json: String?,
        callback: TrustedEnvironmentCallback,
    ) {
        val params = NidJSONObject(json)

        // A missing callbackFunc becomes "" so the callback can still be called on every early
        // return below.
        val callbackFunc = params.getStringOrNull("callbackFunc") ?: ""
        val sessionKey = params.getStringOrNull("sessionKey")
        val svc = params.getStringOrNull("svc")
        val level = params.getStringOrNull("level")

        // 모든 값이 있는지 체크
        if (sessionKey.isNullOrEmpty() || svc.isNullOrEmpty() || level.isNullOrEmpty()) {
            // Example: {"sessionKey":"a","svc":"b"} has no level, so the callback gets "Invalid
            // parameters" and no login state is read.
            callback.call(
                callbackFunc,
                NidTrustedEnvironmentResponse(
                    message = "Invalid parameters",
                ),
            )
            return
        }

        // The three values are non-null here because the isNullOrEmpty checks above let Kotlin
        // smart-cast them to String.
        isTrustedEnvironment(
            activity,
            callbackFunc,
            sessionKey,
            svc,
            level,
            callback,
        )
    }

    /**
     * Checks run in order: login state, stored identifiers, then permission and consent; each
     * early exit answers through callback with callbackFunc and returns without launching
     * anything.
     */
    override fun isTrustedEnvironment(
        activity: FragmentActivity,
        callbackFunc: String,
        sessionKey: String,
        svc: String,
        level: String,
        callback: TrustedEnvironmentCallback,
    ) {
        // Requires a stored successful login and an existing NID cookie; otherwise it answers
        // "This device is not logged in" without any environment check.
        if (!isLoggedIn()) {
            callback.call(
                callbackFunc,
                NidTrustedEnvironmentResponse(
                    message = "This device is not logged in",
                ),
            )
            return
        }

        val effectiveId = getEffectiveId()
        val idNo = getIdNo()

        // A logged-in state with an empty effective id or idNo gets the same not-logged-in answer,
        // since both serve as the keys for reading and storing consent.
        if (effectiveId.isNullOrEmpty() || idNo.isNullOrEmpty()) {
            callback.call(
                callbackFunc,
                NidTrustedEnvironmentResponse(
                    message = "This device is not logged in",
                ),
            )
            return
        }

        // Check phone status permission
        val isPermissionGranted = NidPermissionManager.isGrantedPermission(
            activity,
            NidPermissionManager.PERMISSION_PHONE_NUMBER,
        )

        // Check agreement status
        val isAgreed = getUreConsentStatus.getConsentStatus(effectiveId, idNo)

        // 모달 콜백
        val modalCallback = object : NidUrePrivacyConsentModalView.Callback {
            // The user's answer is stored whether it is agree or decline, and the environment
            // check runs in both cases; only the stored consent value differs.
            override fun onConsentResult(isAgree: Boolean) {
                // setUreConsentStatus is called through its invoke operator and stores the answer
                // first; the check is launched on scope only afterwards.
                setUreConsentStatus(effectiveId, idNo, isAgree)
                scope.launch {
                    activity.checkTrustedEnvironment(effectiveId, sessionKey, level, svc, callback, callbackFunc)
                }
            }
        }

        // If phone permission is granted and agreement status is not true
        if (isPermissionGranted && !isAgreed) {
            // Show agreement modal
            val fragmentManager = activity.supportFragmentManager
            // The modal appears only when the phone-number permission is already granted and
            // stored consent is false. Example: permission granted with consent false shows the
            // modal, while permission denied skips straight to the check even without consent.
            val privacyConsentModal = NidUrePrivacyConsentModalView(modalCallback)
            // show() commits a fragment transaction under this tag, so calling it after the
            // activity has saved its state throws.
            privacyConsentModal.show(fragmentManager, "NidUrePrivacyConsentModalView")
        } else {
            // 사용자 환경 검증
            scope.launch {
                // Runs on scope with Dispatchers.Default; the callback and callbackFunc are handed
                // to checkTrustedEnvironment rather than answered here.
                activity.checkTrustedEnvironment(effectiveId, sessionKey, level, svc, callback, callbackFunc)
            }
        }
    }

    public fun backup() {
        accountBackupService?.backup()
    }

    public fun cancelRequest() {
        CommonConnection.cancel()
        CommonConnection.cancel()
    }

    @Deprecated("LoginManager.getCookie() 대신 CookieManager.getCookie(String url) 을 사용")
    public fun getCookie(): String? =
        NidCookieManager.getInstance().getNidCookie(LoginDefine.MANAGING_NNB)

    // =============================================================
    // region [Refresh Cookie Request]
    // =============================================================
    /**
     * - 쿠키가 있을 경우에만 갱신하며 true 리턴, 쿠키가 없으면 false 리턴
     */
    public fun refreshCookie(context: Context, timeout: Int): Boolean {
        // The return value says only whether a NID cookie existed, not whether the refresh
        // succeeded; this call passes true as the third argument and the caller's timeout, where
        // nonBlockingRefreshCookie passes false and LoginDefine.TIMEOUT.
        val cookieManager = NidCookieManager.getInstance()
        if (cookieManager.isExistNidCookie()) {
            NaverNidConnection.refreshCookie(context, null, true, "refresh_cookie", null, timeout)
            return true
        } else {
            return false
        }
    }
    // endregion

    // =============================================================
    // region [Non Blocking Refresh Cookie Request]
    // =============================================================
    /**
     * - 쿠키를 비동기로 갱신
     * - 쿠키가 있을 경우에만 갱신하며 true 리턴, 쿠키가 없으면 false 리턴
     */
    public fun nonBlockingRefreshCookie(context: Context): Boolean {
        val cookieManager = NidCookieManager.getInstance()
        if (cookieManager.isExistNidCookie()) {
            NaverNidConnection.refreshCookie(context, null, false, "refresh_cookie", null, LoginDefine.TIMEOUT)
            return true
        } else {
            return false
        }
    }
    // endregion

    // =============================================================
    // region [Logout]
    // =============================================================
    /**
     * - 로그인된 ID의 쿠키를 삭제
     * - callback 이 있으면 로그아웃 시작과 결과를 알림
     */
    public fun logout(context: Context?, logoutEventCallback: LogoutEventCallback?) {
        try {
            // The full id is read first and sent with every stored NID cookie in the logout
            // request.
            val naverFullId = getNaverFullId()

            // 동기호출
            if (logoutEventCallback == null) {
                // With no callback the request is made right away and nothing is reported; the two
                // requestLogout calls differ only in their fourth argument.
                NaverLoginConnection.requestLogout(
                    context,
                    NidCookieManager.getInstance().getAllNidCookie(),
                    naverFullId,
                    false,
                    true,
                    null,
                    null,
                )
                return
            }

            try {
                // For an Activity, onLogoutStart goes through runOnUiThread, which runs it at once
                // when already on the UI thread and posts it otherwise; for other contexts it runs
                // on this thread, and a throw from that call is logged while the logout continues.
                if (context is Activity) {
                    // 로그아웃 시작을 알림
                    context.runOnUiThread {
                        logoutEventCallback.onLogoutStart()
                    }
                } else {
                    NidLog.d(TAG, "logout() context is not activity context")
                    logoutEventCallback.onLogoutStart()
                }
            } catch (e: Exception) {
                NidLog.w(TAG, e)
            }
            NaverLoginConnection.requestLogout(
                context,
                NidCookieManager.getInstance().getAllNidCookie(),
                naverFullId,
                true,
                true,
                null,
                null,
            )

            try {
                if (context is Activity) {
                    // 로그아웃 결과를 콜백함
                    context.runOnUiThread {
                        // Success is reported whenever requestLogout returns without throwing; its
                        // return value is not inspected here.
                        logoutEventCallback.onLogoutResult(true)
                    }
                } else {
                    NidLog.d(TAG, "logout() context is not activity context")
                    logoutEventCallback.onLogoutResult(true)
                }
            } catch (e: Exception) {
                NidLog.w(TAG, e)
            }
        } catch (e: Exception) {
            // Reached when the logout request or the code before it throws; a caller with a
            // callback then gets onLogoutResult(false) under the same thread rule, while the
            // callback-less path only logs.
            NidLog.w(TAG, e)

            if (logoutEventCallback != null) {
                try {
                    if (context is Activity) {
                        // 로그아웃 결과를 콜백함
                        context.runOnUiThread {
                            logoutEventCallback.onLogoutResult(false)
                        }
                    } else {
                        NidLog.d(TAG, "logout() context is not activity context")
                        logoutEventCallback.onLogoutResult(false)
                    }
                } catch (e1: Exception) {
                    NidLog.w(TAG, e1)
                }
            }
        }
    }
    // endregion

    @Suppress("ReturnCount")
    public fun startLogoutDialog(
        context: Context,
        naverFullId: String?,
        lastLoginType: LoginType?,
        callback: LogoutEventCallback?,
    ): Boolean {
        // runCatching is inline, so the return false inside it leaves startLogoutDialog directly;
        // a throw from isFinishing is only logged and the checks continue.
        runCatching {
            if (context is Activity && context.isFinishing) {
                NidLog.i(TAG, "startLogoutDialog() fail, cause activity is already finished.")
                return false
            }
        }.onFailure { e ->
            if (e is Exception) {
                NidLog.w(TAG, e)
            }
        }

        // Both conditions are required; a null lastLoginType makes the ?. call yield null, which
        // is not true, so the method returns false.
        if (!NidAccountManager.isSimpleLoginVerified(context) || lastLoginType?.isSimpleLogin != true) {
            return false
        }

        return runCatching {
            // A new IO scope reads the effective id and stored login type off the main thread,
            // then switches to Main to show the dialog; true means only that the coroutine was
            // launched, and the dialog call's own result is discarded.
            CoroutineScope(Dispatchers.IO).launch {
                val effectiveId = getEffectiveId()
                // The dialog receives the stored last-try type, not the lastLoginType argument,
                // which only gates the call above.
                val lastTryLoginType = NidLoginPreferenceManager.getLastTryLoginType()
                withContext(Dispatchers.Main) {
                    NLoginGlobalUIManager.startLogoutDialog(
                        context,
                        naverFullId,
                        effectiveId,
                        lastTryLoginType,
                        callback,
                    )
                }
            }
            true
        }.getOrElse {
            // A throw while launching the coroutine yields false.
            false
        }
    }

    // =============================================================
    // region [Non-Blocking Logout]
    // =============================================================
    /**
     * - 로그인된 ID 의 쿠키를 비동기로 삭제
     * 1. lastLoginType 가 간편로그인이면서
     * 2. 간편로그인 컨펌액티비티 런처(showDialog) 가 존재시 showDialog 를 띄운다
     */
    @Suppress("ReturnCount")
    public fun nonBlockingLogout(context: Context?, _bShowDialog: Boolean, logoutCallback: LogoutEventCallback?) {
        val naverId = getNaverFullId()
        val effectiveId = getEffectiveId()
        val lastLoginType = NidLoginPreferenceManager.getLastTryLoginType()

        // 간편로그인 검증이 되지 않은 context 면 다이얼로그를 띄우지 않음
        val isDisplayDialog = if (context != null && !NidAccountManager.isSimpleLoginVerified(context)) {
            false
        } else {
            _bShowDialog
        }

        val accountList = NidAccountManager.getAccountList()
        // True when the account list has at least one entry; a null list counts as false.
        val isMultipleAccount = accountList?.isNotEmpty() ?: false

        // The dialog path ends the method only if all four conditions hold; startLogoutDialog is
        // evaluated last, so it runs only after the other three pass, and when it returns false
        // the plain logout below runs instead.
        if (lastLoginType.isSimpleLogin &&
            isDisplayDialog &&
            isMultipleAccount &&
            NLoginGlobalUIManager.startLogoutDialog(
                context,
                naverId,
                effectiveId,
                lastLoginType,
                logoutCallback,
            )
        ) {
            return
        }

        // The task runs the blocking logout, which reports to logoutCallback itself; exceptions
        // are logged and the task always yields true.
        val task = CommonConnection.AsyncExecutor<Boolean>().createTask(
            Callable {
                try {
                    logout(context, logoutCallback)
                } catch (e: Exception) {
                    NidLog.w(TAG, "Exception occurs at nonBlockingLogout(), e:" + e.message)
                }
                return@Callable true
            },
        )

        // Uses the executor registered in NLoginGlobalStatus when present, otherwise the task's
        // default execute().
        val executor = NLoginGlobalStatus.getExecutor()
        if (executor != null) {
            task.executeOnExecutor(executor)
        } else {
            task.execute()
        }
    }
    // endregion

    // =============================================================
    // region [SSO Login]
    // =============================================================
    /**
     * - Sso 세션로그인(동기)
     */
    public fun ssoLogin(context: Context, callback: SSOLoginCallback?): Boolean {
        // pref may be null; it is dereferenced only on the need-SSO path, where a null throws
        // inside the try and the callback then gets onSSOLoginFinished(false, null).
        val pref = NLoginGlobalStatus.getLoginPreferenceManager()
        NidLog.i(TAG, "called ssoLogin(context, callback)")

        try {
            // 관련 콜백 처리
            if (callback != null) {
                // For an Activity the start callback goes through runOnUiThread; for other
                // contexts it runs on this thread and a throw from it is logged without stopping
                // the login.
                if (context is Activity) {
                    // 로그인 시작했음을 콜백
                    context.runOnUiThread { callback.onSSOLoginStarted() }
                } else {
                    try {
                        NidLog.d(TAG, "ssoLogin() context is not activity context")
                        callback.onSSOLoginStarted()
                    } catch (e: Exception) {
                        NidLog.w(TAG, e)
                    }
                }
            }

            // Stays a new LoginResult when no attempt is made, and that is what onSSOLoginFinished
            // then receives.
            var res = LoginResult()

            // region [setup variables]
            // 이전 로그인 데이터 상태
            val lastLoginType: LoginType
            val lastLoggedInId: String
            val lastFailType: LoginFailType

            val loginPrefs = NidLoginPreferenceManager

            lastLoginType = loginPrefs.getLastTryLoginType()
            // A missing id becomes "", which ssoLoginAtOnce treats as no previous id in its NONE
            // case.
            lastLoggedInId = loginPrefs.getLastTryLoginId() ?: ""
            lastFailType = loginPrefs.getLastLoginFailed()

            // flag
            var needToLogin = false

            // endregion

            if (LoginDefine.USE_SSO_LOGIN) {
                // The two attempts exclude each other: a stored need-SSO flag hands the decision
                // to ssoLoginAtOnce, whose non-null result means an attempt was made; otherwise,
                // only when not logged in, a token re-login is tried for the last successful id.
                if (loginPrefs.getNeedSSOLogin()) {
                    val atOnceResult = ssoLoginAtOnce(context, pref!!, lastLoginType, lastLoggedInId, lastFailType)
                    if (atOnceResult != null) {
                        res = atOnceResult
                        needToLogin = true
                    }
                } else if (!isLoggedIn()) {
                    // 마지막 로그인 타입이 토큰 로그인이면서 실패하지 않았다면 마지막에 로그인 성공한 id 로 토큰로그인 시켜본다.
                    if ((
                        lastLoginType == LoginType.TOKEN ||
                            lastLoginType == LoginType.GET_TOKEN
                        ) &&
                        lastFailType == LoginFailType.NONE
                    ) {
                        // Uses the last successful id, not lastLoggedInId. Example: last try
                        // GET_TOKEN, failure NONE and a valid token for that id run a TOKEN login
                        // tagged sso_nocookie.
                        val mainId = loginPrefs.getLastLoginSuccessId() ?: ""
                        val isTokenValid = NidAccountManager.isValidToken(mainId)
                        if (isTokenValid) {
                            val process = NidLoginProcess
                            val mainType = LoginType.TOKEN
                            // notifyLoginStarted and onLoginResult bracket every login request in
                            // this object with the same type and id, so keep them paired when
                            // adding attempts.
                            process.notifyLoginStarted(context, mainType, mainId)
                            res = NaverLoginConnection.requestLoginByToken(
                                context,
                                mainId,
                                NidAccountManager.getToken(mainId),
                                NidAccountManager.getTokenSecret(mainId),
                                true,
                                NidLoginEntryPoint("single_sign_on"),
                                null,
                                LoginRequestReasonForStatistics.sso_nocookie,
                            )
                            process.onLoginResult(context, mainType, mainId, res)
                            needToLogin = true
                        }
                    }
                }
            } else {
                NidLog.i(TAG, "no sso login, ${LoginDefine.USE_SSO_LOGIN}")
            }

            // The cookie refresh runs only when no login was attempted and a NID cookie exists, so
            // an attempted login never adds a refresh on top.
            if (!needToLogin && NidCookieManager.getInstance().hasNidCookie()) {
                NidLog.i(TAG, "no login try, has nid cookie")

                // 쿠키리프레시 시간 파악
                val lastSuccessRrefreshTime: Long = loginPrefs.getLastReqRefreshTime()
                // Times are compared in seconds, e.g. 5000 ms becomes 5. With a last refresh at
                // 1000 and COOKIE_REFRESH_TIME at 600, a refresh starts only once curTime passes
                // 1600; a stored value of 0 or less always refreshes.
                val curTime: Long = System.currentTimeMillis() / 1000

                // 설정된 시간만큼 경과된 경우 쿠키를 새로고침
                if (lastSuccessRrefreshTime <= 0 || curTime > (lastSuccessRrefreshTime + LoginDefine.COOKIE_REFRESH_TIME)) {
                    NidLog.i(TAG, "start to refresh cookie, $lastSuccessRrefreshTime, $curTime")
                    NaverNidConnection.refreshCookie(context, null, true, "sso", null, LoginDefine.TIMEOUT)
                }
            }

            // 로그인 결과 콜백
            if (callback != null) {
                if (context is Activity) {
                    // Copies res into a val so the lambda given to runOnUiThread sees the result
                    // as it is at this point.
                    val finalRes = res

                    context.runOnUiThread {
                        callback.onSSOLoginFinished(
                            finalRes.isLoginSuccess,
                            finalRes,
                        )
                    }
                } else {
                    try {
                        NidLog.d(TAG, "requestAutoLogin() context is not activity context")
                        callback.onSSOLoginFinished(res.isLoginSuccess, res)
                    } catch (e: Exception) {
                        NidLog.w(TAG, e)
                    }
                }
            }

            // Only a successful result returns true; a failed or absent attempt still gets the
            // finished callback and then falls through to false.
            if (res.isLoginSuccess) {
                return true
            }
        } catch (e: Exception) {
            // Any exception, including a null pref on the need-SSO path, reports
            // onSSOLoginFinished(false, null), so callback implementations must accept a null
            // result.
            NidLog.w(TAG, e)

            if (callback != null) {
                if (context is Activity) {
                    // 로그인 결과 콜백
                    context.runOnUiThread {
                        callback.onSSOLoginFinished(false, null)
                    }
                } else {
                    try {
                        NidLog.d(TAG, "requestAutoLogin() context is not activity context")
                        callback.onSSOLoginFinished(false, null)
                    } catch (e1: Exception) {
                        NidLog.w(TAG, e1)
                    }
                }
            }
        }

        return false
    }
    // endregion

    // =============================================================
    // region [Non-Blocking SSO Login]
    // =============================================================
    /**
     * - SSO 세션로그인을 비동기로 처리
     */
    public fun nonBlockingSsoLogin(context: Context, ssoLoginCallback: SSOLoginCallback) {
        // The task's Boolean is the ssoLogin result, or false on exception, but nothing here reads
        // it; outcomes reach the caller only through ssoLoginCallback.
        val task = CommonConnection.AsyncExecutor<Boolean>().createTask(
            Callable {
                try {
                    ssoLogin(context, ssoLoginCallback)
                } catch (e: Exception) {
                    NidLog.w(TAG, "Exception occurs at nonBlockingSsoLogin(), e:" + e.message)
                    false
                }
            },
        )

        val executor = NLoginGlobalStatus.getExecutor()
        if (executor != null) {
            task.executeOnExecutor(executor)
        } else {
            task.execute()
        }
    }
    // endregion

    // =============================================================
    // region [SSO Login At Once]
    // =============================================================
    /**
     * - 이전 로그인 타입과 실패 상태에 따라 SSO 동기 로그인(즉시로그인시도)을 처리
     * - 로그인을 시도하지 않았으면 null 을 리턴
     */
    @Suppress("ReturnCount")
    public fun ssoLoginAtOnce(
        context: Context,
        pref: LoginPreferenceManager,
        type: LoginType,
        lastLoggedInId: String,
        lastFailType: LoginFailType,
    ): LoginResult? {
        // The need-SSO flag is cleared first, so it survives only where a branch below sets it
        // again after a failure; res is returned only when a branch set needToLogin, otherwise
        // null.
        var res = LoginResult()
        val loginPrefs = NidLoginPreferenceManager

        var needToLogin = false

        // 로그인시도구분 리셋(미시도)
        loginPrefs.setNeedSSOLogin(false)

        if (type === LoginType.NONE) {
            // The NONE case acts only when no previous id is stored; with a stored id it sends
            // nothing and the method returns null.
            if (lastLoggedInId.isEmpty()) {
                val id = NidAccountManager.getSSOAccountId()
                NidLog.i(TAG, "ssoLogin() id:$id")

                // 로그인시작알림 상태 전이
                if (id != null) {
                    val process = NidLoginProcess
                    val mainType = LoginType.TOKEN
                    process.notifyLoginStarted(context, mainType, id)
                    res = NaverLoginConnection.requestLoginByToken(
                        context,
                        id,
                        NidAccountManager.getToken(id),
                        NidAccountManager.getTokenSecret(id),
                        true,
                        NidLoginEntryPoint("single_sign_on"),
                        null,
                        LoginRequestReasonForStatistics.sso,
                    )
                    process.onLoginResult(context, mainType, id, res)
                    needToLogin = true
                }

                // Covers both a missing SSO id and a failed token login: the flag is set again and
                // the stored type and id are reset to NONE and "", so the next ssoLogin call
                // enters this same branch.
                if (id == null || !res.mLoginResultInfo.isLoginSuccess) {
                    // 로그인 시도 필요
                    loginPrefs.setNeedSSOLogin(true)

                    // 로그인실패시 재시도를 위해 초기화
                    loginPrefs.setLastTryLoginType(LoginType.NONE)
                    loginPrefs.setLastTryLoginId("")
                }
            }
        } else if (type === LoginType.AUTO) {
            // 자동로그인 시도
            if (lastFailType.isAutoLoginAbled) {
                // 그룹 아이디가 아니면 토큰로그인 시도
                val orgId = NaverAccount.getRidOfNaverEmail(lastLoggedInId)
                // Group detection here uses lastLoggedInId, while the fallback below checks orgId,
                // the value returned by getRidOfNaverEmail.
                if (!NaverAccount.isGroupId(lastLoggedInId)) {
                    val isTokenValid = NidAccountManager.isValidToken(lastLoggedInId)
                    if (isTokenValid) {
                        val process = NidLoginProcess

                        // 시작 알림 상태 전이
                        val mainType = LoginType.TOKEN
                        process.notifyLoginStarted(context, mainType, lastLoggedInId)

                        val token = NidAccountManager.getToken(lastLoggedInId)
                        val tokenSecret = NidAccountManager.getTokenSecret(lastLoggedInId)
                        res = NaverLoginConnection.requestLoginByToken(
                            context,
                            lastLoggedInId,
                            token,
                            tokenSecret,
                            true,
                            NidLoginEntryPoint("single_sign_on"),
                            null,
                            LoginRequestReasonForStatistics.tokenRelogin,
                        )
                        process.onLoginResult(context, mainType, lastLoggedInId, res)
                        needToLogin = true
                    }
                }

                // Runs whenever res is not a success, whether or not a token attempt was made; the
                // fallbacks are tried in order: a group-id login with type AUTO, a GET_TOKEN login
                // for orgId, or else a logout tagged limitedAccount.
                if (!res.isLoginSuccess) {
                    if (NaverAccount.isGroupId(orgId)) {
                        // 그룹 아이디 재로그인 시도
                        val process = NidLoginProcess
                        process.notifyLoginStarted(context, type, lastLoggedInId)
                        res = NaverLoginConnection.requestLogin(
                            context,
                            null,
                            lastLoggedInId,
                            true,
                            NidLoginEntryPoint("single_sign_on"),
                            null,
                        )
                        process.onLoginResult(context, type, lastLoggedInId, res)
                        needToLogin = true
                    } else if (NidAccountManager.isAbleAddingSimpleLoginAccount(context, orgId)) {
                        val process = NidLoginProcess

                        // 시작 알림 상태 전이
                        process.notifyLoginStarted(context, LoginType.GET_TOKEN, orgId)

                        // 토큰 재발행(간편)로그인 시도
                        res = NaverLoginConnection.requestGetTokenLogin(
                            context,
                            orgId,
                            "",
                            null,
                            null,
                            false,
                            true,
                            true,
                            NidLoginEntryPoint("single_sign_on"),
                            null,
                            LoginRequestReasonForStatistics.tokenIssuedLogin,
                        )
                        process.onLoginResult(
                            context,
                            LoginType.GET_TOKEN,
                            orgId!!,
                            res,
                        )
                        needToLogin = true
                    } else {
                        // 간편로그인 계정 추가가 불가능하면 저장된 쿠키로 로그아웃
                        val naverFullId = orgId
                        val cookie = NidCookieManager.getInstance().getAllNidCookie()
                        NaverLoginConnection.requestLogout(
                            context,
                            cookie,
                            naverFullId,
                            true,
                            true,
                            null,
                            LoginRequestReasonForStatistics.limitedAccount,
                        )
                    }

                    // Set on every fallback path, the logout one included, so once this block runs
                    // the method returns res instead of null.
                    needToLogin = true
                }

                // An internal error sets the flag again and restores type AUTO so the next
                // ssoLogin retries this branch; other failures leave the flag cleared.
                if (res.mLoginResultInfo.isInternalErrorOccured) {
                    // 로그인 시도 필요
                    loginPrefs.setNeedSSOLogin(true)
                    loginPrefs.setLastTryLoginType(LoginType.AUTO)
                }
            }
        } else if (type.isSimpleLogin) {
            // 간편로그인 상태에서 로그인되어 있지 않고 유효토큰이 있으면 토큰로그인 시도
            if (lastFailType.isAutoLoginAbled &&
                !isLoggedIn() &&
                NidAccountManager.isValidToken(lastLoggedInId)
            ) {
                // The simple-login case needs an auto-login-capable failure state, no current
                // login and a valid token for the last id; it then tries a TOKEN login tagged
                // tokenAutoLogin.
                val process = NidLoginProcess

                // 시작 알림 상태 전이
                val mainType = LoginType.TOKEN
                process.notifyLoginStarted(context, mainType, lastLoggedInId)

                // 토큰로그인시작
                val token = NidAccountManager.getToken(lastLoggedInId)
                val tokenSecret = NidAccountManager.getTokenSecret(lastLoggedInId)
                res = NaverLoginConnection.requestLoginByToken(
                    context,
                    lastLoggedInId,
                    token,
                    tokenSecret,
                    true,
                    NidLoginEntryPoint("single_sign_on"),
                    null,
                    LoginRequestReasonForStatistics.tokenAutoLogin,
                )

                process.onLoginResult(context, mainType, lastLoggedInId, res)
                needToLogin = true

                // Here only the flag is set again; the stored last type is left as it is.
                if (res.mLoginResultInfo.isInternalErrorOccured) {
                    // 로그인 시도 필요
                    loginPrefs.setNeedSSOLogin(true)
                }
            }
        }

        if (needToLogin) {
            return res
        }
        return null
    }
    // endregion

    // ======================= nid member ===============================
    // region [Nid Member]
    // =============================================================
    /**
     * 로그인 정보를 가져옴. 가져올 수 없을때 null 을 리턴
     */
    public fun getLoginAccountInfo(): LoginResult.AccountInfo? {
        // Falls back to the account info of a new LoginResult when nothing is stored; the return
        // type allows null, so callers must handle it.
        val loginPrefs = NidLoginPreferenceManager
        return (loginPrefs.getLoginResult() ?: LoginResult()).mAccountInfo
    }

    /**
     * Always returns a value: an absent stored result is replaced by a new LoginResult's result
     * info.
     */
    public fun getLoginResultInfo(): LoginResultInfo {
        val loginPrefs = NidLoginPreferenceManager
        return (loginPrefs.getLoginResult() ?: LoginResult()).mLoginResultInfo
    }

    /**
     * Reads CommonConnection.isBusy() each time the property is accessed; nothing is cached.
     */
    public val isBusy: Boolean get() = CommonConnection.isBusy()

    /**
     * 사용자가 로그인되어있는지를 판단
     * - 로그인 결과가 성공이고 쿠키가 있을 때만 true 를 리턴
     */
    public fun isLoggedIn(): Boolean {
        // Both conditions are required, so a stored success with the cookie deleted reads as
        // logged out; any exception also yields false.
        return try {
            val hasLoginResultInfo = getLoginResultInfo().isLoginSuccess
            val result = hasLoginResultInfo && NidCookieManager.getInstance().isExistNidCookie()

            if (!result) {
                if (LoginDefine.DEVELOPER_VERSION) {
                    NidLog.d(TAG, "isLoggedIn() result : ${getLoginResultInfo()}")
                    NidLog.d(TAG, "isLoggedIn() has cookie : ${NidCookieManager.getInstance().isExistNidCookie()}")
                }
            }

            result
        } catch (e: Exception) {
            NidLog.w(TAG, e)
            false
        }
    }

    /**
     * - 현재 로그인 된 아이디의 클라이언트에 등록된 서비스 코드
     */
    public val svc: String
        get() = LoginDefine.SVC

    /**
     * - 현재 로그인 된 아이디의 자기 식별 번호(고유값)
     */
    @get:JvmName("effectiveIdValue")
    public val effectiveId: String?
        get() = getEffectiveId()

    public fun getEffectiveId(): String? {
        try {
            val accountInfoFullId = NidLoginPreferenceManager.getAccountInfoEffectiveId()
            // isLoggedIn is evaluated only when the stored id is empty; that case is reported to
            // NidNelo, and the method still returns the stored value, read a second time.
            if (accountInfoFullId.isNullOrEmpty() && isLoggedIn()) {
                NidNelo.info(TAG, "getEffectiveId()\neffectiveId is empty when logged in")
            }

            return NidLoginPreferenceManager.getAccountInfoEffectiveId()
        } catch (e: java.lang.Exception) {
            NidLog.w(TAG, e)
            return null
        }
    }

    /**
     * - 현재 로그인 된 아이디의 idNo. 가져올 수 없을때 null 을 리턴
     */
    public fun getIdNo(): String? =
        runCatching { NidLoginPreferenceManager.getAccountInfoIdNo() }.getOrNull()

    /**
     * - 로그인 되어 있을 때만 idNo 를 리턴
     */
    public fun getIdNoWhenLoggedIn(): String? =
        if (!isLoggedIn()) {
            // Returns null when not logged in even if an idNo is still stored; otherwise it defers
            // to getIdNo, whose runCatching turns any throw into null.
            null
        } else {
            getIdNo()
        }

    /**
     * - 현재 로그인 된 아이디
     */
    public fun getNaverFullId(): String? {
        // A failing preference read is logged and returned as null, the same handling as in
        // getIdType and getEffectiveId.
        try {
            return NidLoginPreferenceManager.getAccountInfoNaverFullId()
        } catch (e: java.lang.Exception) {
            NidLog.w(TAG, e)
            return null
        }
    }

    /**
     * - 현재 로그인 된 아이디의 타입
     */
    public fun getIdType(): String? {
        try {
            return NidLoginPreferenceManager.getAccountInfoIdType()
        } catch (e: java.lang.Exception) {
            NidLog.w(TAG, e)
            return null
        }
    }

    /**
     * - 버전 정보를 가져온다.
     */
    public val version: String
        get() = LoginDefine.VERSION

    /**
     * A null full id is passed straight to NaverAccount.isGroupId.
     */
    @Deprecated("해당 메서드로 신단체 아이디를 구분할 수 없음 {@link NidLoginManager#getIdType}사용")
    public fun isGroupId(): Boolean =
        NaverAccount.isGroupId(getNaverFullId())
    // endregion
}
