/*
 * Shows a bottom sheet that lists saved simple-login accounts, so the user can log in with one by
 * token, open its account page, delete it or log out. User actions come from the list adapter, the
 * per-account menu popup, the logout popup and the header, and are forwarded to a fragment-scoped
 * NidSimpleLoginModalViewModel. The fragment then reacts to that view model's LiveData. It
 * dismisses itself and reports success, cancel, an expired token or a switch to another modal type
 * through the activity-scoped NidModalViewActivityViewModel. Every web page is opened through one
 * activity-result launcher, and a result code of 720 ends the sheet as a success. The account list
 * is fetched when the view is created and refreshed with the device id on every resume.
 */
package com.navercorp.nid.login.ui.modal

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.naver.login.core.NidActivityResultCode
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.core.ext.applyEdgeToEdgeWithSeparateInsetPadding
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.NidLoginProcess
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidSimpleLoginModalViewBinding
import com.navercorp.nid.login.domain.vo.NidModalViewType
import com.navercorp.nid.login.domain.vo.NidSimpleLoginId
import com.navercorp.nid.login.ui.adapter.NidSimpleLoginRecyclerViewAdapter
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import com.navercorp.nid.login.ui.popup.NidLogoutPopup
import com.navercorp.nid.login.ui.popup.NidSimpleDeletePopup
import com.navercorp.nid.login.ui.popup.NidSimpleMenuPopupWindow
import com.navercorp.nid.login.ui.viewmodel.NidModalViewActivityViewModel
import com.navercorp.nid.login.ui.viewmodel.NidSimpleLoginModalViewModel
import com.navercorp.nid.login.ui.widget.NidModalHeaderView
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.toast.NidCustomToast

/**
 * Bottom sheet fragment whose binding and toast live only between onCreateView/onViewCreated and
 * onDestroyView, so every binding!! access assumes the view currently exists.
 */
internal class NidSimpleLoginModalView : BottomSheetDialogFragment() {
    private var binding: NidSimpleLoginModalViewBinding? = null

    /**
     * Inflated in onViewCreated and stays null if inflation fails, so every toast?.show call then
     * silently does nothing.
     */
    private var toast: NidCustomToast? = null

    private val activityViewModel: NidModalViewActivityViewModel by activityViewModels()
    private val simpleLoginViewModel: NidSimpleLoginModalViewModel by viewModels()

    // fragment 에 context 가 없으면 앱 context 를 사용한다.
    private val broadcastSender: NidBroadcastSender by lazy {
        // The !! throws only if both the fragment context and the app context are null; lazy
        // creation means the context is picked at first use, not at fragment construction.
        NidBroadcastSender((context ?: NidAppContext.ctx)!!)
    }

    /**
     * Registered as a field initializer so registration happens before the fragment is created,
     * which the Activity Result API requires; both the account-info page and the login web view
     * report back here.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 720) {
                dismissAllowingStateLoss()

                activityViewModel.onSuccess()
            } else if (result.resultCode == NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL) {
                val errorMessage =
                    result.data?.getStringExtra(" RESULT_TEXT")
                if (!errorMessage.isNullOrEmpty()) {
                    toast?.show(errorMessage)
                }
            }
        }

    /**
     * Built lazily with requireContext, so the first show must happen while the fragment is
     * attached.
     */
    private val logoutPopup: NidLogoutPopup by lazy {
        NidLogoutPopup(requireContext(), object : NidLogoutPopup.Callback {
            override fun onCancel() {
                NidNClicks.send("modalsso.logoutpopcnl")
            }

            // Expression body: sends both click events, then logs out and deletes the tokens of
            // every stored account, using an empty list when the account manager returns null.
            override fun onDeleteAllId() = NidNClicks.send("modalsso.popacclistdel").also {
                NidNClicks.send("modalsso.logoutpopconfirm")
            }.run {
                val accountList = NidAccountManager.getAccountList() ?: listOf()
                simpleLoginViewModel.logoutAndDeleteToken(
                    accountList,
                    DeviceUtil.getUniqueDeviceId(context),
                )
            }

            override fun onDeleteCurrentId() {
                NidNClicks.send("modalsso.popacclistdel").also {
                    NidNClicks.send("modalsso.logoutpopconfirm")
                }.run {
                    // This return leaves onDeleteCurrentId, so nothing is deleted when there is no
                    // current full id.
                    val currentAccount = NidLoginManager.getNaverFullId() ?: return
                    simpleLoginViewModel.logoutAndDeleteToken(
                        listOf(currentAccount),
                        DeviceUtil.getUniqueDeviceId(context),
                    )
                }
            }

            override fun onClickLogout() = NidNClicks.send("modalsso.popsignout").also {
                NidNClicks.send("modalsso.logoutpopconfirm")
            }.run {
                // Plain logout keeps the stored tokens; only the two delete paths above also
                // remove tokens.
                simpleLoginViewModel.logout(broadcastSender = broadcastSender)
            }
        })
    }

    private val loginCallback: NidSimpleLoginRecyclerViewAdapter.Callback =
        object : NidSimpleLoginRecyclerViewAdapter.Callback {
            override fun onSimpleLoginIdSelected(simpleLoginId: NidSimpleLoginId) {
                // Selecting the account that is already logged in shows a toast and stops; any
                // other account starts a token login with the device id, locale and the activity's
                // entry point.
                val currentNaverAccount: String = NidLoginManager.effectiveId ?: ""
                if (NidLoginManager.isLoggedIn() &&
                    simpleLoginId.fullId == currentNaverAccount
                ) {
                    toast?.show(
                        binding!!.root.context.getString(R.string.nid_smiple_login_modal_view_already_logged_id),
                    )
                    return
                }

                val context = binding!!.root.context
                simpleLoginViewModel.loginByToken(
                    simpleLoginId,
                    DeviceUtil.getUniqueDeviceId(context),
                    DeviceUtil.getLocale(context),
                    entryPoint = activityViewModel.getEntryPoint(),
                    broadcastSender = broadcastSender,
                )
            }
        }

    private val popupWindowCallback: NidSimpleMenuPopupWindow.Callback =
        object : NidSimpleMenuPopupWindow.Callback {
            override fun onClickAccount(simpleLoginId: NidSimpleLoginId) {
                // 간편 로그인 토큰이 유효하지 않으면 로그아웃 처리를 한다.
                val accountList = NidAccountManager.getAccountList() ?: listOf()
                // Checks the selected id's token against the stored account list; a stale token is
                // treated as a reason to log out instead of opening the account page.
                val invalidToken = simpleLoginViewModel.isInvalidateSimpleLoginToken(
                    simpleLoginId,
                    accountList,
                )
                if (invalidToken) {
                    simpleLoginViewModel.logout(broadcastSender = broadcastSender)
                    return
                }

                // 계정정보 화면 전환
                val url = binding!!.root.context.getString(R.string.nid_url_account_info)
                // The account-info URL resource is a format string filled with the locale and the
                // client device id, in that order.
                val urlParam = String.format(
                    url,
                    DeviceUtil.getLocale(context),
                    DeviceUtil.getUniqueDeviceIdAceClient(context),
                )

                // isInjectFinishURL is false here, unlike the login web view opened from the
                // webViewUrl observer.
                val intent = NidWebBrowserActivity.createIntent(
                    requireContext(),
                    urlParam,
                    isInjectFinishURL = false,
                )

                launchWebBrowser(intent)
            }

            override fun onClickDelete(simpleLoginId: NidSimpleLoginId) {
                NidNClicks.send("modalsso.acclistdel")
                // Skips the popup when the fragment is detached, since requireContext on the next
                // line would otherwise throw.
                context ?: return
                NidSimpleDeletePopup(requireContext(), object : NidSimpleDeletePopup.Callback {
                    override fun onCancel() {
                        NidNClicks.send("modalsso.popcnl")
                    }

                    override fun onClickDelete() {
                        NidNClicks.send("modalsso.popaccdel")
                        // The token is deleted first; a logout follows only when the deleted id
                        // was the logged-in one, so deleting another account keeps the current
                        // session.
                        simpleLoginViewModel.deleteToken(
                            simpleLoginId.fullId,
                            DeviceUtil.getUniqueDeviceId(context),
                        )

                        // 로그아웃 처리해야 한다.
                        if (simpleLoginId.isLoggedIn) {
                            simpleLoginViewModel.logout(broadcastSender = broadcastSender)
                        }
                    }
                }).show()
            }

            override fun onClickLogout() {
                NidNClicks.send("modalsso.signout")
                logoutPopup.show()
            }

            override fun onClickOTN() {
                NidNClicks.send("modalsso.otncheck")
                // Hands control to the activity, which switches to the OTN modal; this sheet does
                // not dismiss itself here.
                activityViewModel.onTransaction(NidModalViewType.OTN)
            }

            override fun onDismiss() {
                // 아무것도 하지 않음
            }
        }

    private fun setupHandleAccessibility() {
        val accessibilityMessage =
            getString(R.string.nid_login_modal_view_accessibility_handle)
        // The accessibility action on the drag handle behaves like a cancel: it closes the sheet
        // and reports cancel to the activity.
        binding!!.handle.setAccessibility(accessibilityMessage) { _ ->
            dismissAllowingStateLoss()
            activityViewModel.onCancel()
        }
    }

    private fun launchWebBrowser(intent: Intent) {
        // The transition override is applied right after launch so it affects the web browser
        // activity being started, and only when the LoginDefine flag enables it.
        launcher.launch(intent)
        if (LoginDefine.IS_TRANSITION_WEBVIEW) {
            requireActivity().overridePendingTransition(
                LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID,
            )
        }
    }

    /* #region override Android-LifeCycle */

    override fun onCancel(dialog: DialogInterface) {
        // Back press or an outside tap reports cancel so the activity can finish the flow.
        super.onCancel(dialog)
        NidLog.d(TAG, "called onCancel(dialog)")
        activityViewModel.onCancel()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        NidLog.d(TAG, "called onConfigurationChanged()")
        NidLog.d(TAG, "onConfigurationChanged() | newConfig : $newConfig")
        // Any configuration change closes the sheet and reports cancel rather than rebuilding it.
        dismissAllowingStateLoss()
        activityViewModel.onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NidLog.d(TAG, "called onCreate()")
        // The theme must be set here, before onCreateDialog reads it through the theme property.
        setStyle(STYLE_NORMAL, R.style.Nid_Theme_BottomSheet_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        NidLog.d(TAG, "called onCreateDialog()")
        // The sheet opens fully expanded and can be dragged down to hide, which then goes through
        // onCancel.
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.isDraggable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isHideable = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        NidLog.d(TAG, "called onCreateView()")
        binding = NidSimpleLoginModalViewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The toast was inflated from this binding, so both are dropped together and recreated in
        // onViewCreated.
        toast = null
        binding = null
    }

    override fun onResume() {
        super.onResume()

        val context: Context = binding!!.root.context
        // Refreshes the list on every resume, for example after returning from the web browser,
        // where accounts may have changed.
        simpleLoginViewModel.updateSimpleLoginIdList(DeviceUtil.getUniqueDeviceId(context))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Edge-to-edge inset handling is applied only on API 27 and above; the bottom inset
        // becomes padding on the content container.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            dialog?.window?.decorView?.let { decorView ->
                applyEdgeToEdgeWithSeparateInsetPadding(
                    decorView,
                    bottomPaddingView = binding!!.contentContainer,
                )
            }
        }

        // runCatching turns an inflation or cast failure into a null toast; when inflation
        // succeeds, cancel is called on it right away.
        toast = runCatching { binding!!.customToast.inflate() as NidCustomToast }.getOrNull().apply {
            this?.cancel()
        }

        binding!!.header.setModalType(
            NidModalViewType.SIMPLE,
            object : NidModalHeaderView.Callback {
                override fun onAction(view: View) {
                    NidNClicks.send("modalsso.newaccount")
                    // 간편 로그인 아이디를 더 추가할 수 없으면 toast 를 보여준다.
                    if (NidAccountManager.isAbleAddingSimpleLoginAccount(requireContext())) {
                        activityViewModel.onTransaction(NidModalViewType.LOGIN)
                    } else {
                        toast?.show(
                            binding!!.root.context.getString(R.string.nid_modal_toast_simple_account_max),
                        )
                    }
                }
            },
        )

        // Adapter 가 세팅되기 전에 RecyclerView 의 id 를 NO_ID 로 둔다.
        binding!!.recyclerView.id = View.NO_ID

        // Initial load; the observer below builds the adapter from the result.
        simpleLoginViewModel.fetchSimpleLoginIdList()

        // Observe LiveData
        simpleLoginViewModel.simpleLoginIdList.observe(this) { simpleLoginIdList ->
            if (simpleLoginIdList.isNotEmpty()) {
                // A new adapter is created on each list emission, and the extra space is shown
                // only when exactly one account is listed.
                binding!!.recyclerView.adapter =
                    NidSimpleLoginRecyclerViewAdapter(simpleLoginIdList, loginCallback, popupWindowCallback)
                if (simpleLoginIdList.size == 1) binding!!.space.visibility = View.VISIBLE else binding!!.space.visibility = View.GONE
            } else {
                // 간편 로그인 목록이 없을 경우 로그인 모달화면으로 전환한다.
                activityViewModel.onTransaction(NidModalViewType.LOGIN)
            }
        }

        // On success the sheet closes before the success message is shown as an app-level toast,
        // because this fragment's own toast goes away with the view.
        simpleLoginViewModel.isLoginCompleted.observe(this) { isLoginCompleted ->
            if (isLoginCompleted) {
                dismissAllowingStateLoss()

                activityViewModel.onSuccess()

                val context = binding!!.root.context
                val message = NidLoginProcess.getLoginSuccessMessage(context)
                NidAppContext.toast(message)
            }
        }

        simpleLoginViewModel.webViewUrl.observe(this) { webViewUrl ->
            if (webViewUrl == null) return@observe

            // The login web view carries the view model's id and login type, and its result
            // returns through the launcher, where 720 completes login.
            launchWebBrowser(
                NidWebBrowserActivity.createIntent(
                    requireContext(),
                    webViewUrl,
                    isInjectFinishURL = true,
                    isLoginWebView = true,
                    id = simpleLoginViewModel.id,
                    loginType = simpleLoginViewModel.loginType,
                ),
            )
        }

        simpleLoginViewModel.errorMessage.observe(this) { message ->
            if (!message.isNullOrBlank()) {
                toast?.show(message)
            }
        }

        // An expired token closes this sheet and passes the id, message and auth-only flag to the
        // activity for the next step.
        simpleLoginViewModel.isExpiredToken.observe(this) { isExpiredToken ->
            if (isExpiredToken) {
                dismissAllowingStateLoss()

                activityViewModel.onExpiredToken(
                    simpleLoginViewModel.id,
                    simpleLoginViewModel.message,
                    simpleLoginViewModel.isAuthOnly,
                )
            }
        }

        simpleLoginViewModel.isLogoutCompleted.observe(this) { isLogoutCompleted ->
            if (isLogoutCompleted) {
                // The activity decides whether a logout finishes the whole modal or keeps this
                // sheet open with a refreshed list.
                if (activityViewModel.isModalViewFinishWhenLogout()) {
                    NidAppContext.toast(R.string.nid_logout_message)
                    dismissAllowingStateLoss()
                    activityViewModel.onCancel()
                } else {
                    simpleLoginViewModel.fetchSimpleLoginIdList()

                    // The branch reads the stored account list directly rather than waiting for
                    // the refetch above to emit.
                    val simpleLoginIdList = NidAccountManager.getAccountList() ?: listOf()
                    if (simpleLoginIdList.isEmpty()) {
                        // 간편 로그인 목록이 없으면 로그인 모달로 전환되므로 앱 toast 로 보여준다.
                        NidAppContext.toast(R.string.nid_logout_message)
                    } else {
                        toast?.show(getString(R.string.nid_logout_message))
                    }
                }
            }
        }

        setupHandleAccessibility()

        // The view-count event is sent once per view creation, after all observers are attached.
        NidNClicks.send("modalsso.viewCntSso")
    }

    /* #endregion */

    companion object {
        private const val TAG = "NidSimpleModalView"
    }
}
