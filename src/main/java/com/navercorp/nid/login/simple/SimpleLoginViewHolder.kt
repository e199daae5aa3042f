/*
 * Binds one row of the saved-ID list to an account string, choosing the background, the logged-in
 * icon, the menu or delete button, the accessibility text and the click listeners. The choice
 * depends on two things: whether NidAccountManager treats the ID as shared, and whether a user is
 * logged in with this ID as NidLoginManager.effectiveId. bind builds one popup callback per bind
 * and passes it to the companion helpers, which open NidSimpleMenuPopupWindow in a LOGIN, LOGOUT
 * or NON_TOKEN mode. Each click handler sends an NClicks code first and then calls
 * NidSimpleIdCallback, the login manager or the UI manager.
 */
package com.navercorp.nid.login.simple

import android.app.Activity
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.callback.NidSimpleIdCallback
import com.navercorp.nid.login.databinding.NidSimpleLoginIdItemViewBinding
import com.navercorp.nid.login.domain.vo.NidSimpleLoginId
import com.navercorp.nid.login.normal.NidLoginActivity
import com.navercorp.nid.login.ui.popup.NidSimpleMenuPopupWindow
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.setAccessibilityButtonInfo

/**
 * Holder views are recycled, so each bind method sets visibility, backgrounds and listeners again
 * instead of relying on the layout's defaults.
 */
internal class SimpleLoginViewHolder(private val binding: NidSimpleLoginIdItemViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Always draws the row as logged out and ignores the global login state. Only shared IDs get
     * the delete button.
     */
    fun bindLoggedOutItem(activity: Activity, item: String, simpleIdCallback: NidSimpleIdCallback) {
        binding.idText.text = item
        binding.buttonLayout.visibility = View.VISIBLE
        binding.menu.visibility = View.GONE
        binding.delete.visibility = View.VISIBLE
        // The resource string is a format template, and the ID fills its placeholder to give the
        // spoken label for the delete button.
        binding.buttonLayout.contentDescription = String.format(
            binding.root.context.getString(R.string.nid_simple_login_view_accessibility_delete_id),
            item
        )
        binding.buttonLayout.setAccessibilityButtonInfo()
        binding.root.setAccessibilityButtonInfo()
        binding.root.contentDescription = item
        if (!NidAccountManager.isSharedLoginId(item)) {
            binding.buttonLayout.visibility = View.GONE
        }
        binding.container.background = AppCompatResources.getDrawable(
            activity, R.drawable.nid_simple_login_item_logout_background
        )
        binding.loggedIcon.visibility = View.INVISIBLE
        // Clicks on these rows report SSI codes when hosted by NidLoginActivity and SSO codes
        // otherwise.
        val isInternal = activity is NidLoginActivity
        binding.container.setOnClickListener { onAccountClick(isInternal, simpleIdCallback, item, it) }
        binding.buttonLayout.setOnClickListener { onAccountDeleteClick(isInternal, simpleIdCallback, item, it) }
    }

    /**
     * Handles four cases: non-shared ID and logged in as it, non-shared and not, shared and logged
     * in as it, and shared and not.
     */
    fun bind(
        activity: Activity,
        item: String,
        simpleIdCallback: NidSimpleIdCallback,
        logoutCallback: LogoutEventCallback,
    ) {
        binding.idText.text = item
        binding.buttonLayout.visibility = View.VISIBLE
        binding.buttonLayout.setAccessibilityButtonInfo()

        // Menu versus delete depends only on the global login state, so while anyone is logged in
        // every row shows the menu icon, even rows for other IDs.
        if (NidLoginManager.isLoggedIn()) {
            binding.menu.visibility = View.VISIBLE
            binding.delete.visibility = View.GONE
            binding.buttonLayout.contentDescription =
                binding.root.context.getString(
                    R.string.nid_simple_login_view_accessibility_id_menu,
                    item
                )
        } else {
            binding.menu.visibility = View.GONE
            binding.delete.visibility = View.VISIBLE
            binding.buttonLayout.contentDescription = String.format(
                binding.root.context.getString(R.string.nid_simple_login_view_accessibility_delete_id),
                item
            )
        }

        // Read once per bind, so the popups compare against the effective ID as it was at bind
        // time, not at click time.
        val sharedId = NidLoginManager.effectiveId

        // 메뉴클릭시 이벤트
        val popupCallback = object : NidSimpleMenuPopupWindow.Callback {
            // Logs out without blocking, passing true and the caller's LogoutEventCallback to
            // nonBlockingLogout.
            override fun onClickLogout() {
                NidNClicks.send(NClickCode.SSO_SIGN_OUT)
                NidLoginManager.nonBlockingLogout(activity, true, logoutCallback)
            }

            // Deletes this row's ID and forwards the popup's isLoggedIn flag.
            override fun onClickDelete(simpleLoginId: NidSimpleLoginId) {
                NidNClicks.send(NClickCode.SSO_ACCOUNT_DELETE)
                simpleIdCallback.delete(item, simpleLoginId.isLoggedIn)
            }

            // The account-info URL template gets the device locale and a device ID in that order,
            // and the page opens in the SDK's web view.
            override fun onClickAccount(simpleLoginId: NidSimpleLoginId) {
                val accountInfoUrl = String.format(
                    binding.root.context.getString(R.string.nid_url_account_info),
                    DeviceUtil.getLocale((activity)),
                    DeviceUtil.getUniqueDeviceIdAceClient(activity)
                )
                NLoginGlobalUIManager.startWebviewActivity(activity, accountInfoUrl, false)
            }

            override fun onClickOTN() {
                NidNClicks.send(NClickCode.SSO_ONE_TIME_NUMBER)
                NLoginGlobalUIManager.startOtnViewActivity(activity)
            }

            // Restores the normal menu icon, which each show helper switched to the "on" variant
            // when it opened the popup.
            override fun onDismiss() {
                binding.menu.setImageResource(R.drawable.icon_menu_account)
            }
        }

        val context = binding.root.context

        // Cleared because the non-shared branches set no container listener; without this, a
        // recycled row would keep the previous item's click action.
        binding.container.setOnClickListener(null)

        if (!NidAccountManager.isSharedLoginId(item)) {
            // Equality with the effective ID also needs isLoggedIn, so a stale effectiveId after
            // logout still draws the row as logged out.
            if (NidLoginManager.isLoggedIn() && item == NidLoginManager.effectiveId) {
                // 비공유 ID 로그인완료
                with(binding) {
                    container.background = AppCompatResources.getDrawable(
                        activity,
                        R.drawable.nid_simple_login_id_item_background_logged_in
                    )

                    loggedIcon.visibility = View.VISIBLE
                    root.contentDescription = String.format(
                        context.getString(R.string.nid_simple_login_view_accessibility_login_id),
                        item
                    )

                    // A non-shared logged-in ID has no token entry, so its menu opens in NON_TOKEN
                    // mode.
                    buttonLayout.setOnClickListener {
                        showNonTokenMenu(
                            this@SimpleLoginViewHolder,
                            item,
                            sharedId,
                            activity,
                            popupCallback,
                            it
                        )
                    }
                }

            } else {
                // 비공유 ID 로그인 전
                with(binding) {
                    container.background = AppCompatResources.getDrawable(
                        activity,
                        R.drawable.nid_simple_login_id_item_background_logged_out
                    )

                    loggedIcon.visibility = View.INVISIBLE
                    // A non-shared ID that is not logged in gets no menu and no container
                    // listener, so tapping the row does nothing.
                    buttonLayout.visibility = View.GONE
                    root.contentDescription = item
                    root.setAccessibilityButtonInfo()
                }
            }

            // Returns early so the shared-ID branches below never overwrite the non-shared setup.
            return
        }

        // Shared ID that is the current login: tapping the row only shows a toast, and the menu
        // offers the LOGIN popup.
        if (NidLoginManager.isLoggedIn() && item == NidLoginManager.effectiveId) {
            // 토큰이 있는 케이스, 이미 로그인 상태인 아이디
            with(binding) {
                container.background = AppCompatResources.getDrawable(
                    activity,
                    R.drawable.nid_simple_login_id_item_background_logged_in
                )

                loggedIcon.visibility = View.VISIBLE
                root.contentDescription = String.format(
                    context.getString(R.string.nid_simple_login_view_accessibility_login_id),
                    item
                )

                buttonLayout.setOnClickListener {
                    showLoginMenu(this@SimpleLoginViewHolder, item, sharedId, activity, popupCallback, it)
                }

                container.setOnClickListener {
                    onAlreadyLoggedInClick(it)
                }
            }

        } else {
            // 토큰이 있는 케이스, 로그인 가능한 저장된 아이디
            with(binding) {
                container.background = AppCompatResources.getDrawable(
                    activity,
                    R.drawable.nid_simple_login_id_item_background_logged_out
                )

                loggedIcon.visibility = View.INVISIBLE

                root.contentDescription = item
                root.setAccessibilityButtonInfo()

                buttonLayout.setOnClickListener {
                    showLogoutMenu(this@SimpleLoginViewHolder, item, sharedId, activity, popupCallback, it)
                }

                container.setOnClickListener {
                    onLoggedOutIdClick(simpleIdCallback, item, it)
                }
            }
        }
    }

    /**
     * The helpers live in the companion and have no instance, so the menu helpers take the holder
     * explicitly to reach its binding.
     */
    companion object {
        /**
         * Builds the popup model at click time, so the token timestamp is read from
         * NidAccountManager when the menu opens. The second argument is true only when the ID
         * equals the captured effective ID.
         */
        private fun showLogoutMenu(
            viewHolder: SimpleLoginViewHolder,
            item: String,
            sharedId: String?,
            activity: Activity,
            popupCallback: NidSimpleMenuPopupWindow.Callback,
            it: View,
        ) {
            NidNClicks.send(NClickCode.SSO_MORE)
            viewHolder.binding.menu.setImageResource(R.drawable.icon_menu_account_on)
            val simpleLoginId = NidSimpleLoginId(
                item,
                sharedId == item,
                true,
                NidAccountManager.getTokenCreatedTimeStamp(item)
            )
            val popup = NidSimpleMenuPopupWindow(
                activity,
                NidSimpleMenuPopupWindow.Type.LOGOUT,
                simpleLoginId,
                popupCallback
            )
            // The popup is anchored below the button layout at fixed offsets; the same call is
            // used by all three menu helpers.
            popup.showAsDropDown(viewHolder.binding.buttonLayout, -139f, -10f)
        }

        /**
         * Always passes false as the delete flag, unlike the popup path, which forwards a flag
         * from NidSimpleLoginId.
         */
        private fun onAccountDeleteClick(
            isInternal: Boolean,
            simpleIdCallback: NidSimpleIdCallback,
            item: String,
            it: View,
        ) {
            NidNClicks.send(
                if (isInternal)
                    NClickCode.SSI_ACCOUNT_DELETE
                else
                    NClickCode.SSO_ACCOUNT_DELETE
            )
            simpleIdCallback.delete(item, false)
        }

        /**
         * Same as showLogoutMenu except for the LOGIN popup type; the token timestamp is likewise
         * read when the menu opens.
         */
        private fun showLoginMenu(
            viewHolder: SimpleLoginViewHolder,
            item: String,
            sharedId: String?,
            activity: Activity,
            popupCallback: NidSimpleMenuPopupWindow.Callback,
            it: View,
        ) {
            NidNClicks.send(NClickCode.SSO_MORE)
            viewHolder.binding.menu.setImageResource(R.drawable.icon_menu_account_on)
            val simpleLoginId = NidSimpleLoginId(
                item,
                sharedId == item,
                true,
                NidAccountManager.getTokenCreatedTimeStamp(item)
            )
            val popup = NidSimpleMenuPopupWindow(
                activity,
                NidSimpleMenuPopupWindow.Type.LOGIN,
                simpleLoginId,
                popupCallback
            )
            popup.showAsDropDown(viewHolder.binding.buttonLayout, -139f, -10f)
        }

        /**
         * Reports the SSI or SSO account-list code, then hands the ID to the callback for login.
         */
        private fun onAccountClick(
            isInternal: Boolean,
            simpleIdCallback: NidSimpleIdCallback,
            item: String,
            it: View,
        ) {
            NidNClicks.send(
                if (isInternal)
                    NClickCode.SSI_ACCOUNT_LIST
                else
                    NClickCode.SSO_ACCOUNT_LIST
            )
            simpleIdCallback.onSimpleIdSelected(item)
        }

        /**
         * Makes no callback because this ID is already the active login; the toast is the only
         * feedback.
         */
        private fun onAlreadyLoggedInClick(it: View) {
            NidNClicks.send(NClickCode.SSO_ACCOUNT_LIST)
            NidAppContext.toast(R.string.nid_simple_login_popup_already_login)
        }

        /**
         * Like onAccountClick but always reports the SSO code, since bind does not know whether
         * the host is NidLoginActivity.
         */
        private fun onLoggedOutIdClick(
            simpleIdCallback: NidSimpleIdCallback,
            item: String,
            it: View,
        ) {
            NidNClicks.send(NClickCode.SSO_ACCOUNT_LIST)
            simpleIdCallback.onSimpleIdSelected(item)
        }

        /**
         * Used only for non-shared logged-in IDs. It passes false and a zero timestamp instead of
         * querying NidAccountManager, whose token lookup is used only for shared IDs.
         */
        private fun showNonTokenMenu(
            viewHolder: SimpleLoginViewHolder,
            item: String,
            sharedId: String?,
            activity: Activity,
            popupCallback: NidSimpleMenuPopupWindow.Callback,
            it: View,
        ) {
            NidNClicks.send(NClickCode.SSO_MORE)
            viewHolder.binding.menu.setImageResource(R.drawable.icon_menu_account_on)
            val simpleLoginId = NidSimpleLoginId(
                item,
                sharedId == item,
                false,
                0
            )
            val popup: NidSimpleMenuPopupWindow =
                NidSimpleMenuPopupWindow(
                    activity,
                    NidSimpleMenuPopupWindow.Type.NON_TOKEN,
                    simpleLoginId,
                    popupCallback
                )
            popup.showAsDropDown(viewHolder.binding.buttonLayout, -139f, -10f)
        }
    }
}
