/*
 * Shows the accounts held by NidAccountManager as a tappable list that logs in with each account's
 * stored token, and opens the normal ID/password screen when no account can be shown. onCreate
 * builds the view, runs the optional start handler and reads the intent extras. onResume redraws
 * through updateView, runs the cookie check once per task when asked, and has the view model
 * refresh the list; a true result from the view model redraws again. A tap goes through doLogin,
 * whose callback sets the result, shows errors or opens the normal screen, and deletes run off the
 * main thread with both removal callbacks redrawing. Child screens report back to
 * onActivityResult, which can end the activity.
 */
package com.navercorp.nid.login.simple

import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.activity.NidActivityBase
import com.naver.login.core.NidActivityRequestCode
import com.naver.login.core.NidActivityResultCode
import com.navercorp.nid.core.ext.applyEdgeToEdge
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NLoginGlobalStatus
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.NidLoginProcess
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.api.NaverNidConnection
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.callback.NaverLoginConnectionDefaultCallBack
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.callback.NidSimpleIdCallback
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.databinding.NidActivitySimpleLoginBinding
import com.navercorp.nid.login.normal.NidLoginActivity
import com.navercorp.nid.login.popup.NidSimpleAlertPopup
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.ui.popup.NidSimpleDeletePopup
import com.navercorp.nid.login.ui.viewmodel.NidSimpleLoginActivityViewModel
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NetworkState
import com.navercorp.nid.utils.overridePendingTransition
import com.navercorp.nid.utils.setAccessibilityButtonInfo
import com.navercorp.nid.utils.setAccessibilityInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Open so subclasses can override doLogin and onClickForOtherIdLogin; all other behaviour stays in
 * this class.
 */
@Keep
open class NidSimpleLoginActivity : NidActivityBase() {

    private lateinit var binding: NidActivitySimpleLoginBinding

    /**
     * Taken from the "check_userstatus" extra; when true, the first onResume calls
     * checkCookieOnActivityStarted.
     */
    private var isCheckUserStatus = false
    /**
     * Taken from the "id" extra. If the account list contains it, updateView shows only this id.
     * If it is missing from the list, it is handed to the normal login screen and then cleared.
     */
    private var displayId: String? = null
    private var fullUrl: String? = null
    private var landingUrl: String? = null
    /**
     * Time of the last accepted press on the add button, used for the
     * ADD_ACCOUNT_CLICK_INTERVAL_MS debounce. Example: a press at 10,000 ms is accepted, one at
     * 11,000 is ignored because it is not above 11,500, and one at 11,600 is accepted.
     */
    private var lastAddViewPressTime = 0L
    /**
     * Saved in onSaveInstanceState and restored in onRestoreInstanceState, so the first-resume
     * cookie check is not repeated after recreate().
     */
    private var isLoginActivityStarted = false

    private val viewModel: NidSimpleLoginActivityViewModel by viewModels()

    /**
     * Stays "simple_login" unless the intent carries "login_referrer". It is sent as the
     * NidLoginEntryPoint for token logins and selects which NidLoginActivity.getIntent overload is
     * used.
     */
    var loginReferrer = "simple_login"
        private set

    /**
     * Passed to each SimpleLoginAdapter that updateView builds; the adapter reports taps and
     * delete requests through it.
     */
    private val simpleIdCallback =
        object : NidSimpleIdCallback {
            override fun onSimpleIdSelected(id: String) {
                // The login runs asynchronously. updateView is called right after, so the list is
                // rebuilt without waiting for the login result.
                doLogin(id)
                updateView()
            }

            override fun delete(id: String, isLoginId: Boolean) {
                // Nothing is removed until the user confirms in the popup.
                NidSimpleDeletePopup(
                    this@NidSimpleLoginActivity,
                    object : NidSimpleDeletePopup.Callback {
                        override fun onClickDelete() {
                            // Progress is shown on Main before the removal starts. The launch
                            // resumes on Main after the IO block, and hiding the progress is left
                            // to the result handlers.
                            CoroutineScope(Dispatchers.Main).launch {
                                showProgress(R.string.nloginglobal_deleting_token)
                                // removeAccount receives both a Boolean and a Bundle callback.
                                // Each one passes the same isLoginId and id on to its own handler,
                                // and both handlers redraw the list and hide the progress.
                                val onAccountManagerCallbackBoolean =
                                    AccountManagerCallback<Boolean> { result ->
                                        onDeleteTokenResult(isLoginId, id, result)
                                    }
                                val onAccountManagerCallback = AccountManagerCallback<Bundle> { result ->
                                    onDeleteBundleResult(isLoginId, id, result)
                                }
                                // The account-manager call is moved off the main thread.
                                withContext(Dispatchers.IO) {
                                    NidAccountManager.removeAccount(
                                        this@NidSimpleLoginActivity,
                                        id,
                                        true,
                                        onAccountManagerCallbackBoolean,
                                        onAccountManagerCallback,
                                        null,
                                    )
                                }
                            }
                        }
                    },
                ).show()
            }
        }

    /**
     * When false, updateView drops displayId before opening the normal login screen, so the ID
     * field there is not prefilled.
     */
    private var isExposureIdWhenNormalLogin = true

    /**
     * Called in onCreate, after initView. The fields it sets are read by updateView and by the
     * cookie check, both of which first run in onResume.
     */
    private fun initData() {
        isCheckUserStatus = intent.getBooleanExtra("check_userstatus", false)
        displayId = intent.getStringExtra("id")
        // The extra only overwrites the referrer when it is present; an absent extra keeps the
        // default.
        intent.getStringExtra("login_referrer")?.let {
            loginReferrer = it
        }
        landingUrl = intent.getStringExtra("landing_url")
        fullUrl = intent.getStringExtra("full_url")
        isExposureIdWhenNormalLogin = intent.getBooleanExtra("is_exposure_id_when_normal_login", true)

        NidLog.d(
            TAG,
            """
            initData()
            isCheckUserStatus: $isCheckUserStatus
            displayId: $displayId
            loginReferrer: $loginReferrer
            landingUrl: $landingUrl
            fullUrl: $fullUrl
            isExposureIdWhenNormalLogin: $isExposureIdWhenNormalLogin
            """.trimIndent(),
        )
    }

    /**
     * Runs only when a NID cookie exists. It refreshes the cookie with the reason "start_activity"
     * and the LoginDefine timeout, shows progress while the request runs, and hides it on a result
     * or an exception.
     */
    private fun checkCookieOnActivityStarted() {
        val cookieManager = NidCookieManager.getInstance()
        if (cookieManager.isExistNidCookie()) {
            NaverNidConnection.refreshCookie(
                this,
                null,
                false,
                "start_activity",
                object : CommonConnectionCallBack() {
                    override fun onExceptionOccured(occuredException: Exception?) {
                        super.onExceptionOccured(occuredException)
                        hideProgress()
                    }

                    override fun onRequestStart() {
                        super.onRequestStart()
                        showProgress("")
                    }

                    override fun onResult(result: ResponseData?) {
                        super.onResult(result)
                        hideProgress()
                        val loginResult =
                            LoginResult().apply {
                                setResponseData(
                                    result,
                                )
                            }
                        // If the refreshed response carries an in-app view URL, that URL is opened
                        // in the web view with false as the third argument.
                        val token: String? =
                            loginResult.mLoginResultInfo?.mInAppViewUrl
                        // A null or empty URL ends the check and leaves the list on screen.
                        if (token.isNullOrEmpty()) {
                            return
                        }
                        NLoginGlobalUIManager.startWebviewActivity(
                            this@NidSimpleLoginActivity,
                            token,
                            false,
                        )
                    }
                },
                LoginDefine.TIMEOUT,
            )
        }
    }

    private fun initView() {
        // INVISIBLE keeps the button's space in the layout, so the header does not shift when the
        // button is hidden.
        binding.btnBack.visibility = if (LoginDefine.SHOW_TITLE_BACKBTN) View.VISIBLE else View.INVISIBLE
        binding.btnBack.setOnClickListener {
            NidNClicks.send(NClickCode.SSO_GO_BACK)
            finish()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(SimpleLoginItemDecoration())
        binding.viewAdd.setOnClickListener {
            NidNClicks.send(NClickCode.SSO_NEW_ACCOUNT)

            // When no more accounts can be added, an alert popup is shown instead and the debounce
            // time is left unchanged.
            if (NidAccountManager.isAbleAddingSimpleLoginAccount(this)) {
                // Presses within 1500 ms of the last accepted press are dropped, so a double tap
                // opens the login screen only once.
                if (System.currentTimeMillis() > lastAddViewPressTime + ADD_ACCOUNT_CLICK_INTERVAL_MS) {
                    onClickForOtherIdLogin()
                    // The timestamp is taken after onClickForOtherIdLogin has started the
                    // activity, so the interval is counted from the end of that call.
                    lastAddViewPressTime = System.currentTimeMillis()
                }
            } else {
                NidSimpleAlertPopup(this).show()
            }
        }

        val isNaverApp = AppUtil.isNaverApp(this)
        if (isNaverApp) {
            // 네이버 App 에서는 노출하지 않음
            binding.naverAppHiddenArea.visibility = View.GONE
        }

        binding.logo.setAccessibilityInfo("")
        binding.viewAdd.contentDescription = getString(R.string.nid_simple_add_other_id)
        binding.viewAdd.setAccessibilityButtonInfo()
    }

    /**
     * With a null referrer, the NidLoginActivity.getIntent overload without a referrer is used.
     * The screen is started with SIGN_IN, so a RESULT_OK from it is handled by the first branch of
     * onActivityResult.
     */
    private fun startNormalLoginActivity(
        isIdFieldEnable: Boolean,
        id: String?,
        msgTitle: String?,
        msgText: String?,
        isAuthOnly: Boolean,
        referrer: String? = null,
    ) {
        val intent =
            if (referrer == null) {
                NidLoginActivity.getIntent(
                    this,
                    isIdFieldEnable,
                    id,
                    msgTitle,
                    msgText,
                    isAuthOnly,
                )
            } else {
                NidLoginActivity.getIntent(
                    this,
                    isIdFieldEnable,
                    id,
                    msgTitle,
                    msgText,
                    isAuthOnly,
                    referrer,
                )
            }
        // full_url is passed on unchanged to the normal login screen.
        intent.putExtra("full_url", fullUrl)
        startActivityForResult(intent, NidActivityRequestCode.SIGN_IN)
        overridePendingTransition()
    }

    /**
     * Chooses between the list and the normal login screen. If getAccountList throws, the result
     * is treated as no accounts. Example: list [a,b] with displayId "c" opens normal login for
     * "c", or for null when exposure is off; list [a,b] with displayId "a" shows only "a"; an
     * empty list always opens normal login.
     */
    internal fun updateView() {
        NidLog.d(TAG, "called updateView()")
        val accountList =
            try {
                NidAccountManager.getAccountList()
            } catch (e: Exception) {
                null
            }

        NidLog.d(TAG, "updateView() | isList is null or empty? : ${accountList.isNullOrEmpty()}")
        NidLog.d(TAG, "updateView() | displayId : $displayId")
        // The displayId test only applies when displayId is non-empty. A null or empty displayId
        // with a non-empty list always leads to the list.
        if (accountList == null || accountList.isEmpty() || (!displayId.isNullOrEmpty() && !accountList.contains(displayId))) {
            NidLog.d(TAG, "updateView() | loginReferrer : $loginReferrer")

            // 리스트가 빈 경우 ID 창으로
            // displayId 가 account list 에 없는 경우에도 ID 창으로
            // false 일 때 displayId 삭제
            if (!isExposureIdWhenNormalLogin) {
                displayId = null
            }
            // The default referrer is not forwarded, so normal login gets the overload without a
            // referrer. Any other referrer is passed through.
            if (loginReferrer == "simple_login") {
                startNormalLoginActivity(
                    true,
                    displayId,
                    null,
                    null,
                    false,
                    null,
                )
            } else {
                startNormalLoginActivity(
                    true,
                    displayId,
                    null,
                    null,
                    false,
                    loginReferrer,
                )
            }
            // Cleared so that later updateView calls, such as the one in the next onResume,
            // compare only against the list.
            displayId = null
        } else {
            // 전달된 displayId 가 리스트에 있을 때는 해당 ID 만 노출
            var displayList: ArrayList<String> = accountList
            // A null displayId is not found in the list, so the whole list is shown and the add
            // button stays visible.
            if (accountList.contains(displayId)) {
                // Reached only when the list contains displayId. The add button is hidden so the
                // screen offers just that one id.
                displayList = arrayListOf(displayId!!)
                binding.viewAdd.visibility = View.GONE
            } else {
                binding.viewAdd.visibility = View.VISIBLE
            }
            // 신뢰 있는 아이디가 존재하는 경우, 안내문구 노출
            if (NidAccountManager.hasConfidentId()) {
                binding.confidentIdNotice.visibility = View.VISIBLE
            } else {
                binding.confidentIdNotice.visibility = View.GONE
            }
            // A new adapter is built on every call, so the list always reflects the latest account
            // list.
            binding.recyclerView.adapter = SimpleLoginAdapter(this, displayList, simpleIdCallback, null)
        }
    }

    /**
     * Open for subclasses. If checkConnectivity returns false, this returns at once. Its lambda
     * calls doLogin again with the same id when it is passed true.
     */
    open fun doLogin(id: String) {
        if (!NetworkState.checkConnectivity(this, true) { if (it) doLogin(id) }) {
            return
        }

        // Only exceptions thrown while starting the request are caught, including token reads. A
        // SecurityException shows a toast naming the authenticator app, and any other exception is
        // logged.
        val exception =
            runCatching {
                // The token and secret are read for this id before the request is sent. A throw
                // from either read is caught by the surrounding runCatching.
                NaverLoginConnection.requestLoginByToken(
                    this,
                    id,
                    NidAccountManager.getToken(id),
                    NidAccountManager.getTokenSecret(id),
                    false,
                    NidLoginEntryPoint(loginReferrer),
                    object : NaverLoginConnectionDefaultCallBack(this@NidSimpleLoginActivity) {
                        override fun onExceptionOccured(occuredException: Exception?) {
                            super.onExceptionOccured(occuredException)
                            hideProgress()
                        }

                        // Progress is shown once the request actually starts; onResult and
                        // onExceptionOccured hide it.
                        override fun onRequestStart(
                            loginType: LoginType?,
                            tryId: String?,
                        ) {
                            super.onRequestStart(loginType, tryId)
                            showProgress(NidAppContext.getString(R.string.nloginglobal_signin_signing_in))
                        }

                        override fun onResult(
                            loginType: LoginType,
                            tryId: String,
                            loginResult: LoginResult?,
                        ) {
                            // 전체 아이디가 없으면 XID 로그인 타입으로 처리
                            val type =
                                if (loginResult?.mAccountInfo?.mNaverFullId == null) {
                                    LoginType.XID
                                } else {
                                    loginType
                                }
                            super.onResult(type, tryId, loginResult)
                            hideProgress()
                            // With a null result, the only effect is that the progress is hidden.
                            if (loginResult == null) {
                                return
                            }
                            // The result is set early so the caller gets RESULT_OK with
                            // landing_url even if the web view branch is taken below.
                            if (loginResult.isLoginSuccess) {
                                val intent = Intent()
                                intent.putExtra("landing_url", landingUrl)
                                this@NidSimpleLoginActivity.setResult(Activity.RESULT_OK, intent)
                            }
                            val loginResultInfo = loginResult.mLoginResultInfo
                            // The web view branch comes before all error branches. When an in-app
                            // view must be shown, no error message is displayed and no normal
                            // login screen is opened.
                            if (loginResultInfo.mInAppViewUrl != null && loginResultInfo.isNeedShowWebView) {
                                NLoginGlobalUIManager.startWebviewActivity(
                                    this@NidSimpleLoginActivity,
                                    loginResult.mLoginResultInfo.mInAppViewUrl,
                                    true,
                                    true,
                                    tryId,
                                    loginType,
                                )
                            } else if (!loginResult.isLoginSuccess && LoginType.TOKEN == type) {
                                // An empty server text is replaced by the text resolved from the
                                // error code.
                                var resultText = loginResult.mLoginResultInfo.mResultText
                                if (resultText.isNullOrEmpty()) {
                                    resultText =
                                        loginResult.mLoginResultInfo
                                            .mErrorMsgCode
                                            .getValue(this@NidSimpleLoginActivity)
                                }
                                val resultTitle = loginResult.mLoginResultInfo.mResultTitle
                                // A user cancel only shows the message. Any other token failure
                                // reopens normal login with the id and the message prefilled, in
                                // auth-only mode when the type does not save its result.
                                if (LoginErrorCode.COMMON_SIGNIN_USER_CANCEL_ERROR == loginResult.mLoginResultInfo.mErrorMsgCode) {
                                    showErrorMessage(resultTitle, resultText)
                                } else {
                                    val isAuthOnly = !type.isSaveResult
                                    startNormalLoginActivity(
                                        true,
                                        id,
                                        resultTitle,
                                        resultText,
                                        isAuthOnly,
                                        null,
                                    )
                                }
                            } else if (loginResult.isLoginFail) {
                                val resultInfo = loginResult.mLoginResultInfo
                                showErrorMessage(resultInfo.mResultTitle, resultInfo.mResultText)
                            } else if (!loginResult.isLoginSuccess && !loginResult.isLoginFail) {
                                val loginErrorCode = loginResult.mLoginResultInfo.mErrorMsgCode
                                showErrorMessage(loginErrorCode)
                            }

                            // Reached after every branch above, including the web view branch. On
                            // success the result is set again and a success toast is shown.
                            if (loginResult.isLoginSuccess) {
                                val intent = Intent()
                                intent.putExtra("landing_url", landingUrl)
                                setResult(Activity.RESULT_OK, intent)
                                NidAppContext.toast(NidLoginProcess.getLoginSuccessMessage(this@NidSimpleLoginActivity))

                                // 전역 핸들러가 처리하는 경우 넘기고, 아닌 경우 종료한다.
                                if (NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess?.getReadyStatus() == true) {
                                    NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess.run(this@NidSimpleLoginActivity)
                                    return
                                } else {
                                    finish()
                                }
                            }
                        }
                    },
                    null,
                )
            }.exceptionOrNull()

        if (exception is SecurityException) {
            val securityMsg =
                String.format(
                    NidAppContext.getString(R.string.nid_simple_id_security_exception),
                    NidAccountManager.getAuthenticatorAppName(this),
                )
            NidAppContext.toast(securityMsg)
        } else if (exception is Exception) {
            NidLog.w(TAG, exception)
        }
    }

    /**
     * Observes with the activity as lifecycle owner. Only true emissions, produced after
     * updateSimpleLoginIdList in onResume, trigger a redraw.
     */
    fun initObserver() {
        viewModel.getResultLiveData().observe(this) {
            if (it) {
                updateView()
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // A successful sign-in from the normal screen is passed up with landing_url. The
            // global handler runs if it is ready; otherwise the activity finishes.
            requestCode == NidActivityRequestCode.SIGN_IN && resultCode == Activity.RESULT_OK -> {
                NidLog.d(TAG, "onActivityResult() | resultCode is NidActivityResultCode.COMMON_LOGIN")
                val intent =
                    Intent().apply {
                        putExtra("landing_url", landingUrl)
                    }
                NidLog.d(TAG, "onActivityResult() | set intent to result : ${intent.dataString}")
                setResult(
                    resultCode,
                    intent,
                )

                if (NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess?.getReadyStatus() == true) {
                    NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess.run(this)
                } else {
                    finish()
                }
            }

            // Request code 3 finishes the activity only on RESULT_OK; any other result leaves the
            // list on screen.
            requestCode == 3 -> {
                if (resultCode == Activity.RESULT_OK) {
                    finish()
                }
            }

            // For request code 2, result 720 finishes the activity and the web view auth-fail code
            // shows the title and text read from the extras. Any other result code is ignored.
            requestCode == 2 -> {
                when (resultCode) {
                    720 -> {
                        finish()
                    }
                    NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL -> {
                        val code = data?.getStringExtra(" RESULT_CODE")
                        val resultTitle =
                            data?.getStringExtra(
                                " RESULT_TITLE",
                            )
                        val resultText = data?.getStringExtra(" RESULT_TEXT")
                        NidLog.d(TAG, "code: $code, resultText: $resultText")
                        showErrorMessage(resultTitle, resultText)
                    }
                }
            }
        }

        // Runs after every result, whichever branch ran. Zero stored accounts, or a
        // SecurityException while counting them, ends the activity. Other failures are ignored.
        runCatching {
            NidAccountManager.getAccountCount().let {
                if (it == 0) {
                    finish()
                }
            }
        }.onFailure {
            if (it is SecurityException) {
                finish()
            }
        }
    }

    /**
     * Open for subclasses. It opens normal login with an empty, editable ID field and always
     * passes loginReferrer, even when it is "simple_login".
     */
    open fun onClickForOtherIdLogin() {
        startNormalLoginActivity(
            true,
            null,
            null,
            null,
            false,
            loginReferrer,
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // resource 변화 시 recreate
        recreate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NidLog.d(TAG, "onCreate()")
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = NidActivitySimpleLoginBinding.inflate(layoutInflater)
        applyEdgeToEdge(binding.root)
        setContentView(binding.root)

        // Runs only when the handler exists and reports ready; a null ready status is skipped.
        NLoginGlobalStatus.mGlobalLoginUIHandlerOnActivityStarted?.getReadyStatus()?.let {
            if (it) {
                NLoginGlobalStatus.mGlobalLoginUIHandlerOnActivityStarted.run(this)
            }
        }

        // initView does not depend on the extras. Both initView and initData finish before the
        // first updateView in onResume.
        initView()
        initData()
        initObserver()
        NidNClicks.send(NClickCode.SSO_SIMPLE_LOGIN_ACTIVITY_VIEW_COUNTER)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Android calls this after onCreate and before onResume, so the restored flag is in place
        // before the first-resume check.
        isLoginActivityStarted = savedInstanceState.getBoolean(INSTANCE_STATE_RUN_ONLY_ONCE)
    }

    override fun onResume() {
        super.onResume()
        NidLog.d(TAG, "onResume()")
        updateView()
        // Only the first resume of a task that has no saved state runs the cookie check.
        if (!isLoginActivityStarted) {
            isLoginActivityStarted = true
            if (isCheckUserStatus) {
                checkCookieOnActivityStarted()
            }
        }

        // The view model is asked to refresh on every resume. When it reports true, initObserver
        // redraws the list.
        val deviceId = DeviceUtil.getUniqueDeviceId(this)
        viewModel.updateSimpleLoginIdList(deviceId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(INSTANCE_STATE_RUN_ONLY_ONCE, isLoginActivityStarted)
    }

    /**
     * Reads the Boolean outcome of the removal. A null future, or a throw from getResult, leaves
     * isSuccess false; a throw is also logged.
     */
    private fun onDeleteTokenResult(
        logoutAfterDelete: Boolean,
        loginId: String,
        result: AccountManagerFuture<Boolean>?,
    ) {
        var isSuccess = false
        runCatching {
            result?.run {
                isSuccess = this.result
            }
        }.onFailure {
            if (it is Exception) {
                NidLog.w(TAG, it)
            }
        }

        // UI work is posted to Main because this handler runs from the account-manager callback.
        // The list is redrawn whether or not the removal succeeded.
        CoroutineScope(Dispatchers.Main).launch {
            updateView()
            hideProgress()

            if (!isSuccess) {
                NidAppContext.toast(R.string.nloginglobal_logout_toast_id_delete_fail)
            }

            // When the deleted id was the logged-in one, a logout is sent with every NID cookie.
            // This happens even when the removal reported failure.
            if (logoutAfterDelete) {
                val cookies = NidCookieManager.getInstance().allNidCookie
                NaverLoginConnection.requestLogout(
                    this@NidSimpleLoginActivity,
                    cookies,
                    loginId,
                    false,
                    true,
                    null,
                    null,
                )
            }
        }
    }

    /**
     * Same flow as onDeleteTokenResult, but the outcome comes from the bundle. A bundle without
     * "booleanResult" counts as a failure and shows the failure toast.
     */
    private fun onDeleteBundleResult(
        logoutAfterDelete: Boolean,
        loginId: String,
        result: AccountManagerFuture<Bundle>?,
    ) {
        var isSuccess = false
        runCatching {
            result?.run {
                val bundle = this.result
                if (bundle.containsKey("booleanResult")) {
                    isSuccess = bundle.getBoolean("booleanResult")
                }
            }
        }.onFailure {
            if (it is Exception) {
                NidLog.w(TAG, it)
            }
        }

        // Posted to Main for the same reason as in onDeleteTokenResult. It redraws, hides the
        // progress, warns on failure and may log out.
        CoroutineScope(Dispatchers.Main).launch {
            updateView()
            hideProgress()

            if (!isSuccess) {
                NidAppContext.toast(R.string.nloginglobal_logout_toast_id_delete_fail)
            }

            if (logoutAfterDelete) {
                val cookies = NidCookieManager.getInstance().allNidCookie
                NaverLoginConnection.requestLogout(
                    this@NidSimpleLoginActivity,
                    cookies,
                    loginId,
                    false,
                    true,
                    null,
                    null,
                )
            }
        }
    }

    @Keep
    companion object {
        const val TAG: String = "NidSimpleLoginActivity"
        /**
         * Also the bundle key under which isLoginActivityStarted is saved.
         */
        const val INSTANCE_STATE_RUN_ONLY_ONCE: String = "isLoginActivityStarted"
        private const val ADD_ACCOUNT_CLICK_INTERVAL_MS = 1500L

        /**
         * Carries no extras, so the defaults apply: referrer "simple_login", exposure true, no
         * displayId and no cookie check.
         */
        fun getIntent(context: Context): Intent = Intent(context, NidSimpleLoginActivity::class.java)

        /**
         * A call with only context and id resolves to this overload. Kotlin prefers the candidate
         * that needs no default arguments, so "is_exposure_id_when_normal_login" is not put in the
         * intent.
         */
        fun getIntent(
            context: Context,
            id: String?,
        ): Intent =
            Intent(context, NidSimpleLoginActivity::class.java)
                .putExtra("id", id)

        /**
         * Only reached when isExposureIdWhenNormalLogin is passed explicitly. Its default never
         * applies, because the two-argument call resolves to the overload above.
         */
        fun getIntent(
            context: Context,
            id: String?,
            isExposureIdWhenNormalLogin: Boolean = true,
        ): Intent =
            Intent(context, NidSimpleLoginActivity::class.java)
                .putExtra("id", id)
                .putExtra("is_exposure_id_when_normal_login", isExposureIdWhenNormalLogin)
    }
}
