/*
 * Runs the ID/password login screen and the follow-up screens it launches. onViewCreated parses
 * the launching intent into NidLoginViewModel, sets up the login form, passkey button and optional
 * social-login view, and observes view-model LiveData through handler objects. A login starts from
 * the button or the IME "done" action and passes account-capacity and storage checks in
 * executeLogin. tryNormalLogin or processSnsLoginResult then hands the credentials to the view
 * model. Results from external screens come back through launchers registered as fields; these set
 * the activity result, record passkey outcomes and finish the activity. _binding exists only
 * between onCreateView and onDestroyView, and the keyboard listener is attached only between
 * onResume and onPause.
 */
package com.navercorp.nid.login.normal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityManager
import android.view.autofill.AutofillManager
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.NidSdk
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.activity.NidActivityBase
import com.naver.login.core.NidActivityResultCode
import com.navercorp.nid.core.ext.setInsetPadding
import com.navercorp.nid.core.ext.setOnSingleClickListener
import com.navercorp.nid.idp.IDPLoginContext
import com.navercorp.nid.idp.IDPPreferenceManager
import com.navercorp.nid.idp.IDPType
import com.navercorp.nid.idp.NidIDPInjector
import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.legacy.util.OTPUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.NidLoginProcess
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.NaverNidConnection
import com.navercorp.nid.login.cookie.CookieManager
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.databinding.NidFragmentLoginBinding
import com.navercorp.nid.login.domain.vo.NidRealNameType
import com.navercorp.nid.login.nelo.domain.usecase.InternalNelo
import com.navercorp.nid.login.passkey.ui.activity.PasskeyBridgeActivity
import com.navercorp.nid.login.passkey.ui.viewmodel.PasskeyViewModel
import com.navercorp.nid.login.passkey.ui.widget.PasskeyFocusBubble
import com.navercorp.nid.login.popup.NidSimpleAlertPopup
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import com.navercorp.nid.login.ui.viewmodel.NidLoginViewModel
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.DimensionUtil
import com.navercorp.nid.utils.NetworkState
import com.navercorp.nid.utils.NidDeviceInfo
import com.navercorp.nid.utils.setAccessibilityInfo
import org.json.JSONObject
import java.net.URLEncoder

/**
 * Fragment for the normal ID/password login screen.
 */
class NidNormalLoginFragment : Fragment() {

    /**
     * Assigned in onCreateView and cleared as the last step of onDestroyView; it is null at all
     * other times.
     */
    private var _binding: NidFragmentLoginBinding? = null
    /**
     * Non-null view of _binding that throws NullPointerException before onCreateView or after
     * onDestroyView. Launcher callbacks and lazy fields that read it therefore need a live view.
     */
    internal val binding get() = _binding!!

    /**
     * Fragment-scoped, so it survives configuration changes with this fragment; it holds the
     * parsed intent data and the LiveData observed in onViewCreated.
     */
    internal val loginViewModel by viewModels<NidLoginViewModel>()

    internal var loginInProgress = false

    /**
     * Scoped to the host activity, so every fragment of that activity that uses activityViewModels
     * gets this same PasskeyViewModel instance.
     */
    internal val passkeyViewModel by activityViewModels<PasskeyViewModel>()

    /**
     * Created on first use, which reads binding.passkeyButton, so the first access must happen
     * while the view exists.
     */
    internal val focusBubble by lazy { PasskeyFocusBubble(binding.passkeyButton, true) }

    /**
     * Lazy because requireActivity() throws before the fragment is attached; after the first
     * access the same sender is reused for every login call.
     */
    internal val broadcastSender by lazy { NidBroadcastSender(requireActivity()) }

    /**
     * The launchers are registered as field initializers, so they exist before the fragment is
     * created, as the Activity Result API requires.
     */
    private val appleLoginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // The IDP view turns the raw result into a login intent. If the view is absent or
                // returns null, the lazy-message lambda of the inline requireNotNull shows a toast
                // and returns from the launcher callback, so no IllegalArgumentException is
                // thrown.
                val data: Intent = requireNotNull(
                    idpLoginView?.getAppleLoginIntent(
                        Activity.RESULT_OK,
                        result.resultCode,
                        result.data,
                    ),
                ) {
                    NidAppContext.toast(com.navercorp.nid.core.R.string.nid_idp_no_data)
                    return@registerForActivityResult
                }
                // Fresh provider data is read from the intent (isSnsLogin = true) with no enhanced
                // session.
                processSnsLoginResult(true, false, data)
            }
            Activity.RESULT_CANCELED -> {
                NidAppContext.toast(com.navercorp.nid.core.R.string.nid_idp_cancel)
            }
            // Result code 700 only shows a fixed toast, and 701 is ignored with no message.
            700 -> {
                NidAppContext.toast("SNS error")
            }
            701 -> {
                // do nothing.
            }
            else -> {
                // Any result code not listed above shows the "no result" toast.
                NidAppContext.toast(com.navercorp.nid.core.R.string.nid_idp_no_result)
            }
        }
    }

    /**
     * Follows the same steps as appleLoginLauncher, but converts the result with
     * getGoogleLoginIntent.
     */
    private val googleLoginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val data: Intent = requireNotNull(
                    idpLoginView?.getGoogleLoginIntent(
                        Activity.RESULT_OK,
                        result.resultCode,
                        result.data,
                    ),
                ) {
                    NidAppContext.toast(com.navercorp.nid.core.R.string.nid_idp_no_data)
                    return@registerForActivityResult
                }
                processSnsLoginResult(true, false, data)
            }
            Activity.RESULT_CANCELED -> {
                NidAppContext.toast(com.navercorp.nid.core.R.string.nid_idp_cancel)
            }
            700 -> {
                NidAppContext.toast("SNS error")
            }
            701 -> {
                // do nothing.
            }
            else -> {
                NidAppContext.toast(com.navercorp.nid.core.R.string.nid_idp_no_result)
            }
        }
    }

    /**
     * Follows the same steps as the other provider launchers, plus a cancellation flag inside a
     * successful result.
     */
    private val lineLoginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val data: Intent = requireNotNull(
                    idpLoginView?.getLineLoginIntent(
                        Activity.RESULT_OK,
                        result.resultCode,
                        result.data,
                    ),
                ) {
                    NidAppContext.toast(com.navercorp.nid.core.R.string.nid_idp_no_data)
                    return@registerForActivityResult
                }
                // A RESULT_OK result can still carry SNS_IS_CANCELED = true; that case is treated
                // as a cancellation and not passed on to login.
                if (data.getBooleanExtra("SNS_IS_CANCELED", false)) {
                    NidAppContext.toast(com.navercorp.nid.core.R.string.nid_idp_cancel)
                } else {
                    processSnsLoginResult(true, false, data)
                }
            }
            Activity.RESULT_CANCELED -> {
                NidAppContext.toast(com.navercorp.nid.core.R.string.nid_idp_cancel)
            }
            700 -> {
                NidAppContext.toast("SNS error")
            }
            701 -> {
                // do nothing.
            }
            else -> {
                NidAppContext.toast(com.navercorp.nid.core.R.string.nid_idp_no_result)
            }
        }
    }

    /**
     * Handles the return from the in-app web flow started through webBrowserLauncher.
     */
    internal val webBrowserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        NidLog.d(TAG, """
                webBrowserLauncher
                resultCode: ${result.resultCode}
                data: ${result.data}
            """.trimIndent(),
        )
        // Once the passkey flow is marked completed, the result code is ignored and the passkey
        // bridge is launched. passkeyBridgeLauncher then finishes the activity whatever the bridge
        // returns.
        if (passkeyViewModel.isFlowCompleted()) {
            with(requireActivity()) {
                passkeyBridgeLauncher.launch(
                    PasskeyBridgeActivity.createIntent(
                        this,
                        false,
                    ),
                )
            }
            return@registerForActivityResult
        }
        // 710 and 711 replay the last provider login stored in IDPPreferenceManager; 711 requests
        // an enhanced session.
        when (result.resultCode) {
            710 -> {
                processSnsLoginResult(false, false, null)
            }
            711 -> {
                processSnsLoginResult(false, true, null)
            }
            NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL -> {
                // The error extras are read under these exact key strings, leading space included,
                // and passed on to showLoginError.
                val errorCode = result.data?.getStringExtra(" RESULT_CODE")
                val errorMessage = result.data?.getStringExtra(" RESULT_TITLE")
                val errorDescription = result.data?.getStringExtra(" RESULT_TEXT")
                NidLog.d(TAG, "code: $errorCode, resultText: $errorDescription")
                showLoginError(errorMessage, errorDescription)
            }
            // Success path: show an optional toast, forward a result to the calling activity,
            // update the passkey record, then let the eligibility check finish the activity.
            Activity.RESULT_OK -> {
                val isLoginSuccess: Boolean = result.data?.getBooleanExtra(KEY_IS_LOGIN_SUCCESS, false) == true
                if (isLoginSuccess) {
                    NidAppContext.toast(NidLoginProcess.getLoginSuccessMessage(binding.root.context))
                }

                runCatching {
                    // callingActivity is null when the activity was not started for a result, so
                    // realCaller is null and the else branch forwards resultCode.
                    val realCaller = requireActivity().callingActivity?.className

                    NidLog.d(TAG, "onActivityResult() | callingActivity : $realCaller")

                    // Only callers whose class names end with one of these three suffixes get a
                    // result built from selected_id.
                    if (realCaller?.endsWith(".OAuthLoginAddSimpleIdActivity") == true ||
                        realCaller?.endsWith(".OAuthLoginSelectSimpleIdActivity") == true ||
                        realCaller?.endsWith(".SelectSimpleSignInAccountActivity") == true
                    ) {
                        val selectedId = result.data?.getStringExtra("selected_id")

                        NidLog.d(TAG, "onActivityResult() | selectedId : $selectedId")

                        // A missing or empty selected_id returns RESULT_CANCELED to those callers.
                        // Otherwise the id is returned both as selected_id and as fullId, with
                        // isLoginSuccess set.
                        if (!selectedId.isNullOrEmpty()) {
                            val intent = Intent().apply {
                                putExtra("selected_id", selectedId)
                                putExtra("isLoginSuccess", true)
                                putExtra("fullId", selectedId)
                            }
                            requireActivity().setResult(Activity.RESULT_OK, intent)
                        } else {
                            requireActivity().setResult(Activity.RESULT_CANCELED)
                        }
                    } else {
                        // Any other caller receives the plain result code, which is RESULT_OK on
                        // this branch, with no data.
                        requireActivity().setResult(result.resultCode)
                    }
                }.onFailure {
                    // Any exception in the block above replaces the result with RESULT_CANCELED.
                    requireActivity().setResult(Activity.RESULT_CANCELED)
                }

                // A passkey authentication that was started and is now followed by a successful
                // web login is recorded as a success. The started flag is cleared so the result is
                // not recorded again.
                if (passkeyViewModel.isAuthStarted()) {
                    passkeyViewModel.recordPasskeyResult(true)
                    passkeyViewModel.setAuthStarted(false)
                }

                // The activity is finished from inside the callback passed to
                // checkPasskeyEligibility, not directly on this line.
                passkeyViewModel.checkPasskeyEligibility(loginViewModel.loginEntryPoint) {
                    requireActivity().finish()
                }
            }
            else -> Unit
        }
    }

    internal val passkeyBridgeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        // Whatever the bridge returns, the host activity is closed.
        requireActivity().finish()
    }

    /**
     * Handles the web view shown after login. It uses the same codes as webBrowserLauncher, plus
     * 720 to finish at once and a join-success flag, and it has no passkey-completion check.
     */
    internal val afterLoginWebViewLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        when (it.resultCode) {
            710 -> {
                processSnsLoginResult(false, false, null)
            }
            711 -> {
                processSnsLoginResult(false, true, null)
            }
            720 -> {
                requireActivity().finish()
            }
            NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL -> {
                val errorMessage = it.data?.getStringExtra(" RESULT_TITLE")
                val errorDescription = it.data?.getStringExtra(" RESULT_TEXT")

                showLoginError(errorMessage, errorDescription)
            }
            Activity.RESULT_OK -> {
                val isLoginSuccess: Boolean = it.data?.getBooleanExtra(KEY_IS_LOGIN_SUCCESS, false) == true
                // isJoinSuccess is also passed to checkPasskeyEligibility below, so join results
                // can affect the passkey step.
                val isJoinSuccess: Boolean = it.data?.getBooleanExtra(KEY_IS_JOIN_SUCCESS, false) == true
                if (isLoginSuccess) {
                    NidAppContext.toast(NidLoginProcess.getLoginSuccessMessage(binding.root.context))
                }

                runCatching {
                    val realCaller = requireActivity().callingActivity?.className
                    if (realCaller?.endsWith(".OAuthLoginAddSimpleIdActivity") == true ||
                        realCaller?.endsWith(".OAuthLoginSelectSimpleIdActivity") == true ||
                        realCaller?.endsWith(".SelectSimpleSignInAccountActivity") == true
                    ) {
                        val selectedId = it.data?.getStringExtra("selected_id")
                        if (!selectedId.isNullOrEmpty()) {
                            val intent = Intent().apply {
                                putExtra("selected_id", selectedId)
                                putExtra("isLoginSuccess", true)
                                putExtra("fullId", selectedId)
                            }
                            requireActivity().setResult(Activity.RESULT_OK, intent)
                        } else {
                            requireActivity().setResult(Activity.RESULT_CANCELED)
                        }
                    } else {
                        requireActivity().setResult(it.resultCode)
                    }
                }.onFailure {
                    requireActivity().setResult(Activity.RESULT_CANCELED)
                }

                passkeyViewModel.checkPasskeyEligibility(
                    loginViewModel.loginEntryPoint,
                    isJoinSuccess,
                ) {
                    NidLog.d(TAG, "afterLoginWebViewLauncher | isJoinSuccess : $isJoinSuccess")
                    requireActivity().finish()
                }
            }
            else -> Unit
        }
    }

    /**
     * Null when NidIDPInjector.idpViewProvider is null. The first access reads binding, so it must
     * happen while the view exists; the instance created then is kept for the rest of the
     * fragment's life.
     */
    private val idpLoginView by lazy {
        val context = binding.root.context
        NidIDPInjector.idpViewProvider?.createView(context)
    }

    /**
     * Read once from the display metrics on the first keyboard check and cached after that.
     */
    private val screenHeight by lazy {
        binding.root.context.resources.displayMetrics.heightPixels
    }

    /**
     * Runs on every global layout pass while it is registered, so onKeyboardVisibilityChanged
     * reacts only to state transitions.
     */
    private val keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
        onKeyboardVisibilityChanged()
    }

    /**
     * Last observed keyboard state; it limits logging and focus clearing to open/close
     * transitions.
     */
    private var isKeyboardVisible = false

    // region View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        NidFragmentLoginBinding.inflate(inflater, container, false).also {
            // The binding is stored before setInsetPadding, so code that reads binding from here
            // on sees the new view.
            _binding = it
            setInsetPadding(it.root)
        }.root

    /**
     * The observers and launchers are released while binding is still set. _binding is nulled last
     * because the first access to idpLoginView here would still read binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        (activity as? NidActivityBase)?.hideProgress()
        // Clears the static IDP login instance so it no longer points at this screen after the
        // view is gone.
        IDPLoginContext.setInstance(null)
        loginViewModel.webViewUrl.removeObservers(viewLifecycleOwner)
        loginViewModel.isLoginCompleted.removeObservers(viewLifecycleOwner)
        loginViewModel.isLoginFailed.removeObservers(viewLifecycleOwner)
        loginViewModel.errorMessage.removeObservers(viewLifecycleOwner)
        passkeyViewModel.getAuthResultData().removeObservers(viewLifecycleOwner)
        passkeyViewModel.getErrorCodeData().removeObservers(viewLifecycleOwner)
        // Detaches this fragment's launchers from the IDP view, which can outlive the view through
        // the lazy field.
        idpLoginView?.setAppleLoginLauncher(null)
        idpLoginView?.setGoogleLoginLauncher(null)
        idpLoginView?.setLineLoginLauncher(null)
        // Clears the API 28 Google callback installed in initData.
        IDPLoginContext.setGoogleLoginCallback(null)

        _binding = null
    }

    override fun onPause() {
        super.onPause()

        // Paired with the add in onResume, so each resume registers exactly one listener.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
        (activity as? NidActivityBase)?.hideProgress()
    }

    override fun onResume() {
        super.onResume()

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)

        // The auto-login flag lives in the fragment-scoped view model, so this block runs once per
        // view model instance, even across configuration changes that recreate the view.
        if (!loginViewModel.isAutoLogin()) {
            loginViewModel.setAutoLogin(true)

            // Cookies are refreshed only when the view model asks for a user-status check and a
            // NID cookie already exists; the outcome goes to CheckCookieCallback.
            if (loginViewModel.isCheckUserStatus &&
                NidCookieManager.getInstance().isExistNidCookie
            ) {
                NaverNidConnection.refreshCookie(
                    requireActivity(),
                    null,
                    false,
                    "start_activity",
                    CheckCookieCallback(this),
                    LoginDefine.TIMEOUT,
                )
            }

            // Pre-fills the ID field only when a non-empty passedId was supplied.
            loginViewModel.passedId?.let {
                if (it.isNotEmpty()) {
                    binding.loginForm.setId(it)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NidLog.i(TAG, "onViewCreated()")

        // initData runs first so the activity intent is already parsed when initView reads
        // loginViewModel.passedId.
        initData()
        initView()
        // Every observer is bound to viewLifecycleOwner, so none receives updates after the view
        // is destroyed; onDestroyView also removes them explicitly.
        loginViewModel.webViewUrl.observe(viewLifecycleOwner, InAppViewUrlHandler(this))

        loginViewModel.isLoginCompleted.observe(viewLifecycleOwner, LoginCompletedHandler(this))

        loginViewModel.isLoginFailed.observe(viewLifecycleOwner, LoginFailedHandler(this))

        loginViewModel.errorMessage.observe(viewLifecycleOwner, LoginErrorHandler(this))

        passkeyViewModel.getAuthResultData().observe(viewLifecycleOwner, PasskeyVerifiedHandler(this))

        passkeyViewModel.getErrorCodeData().observe(viewLifecycleOwner, PasskeyErrorHandler(this))

        setupAccessibility()

        NidNClicks.send(NClickCode.LOG_LOGIN_ACTIVITY_VIEW_COUNTER)
    }

    /**
     * These getters read binding on every call, so they throw when no view exists.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline val loginForm get() = binding.loginForm

    @Suppress("NOTHING_TO_INLINE")
    private inline val foundAndJoin get() = binding.viewFoundAndJoin

    @Suppress("NOTHING_TO_INLINE")
    private inline val copyright get() = binding.viewFooter

    // endregion

    // region Initialization

    private fun initData() {
        // Parses the launching intent; the fields read below, such as fullUrl, are read only after
        // this call.
        loginViewModel.parseIntent(requireActivity().intent)

        // The real-name type comes from fullUrl. Any value other than NONE is logged before it is
        // passed on to the found-and-join view.
        val realNameType = NidRealNameType.fromUrl(loginViewModel.fullUrl)
        if (realNameType != NidRealNameType.NONE) {
            InternalNelo.info(TAG, """
                    initData()
                    realNameType: $realNameType
                """.trimIndent(),
            )
        }

        foundAndJoin.setRealNameType(realNameType)

        // Actions in the found/join area open the web flow through OpenWebBrowserCallback.
        foundAndJoin.onStartWebView = OpenWebBrowserCallback(this)

        val autofillManager: AutofillManager = requireContext().getSystemService(AutofillManager::class.java)
        // Autofill is turned on only when both the system service and the SDK flag allow it;
        // otherwise it is explicitly disabled.
        if (autofillManager.isEnabled &&
            NaverLoginSdk.isEnableAutofill
        ) {
            NidLog.d(TAG, "initData() | isEnableAutofill()")
            loginForm.enableAutofill()
        } else {
            loginForm.disableAutofill()
        }

        // Only on API 28 exactly, a Google login result can also arrive through this callback,
        // which feeds it into processSnsLoginResult like the launcher does.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            IDPLoginContext.setGoogleLoginCallback { data ->
                processSnsLoginResult(true, false, data)
            }
        }
    }

    private fun initView() {
        binding.backButton.apply {
            // When hidden, the back button is INVISIBLE rather than GONE, so it still takes up its
            // layout space.
            visibility = (if (LoginDefine.SHOW_TITLE_BACKBTN) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            })

            setOnClickListener { view ->
                onBackButtonClick(view)
            }
        }

        loginForm.apply {
            setNClickCodes(NClickCode.LOG_INPUT_ID, NClickCode.LOG_INPUT_PW)
            // IME actions from the form go to onEditorAction, which handles only the "done"
            // action.
            setOnEditorActionListener { v, actionId, event ->
                this@NidNormalLoginFragment.onEditorAction(v, actionId, event)
            }
            setCallback(LoginFormStatusCallback(this@NidNormalLoginFragment))
        }

        // Initial focus order: the password field when an ID was passed in, then the passkey
        // button if a passkey login has succeeded before, else the ID field.
        if (loginViewModel.passedId?.isNotEmpty() == true) {
            loginForm.requestFocusPasswordLayout()
        } else if (passkeyViewModel.hasSuccessRecord()) {
            binding.passkeyButton.requestFocus()
        } else {
            loginForm.requestFocusIdLayout()
        }

        binding.loginButton.apply {
            // Clearing the transformation method shows the button label exactly as written,
            // without the default all-caps transformation.
            transformationMethod = null
            setOnClickListener { view ->
                onLoginButtonClick(view)
            }
        }

        binding.passkeyButton.apply {
            setupView()
            // The single-click listener keeps quick repeated taps from starting more than one
            // bridge launch.
            setOnSingleClickListener {
                passkeyBridgeLauncher.launch(
                    PasskeyBridgeActivity.createIntent(requireActivity(), false),
                )
            }
        }
        // The passkey button is removed below API 28 or when the SDK disables passkeys, even
        // though its listener was set up above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || (!NidSdk.isPasskeyEnabled())) {
            binding.passkeyButton.visibility = View.GONE
        }

        // Social login is hidden when DeviceUtil reports a Korean device or the SDK disables it.
        if (DeviceUtil.isKorean(requireActivity()) || !NaverLoginSdk.isEnableSocialLogin) {
            binding.socialLoginContainer.visibility = View.GONE
        } else {
            binding.socialLoginContainer.visibility = View.VISIBLE
            idpLoginView?.also {
                // The IDP view is added to the container only if it is a View, but its launchers
                // are set in either case.
                if (it is View) {
                    binding.socialLoginContainer.addView(
                        it,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            gravity = Gravity.CENTER
                        },
                    )
                }
                it.setAppleLoginLauncher(appleLoginLauncher)
                it.setGoogleLoginLauncher(googleLoginLauncher)
                it.setLineLoginLauncher(lineLoginLauncher)
            }
        }

        copyright.apply {
            // The footer is hidden when AppUtil.isNaverSearchApp() returns true.
            if (AppUtil.isNaverSearchApp()) {
                visibility = View.GONE
            }
        }
    }

    private fun setupAccessibility() {
        with(binding) {
            backButton.contentDescription = getString(R.string.nid_login_activity_accessibility_back)

            logo.setAccessibilityInfo("")

            // Moves focus to the ID field after one second; focusLoginForm goes through _binding,
            // so it does nothing if the view was destroyed first.
            loginForm.postDelayed({
                focusLoginForm()
            }, 1000L)
        }
    }

    // endregion

    // region Event

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only IME_ACTION_DONE with the login button enabled starts a login and consumes the
        // event; returning false leaves every other action to the default handling.
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                if (binding.loginButton.isEnabled) {
                    executeLogin()
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    private fun onLoginButtonClick(v: View) {
        // Sends a different click code depending on DeviceUtil.isKorean.
        if (DeviceUtil.isKorean(requireActivity())) {
            NidNClicks.send(NClickCode.LOG_LOGIN_BUTTON)
        } else {
            NidNClicks.send(NClickCode.LEN_LOGIN_BUTTON)
        }

        executeLogin()
    }

    private fun onBackButtonClick(v: View) {
        NidNClicks.send(NClickCode.LOG_BACK_PRESS)
        requireActivity().finish()
    }

    // endregion

    // region Event Handler

    /**
     * Execute the login process.
     */
    private fun executeLogin() {
        NidLog.d(TAG, "executeLogin()")

        val id = loginForm.getIdText()
        val pw = loginForm.getPasswordText()
        // Autofill is committed before clearPassword, while the fields still hold the values the
        // user typed.
        val autofillManager: AutofillManager = requireContext().getSystemService(AutofillManager::class.java)
        if (autofillManager.isEnabled && NaverLoginSdk.isEnableAutofill) {
            autofillManager.commit()
        }
        // The form is cleared right away; the local pw keeps the password for the rest of this
        // call and for the popup callback below.
        loginForm.clearPassword()

        with(binding) {
            textErrorMessage.visibility = View.GONE
            textErrorMessage.text = ""
        }

        // If this ID cannot be added as another simple-login account, an alert is shown and the
        // login stops.
        if (!NidAccountManager.isAbleAddingSimpleLoginAccount(requireActivity(), id)) {
            NidSimpleAlertPopup(requireActivity()).show()
            return
        }

        // When no authenticator is on internal memory, the user either logs in anyway with the
        // same arguments or opens this app's settings page; the login does not continue
        // automatically.
        if (!NidAccountManager.isAnyAuthenticatorOnInternalMem(requireActivity())) {
            val message = binding.root.context.getString(R.string.nloginglobal_simple_id_disappeared_when_reboot)

            (activity as? NidActivityBase)?.showPopup(
                message, R.string.nloginglobal_common_just_login,
                { _, _ ->
                    tryNormalLogin(id, pw, true, true, loginViewModel.isAuthOnly)
                }, R.string.nloginglobal_simple_use_simple_signin,
                { _, _ ->
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The package: URI points ACTION_APPLICATION_DETAILS_SETTINGS at this
                        // app's own details screen.
                        data = Uri.parse("package:" + requireActivity().packageName)
                    }
                    requireActivity().startActivity(intent)
                },
            )
            return
        }

        // Both the direct path and the popup path use auto-login and simple-login set to true,
        // with auth-only taken from the view model.
        tryNormalLogin(id, pw, true, true, loginViewModel.isAuthOnly)
    }

    private fun tryNormalLogin(
        id: String,
        pw: String,
        isAutoLogin: Boolean,
        isSimpleLogin: Boolean,
        isAddIdAuthOnly: Boolean,
    ) {
        NidLog.d(TAG, """
                tryNormalLogin()
                isAutoLogin: $isAutoLogin
                isSimpleLogin: $isSimpleLogin
                isAddIdAuthOnly: $isAddIdAuthOnly
            """.trimIndent(),
        )

        // On reconnection the login is retried with the same arguments.
        val isConnected = NetworkState.checkConnectivity(requireActivity(), true) { connected ->
            if (connected) {
                tryNormalLogin(id, pw, isAutoLogin, isSimpleLogin, isAddIdAuthOnly)
            }
        }
        // When offline, this call returns and the connectivity callback above retries once a
        // connection comes back.
        if (!isConnected) {
            return
        }

        // The OTP is fetched for each attempt and sent along with the credentials.
        val otp = OTPUtil.getOTP(requireActivity())
        // Non-group IDs go straight to loginAndGetToken. The locale!! assertion throws if
        // DeviceUtil returns no locale.
        if (!NaverAccount.isGroupId(id)) {
            val locale = DeviceUtil.getLocale(requireActivity())
            loginViewModel.loginAndGetToken(
                id,
                pw,
                otp,
                locale!!,
                null,
                isAddIdAuthOnly,
                isAutoLogin,
                loginViewModel.loginEntryPoint,
                broadcastSender,
            )
            return
        }

        val useGroupId = LoginDefine.USE_GROUP_ID
        // Group IDs show a popup when auth-only is requested or group IDs are turned off; the
        // message depends on USE_GROUP_ID.
        if (isAddIdAuthOnly || !useGroupId) {
            val messageResId = if (useGroupId) {
                R.string.nloginglobal_signin_group_id_not_available_msg
            } else {
                R.string.nid_group_id_not_available_simple_id
            }
            (activity as? NidActivityBase)?.showPopup(messageResId)
        }
    }

    internal fun isAccessibilityTouchEnabled(): Boolean {
        val accessibilityManager = requireContext().getSystemService(
            Context.ACCESSIBILITY_SERVICE,
        ) as AccessibilityManager

        // True only when accessibility is on and touch exploration is active.
        return accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled
    }

    /**
     * Always clears the previous error first, so a call with two null or empty arguments just
     * hides the message.
     */
    internal fun showLoginError(aTitle: String?, text: String?) {
        with(binding) {
            textErrorMessage.visibility = View.GONE
            textErrorMessage.text = ""

            if (aTitle.isNullOrEmpty() && text.isNullOrEmpty()) {
                return
            }

            // Both parts present gives "title\ntext"; if only one is present it is used alone,
            // e.g. (null, "Bad password") gives "Bad password".
            val msg: String = if (!aTitle.isNullOrEmpty() && !text.isNullOrEmpty()) {
                aTitle + "\n" + text
            } else {
                aTitle.orEmpty() + text.orEmpty()
            }

            if (msg.isNotEmpty()) {
                textErrorMessage.visibility = View.VISIBLE
                textErrorMessage.text = msg

                // For accessibility, move focus to the error message.
                if (isAccessibilityTouchEnabled()) {
                    // With touch exploration on, focus moves to the error text after one second;
                    // requestLoginFocus goes through _binding, so it does nothing if the view is
                    // gone.
                    textErrorMessage.postDelayed(
                        {
                            requestLoginFocus()
                        }, 1000L,
                    )
                }
            }
        }
    }

    /**
     * Two modes. isSnsLogin = true reads fresh provider data from the intent and stores it; false
     * replays the values stored earlier in preferences, and enhancedSession is then chosen by the
     * web result code.
     */
    internal fun processSnsLoginResult(isSnsLogin: Boolean, enhancedSession: Boolean, data: Intent?) {
        NidLog.d("IDP_ENABLE", "called processSnsLoginOnActivityResult()")

        val idpType: IDPType
        val snsId: String?
        val snsIdToken: String?
        val appleOAuthUrl: String?
        var snsAccessToken: String? = null
        if (isSnsLogin) {
            idpType = IDPType.fromString(data?.getStringExtra("SNS_NAME"))
            snsId = data?.getStringExtra("SNS_ID")
            snsIdToken = data?.getStringExtra("SNS_ID_TOKEN")
            appleOAuthUrl = data?.getStringExtra("SNS_APPLE_AUTH_URL")
            NidLog.d("IDP_ENABLE", "idpType : $idpType")
            NidLog.d("IDP_ENABLE", "snsId : $snsId")
            NidLog.d("IDP_ENABLE", "snsIdToken : ${if (snsIdToken.isNullOrEmpty()) "empty" else "present"}")
            NidLog.d("IDP_ENABLE", "appleOAuthUrl : $appleOAuthUrl")
            val snsToken = data?.getStringExtra("SNS_TOKEN")
            // A token that is present starts as "" and is then URL-encoded. If encoding fails, it
            // stays "", so the empty-token check below stops every provider except APPLE.
            if (snsToken != null) {
                snsAccessToken = ""
                runCatching {
                    snsAccessToken = URLEncoder.encode(snsToken, "UTF-8")
                }.onFailure {
                    NidLog.e(TAG, "encoding failed, msg:" + it.message)
                    NidAppContext.toast("SNS encoding error, msg:" + it.message)
                }
            }
            // These stored values are what the replay branch reads after the web flow returns 710
            // or 711.
            IDPPreferenceManager.setLastTryIdProvider(idpType.toString())
            IDPPreferenceManager.setLastTryAccessToken(snsAccessToken)
            IDPPreferenceManager.setLastTryUserId(snsId)
        } else {
            idpType = IDPType.fromString(IDPPreferenceManager.getLastTryIdProvider())
            snsAccessToken = IDPPreferenceManager.getLastTryAccessToken()
            snsId = IDPPreferenceManager.getLastTryUserId()
            // A replay never has an ID token or Apple auth URL; they are set to "" and null.
            snsIdToken = ""
            appleOAuthUrl = null
        }

        // APPLE may continue without an access token; any other provider needs a non-empty one.
        // For example, GOOGLE with a token of "" only shows a toast.
        if (idpType != IDPType.APPLE && snsAccessToken.isNullOrEmpty()) {
            NidAppContext.toast(com.navercorp.nid.core.R.string.nid_idp_token_empty)
            return
        }

        // Exhaustive mapping from IDPType to the domain NidIDPType; a new IDPType constant would
        // stop this when from compiling.
        val nidIDPType = when (idpType) {
            IDPType.LINE -> NidIDPType.LINE
            IDPType.GOOGLE -> NidIDPType.GOOGLE
            IDPType.APPLE -> NidIDPType.APPLE
            IDPType.NONE -> NidIDPType.NONE
        }

        val otp = OTPUtil.getOTP(requireActivity())
        loginViewModel.loginByIdpAccessToken(
            nidIDPType,
            snsId,
            snsAccessToken,
            snsIdToken ?: "",
            appleOAuthUrl,
            enhancedSession,
            otp,
            broadcastSender,
        )
    }

    private fun focusLoginForm() {
        _binding?.loginForm?.requestFocusIdLayout()
    }

    private fun requestLoginFocus() {
        _binding?.textErrorMessage?.requestFocus()
    }

    /**
     * The keyboard is considered closed when the visible frame reaches the screen height. With
     * screenHeight 2400, rect.bottom 2400 means closed and 1500 means open.
     */
    private fun onKeyboardVisibilityChanged() {
        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)
        if (screenHeight <= rect.bottom) {
            if (isKeyboardVisible) {
                NidLog.d(TAG, "IME - Keyboard closed.")
                isKeyboardVisible = false
                // On API 33 and above with an external keyboard, closing the keyboard keeps the
                // form focus as it is.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && NidDeviceInfo.hasExternalKeyboard()) {
                    return
                }
                // Otherwise the legacy focus fix runs and then the form focus is cleared.
                binding.loginForm.fixFocusForLegacyDevices()
                binding.loginForm.clearFocus()
            }
        } else if (!isKeyboardVisible) {
            NidLog.d(TAG, "IME - Keyboard opened.")
            isKeyboardVisible = true
        }
    }

    // endregion

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val metrics: DisplayMetrics = resources.displayMetrics
        // Width in dp is pixels divided by density; for example, 1536 px at density 2.0 is 768 dp
        // and selects the tablet layout.
        val widthDp = metrics.widthPixels / metrics.density

        if (widthDp >= 768.0f) {
            // Using Tablet Layout for the tablets (over 768dp)
            with(binding.logo) {
                // Assigning layoutParams back to the view makes it lay out again with the new
                // size.
                layoutParams = layoutParams.apply {
                    width = DimensionUtil.dpToPx(155.0f)
                    height = DimensionUtil.dpToPx(30.0f)
                }
                // The cast assumes the logo's parent uses MarginLayoutParams; any other type
                // throws ClassCastException.
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = DimensionUtil.dpToPx(48.0f)
                    bottomMargin = DimensionUtil.dpToPx(48.0f)
                }
                background = ContextCompat.getDrawable(context, R.drawable.naver_logo_tablet)
            }
        } else {
            // Below 768 dp the logo goes back to wrap-content size, phone margins and the normal
            // drawable.
            with(binding.logo) {
                layoutParams = layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = DimensionUtil.dpToPx(18.0f)
                    bottomMargin = DimensionUtil.dpToPx(40.0f)
                }
                background = ContextCompat.getDrawable(context, R.drawable.naver_logo)
            }
        }
    }

    companion object {
        private const val TAG = "NidNormalLoginFragment"

        /**
         * Both extras keys are read only from the RESULT_OK data of the web launchers.
         */
        private const val KEY_IS_JOIN_SUCCESS: String = "IS_JOIN_SUCCESS"

        private const val KEY_IS_LOGIN_SUCCESS = "IS_LOGIN_SUCCESS"
    }
}
