/*
 * Shows a bottom-sheet login dialog that takes an id and password, offers a passkey button and,
 * when enabled, social sign-in buttons. Each attempt goes to NidLoginModalViewModel, and the
 * outcome goes to the activity-scoped NidModalViewActivityViewModel as onSuccess or onCancel.
 * Activity-result launchers registered at construction take results from the web flow and from
 * Apple, Google and Line sign-in, and turn them into loginByIDPAccessToken calls, toasts or a
 * dismissal. onViewCreated sets up the views, reads expired-session data and observes the login
 * and passkey view models, while onResume and onPause attach and detach a keyboard-tracking layout
 * listener and a bottom sheet callback. The binding and toast exist only between onCreateView and
 * onDestroyView, so code that touches them must run inside that window.
 */
package com.navercorp.nid.login.ui.modal

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.autofill.AutofillManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.navercorp.nid.NidSdk
import com.naver.login.core.NidActivityResultCode
import com.navercorp.nid.core.ext.setOnSingleClickListener
import com.navercorp.nid.core.ext.applyEdgeToEdgeWithSeparateInsetPadding
import com.navercorp.nid.idp.IDPLoginContext
import com.navercorp.nid.idp.IDPLoginView
import com.navercorp.nid.idp.NidIDPInjector
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.legacy.util.OTPUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidLoginModalViewBinding
import com.navercorp.nid.login.domain.vo.NidModalViewType
import com.navercorp.nid.login.passkey.ui.viewmodel.PasskeyViewModel
import com.navercorp.nid.login.passkey.ui.widget.PasskeyFocusBubble
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import com.navercorp.nid.login.ui.popup.FindAndSignUpPopupWindow
import com.navercorp.nid.login.ui.viewmodel.NidLoginModalViewModel
import com.navercorp.nid.login.ui.viewmodel.NidModalViewActivityViewModel
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.toast.NidCustomToast
import com.navercorp.nid.utils.NidAceClient
import com.navercorp.nid.utils.NidDeviceInfo
import java.util.Locale

/**
 * Every successful path ends with dismissAllowingStateLoss followed by
 * activityViewModel.onSuccess, and every user dismissal ends with activityViewModel.onCancel. The
 * host learns the outcome only through activityViewModel.
 */
internal class NidLoginModalView : BottomSheetDialogFragment() {
    /**
     * Non-null only from onCreateView until onDestroyView; reading binding outside that window
     * throws from the !! operator.
     */
    private var _binding: NidLoginModalViewBinding? = null
    internal val binding get() = _binding!!

    /**
     * Set by initView and cleared in onDestroyView; every caller uses ?. so that, if inflation
     * failed, messages are silently dropped.
     */
    internal var toast: NidCustomToast? = null

    /**
     * Written only by globalLayoutListener, so the close-keyboard cleanup runs once per
     * shown-to-hidden transition rather than on every layout pass.
     */
    private var isKeyboardShown = false

    /**
     * Filled by initData from fetchDataWhenExpiredCase and read by initView to prefill the id
     * field, show a toast and pick the initial focus.
     */
    private var passedId: String? = null
    private var message: String? = null

    /**
     * Passed as noCookie to loginAndGetToken in attemptLogin.
     */
    private var _isAuthOnly: Boolean = false

    /**
     * Shared with the host activity, so onSuccess and onCancel reach it after this dialog is gone.
     */
    internal val activityViewModel: NidModalViewActivityViewModel by activityViewModels()

    internal val loginViewModel: NidLoginModalViewModel by viewModels()

    internal val passkeyViewModel: PasskeyViewModel by viewModels()

    /**
     * Lazy because requireContext needs the fragment to be attached; first use happens inside
     * login calls.
     */
    internal val broadcastSender by lazy { NidBroadcastSender(requireContext()) }

    /**
     * Evaluates to true, so the isGuideFindIdModal observer shows the popup whenever the guide
     * value is true.
     */
    private val findIdModalFlag by lazy { true }

    /**
     * Set to true when the passkey button opens the passkey bridge.
     */
    internal var isLoginFlowActive: Boolean = false

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started; launchWebBrowser sends its results here.
     */
    private val webBrowserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        NidLog.d(TAG, "webBrowserLauncher | resultCode : ${result.resultCode}")

        // When the passkey flow has already completed, the passkey bridge is reopened with false
        // and none of the result-code branches below run.
        if (passkeyViewModel.isFlowCompleted()) {
            activityViewModel.openPasskeyBridge(false)
            return@registerForActivityResult
        }

        when (result.resultCode) {
            // Result codes 710 and 711 differ only in isAppleLogin. Both pass no intent and use
            // DeviceUtil for device id and locale, whereas the native sign-in launchers use
            // NidAceClient and Locale.getDefault.
            710 -> {
                loginViewModel.loginByIDPAccessToken(
                    isIDP = false,
                    isAppleLogin = false,
                    intent = null,
                    otp = OTPUtil.getOTP(requireContext()),
                    deviceId = DeviceUtil.getUniqueDeviceId(requireContext()),
                    locale = DeviceUtil.getLocale(requireContext()),
                    broadcastSender = broadcastSender,
                )
            }

            711 -> {
                loginViewModel.loginByIDPAccessToken(
                    isIDP = false,
                    isAppleLogin = true,
                    intent = null,
                    otp = OTPUtil.getOTP(requireContext()),
                    deviceId = DeviceUtil.getUniqueDeviceId(requireContext()),
                    locale = DeviceUtil.getLocale(requireContext()),
                    broadcastSender = broadcastSender,
                )
            }

            // Closes and reports success without reading the result data.
            720 -> {
                dismissAllowingStateLoss()
                activityViewModel.onSuccess()
            }

            // The toast appears only when the extra is present and non-empty; otherwise this
            // result is ignored.
            NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL -> {
                val message = result.data?.getStringExtra(" RESULT_TEXT")
                if (message != null && message.isNotEmpty()) {
                    toast?.show(message)
                }
            }

            Activity.RESULT_OK -> {
                NidLog.d(TAG, "data : ${result.data}")
                // Both flags fall back to false when data is null, so a bare RESULT_OK with no
                // data changes nothing.
                val isLoginSuccess = result.data?.getBooleanExtra("IS_LOGIN_SUCCESS", false) ?: false
                val isSignUpSuccess = result.data?.getBooleanExtra("IS_JOIN_SUCCESS", false) ?: false

                if (isLoginSuccess) {
                    // A passkey success is recorded only for an auth that was started, and the
                    // flag is cleared so a later result is not recorded twice.
                    if (passkeyViewModel.isAuthStarted()) {
                        passkeyViewModel.recordPasskeyResult(true)
                        passkeyViewModel.setAuthStarted(false)
                    }

                    // Dismissal waits for the eligibility callback. For example, login true and
                    // join false runs the check with false, then closes and reports success once
                    // the callback fires.
                    passkeyViewModel.checkPasskeyEligibility(
                        activityViewModel.getEntryPoint(),
                        isSignUpSuccess,
                    ) {
                        dismissAllowingStateLoss()
                        activityViewModel.onSuccess()
                    }
                }
            }
        }
    }

    private val appleLoginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        NidLog.d(
            TAG,
            """
            called appleLoginLauncher()
            resultCode : ${result.resultCode}
        """.trimIndent()
        )

        // Only RESULT_CANCELED and RESULT_OK are handled; any other code is logged and ignored.
        if (result.resultCode == Activity.RESULT_CANCELED) {
            toast?.show(binding.root.context.getString(com.navercorp.nid.core.R.string.nid_idp_cancel))
        } else if (result.resultCode == Activity.RESULT_OK) {
            // When no IDP view provider exists, idpLoginView is null, so this yields null and the
            // no-result toast is shown.
            val idpIntent = idpLoginView?.getAppleLoginIntent(Activity.RESULT_OK, result.resultCode, result.data)
            if (idpIntent != null) {
                NidLog.d(TAG, "appleLoginLauncher() | idpIntent : $idpIntent")
                loginViewModel.loginByIDPAccessToken(
                    isIDP = true,
                    isAppleLogin = false,
                    intent = idpIntent,
                    otp = OTPUtil.getOTP(requireContext()),
                    deviceId = NidAceClient.create(),
                    locale = Locale.getDefault().toString(),
                    broadcastSender = broadcastSender,
                )
            } else {
                toast?.show(binding.root.context.getString(com.navercorp.nid.core.R.string.nid_idp_no_result))
            }
        }
    }

    private val googleLoginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        NidLog.d(
            TAG,
            """
            called appleLoginLauncher()
            resultCode : ${result.resultCode}
        """.trimIndent()
        )

        // Same shape as appleLoginLauncher: a cancel shows a toast, and OK is converted through
        // idpLoginView before logging in.
        if (result.resultCode == Activity.RESULT_CANCELED) {
            toast?.show(binding.root.context.getString(com.navercorp.nid.core.R.string.nid_idp_cancel))
        } else if (result.resultCode == Activity.RESULT_OK) {
            val intent =
                idpLoginView?.getGoogleLoginIntent(Activity.RESULT_OK, result.resultCode, result.data)
            if (intent != null) {
                NidLog.d(TAG, "googleLoginLauncher() | intent : $intent")
                loginViewModel.loginByIDPAccessToken(
                    isIDP = true,
                    isAppleLogin = false,
                    intent = intent,
                    otp = OTPUtil.getOTP(requireContext()),
                    deviceId = NidAceClient.create(),
                    locale = Locale.getDefault().toString(),
                    broadcastSender = broadcastSender,
                )
            } else {
                toast?.show(binding.root.context.getString(com.navercorp.nid.core.R.string.nid_idp_no_result))
            }
        }
    }

    private val lineLoginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        NidLog.d(
            TAG,
            """
            called lineLoginLauncher()
            resultCode : ${result.resultCode}
        """.trimIndent()
        )

        // Unlike the Apple and Google launchers, any result code, including RESULT_CANCELED, is
        // handed to getLineLoginIntent, and cancellation is read from the converted intent.
        val intent =
            idpLoginView?.getLineLoginIntent(Activity.RESULT_OK, result.resultCode, result.data)

        // Comparing with true also covers a null intent, which falls through to the else branch
        // and shows the no-result toast.
        if (intent?.getBooleanExtra("SNS_IS_CANCELED", false) == true) {
            toast?.show(binding.root.context.getString(com.navercorp.nid.core.R.string.nid_idp_cancel))
        } else {
            if (intent != null) {
                NidLog.d(TAG, "lineLoginLauncher() | idpIntent : $intent")
                loginViewModel.loginByIDPAccessToken(
                    isIDP = true,
                    isAppleLogin = false,
                    intent = intent,
                    otp = OTPUtil.getOTP(requireContext()),
                    deviceId = NidAceClient.create(),
                    locale = Locale.getDefault().toString(),
                    broadcastSender = broadcastSender,
                )
            } else {
                toast?.show(binding.root.context.getString(com.navercorp.nid.core.R.string.nid_idp_no_result))
            }
        }
    }

    /**
     * Built on first access with the locale and ACE device id read at that moment; the callback
     * gets this fragment so popup actions can drive it.
     */
    internal val findAndSignUpPopupWindow by lazy {
        val context = requireContext()
        val locale = DeviceUtil.getLocale(context)
        val deviceIdAceClient = DeviceUtil.getUniqueDeviceIdAceClient(context)

        FindAndSignUpPopupWindow(requireContext(), NidLoginModalViewFindAndSignUpCallback(locale, deviceIdAceClient, this))
    }

    /**
     * Cached on first read and needs binding, so the first read must happen while the view exists.
     */
    private val screenHeight by lazy { binding.root.context.resources.displayMetrics.heightPixels }

    /**
     * For example, with screenHeight 2400, a frame bottom of 2400 means the keyboard is hidden,
     * and a bottom of 1500 means it is shown.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        NidLog.d(TAG, "called OnGlobalLayoutListener")

        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)

        // The visible frame reaching the bottom of the screen means the keyboard is hidden.
        if (screenHeight <= rect.bottom) {
            // Runs only on the shown-to-hidden transition: the popup and passkey bubble tied to
            // typing are hidden.
            if (isKeyboardShown) {
                NidLog.d(TAG, "키보드 닫힘")
                isKeyboardShown = false
                findAndSignUpPopupWindow.dismiss()
                focusBubble.hide()

                // Focus is reset below Android 13, or on any version without a hardware keyboard;
                // on 13 and above with an external keyboard, focus is kept.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || NidDeviceInfo.hasExternalKeyboard().not()) {
                    binding.loginForm.fixFocusForLegacyDevices()
                    binding.loginForm.clearFocus()
                }
            }
        } else {
            if (isKeyboardShown.not()) {
                NidLog.d(TAG, "키보드 열림")
                isKeyboardShown = true
            }
        }
    }

    /**
     * Anchored to the passkey button and needs binding on first access.
     */
    internal val focusBubble by lazy { PasskeyFocusBubble(binding.passkeyButton) }

    /**
     * Null when NidIDPInjector has no view provider, so every use is null-safe. It is created with
     * the binding context, so first access must happen while the view exists.
     */
    internal val idpLoginView by lazy {
        val context = binding.root.context
        NidIDPInjector.idpViewProvider?.createView(context)
    }

    private val bottomSheetBehavior by lazy {
        // Lazy caches the result, so a null from a missing dialog or sheet view stays null for
        // this instance; first use is in onResume, after the dialog content exists.
        val dialog = dialog as? BottomSheetDialog ?: return@lazy null
        val sheet =
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?: return@lazy null
        BottomSheetBehavior.from(sheet)
    }

    private val bottomSheetCallback by lazy {
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Because onCreateDialog makes the sheet hideable, dragging it fully down reaches
                // STATE_HIDDEN, which closes it and reports a cancel.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismissAllowingStateLoss()
                    activityViewModel.onCancel()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NidLog.d(TAG, "called onCreate(savedInstanceState)")

        // Must run before onCreateDialog, which reads the chosen style back through theme.
        setStyle(STYLE_NORMAL, R.style.Nid_Theme_BottomSheet_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        NidLog.d(TAG, "called onCreateView(inflater, container, savedInstanceState)")

        // Not attached to container; the dialog fragment places the root in its dialog itself.
        _binding = NidLoginModalViewBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        NidLog.d(TAG, "called onViewCreated(view, savedInstanceState)")

        // Edge-to-edge is applied only on API 27 and above and only when the dialog window exists;
        // bottom inset padding goes on contentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            val decorView = dialog?.window?.decorView
            if (decorView != null) {
                applyEdgeToEdgeWithSeparateInsetPadding(
                    decorView,
                    bottomPaddingView = binding.contentView,
                )
            }
        }

        // initData must run first because initView reads passedId, message and the auth-only flag
        // that initData stores.
        initData()
        initView()

        // Only a true value closes the dialog; false and null are ignored.
        loginViewModel.isLoginCompleted.observe(this) { isCompleted ->
            if (isCompleted == true) {
                dismissAllowingStateLoss()
                activityViewModel.onSuccess()
            }
        }

        loginViewModel.webViewUrl.observe(this) { url ->
            if (!url.isNullOrEmpty()) {
                // setPackage keeps the view intent inside the host app, and the result comes back
                // to webBrowserLauncher.
                launchWebBrowser(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(requireContext().packageName)
                )
            }
        }

        loginViewModel.errorMessage.observe(this) { errorMessage ->
            if (!errorMessage.isNullOrEmpty()) {
                toast?.show(errorMessage)
            }
        }

        loginViewModel.isGuideFindIdModal.observe(this) { isGuide ->
            if (isGuide == true && findIdModalFlag) {
                resetFocusState(binding.loginForm)
            }
        }

        // Stops the spinner that attemptLogin started.
        loginViewModel.isLoginFailed.observe(this) { isLoginFailed ->
            if (isLoginFailed == true) {
                binding.loginButton.stopLoading()
            }
        }

        // Both observers get this fragment so they can drive its views and view models;
        // onDestroyView removes them explicitly.
        passkeyViewModel.getAuthResultData().observe(this, NidLoginModalViewPasskeyResultObserver(this))

        passkeyViewModel.getErrorCodeData().observe(this, NidLoginModalViewPasskeyErrorObserver(this))

        initFocus()

        NidNClicks.send("modallog.viewCntIdpw")
    }

    override fun onResume() {
        super.onResume()

        NidLog.d(TAG, "called onResume()")

        // Added on every resume and removed on every pause, so the listener and callback are never
        // registered twice.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
    }

    override fun onPause() {
        super.onPause()

        NidLog.d(TAG, "called onPause()")

        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        NidLog.d(TAG, "called onDestroyView()")

        // Runs before binding is cleared, because the popup and loginButton calls below still need
        // live views.
        findAndSignUpPopupWindow.dismiss()

        binding.loginButton.stopLoading()

        // Detaches the launchers given in initView and the Google callback set in initData on API
        // 28.
        idpLoginView?.setAppleLoginLauncher(null)
        idpLoginView?.setGoogleLoginLauncher(null)
        idpLoginView?.setLineLoginLauncher(null)
        IDPLoginContext.setGoogleLoginCallback(null)

        passkeyViewModel.getAuthResultData().removeObservers(this)
        passkeyViewModel.getErrorCodeData().removeObservers(this)

        toast = null

        // Cleared last because every earlier step reads binding.
        _binding = null
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        NidLog.d(TAG, "called onCancel(dialog)")

        // Covers back presses and outside touches; the STATE_HIDDEN callback reports its own
        // cancel for drags.
        activityViewModel.onCancel()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        NidLog.d(TAG, "called onConfigurationChanged()")
        NidLog.d(TAG, "onConfigurationChanged() | newConfig : $newConfig")

        // Any configuration change closes the sheet and reports a cancel instead of re-laying it
        // out.
        this.dismissAllowingStateLoss()
        activityViewModel.onCancel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        NidLog.d(TAG, "called onCreateDialog(savedInstanceState)")

        // Uses the theme set in onCreate. The sheet opens expanded, and being hideable lets
        // bottomSheetCallback see STATE_HIDDEN.
        val dialog = BottomSheetDialog(requireContext(), theme).apply {
            behavior.isDraggable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isHideable = true
        }
        return dialog
    }

    private fun initData() {
        // The destructured components arrive in the order passedId, message, isAuthOnly; swapping
        // them would store wrong values silently.
        activityViewModel.fetchDataWhenExpiredCase().let { (passedId, message, isAuthOnly) ->
            this.passedId = passedId
            this.message = message
            this._isAuthOnly = isAuthOnly

            NidLog.d(
                TAG,
                """
                    initData()
                    passedId : $passedId
                    message : $message
                    isAuthOnly : $isAuthOnly
                    referrer : ${activityViewModel.getEntryPoint()}
                """.trimIndent()
            )
        }

        // Only on API 28 exactly does the Google result also arrive through this callback, which
        // logs in the same way as googleLoginLauncher.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            IDPLoginContext.setGoogleLoginCallback { intent ->
                loginViewModel.loginByIDPAccessToken(
                    isIDP = true,
                    isAppleLogin = false,
                    intent = intent,
                    otp = OTPUtil.getOTP(requireContext()),
                    deviceId = NidAceClient.create(),
                    locale = Locale.getDefault().toString(),
                    broadcastSender = broadcastSender,
                )
            }
        }
    }

    private fun initView() {
        // If inflation or the cast fails, toast stays null and every later show call is skipped;
        // cancel hides any toast still pending.
        toast = try {
            binding.customToast.inflate() as NidCustomToast
        } catch (e: Throwable) {
            null
        }
        toast?.cancel()

        binding.header.setModalType(NidModalViewType.LOGIN, NidLoginModalViewHeaderCallback(this))

        binding.loginForm.setCallback(NidLoginModalViewInitViewCallback(this))

        // IME done logs in only while the button is enabled; returning false leaves other actions
        // to default handling.
        binding.loginForm.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && binding.loginButton.isEnabled) {
                attemptLogin()
                return@setOnEditorActionListener true
            }
            false
        }

        binding.passkeyButton.setOnSingleClickListener {
            isLoginFlowActive = true
            activityViewModel.openPasskeyBridge(true)
        }

        // The passkey button is hidden below API 28 or when the SDK passkey flag is off.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || NidSdk.isPasskeyEnabled.not()) {
            binding.passkeyButton.visibility = View.GONE
        }

        binding.loginButton.setText(R.string.nid_login_modal_view_button_text)
        binding.loginButton.setOnClickListener { attemptLogin() }

        // Social login is hidden when DeviceUtil.isKorean is true, when social login is disabled,
        // or when the IDP is not initialized.
        if (DeviceUtil.isKorean(context) || NaverLoginSdk.isEnableSocialLogin.not() || !NaverLoginSdk.isIDPInitialized()) {
            binding.socialLoginContainerLayout.visibility = View.GONE
        } else {
            binding.socialLoginContainerLayout.visibility = View.VISIBLE
            // The IDP view is added to the layout only if it is a View, but the launchers and
            // toast presenter are set on it either way.
            idpLoginView?.let {  idpLoginView ->
                (idpLoginView as? View)?.let {
                    val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                    binding.socialLoginContainer.addView(it, params)
                }
                idpLoginView.setAppleLoginLauncher(appleLoginLauncher)
                idpLoginView.setGoogleLoginLauncher(googleLoginLauncher)
                idpLoginView.setLineLoginLauncher(lineLoginLauncher)
                idpLoginView.setToastPresenter(object : IDPLoginView.ToastPresenter {
                    override fun showToast(message: String) {
                        toast?.show(message)
                    }
                })
            }
        }

        // A local copy lets the null check smart-cast the mutable field.
        val passedId = this.passedId
        if (passedId.isNullOrEmpty().not()) {
            binding.loginForm.setId(passedId)
        }

        val message = this.message
        if (message.isNullOrEmpty().not()) {
            toast?.show(message)
        }

        // Initial focus depends on passedId and the passkey record. With no passed id, the passkey
        // button gets focus if there is a passkey success record, and the id field otherwise; with
        // an id present, the password field gets focus.
        if (this.passedId.isNullOrEmpty()) {
            if (passkeyViewModel.hasSuccessRecord()) {
                binding.passkeyButton.requestFocus()
            } else {
                binding.loginForm.requestFocusIdLayout()
            }
        } else {
            NidLog.d(TAG, "id가 이미 있는 경우 password 창에 포커스")
            binding.loginForm.requestFocusPasswordLayout()
        }

        // Autofill is enabled only when both the system service and the SDK flag allow it;
        // attemptLogin checks the same pair before committing.
        val autofillManager = requireContext().getSystemService(AutofillManager::class.java) as AutofillManager
        NidLog.d(TAG, "autofillManager.isEnabled  : ${autofillManager.isEnabled}")
        NidLog.d(TAG, "NaverLoginSdk.isEnableModalViewAutofill  : ${NaverLoginSdk.isEnableModalViewAutofill}")
        if (autofillManager.isEnabled && NaverLoginSdk.isEnableModalViewAutofill) {
            binding.loginForm.enableAutofill()
        } else {
            binding.loginForm.disableAutofill()
        }
    }

    private fun initFocus() {
        binding.handle.setAccessibility(getString(R.string.nid_login_modal_view_accessibility_handle)) {
            this.dismissAllowingStateLoss()
            activityViewModel.onCancel()
        }
    }

    private fun attemptLogin() {
        NidNClicks.send("modallog.login")

        val id = binding.loginForm.getIdText()
        val password = binding.loginForm.getPasswordText()

        // commit runs before clearPassword so the autofill session still holds the typed values.
        val autofillManager = requireContext().getSystemService(AutofillManager::class.java) as AutofillManager
        if (autofillManager.isEnabled && NaverLoginSdk.isEnableModalViewAutofill) {
            autofillManager.commit()
        }

        binding.loginForm.clearPassword()
        binding.loginForm.clearFocus()

        (binding.root.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager).hideSoftInputFromWindow(
            binding.root.windowToken,
            0
        )

        // This exits before startLoading, so no spinner is left running, but the password has
        // already been cleared.
        if (loginViewModel.isInstalledExternalStorage) {
            toast?.show(
                """
                현재 앱이 외장 메모리에 설치되어 간편 로그인을 이용할 수 없습니다.
                앱을 내장 메모리로 이동하고 간편 로그인을 이용하시겠습니까?
                """.trimIndent()
            )
            return
        }

        // The login request is sent only when the id is not at the simple-login limit; otherwise a
        // limit toast is shown and nothing is sent.
        if (loginViewModel.isAlreadySimpleLoginMaximum(id).not()) {
            binding.loginButton.startLoading()
            val context = binding.root.context
            loginViewModel.loginAndGetToken(
                id = id,
                password = password,
                deviceId = DeviceUtil.getUniqueDeviceId(context),
                aceClientDeviceId = DeviceUtil.getUniqueDeviceIdAceClient(context),
                deviceName = OTPUtil.getOTP(context),
                locale = DeviceUtil.getLocale(context),
                noCookie = _isAuthOnly,
                entryPoint = activityViewModel.getEntryPoint(),
                broadcastSender = broadcastSender,
            )
        } else {
            toast?.show(
                binding.root.context.getString(R.string.nid_modal_toast_simple_account_max)
            )
        }
    }

    /**
     * Results land in the webBrowserLauncher callback; the transition override is applied right
     * after launch when LoginDefine enables it.
     */
    internal fun launchWebBrowser(
        intent: Intent,
    ) {
        webBrowserLauncher.launch(intent)

        if (LoginDefine.IS_TRANSITION_WEBVIEW) {
            requireActivity().overridePendingTransition(
                LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID,
            )
        }
    }

    // Shows the find/sign-up popup and moves accessibility focus off the underlying views.
    internal fun resetFocusState(
        anchorView: View,
    ) {
        // The popup is anchored to the given view, so its position follows whichever view the
        // caller passes.
        findAndSignUpPopupWindow.showAt(anchorView)
        binding.handle.disableImportantForAccessibility()
        binding.header.disableAccessibility()
        binding.loginForm.disableAccessibilityFocus()
        binding.loginButton.disableAccessibility()
        idpLoginView?.clearAccessibilityFocus()
    }

    interface CustomToastCallback

    companion object {
        private const val TAG = "NidLoginModalView"
    }
}
