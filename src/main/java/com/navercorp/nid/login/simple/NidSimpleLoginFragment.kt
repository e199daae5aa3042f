/*
 * Shows the saved simple-login accounts, logs in with the stored token of a chosen account,
 * deletes accounts on request, and falls back to the full login screen when no usable account is
 * listed. onViewCreated wires the views, reads the host activity's intent and starts observing the
 * view model. onResume rebuilds the list, does a one-time cookie refresh, and asks the view model
 * to refresh the id list; a true LiveData result rebuilds the list again. Selecting an id runs the
 * token login, whose result sets the activity result and either finishes the activity or hands off
 * to a global success handler. displayId is shared between updateView and the login screen launch,
 * and is cleared once forwarded.
 */
package com.navercorp.nid.login.simple

import android.accounts.AccountManagerCallback
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.activity.NidActivityBase
import com.naver.login.core.NidActivityRequestCode
import com.naver.login.core.NidActivityResultCode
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
import com.navercorp.nid.login.databinding.NidFragmentSimpleLoginBinding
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
 * The host activity must be a NidActivityBase, because progress and error display go through
 * getBaseActivity(), which casts requireActivity().
 */
internal class NidSimpleLoginFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. initViews and updateView use
     * requireNotNull, so calling them outside that window throws.
     */
    private var binding: NidFragmentSimpleLoginBinding? = null
    /**
     * Time in milliseconds of the last accepted add-account click, used for the 1500 ms debounce
     * in onAddAccountClick.
     */
    private var lastAddClickTime = 0L
    /**
     * Read from the intent. When true and an NID cookie exists, onResume refreshes the cookie, but
     * only on the first resume.
     */
    private var checkUserStatus = false
    /**
     * Guards the one-time cookie refresh in onResume. It is saved and restored with the instance
     * state, so the refresh is not repeated after the fragment is recreated.
     */
    private var loginActivityStarted = false
    /**
     * Id requested by the caller. If it is stored, the list narrows to it. If it is not stored, it
     * is passed to the login screen and then cleared.
     */
    private var displayId: String? = null
    /**
     * Defaults to "simple_login". While it keeps that value, updateView opens the login screen
     * with a null referrer, which picks the getIntent overload that takes no referrer.
     */
    private var loginReferrer = "simple_login"
    private var landingUrl: String? = null
    private var fullUrl: String? = null

    private val viewModel: NidSimpleLoginActivityViewModel by viewModels()

    /**
     * When false, updateView drops displayId before opening the login screen, so the requested id
     * is not prefilled there.
     */
    private var exposeIdOnNormalLogin = true

    private fun initData() {
        // Values come from the host activity's intent, not from fragment arguments.
        val args = requireActivity().intent

        checkUserStatus = args.getBooleanExtra("check_userstatus", false)
        displayId = args.getStringExtra("id")
        // A missing extra keeps the default referrer.
        loginReferrer = args.getStringExtra("login_referrer") ?: loginReferrer
        landingUrl = args.getStringExtra("landing_url")
        fullUrl = args.getStringExtra("full_url")
        exposeIdOnNormalLogin = args.getBooleanExtra("is_exposure_id_when_normal_login", true)

        NidLog.d(
            TAG,
            """
                initData()
                isCheckUserStatus: $checkUserStatus
                displayId: $displayId
                loginReferrer: $loginReferrer
                landingUrl: $landingUrl
                fullUrl: $fullUrl
                isExposureIdWhenNormalLogin: $exposeIdOnNormalLogin
            """.trimIndent(),
        )
    }

    private fun onBackButtonClick(view: View?) {
        NidNClicks.send(NClickCode.SSO_GO_BACK)
        requireActivity().finish()
    }

    /**
     * Callback from the connectivity check in loginWithId. The login is retried only when the
     * check reports true, and the retry runs the check again.
     */
    private fun onConnectivityChecked(id: String, checked: Boolean) {
        if (checked) {
            loginWithId(id)
        }
    }

    /**
     * Opens the full login activity for a result and applies the activity's transition override.
     */
    private fun startLoginActivity(
        useSimpleLoginId: Boolean,
        displayId: String?,
        instantLoginType: String?,
        instantLoginEntry: String?,
        neverShowAgainCheckBox: Boolean,
        loginReferrer: String?,
    ) {
        // A null referrer selects the getIntent overload that has no referrer parameter.
        val intent = loginReferrer
            ?.let {
                NidLoginActivity.getIntent(
                    requireContext(),
                    useSimpleLoginId,
                    displayId,
                    instantLoginType,
                    instantLoginEntry,
                    neverShowAgainCheckBox,
                    loginReferrer,
                )
            }
            ?: NidLoginActivity.getIntent(
                requireContext(),
                useSimpleLoginId,
                displayId,
                instantLoginType,
                instantLoginEntry,
                neverShowAgainCheckBox,
            )
        // full_url is forwarded on every launch, even when it is null.
        intent.putExtra("full_url", fullUrl)

        // Any RESULT_OK coming back is handled by the first branch of onActivityResult, because
        // that branch tests only the result code.
        startActivityForResult(
            intent,
            NidActivityRequestCode.SIGN_IN,
        )
        requireActivity().overridePendingTransition()
    }

    private fun initViews() {
        val binding = requireNotNull(this.binding)
        // The back button keeps its layout space when hidden, because it is set to INVISIBLE
        // rather than GONE.
        binding.backButton.visibility = if (LoginDefine.SHOW_TITLE_BACKBTN) View.VISIBLE else View.INVISIBLE
        binding.backButton.setOnClickListener { view ->
            onBackButtonClick(view)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(SimpleLoginItemDecoration())
        binding.viewAdd.setOnClickListener { view ->
            onAddAccountClick(view)
        }

        // The footer is removed when AppUtil.isNaverApp reports true for this context.
        if (AppUtil.isNaverApp(requireContext())) {
            binding.viewFooter.visibility = View.GONE
        }

        binding.logo.setAccessibilityInfo("")
        binding.viewAdd.contentDescription = getString(R.string.nid_simple_add_other_id)
        binding.viewAdd.setAccessibilityButtonInfo()
    }

    private fun onAddAccountClick(view: View?) {
        NidNClicks.send(NClickCode.SSO_NEW_ACCOUNT)

        // When a simple-login account cannot be added, an alert popup is shown instead and no
        // debounce applies.
        if (NidAccountManager.isAbleAddingSimpleLoginAccount(requireContext())) {
            val nowTime = System.currentTimeMillis()

            // A click is accepted only when more than 1500 ms have passed since the last accepted
            // one. For example, with the last click at 10000, a click at 11200 is ignored and one
            // at 11600 is accepted. The clock is read again after addOtherAccount returns.
            @Suppress("MagicNumber")
            if (nowTime > lastAddClickTime + 1500) {
                addOtherAccount()
                lastAddClickTime = System.currentTimeMillis()
            }
        } else {
            NidSimpleAlertPopup(requireActivity()).show()
        }
    }

    /**
     * Either forwards to the full login screen or builds the account list adapter, depending on
     * the stored accounts and the requested displayId.
     */
    private fun updateView() {
        var idList: ArrayList<String>?
        try {
            // Any exception while reading the accounts is treated as having no accounts, which
            // leads to the full login screen.
            idList = NidAccountManager.getAccountList()
        } catch (e: Exception) {
            idList = null
        }

        val triedAccount = displayId

        NidLog.d(
            TAG,
            """
                called updateView()
                isList is null or empty? : ${idList.isNullOrEmpty()}
                displayId : $triedAccount
            """.trimIndent(),
        )
        // && binds tighter than ||, so this is "no accounts, or a requested id that is not
        // stored". For example, with the list [a, b], displayId "c" opens the login screen, while
        // "a" shows a list holding only a.
        if (idList.isNullOrEmpty() || !triedAccount.isNullOrEmpty() && !idList.contains(triedAccount)) {
            NidLog.d(
                TAG,
                """
                    loginReferrer : $loginReferrer
                """.trimIndent(),
            )
            // Honors the caller's choice not to show the requested id on the normal login screen.
            if (!exposeIdOnNormalLogin) {
                displayId = null
            }
            if (loginReferrer == "simple_login") {
                startLoginActivity(
                    true,
                    displayId,
                    null,
                    null,
                    false,
                    null,
                )
            } else {
                startLoginActivity(
                    true,
                    displayId,
                    null,
                    null,
                    false,
                    loginReferrer,
                )
            }
            // After clearing, later calls from onResume or the LiveData no longer treat this id as
            // requested. An empty list still opens the login screen on each call.
            displayId = null
        } else {
            val binding = requireNotNull(this.binding)
            var staticList = idList

            // A requested id that is stored becomes the only row, and adding another account is
            // hidden.
            if (!triedAccount.isNullOrEmpty() && idList.contains(triedAccount)) {
                staticList = ArrayList<String>(listOf(triedAccount))
                binding.viewAdd.visibility = View.GONE
            } else {
                binding.viewAdd.visibility = View.VISIBLE
            }

            // The confident-id info is shown only when NidAccountManager.hasConfidentId() is true.
            binding.viewConfidentIdInfo.visibility = if (!NidAccountManager.hasConfidentId()) View.GONE else View.VISIBLE
            // The adapter is rebuilt on every call and routes selection and deletion to
            // simpleIdCallback.
            binding.recyclerView.adapter = SimpleLoginAdapter(requireActivity(), staticList, simpleIdCallback, null)
        }
    }

    /**
     * Starts a token login for the given stored id. When the connectivity check returns false, the
     * method returns, and onConnectivityChecked may retry later.
     */
    fun loginWithId(id: String) {
        if (!NetworkState.checkConnectivity(requireActivity(), true) { checked ->
                onConnectivityChecked(id, checked)
            }
        ) {
            return
        }

        // Shows progress when the request starts and hides it on an exception or a result. Each
        // override calls the default callback first.
        val callback = object : NaverLoginConnectionDefaultCallBack(requireActivity()) {
            override fun onExceptionOccured(occuredException: Exception) {
                super.onExceptionOccured(occuredException)
                getBaseActivity().hideProgress()
            }

            override fun onRequestStart(
                loginType: LoginType,
                tryId: String,
            ) {
                super.onRequestStart(loginType, tryId)
                getBaseActivity().showProgress(NidAppContext.getString(R.string.nloginglobal_signin_signing_in))
            }

            override fun onResult(
                loginType: LoginType,
                tryId: String?,
                loginResult: LoginResult?,
            ) {
                val naverFullId = loginResult?.mAccountInfo?.mNaverFullId
                // With no full id in the result, the call to super.onResult reports XID. A null
                // loginResult also yields XID. The original loginType is still passed to the web
                // view below.
                val mLoginType = if (naverFullId == null) LoginType.XID else loginType

                super.onResult(
                    mLoginType,
                    tryId,
                    loginResult,
                )
                getBaseActivity().hideProgress()

                if (loginResult == null) {
                    return
                }
                // The OK result with landing_url is set before the branches, so it is already in
                // place when a web view is opened instead.
                if (loginResult.isLoginSuccess) {
                    val result = Intent()
                    result.putExtra("landing_url", landingUrl)
                    requireActivity().setResult(Activity.RESULT_OK, result)
                }

                // The branches are checked in this order: in-app web view, failed token login,
                // explicit failure, then neither success nor failure with the error code.
                if (loginResult.mLoginResultInfo.mInAppViewUrl != null &&
                    loginResult.mLoginResultInfo.isNeedShowWebView
                ) {
                    NLoginGlobalUIManager.startWebviewActivity(
                        requireActivity(),
                        loginResult.mLoginResultInfo.mInAppViewUrl,
                        true,
                        true,
                        tryId,
                        loginType,
                    )
                } else if (!loginResult.isLoginSuccess &&
                    LoginType.TOKEN == mLoginType
                ) {
                    // On a failed token login, a user-cancel error only shows a message. Other
                    // errors reopen the full login screen with this id, passing the result title
                    // and text as the instant-login arguments.
                    var resultText = loginResult.mLoginResultInfo.mResultText
                    // When no result text was returned, the text comes from the error code.
                    if (resultText.isNullOrEmpty()) {
                        resultText = loginResult.mLoginResultInfo.mErrorMsgCode.getValue(requireActivity())
                    }

                    val resultTitle = loginResult.mLoginResultInfo.mResultTitle
                    if (LoginErrorCode.COMMON_SIGNIN_USER_CANCEL_ERROR == loginResult.mLoginResultInfo.mErrorMsgCode) {
                        getBaseActivity().showErrorMessage(
                            resultTitle,
                            resultText,
                        )
                    } else {
                        startLoginActivity(
                            true,
                            id,
                            resultTitle,
                            resultText,
                            !mLoginType.isSaveResult(),
                            null,
                        )
                    }
                } else if (loginResult.isLoginFail) {
                    getBaseActivity().showErrorMessage(
                        loginResult.mLoginResultInfo.mResultTitle,
                        loginResult.mLoginResultInfo.mResultText,
                    )
                } else if (!loginResult.isLoginSuccess &&
                    !loginResult.isLoginFail
                ) {
                    getBaseActivity().showErrorMessage(loginResult.mLoginResultInfo.mErrorMsgCode)
                }

                // On success, a toast is shown. The global success handler then runs if it exists
                // and is ready; otherwise the activity finishes.
                if (loginResult.isLoginSuccess) {
                    val result = Intent()
                    result.putExtra("landing_url", landingUrl)
                    requireActivity().setResult(Activity.RESULT_OK, result)

                    NidAppContext.toast(NidLoginProcess.getLoginSuccessMessage(requireActivity()))
                    val oAuthMasterController = NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess
                    if (oAuthMasterController != null && oAuthMasterController.getReadyStatus()) {
                        oAuthMasterController.run(requireActivity())
                    } else {
                        requireActivity().finish()
                    }
                }
            }
        }
        // Reading the token or its secret can throw a SecurityException when account access is
        // denied. That case shows a toast naming the authenticator app. Other failures are only
        // logged.
        kotlin.runCatching {
            // The token and its secret are read from NidAccountManager for this id inside
            // runCatching, so failures reading them are caught as well.
            NaverLoginConnection.requestLoginByToken(
                requireActivity(),
                id,
                NidAccountManager.getToken(id),
                NidAccountManager.getTokenSecret(id),
                false,
                NidLoginEntryPoint(loginReferrer),
                callback,
                null,
            )
        }.onFailure {
            if (it is SecurityException) {
                val message = NidAppContext.getString(R.string.nid_simple_id_security_exception)
                val appName = NidAccountManager.getAuthenticatorAppName(requireActivity())
                val t = String.format(message, appName)
                NidAppContext.toast(t)
            } else {
                NidLog.w(TAG, it)
            }
        }
    }

    /**
     * Only a true value rebuilds the list; false is ignored. The observer is bound to the view
     * lifecycle, so it stops when the view is destroyed.
     */
    fun observeViewModel() {
        viewModel.getResultLiveData().observe(viewLifecycleOwner) { isExistedToken ->
            if (isExistedToken) {
                updateView()
            }
        }
    }

    /**
     * Opens the login screen with no prefilled id and always passes the current referrer, even
     * "simple_login".
     */
    fun addOtherAccount() {
        startLoginActivity(
            true,
            null,
            null,
            null,
            false,
            loginReferrer,
        )
    }

    /**
     * Throws ClassCastException if the host activity is not a NidActivityBase.
     */
    private fun getBaseActivity(): NidActivityBase = requireActivity() as NidActivityBase

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The first matching branch wins, so a RESULT_OK from any request code is handled by the
        // first branch.
        when {
            // Mirrors the success handling in loginWithId: it sets OK with landing_url, then runs
            // the ready success handler or finishes.
            resultCode == Activity.RESULT_OK -> {
                NidLog.d(TAG, "onActivityResult() | resultCode is NidActivityResultCode.COMMON_LOGIN")
                val result = Intent()
                result.putExtra("landing_url", landingUrl)
                NidLog.d(
                    TAG,
                    """
                        onActivityResult() | set intent to result : ${result.dataString}
                    """.trimIndent(),
                )

                requireActivity().setResult(resultCode, result)
                val oAuthMasterController = NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess
                if (oAuthMasterController != null && oAuthMasterController.getReadyStatus()) {
                    oAuthMasterController.run(requireActivity())
                } else {
                    requireActivity().finish()
                }
            }

            // For request code 2, result 720 finishes the activity. A web view auth failure shows
            // the title and text read from the returned extras.
            requestCode == 2 -> if (resultCode == 720) {
                requireActivity().finish()
            } else if (resultCode == NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL) {
                val code = data?.getStringExtra(" RESULT_CODE")
                val resultTitle = data?.getStringExtra(" RESULT_TITLE")
                val resultText = data?.getStringExtra(" RESULT_TEXT")

                NidLog.d(
                    TAG,
                    """
                        code: $code
                        resultText: $resultText
                    """.trimIndent(),
                )
                getBaseActivity().showErrorMessage(resultTitle, resultText)
            }

            requestCode == 3 -> if (resultCode == Activity.RESULT_OK) {
                requireActivity().finish()
            }
        }
        // After every result, the activity finishes if no accounts remain. A SecurityException
        // while counting also finishes it; other failures are ignored.
        kotlin.runCatching {
            if (NidAccountManager.getAccountCount() == 0) {
                requireActivity().finish()
            }
        }.onFailure {
            if (it is SecurityException) {
                requireActivity().finish()
            }
        }
    }

    private val simpleIdCallback: NidSimpleIdCallback = object : NidSimpleIdCallback {
        // Starts the login and rebuilds the list right away, without waiting for the login result.
        override fun onSimpleIdSelected(id: String) {
            loginWithId(id)
            updateView()
        }

        // Asks for confirmation in a popup, then removes the account and refreshes the list.
        override fun delete(
            id: String,
            isLoginId: Boolean,
        ) {
            val deletePopup = NidSimpleDeletePopup(
                requireActivity(),
                object : NidSimpleDeletePopup.Callback {
                    @Suppress("DEPRECATION")
                    override fun onClickDelete() {
                        CoroutineScope(Dispatchers.Main).launch {
                            // Progress is shown on the main thread before the removal starts. Each
                            // callback hides it again.
                            getBaseActivity().showProgress(R.string.nloginglobal_deleting_token)

                            val callback = AccountManagerCallback<Boolean> {
                                // A failure to read the future's result leaves mResult false,
                                // which shows the delete-failed toast.
                                var mResult = false
                                val exception = kotlin.runCatching {
                                    mResult = it.result
                                }.exceptionOrNull()

                                if (exception is Exception) {
                                    NidLog.w(TAG, exception)
                                }
                                // The UI work is posted back to the main thread, since the account
                                // manager callback may run elsewhere.
                                CoroutineScope(Dispatchers.Main).launch {
                                    updateView()
                                    getBaseActivity().hideProgress()

                                    if (!mResult) {
                                        NidAppContext.toast(R.string.nloginglobal_logout_toast_id_delete_fail)
                                    }
                                    // If the deleted id was the logged-in one, a logout is also
                                    // requested for it with all current NID cookies.
                                    if (isLoginId) {
                                        NaverLoginConnection.requestLogout(
                                            requireActivity(),
                                            NidCookieManager.getInstance().allNidCookie,
                                            id,
                                            false,
                                            true,
                                            null,
                                            null,
                                        )
                                    }
                                }
                            }

                            // Bundle-based variant: success is read from "booleanResult". A
                            // missing key or a read failure counts as a failed delete.
                            val upperCallback = AccountManagerCallback<Bundle> {
                                var bool = false
                                val exception = kotlin.runCatching {
                                    val bundle: Bundle = it.result
                                    if (bundle.containsKey("booleanResult")) {
                                        bool = bundle.getBoolean("booleanResult")
                                    }
                                }.exceptionOrNull()
                                if (exception is Exception) {
                                    NidLog.w(TAG, exception)
                                }
                                CoroutineScope(Dispatchers.Main).launch {
                                    updateView()
                                    getBaseActivity().hideProgress()

                                    if (!bool) {
                                        NidAppContext.toast(R.string.nloginglobal_logout_toast_id_delete_fail)
                                    }
                                    if (isLoginId) {
                                        NaverLoginConnection.requestLogout(
                                            requireActivity(),
                                            NidCookieManager.getInstance().allNidCookie,
                                            id,
                                            false,
                                            true,
                                            null,
                                            null,
                                        )
                                    }
                                }
                            }
                            // Both callbacks are handed to removeAccount on the IO dispatcher.
                            // Each callback that fires rebuilds the list, hides progress and may
                            // request a logout.
                            withContext(Dispatchers.IO) {
                                NidAccountManager.removeAccount(requireActivity(), id, true, callback, upperCallback, null)
                            }
                        }
                    }
                },
            )
            deletePopup.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is kept in a field so that initViews and updateView can reach the views
        // until onDestroyView.
        binding = NidFragmentSimpleLoginBinding.inflate(inflater, container, false)

        return requireNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activity-started handler runs before the views are set up, but only if it exists and
        // reports ready.
        val oAuthMasterController = NLoginGlobalStatus.mGlobalLoginUIHandlerOnActivityStarted
        if (oAuthMasterController != null && oAuthMasterController.getReadyStatus()) {
            oAuthMasterController.run(requireActivity())
        }

        initViews()
        // initData must run before observeViewModel, because a LiveData emission calls updateView,
        // which reads displayId and loginReferrer.
        initData()
        observeViewModel()

        NidNClicks.send(NClickCode.SSO_SIMPLE_LOGIN_ACTIVITY_VIEW_COUNTER)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // Restores the one-time guard, so the cookie refresh in onResume is not repeated after
            // recreation.
            loginActivityStarted = savedInstanceState.getBoolean(LOGIN_ACTIVITY_STARTED)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(LOGIN_ACTIVITY_STARTED, loginActivityStarted)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Progress is hidden and the binding dropped, so no view references outlive the view.
        getBaseActivity().hideProgress()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        getBaseActivity().hideProgress()
    }

    override fun onResume() {
        super.onResume()

        NidLog.d(TAG, "onResume()")

        // The list is rebuilt on every resume, including after returning from the login screen or
        // the web view.
        updateView()

        if (!loginActivityStarted) {
            loginActivityStarted = true

            // The refresh runs only when the caller asked for a user-status check and an NID
            // cookie already exists.
            if (checkUserStatus &&
                NidCookieManager.getInstance().isExistNidCookie
            ) {
                NaverNidConnection.refreshCookie(
                    requireActivity(),
                    null,
                    false,
                    "start_activity",
                    object : CommonConnectionCallBack() {
                        override fun onExceptionOccured(occuredException: Exception) {
                            super.onExceptionOccured(occuredException)
                            getBaseActivity().hideProgress()
                        }

                        override fun onRequestStart() {
                            super.onRequestStart()
                            getBaseActivity().showProgress("")
                        }

                        override fun onResult(result: ResponseData) {
                            super.onResult(result)
                            getBaseActivity().hideProgress()

                            // The raw response is wrapped in a LoginResult to read the in-app view
                            // URL. A web view opens only when that URL is non-empty.
                            val loginResult = LoginResult()
                            loginResult.setResponseData(result)

                            if (loginResult.mLoginResultInfo != null) {
                                val inAppViewUrl = loginResult.mLoginResultInfo.mInAppViewUrl
                                if (!inAppViewUrl.isNullOrEmpty()) {
                                    NLoginGlobalUIManager.startWebviewActivity(
                                        requireActivity(),
                                        inAppViewUrl,
                                        false,
                                    )
                                }
                            }
                        }
                    },
                    LoginDefine.TIMEOUT,
                )
            }
        }

        // The view model is asked to update the simple-login id list for this device id. A true
        // result triggers updateView through observeViewModel.
        val deviceId = DeviceUtil.getUniqueDeviceId(requireContext())
        viewModel.updateSimpleLoginIdList(deviceId)
    }

    companion object {
        private const val TAG = "NidSimpleLoginFragment"

        private const val LOGIN_ACTIVITY_STARTED = "isLoginActivityStarted"
    }
}
