/*
 * Shows the signed-in account and the other saved simple-login IDs in a list, and lets the user
 * switch to, add or delete an ID, or log out. onCreate inflates the layout, hands the intent to
 * the view model, wires the buttons and starts observing the view model. onResume rebuilds the
 * list through updateView and asks the view model to refresh the ID list for this device; a true
 * result from the view model rebuilds the list again. Selecting an ID starts a token login, and
 * loginCallback sends its outcome to a web view, the normal sign-in screen, an error message or a
 * success toast. Deleting an ID removes the account and, for simple IDs, also sends a server
 * logout whose result refreshes the list through DeleteLogoutCallback.
 */
package com.navercorp.nid.login.info

import android.accounts.AccountManagerCallback
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.activity.NidActivityBase
import com.naver.login.core.NidActivityRequestCode
import com.navercorp.nid.core.ext.applyEdgeToEdge
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NLoginGlobalStatus
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.NidLoginProcess
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.callback.NaverLoginConnectionDefaultCallBack
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.callback.NidSimpleIdCallback
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.databinding.NidActivityLoginInfoBinding
import com.navercorp.nid.login.popup.NidSimpleAlertPopup
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.simple.SimpleLoginAdapter
import com.navercorp.nid.login.simple.SimpleLoginItemDecoration
import com.navercorp.nid.login.ui.popup.NidSimpleDeletePopup
import com.navercorp.nid.login.ui.viewmodel.NidLoginInfoActivityViewModel
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NetworkState
import com.navercorp.nid.utils.setAccessibilityButtonInfo
import com.navercorp.nid.utils.setAccessibilityInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class NidLoginInfoActivity : NidActivityBase() {

    private lateinit var binding: NidActivityLoginInfoBinding

    /**
     * Read from the "run_login_activity" extra only when nobody is signed in at creation. The
     * first updateView that finds no login opens the login screen and clears the flag, so a later
     * call with still no login finishes the activity.
     */
    private var runLoginActivity = false

    /**
     * Activity-scoped view model. It keeps the referrer parsed from the intent and publishes a
     * Boolean; when that value is true, initObserver rebuilds the list.
     */
    private val viewModel : NidLoginInfoActivityViewModel by viewModels()

    /**
     * Shared by every token login that loginWithToken starts from this screen. Each override runs
     * the default handling first and then drives the progress indicator and the follow-up UI.
     */
    private val loginCallback: NaverLoginConnectionDefaultCallBack =
        object : NaverLoginConnectionDefaultCallBack(this@NidLoginInfoActivity) {
            override fun onExceptionOccured(occuredException: Exception?) {
                super.onExceptionOccured(occuredException)
                this@NidLoginInfoActivity.hideProgress()
            }

            // The signing-in progress shown here is hidden again by onResult or
            // onExceptionOccured.
            override fun onRequestStart(loginType: LoginType?, tryId: String?) {
                super.onRequestStart(loginType, tryId)
                this@NidLoginInfoActivity.showProgress(com.navercorp.nid.login.R.string.nloginglobal_signin_signing_in)
            }

            override fun onResult(
                requestedType: LoginType?,
                tryId: String?,
                result: LoginResult?
            ) {
                // without a full ID in the response the result is handled as an XID login
                val loginType =
                    if (result?.mAccountInfo?.mNaverFullId == null) LoginType.XID else requestedType
                // The type, possibly rewritten above, goes to the default handler and to every
                // branch below. So a result without a full ID never takes the TOKEN branch.
                super.onResult(loginType, tryId, result)
                this@NidLoginInfoActivity.hideProgress()
                if (result != null) {
                    if (result.isLoginSuccess) {
                        // The activity result becomes OK as soon as any login here succeeds,
                        // whichever branch below runs next.
                        this@NidLoginInfoActivity.setResult(RESULT_OK)
                    }
                    // Branch order matters. A web view requested by the server wins over all
                    // failure handling. Failed TOKEN logins come next, and the plain
                    // !isLoginSuccess branch catches any other failure.
                    if (result.mLoginResultInfo.mInAppViewUrl != null && result.mLoginResultInfo.isNeedShowWebView) {
                        NLoginGlobalUIManager.startWebviewActivity(
                            this@NidLoginInfoActivity,
                            result.mLoginResultInfo.mInAppViewUrl,
                            true,
                            true,
                            tryId,
                            loginType
                        )
                    } else if (!result.isLoginSuccess && LoginType.TOKEN == loginType) {
                        val normalSignInTitle = result.mLoginResultInfo.mResultTitle

                        // Falls back to the localized text of the error code when the server text
                        // is null or empty. For example, mResultText "" yields
                        // mErrorMsgCode.getValue(this).
                        val normalSignInText: String? =
                            if (result.mLoginResultInfo.mResultText == null || result.mLoginResultInfo.mResultText!!.isEmpty()) {
                                result.mLoginResultInfo.mErrorMsgCode.getValue(this@NidLoginInfoActivity)
                            } else {
                                result.mLoginResultInfo.mResultText
                            }

                        // A user-cancelled token login only shows a dialog. Any other token
                        // failure opens the normal sign-in screen with this title and text, and
                        // passes !isSaveResult as the last flag.
                        if (LoginErrorCode.COMMON_SIGNIN_USER_CANCEL_ERROR == result.mLoginResultInfo.mErrorMsgCode) {
                            this@NidLoginInfoActivity.showErrorMessage(
                                normalSignInTitle,
                                normalSignInText
                            )
                        } else {
                            NLoginGlobalUIManager.startNormalSignInActivity(
                                this@NidLoginInfoActivity,
                                true, tryId, normalSignInTitle, normalSignInText, true,
                                !loginType.isSaveResult
                            )
                        }
                    } else if (!result.isLoginSuccess) {
                        // Simple-login types get the same sign-in redirect, using the server's raw
                        // title and text. Any other failed type only logs the result and shows the
                        // generic upgrade-failure message.
                        if (loginType != null && loginType.isSimpleLogin) {
                            NLoginGlobalUIManager.startNormalSignInActivity(
                                this@NidLoginInfoActivity,
                                true,
                                tryId,
                                result.mLoginResultInfo.mResultTitle,
                                result.mLoginResultInfo.mResultText,
                                true,
                                !loginType.isSaveResult
                            )
                        } else {
                            NidLog.d("NidLoginInfoActivity", "result:$result")
                            NidLog.d(
                                "NidLoginInfoActivity",
                                "err:" + result.mLoginResultInfo.mErrorMsgCode
                            )

                            this@NidLoginInfoActivity.showErrorMessage(com.navercorp.nid.login.R.string.nloginglobal_signin_upgrade_to_simple_id_failed)
                        }
                    } else if (result.isLoginFail) {
                        this@NidLoginInfoActivity.showErrorMessage(
                            result.mLoginResultInfo.mResultTitle,
                            result.mLoginResultInfo.mResultText
                        )
                    } else if (!result.isLoginSuccess && !result.isLoginFail) {
                        this@NidLoginInfoActivity.showErrorMessage(result.mLoginResultInfo.mErrorMsgCode)
                    }
                    // The list is rebuilt after every non-null result. This can finish the
                    // activity or launch the login screen if nobody is signed in anymore.
                    updateView()
                    if (result.isLoginSuccess) {
                        NidAppContext.toast(
                            NidLoginProcess
                                .getLoginSuccessMessage(this@NidLoginInfoActivity)
                        )
                        // The app-registered success hook runs only when one is set and reports
                        // ready.
                        val loginSuccessHandler = NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess
                        if (loginSuccessHandler != null &&
                            loginSuccessHandler.getReadyStatus()
                        ) {
                            NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess.run(this@NidLoginInfoActivity)
                        }
                    }
                }
            }
        }

    /**
     * Passed to each SimpleLoginAdapter that updateView builds; the adapter reports delete
     * requests and ID selections through it.
     */
    private val simpleIdCallback: NidSimpleIdCallback = object : NidSimpleIdCallback {
        override fun delete(id: String, simple: Boolean) {
            val activity = this@NidLoginInfoActivity
            // Nothing is removed until the user confirms in this popup.
            NidSimpleDeletePopup(this@NidLoginInfoActivity,
                object: NidSimpleDeletePopup.Callback {
                    override fun onClickDelete() {
                            // Runs on Main so the progress dialog can be shown; the account
                            // removal itself moves to IO further down.
                            CoroutineScope(Dispatchers.Main).launch {
                                activity.showProgress(com.navercorp.nid.login.R.string.nloginglobal_deleting_token)

                                // Built once and reused by whichever removal callback fires. It
                                // refreshes the list when the follow-up logout request ends.
                                val logoutCallback = DeleteLogoutCallback(activity)

                                // Completion for the removal path that yields a Boolean. If
                                // reading the result throws, resultBoolean stays false: the
                                // failure toast appears, but the logout or refresh still follows.
                                val callback = AccountManagerCallback<Boolean> { future ->
                                    var resultBoolean = false
                                    runCatching {
                                        resultBoolean = future.result
                                    }.onFailure {
                                        if (it is Exception) {
                                            NidLog.w("NidLoginInfoActivity", it)
                                        }
                                    }

                                    // Switches to Main before touching the UI, whatever thread
                                    // delivers the callback.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        activity.hideProgress()

                                        if (!resultBoolean) {
                                            NidAppContext.toast(com.navercorp.nid.login.R.string.nloginglobal_logout_toast_id_delete_fail)
                                        }
                                        // Simple IDs also get a server logout that carries all NID
                                        // cookies, and DeleteLogoutCallback refreshes the list
                                        // when it ends. Other IDs refresh right away.
                                        if (simple) {
                                            NaverLoginConnection.requestLogout(
                                                activity,
                                                NidCookieManager.getInstance().allNidCookie,
                                                id,
                                                false,
                                                true,
                                                logoutCallback, null)
                                        } else {
                                            activity.updateView()
                                        }
                                    }
                                }

                                // Completion for the removal path that yields a Bundle. The
                                // outcome stays false unless the bundle has a "booleanResult" key,
                                // so an empty bundle still shows the failure toast. The
                                // logout-or-refresh steps that follow match the Boolean path.
                                val legacyCallback = AccountManagerCallback<Bundle> { future ->
                                    var result = false
                                    runCatching {
                                        val bundleResult = future.result
                                        if (bundleResult.containsKey("booleanResult")) {
                                            result = bundleResult.getBoolean("booleanResult")
                                        }
                                    }.onFailure {
                                        if (it is Exception) {
                                            NidLog.w("NidLoginInfoActivity", it)
                                        }
                                    }

                                    CoroutineScope(Dispatchers.Main).launch {
                                        activity.hideProgress()
                                        if (!result) {
                                            NidAppContext.toast(R.string.nloginglobal_logout_toast_id_delete_fail)
                                        }
                                        if (simple) {
                                            NaverLoginConnection.requestLogout(
                                                activity,
                                                NidCookieManager.getInstance().allNidCookie,
                                                id,
                                                false,
                                                true,
                                                logoutCallback,
                                                null
                                            )
                                        } else {
                                            activity.updateView()
                                        }
                                    }
                                }

                                // removeAccount receives both completion callbacks; which one
                                // reports back is decided inside NidAccountManager.
                                withContext(Dispatchers.IO) {
                                    NidAccountManager.removeAccount(activity, id, true, callback, legacyCallback, null)
                                }
                            }
                    }
                }
            ).show()
        }

        // Selecting an ID first asks for confirmation. Only the positive button starts the token
        // login with the shared loginCallback.
        override fun onSimpleIdSelected(id: String) {
            this@NidLoginInfoActivity.showPopup(
                com.navercorp.nid.login.R.string.nloginglobal_simple_change_id_str_desc,
                0,
                DialogInterface.OnClickListener { dialog1, which1 ->
                    loginWithToken(id, loginCallback)
                },
                null,
                null
            )
        }
    }

    /**
     * Passed to the adapter. Any logout outcome, success or not, hides progress and closes this
     * screen.
     */
    private val logoutCallback: LogoutEventCallback = object : LogoutEventCallback {
        override fun onLogoutResult(success: Boolean) {
            this@NidLoginInfoActivity.hideProgress()
            finish()
        }

        override fun onLogoutStart() {
            NidLog.d("NidLoginInfoActivity", "called onLogoutStart")
            this@NidLoginInfoActivity.showProgress(com.navercorp.nid.login.R.string.nloginglobal_signin_logging_out)
        }
    }

    /**
     * With no connectivity, checkConnectivity gets a listener that calls this method again once
     * the network is available, so the login retries by itself. When connected, it sends a token
     * login with the ID's stored token and secret, tagged with the "login_info" entry point.
     */
    private fun loginWithToken(simpleId: String, loginCallback: NaverLoginConnectionDefaultCallBack) {

        // retried once the network becomes available
        val isConnected = NetworkState.checkConnectivity(this, true) { avaliable ->
            if (avaliable) {
                loginWithToken(simpleId, loginCallback)
            }
        }

        if (isConnected) {
            // A SecurityException thrown anywhere in this call is logged and turned into a toast
            // that names the authenticator app. Other failures produce no message.
            runCatching {
                NaverLoginConnection.requestLoginByToken(
                    this@NidLoginInfoActivity,
                    simpleId,
                    NidAccountManager.getToken(simpleId),
                    NidAccountManager.getTokenSecret(simpleId),
                    false,
                    NidLoginEntryPoint("login_info"),
                    loginCallback,
                    null
                )
            }.onFailure {
                if (it is SecurityException) {
                    NidLog.w("NidLoginInfoActivity", it)
                    CoroutineScope(Dispatchers.Main).launch {
                        val msg = String.format(
                            NidAppContext.getString(
                                R.string.nid_simple_id_security_exception
                            ),
                            NidAccountManager.getAuthenticatorAppName(this@NidLoginInfoActivity)
                        )
                        NidAppContext.toast(msg)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the whole list on every call, with a fresh adapter: the effective ID first, then
     * the stored accounts. When nobody is logged in, it first either finishes the screen or
     * launches login, depending on runLoginActivity.
     */
    private fun updateView() {
        NidLog.d("NidLoginInfoActivity", "called updateView()")

        val nidLoginManager: NidLoginManager = NidLoginManager

        NidLog.d(
            "NidLoginInfoActivity",
            "updateView() | isLoggedIn : " + nidLoginManager.isLoggedIn()
        )
        NidLog.d("NidLoginInfoActivity", "updateView() | isLoginActivityRun : $runLoginActivity")
        if (!nidLoginManager.isLoggedIn()) {
            if (!runLoginActivity) {
                finish()
                return
            } else {
                // After the login screen is launched, execution falls through and still builds the
                // list here.
                nidLoginManager.startLoginActivityFullSpec(
                    this, 100, -1, true, true, true, false, "login_info", null
                )

                runLoginActivity = false
            }
        }

        val effectiveId: String? = nidLoginManager.effectiveId
        // The effective ID always heads the list. When it is null, the list holds only the
        // accounts returned below.
        val listItems: MutableList<String> =
            if (effectiveId == null) ArrayList<String>() else mutableListOf<String>(effectiveId)

        val simpleIds =
            NidAccountManager.getAccountListWithoutTarget(effectiveId)
        // Each returned entry is force-unwrapped, so a null element throws here; a null list adds
        // nothing.
        simpleIds?.forEach { listItems.add(it!!) }

        val adapter = SimpleLoginAdapter(
            this@NidLoginInfoActivity,
            listItems,
            simpleIdCallback,
            logoutCallback
        )
        binding.recyclerView.adapter = adapter

        // The visibility of noIdView depends on hasConfidentId alone, not on how many items the
        // list has.
        binding.noIdView.visibility =
            if (NidAccountManager.hasConfidentId()) View.VISIBLE else View.GONE
    }

    /**
     * Runs once at creation. The layout manager and item decoration are set here, while updateView
     * only swaps adapters, so refreshes do not stack decorations.
     */
    private fun initView() {
        val activity = this@NidLoginInfoActivity

        binding.backButton.setOnClickListener{
            NidNClicks.send(NClickCode.SSO_GO_BACK)
            activity.finish()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.addItemDecoration(SimpleLoginItemDecoration())

        // Opens normal sign-in with the referrer parsed from the intent. When
        // isAbleAddingSimpleLoginAccount returns false, an alert popup appears instead.
        binding.viewAdd.setOnClickListener{
            NidNClicks.send(NClickCode.SSO_NEW_ACCOUNT)
            if (NidAccountManager.isAbleAddingSimpleLoginAccount(activity)) {
                NLoginGlobalUIManager.startNormalSignInActivity(
                    activity,
                    true, null, null, null, false, false, viewModel.getReferrer()
                )
            } else {
                NidSimpleAlertPopup(activity)
                    .show()
            }
        }

        if (AppUtil.isNaverApp(activity)) {
            binding.naverAppNotice.visibility = View.GONE
        }
    }

    /**
     * Bound to this activity's lifecycle. Only true values trigger a rebuild; false is ignored.
     */
    fun initObserver(){
        viewModel.getResultLiveData().observe(this){ it ->
            if (it){
                updateView()
            }
        }
    }

    /**
     * Handles two request codes. A successful sign-in shows the success toast, and an OK result
     * for request code 3 closes this screen. Every other case does nothing here.
     */
    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)
        if (reqCode == NidActivityRequestCode.SIGN_IN) {
            if (resultCode == RESULT_OK) {
                NidAppContext.toast(
                    NidLoginProcess.getLoginSuccessMessage(this@NidLoginInfoActivity)
                )
            }
        } else if (reqCode == 3) {
            if (resultCode == RESULT_OK) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, which is why it comes before
        // inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = NidActivityLoginInfoBinding.inflate(layoutInflater)
        applyEdgeToEdge(binding.root)
        setContentView(binding.root)

        // When someone is already logged in, the flag stays false. updateView's no-login path then
        // finishes the screen instead of launching login.
        if (!NidLoginManager.isLoggedIn()) {
            // isLoggedIn 시 runLoginActivity 사용 없음
            runLoginActivity = intent.getBooleanExtra("run_login_activity", false)
        }

        // The referrer parsed here is read later by the add button's click listener.
        viewModel.parseIntent(intent)

        initView()

        binding.backButton.contentDescription =
                getString(R.string.nid_login_activity_accessibility_back)
        binding.logo.setAccessibilityInfo("")
        binding.viewAdd.contentDescription = this@NidLoginInfoActivity
            .getString(R.string.nid_simple_add_other_id)
        binding.viewAdd.setAccessibilityButtonInfo()

        // Registered in onCreate so it is attached only once; the refresh it reacts to is
        // requested in onResume.
        initObserver()

        // The activity-started hook follows the same pattern: it runs only when set and ready.
        val loginActivityHandler = NLoginGlobalStatus.mGlobalLoginUIHandlerOnActivityStarted
        if (loginActivityHandler != null && loginActivityHandler.getReadyStatus()) {
            NLoginGlobalStatus.mGlobalLoginUIHandlerOnActivityStarted.run(this@NidLoginInfoActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        hideProgress()
    }

    /**
     * Progress is hidden whenever the screen pauses. A login or delete still in flight also hides
     * it again in its own callback.
     */
    override fun onPause() {
        super.onPause()
        hideProgress()
    }

    /**
     * Rebuilds at once from local state, then asks the view model to refresh the list for this
     * device's unique ID. A true result later causes a second updateView through initObserver.
     */
    override fun onResume() {
        super.onResume()
        updateView()

        val deviceId: String = DeviceUtil.getUniqueDeviceId(this@NidLoginInfoActivity)
        viewModel.updateSimpleLoginIdList(deviceId)
    }

    /**
     * Handles the server logout sent after a simple ID is deleted. Both a result and an exception
     * end in updateView so the list reflects the removal; only a result shows the logout toast.
     */
    private class DeleteLogoutCallback (
        private val activity: NidLoginInfoActivity
    ) : NaverLoginConnectionCallBack() {

        override fun onExceptionOccured(occuredException: Exception?) {
            super.onExceptionOccured(occuredException)
            this@DeleteLogoutCallback.activity.updateView()
        }

        override fun onResult(loginType: LoginType?, tryId: String?, result: LoginResult?) {
            super.onResult(loginType, tryId, result)
            NidAppContext.toast(R.string.nid_logout_message)
            activity.updateView()
        }
    }

    companion object{
        /**
         * onCreate reads "run_login_activity" only when nobody is signed in. "login_referrer"
         * stays in the intent that parseIntent receives.
         */
        fun createIntent(context: Context, runLoginActivity: Boolean, referrer: String) : Intent {
            val intent = Intent(context, NidLoginInfoActivity::class.java)
            intent.putExtra("run_login_activity", runLoginActivity)
            intent.putExtra("login_referrer", referrer)
            return intent
        }
    }
}
