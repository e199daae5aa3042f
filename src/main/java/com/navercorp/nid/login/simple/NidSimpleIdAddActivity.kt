/*
 * Runs a screen where the user enters an ID and password to add an account for simple login, with
 * a passkey button as another way to sign in. onCreate inflates the binding and passes the
 * launching intent to NidLoginViewModel. It then wires the form and buttons in initView and
 * observes LiveData from NidLoginViewModel and PasskeyViewModel. A web-view URL launches
 * NidWebBrowserActivity through webViewLauncher, a completed login finishes the screen or hands
 * off to a global success handler, and errors reach showError. A sign-in tap or the keyboard's
 * Done key goes through addSimpleId, which checks the account and its storage before
 * tryNormalLogin asks the view model for a token.
 */
package com.navercorp.nid.login.simple

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.autofill.AutofillManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.NidSdk
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.activity.NidActivityBase
import com.naver.login.core.NidActivityResultCode
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.core.ext.applyEdgeToEdge
import com.navercorp.nid.core.ext.setOnThrottledClickListener
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NLoginGlobalStatus
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.NidLoginProcess
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.databinding.NidActivitySimpleIdAddBinding
import com.navercorp.nid.login.passkey.ui.viewmodel.PasskeyViewModel
import com.navercorp.nid.login.passkey.ui.widget.PasskeyFocusBubble
import com.navercorp.nid.login.popup.NidSimpleAlertPopup
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import com.navercorp.nid.login.ui.viewmodel.NidLoginViewModel
import com.navercorp.nid.login.ui.widget.NidLoginFormView
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.utils.DimensionUtil

/**
 * 간편 ID 저장 화면
 */
class NidSimpleIdAddActivity : NidActivityBase() {

    /**
     * Set in onCreate and cleared at the end of onDestroy. The binding getter throws a
     * NullPointerException outside that window, so the delayed task in initAccessibility reads
     * _binding instead.
     */
    private var _binding: NidActivitySimpleIdAddBinding? = null
    val binding: NidActivitySimpleIdAddBinding
        get() = _binding!!
    /**
     * The Lazy from viewModels() is kept, and .value is read at each use. The view model is
     * created on first access and retained by the activity's ViewModelStore.
     */
    private val nidLoginViewModelLazy = viewModels<NidLoginViewModel>()
    private val passkeyViewModelLazy = viewModels<PasskeyViewModel>()
    /**
     * Created on first use and passed to both the password and the passkey login calls.
     */
    private val broadcastSenderLazy = lazy { NidBroadcastSender(this) }
    /**
     * Copied once in onCreate from hasSuccessRecord(). onFocusChanged only offers the passkey
     * focus bubble when this is true.
     */
    private var passkeyEnabled = false
    /**
     * Limits the passkey focus bubble to one showing per activity instance.
     */
    private var focusBubbleShown = false

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. It receives the result of the browser launched from the
     * webViewUrl observer.
     */
    private val webViewLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        NidLog.d(
            TAG, """
            webBrowserLauncher
            resultCode: ${result.resultCode}
            data: ${result.data}
            """.trimIndent()
        )

        val code = result.resultCode
        val data = result.data
        // An auth failure shows the title and text extras through showError. An OK result counts
        // only if IS_LOGIN_SUCCESS is true, and any other result is ignored.
        if (code == NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL) {
            val exCode = data?.getStringExtra(" RESULT_CODE")
            val resultTitle = data?.getStringExtra(" RESULT_TITLE")
            val resultText = data?.getStringExtra(" RESULT_TEXT")

            NidLog.d(TAG, "code: $exCode, resultText: $resultText")
            showError(resultTitle, resultText)
        } else if (code == Activity.RESULT_OK && data?.getBooleanExtra(
                "IS_LOGIN_SUCCESS",
                false
            ) == true
        ) {
            // Only a toast is shown here; this branch does not finish the screen.
            NidAppContext.toast(
                NidLoginProcess.getLoginSuccessMessage(binding.root.context)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the keyboard closed on entry. The form opens it later through onEditTextFocused.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // Must come before every binding access below, including the focus requests.
        _binding = NidActivitySimpleIdAddBinding.inflate(layoutInflater)
        applyEdgeToEdge(binding.root)
        setContentView(binding.root)

        // When auto-login is off, it is switched on. Focus then goes to the passkey button if a
        // passkey sign-in succeeded before, otherwise to the ID field. When auto-login is already
        // on, no focus is requested here.
        if (!nidLoginViewModelLazy.value.isAutoLogin()) {
            nidLoginViewModelLazy.value.setAutoLogin(true)

            if (passkeyViewModelLazy.value.hasSuccessRecord()) {
                binding.passkeyButton.requestFocus()
            } else {
                binding.loginFormView.requestFocusIdLayout()
            }
        }
        nidLoginViewModelLazy.value.parseIntent(intent)

        passkeyEnabled = passkeyViewModelLazy.value.hasSuccessRecord()

        // Autofill is turned on only when both the system service and the SDK flag allow it.
        // addSimpleId repeats the same check before committing.
        val autofill = getSystemService(AutofillManager::class.java)
        if (autofill.isEnabled && NaverLoginSdk.isEnableAutofill) {
            NidLog.d(TAG, "initView() | isEnableAutofill()")
            binding.loginFormView.enableAutofill()
        } else {
            binding.loginFormView.disableAutofill()
        }

        initView()

        // A non-null URL opens the browser with the typed ID and the current login type, and its
        // result returns to webViewLauncher. A null value only hides progress.
        nidLoginViewModelLazy.value.webViewUrl.observe(this) { url ->
            hideProgress()
            if (url != null) {
                val intent = NidWebBrowserActivity.createIntent(
                    this, url, true, true,
                    binding.loginFormView.getIdText(), nidLoginViewModelLazy.value.loginType
                )
                webViewLauncher.launch(intent)
                // The forward animation applies only when the transition flag is set.
                if (LoginDefine.IS_TRANSITION_WEBVIEW) {
                    overridePendingTransition(
                        LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                        LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID
                    )
                }
            }
        }
        // On success with GET_TOKEN_NOCOOKIE, a token-added toast is shown and the screen
        // finishes. Other login types run the global success handler only when it exists and
        // reports ready; if the chain yields null, finish() runs instead.
        nidLoginViewModelLazy.value.isLoginCompleted.observe(this) { success ->
            hideProgress()
            if (success) {
                if (LoginType.GET_TOKEN_NOCOOKIE == nidLoginViewModelLazy.value.loginType) {
                    NidAppContext.toast(R.string.nloginglobal_token_added)
                }
                if (LoginType.GET_TOKEN_NOCOOKIE == nidLoginViewModelLazy.value.loginType) {
                    finish()
                } else {
                    NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess?.takeIf { it.getReadyStatus() }?.run(this@NidSimpleIdAddActivity) ?: finish()
                }
            }
        }
        // Sends focus back to the password field, which addSimpleId cleared before the attempt.
        nidLoginViewModelLazy.value.isLoginFailed.observe(this) { failed ->
            if (failed) {
                binding.loginFormView.requestFocusPasswordLayout()
                if (LoginType.TOKEN == nidLoginViewModelLazy.value.loginType) {
                } else if (nidLoginViewModelLazy.value.loginType
                    == LoginType.GET_TOKEN_NOCOOKIE
                ) {
                }
            }
        }
        // The pair is read as (title, message).
        nidLoginViewModelLazy.value.errorMessage.observe(this) { errorMessage ->
            showError(errorMessage.first, errorMessage.second)
        }

        // Only a successful passkey result is forwarded to loginByPasskey, tagged with a passkey
        // entry point.
        passkeyViewModelLazy.value.getAuthResultData().observe(this) {
            if (it.isSuccess) {
                nidLoginViewModelLazy.value.loginByPasskey(
                    it,
                    NidLoginEntryPoint("passkey"),
                    broadcastSenderLazy.value,
                )
            }
        }

        // 패스키 오류 코드별 처리
        passkeyViewModelLazy.value.getErrorCodeData().observe(this) {
            // Codes 1002 and 1003 show a message and record a failed passkey result. 1004 shows a
            // network message but records nothing. 1005 records failure without a message, and any
            // other code is ignored.
            when (it) {
                1002 -> {
                    showError(
                        null,
                        binding.root.context.getString(R.string.passkey_error_type_login_by_passkey_failed)
                    )
                    passkeyViewModelLazy.value.recordPasskeyResult(false)
                }

                1003 -> {
                    showError(
                        null,
                        binding.root.context.getString(R.string.passkey_error_type_invalid_authentication_request)
                    )
                    passkeyViewModelLazy.value.recordPasskeyResult(false)
                }

                1004 -> {
                    showError(
                        null,
                        binding.root.context.getString(R.string.passkey_error_type_network_error)
                    )
                }

                1005 -> {
                    passkeyViewModelLazy.value.recordPasskeyResult(false)
                }
            }
        }

        // Runs last, after the view and observers are set up.
        initAccessibility()
    }

    /**
     * Observers are removed explicitly before the binding is cleared. Nothing after the last line
     * may read binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        NidLog.d(TAG, "called onDestroy()")

        // Dismisses any progress indicator still showing when the screen is destroyed.
        hideProgress()

        nidLoginViewModelLazy.value.webViewUrl.removeObservers(this)
        nidLoginViewModelLazy.value.isLoginCompleted.removeObservers(this)
        nidLoginViewModelLazy.value.isLoginFailed.removeObservers(this)
        nidLoginViewModelLazy.value.errorMessage.removeObservers(this)
        passkeyViewModelLazy.value.getAuthResultData().removeObservers(this)
        passkeyViewModelLazy.value.getErrorCodeData().removeObservers(this)

        _binding = null
    }

    override fun onPause() {
        super.onPause()
        NidLog.d(TAG, "called onPause()")
        // A progress indicator is dismissed whenever the screen leaves the foreground, for example
        // while the browser is open.
        hideProgress()
    }

    /**
     * Passes both values to showErrorMessage and also mirrors them in the inline error text. When
     * both are non-empty they are joined by a newline, so "A" and "B" give "A\nB". Otherwise the
     * non-null parts are concatenated: (null, "B") gives "B", and (null, null) leaves the text
     * hidden.
     */
    fun showError(title: String?, message: String?) {
        showErrorMessage(title, message)

        // Resets the inline text first, so an earlier error never lingers when the new one is
        // empty.
        binding.errorText.visibility = View.GONE
        binding.errorText.text = ""

        val msg = StringBuilder()
        if (!title.isNullOrEmpty() && !message.isNullOrEmpty()) {
            msg.append(title).append("\n").append(message)
        } else {
            msg.append(title.orEmpty()).append(message.orEmpty())
        }
        if (msg.isNotEmpty()) {
            binding.errorText.visibility = View.VISIBLE
            binding.errorText.text = msg
        }
    }

    private fun initAccessibility() {
        binding.backButton.contentDescription =
            getString(R.string.nid_login_activity_accessibility_back)

        // Moves focus to the ID field one second later, even if onCreate focused the passkey
        // button. Reading _binding makes it do nothing if the activity was destroyed before the
        // delay ends.
        binding.loginFormView.postDelayed({ _binding?.loginFormView?.requestFocusIdLayout() }, 1000)
    }

    private fun initView() {
        binding.backButton.setOnClickListener { finish() }

        binding.loginFormView.let { formView ->
            formView.setNClickCodes(NClickCode.LOG_INPUT_ID, NClickCode.LOG_INPUT_PW)

            // Done submits only while the sign-in button is enabled, which happens after
            // onInputComplete. Returning false lets the default IME handling continue.
            formView.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (binding.signInButton.isEnabled) {
                        addSimpleId()
                        return@setOnEditorActionListener true
                    } else {
                        return@setOnEditorActionListener false
                    }
                }
                return@setOnEditorActionListener false
            }

            formView.setCallback(object : NidLoginFormView.StatusCallback {
                // The form reports whether its input is complete. Both handlers keep the button's
                // enabled state, color and bold or normal weight in step.
                override fun onInputComplete() {
                    binding.signInButton.isEnabled = true

                    val originalString = getString(R.string.nid_normal_login_sign_in)
                    val spannable = SpannableString(originalString)
                    binding.signInButton.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.normal_login_text_sign_in_enabled
                        )
                    )
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        originalString.length,
                        0
                    )
                    binding.signInButton.text = spannable
                }

                override fun onInputIncomplete() {
                    binding.signInButton.isEnabled = false

                    val originalString = getString(R.string.nid_normal_login_sign_in)

                    val spannable = SpannableString(originalString)

                    binding.signInButton.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.normal_login_text_sign_in_disabled
                        )
                    )
                    spannable.setSpan(
                        StyleSpan(Typeface.NORMAL),
                        0,
                        originalString.length,
                        0
                    )
                    binding.signInButton.text = spannable
                }

                override fun onEditTextFocused(view: View) {
                    // Opens the keyboard explicitly, because the window starts with it hidden.
                    val imm = binding.root.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                }

                override fun onFocusChanged(hasFocus: Boolean) {
                    // Focus loss, or no recorded passkey success at creation, shows nothing.
                    // focusBubbleShown is set before show(), so later focus gains skip the bubble.
                    if (!hasFocus || !passkeyEnabled) {
                        return
                    }

                    val focusBubble = PasskeyFocusBubble(binding.passkeyButton, true)
                    if (!focusBubbleShown) {
                        focusBubbleShown = true
                        focusBubble.show()
                    }
                }
            })
        }

        binding.signInButton.apply {
            // Clearing the transformation method shows the spannable label from the callbacks as
            // given, without an all-caps transformation.
            transformationMethod = null
            setOnClickListener {
                addSimpleId()
            }
        }

        binding.passkeyButton.apply {
            setupView()
            setOnThrottledClickListener {
                passkeyViewModelLazy.value.authenticateWithPasskey(this@NidSimpleIdAddActivity)
            }
            // The passkey button is hidden below API 28 or when the SDK disables passkeys. Its
            // click listener is attached in either case.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !NidSdk.isPasskeyEnabled) {
                visibility = View.GONE
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val displayMetrics = resources.displayMetrics
        // Width in dp is pixels divided by density, and 768 dp or more takes the tablet branch.
        // For example, 1536 px at density 2.0 is 768 dp (tablet), while 1080 px at 2.625 is about
        // 411 dp (phone).
        if (displayMetrics.widthPixels / displayMetrics.density >= 768) {
            // tablet
            binding.logo.let { logo ->
                logo.layoutParams.let { params ->
                    params.width = DimensionUtil.dpToPx(155f)
                    params.height = DimensionUtil.dpToPx(30f)

                    // Reassigning the params object makes the view request a new layout; changing
                    // its fields alone does not.
                    logo.layoutParams = params
                }

                logo.layoutParams.let { params ->
                    (params as ViewGroup.MarginLayoutParams).apply {
                        // The cast requires the logo's parent to supply MarginLayoutParams,
                        // otherwise it throws ClassCastException.
                        topMargin = DimensionUtil.dpToPx(48f)
                        bottomMargin = DimensionUtil.dpToPx(48f)

                        logo.layoutParams = params
                    }
                }

                logo.background = ContextCompat.getDrawable(
                    logo.context,
                    R.drawable.naver_logo_tablet
                )
            }
        } else {
            // 폰
            binding.logo.let { logo ->
                logo.layoutParams.let { params ->
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT

                    logo.layoutParams = params
                }

                logo.layoutParams.let { params ->
                    (params as ViewGroup.MarginLayoutParams).apply {
                        topMargin = DimensionUtil.dpToPx(18f)
                        bottomMargin = DimensionUtil.dpToPx(40f)

                        logo.layoutParams = params
                    }
                }

                // The phone branch restores wrap-content size, 18/40 dp margins and the regular
                // logo, undoing the tablet values after a rotation.
                logo.background = ContextCompat.getDrawable(
                    logo.context,
                    R.drawable.naver_logo
                )
            }
        }
    }

    /**
     * Group IDs never reach the view model. When group IDs are disabled or the call is add-only, a
     * popup explains why; otherwise it returns silently. Other IDs go to loginAndGetToken with the
     * device locale, the add-only and auto-login flags and an add_account entry point.
     * isSimpleLogin is only logged.
     */
    private fun tryNormalLogin(
        id: String,
        pw: String,
        isAutoLogin: Boolean,
        isSimpleLogin: Boolean,
        isAddIdAuthOnly: Boolean
    ) {
        NidLog.d(
            TAG, """
            tryNormalLogin()
            isAutoLogin: $isAutoLogin
            isSimpleLogin: $isSimpleLogin
            isAddIdAuthOnly: $isAddIdAuthOnly
            """.trimIndent()
        )

        // 그룹ID 체크
        if (NaverAccount.isGroupId(id)) {
            if (!LoginDefine.USE_GROUP_ID) {
                showPopup(R.string.nid_group_id_not_available_simple_id)
            } else if (isAddIdAuthOnly) {
                showPopup(R.string.nloginglobal_signin_group_id_not_available_msg)
            } else {
                return
            }
            return
        }

        val locale = DeviceUtil.getLocale(this)
        nidLoginViewModelLazy.value.loginAndGetToken(
            id,
            pw,
            null,
            locale!!,
            null,
            isAddIdAuthOnly,
            isAutoLogin,
            NidLoginEntryPoint("add_account"),
            broadcastSenderLazy.value
        )
    }

    /**
     * Reads the ID and password before clearing the password field, so the login still gets them.
     * Committing autofill ends the autofill session so the entered values can be offered for
     * saving.
     */
    private fun addSimpleId() {
        NidLog.d(TAG, "called addSimpleId()")
        val id = binding.loginFormView.getIdText()
        val pw = binding.loginFormView.getPasswordText()

        val autofillManager = getSystemService(AutofillManager::class.java)
        if (autofillManager.isEnabled && NaverLoginSdk.isEnableAutofill) {
            autofillManager.commit()
        }
        binding.loginFormView.clearPassword()

        binding.errorText.visibility = View.GONE
        binding.errorText.text = ""

        // If the account cannot be added, only the simple alert appears and no login runs. With no
        // authenticator on internal storage, the user chooses between logging in anyway with the
        // same add-only arguments or opening settings. Otherwise login starts directly.
        if (!NidAccountManager.isAbleAddingSimpleLoginAccount(this, id)) {
            NidSimpleAlertPopup(this).show()
        } else {
            // 내부 저장소에 인증 정보가 없으면 재부팅 후 간편ID가 사라질 수 있다는 팝업 표시
            val isAnyInternalMem = NidAccountManager.isAnyAuthenticatorOnInternalMem(this)
            if (!isAnyInternalMem) {
                showPopup(
                    binding.root.context.getString(R.string.nloginglobal_simple_id_disappeared_when_reboot),
                    R.string.nloginglobal_common_just_login,
                    { _, _ ->
                        tryNormalLogin(id, pw, isAutoLogin = false, isSimpleLogin = false, isAddIdAuthOnly = true)
                    },
                    R.string.nloginglobal_simple_use_simple_signin,
                    { _, _ ->
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The package URI opens this app's own details page in system settings.
                        intent.data = Uri.parse("package:$packageName")
                        startActivity(intent)
                    }
                )

            } else {
                tryNormalLogin(id, pw, isAutoLogin = false, isSimpleLogin = false, isAddIdAuthOnly = true)
            }
        }
    }

    companion object {
        /**
         * Log tag used by every NidLog call in this class.
         */
        private const val TAG = "NidSimpleIdAddActivity"
    }
}
