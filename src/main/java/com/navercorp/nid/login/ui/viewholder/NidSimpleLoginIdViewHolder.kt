/*
 * Binds one saved login id to a row in a RecyclerView and opens its kebab menu popup. `bind` picks
 * the row's look and click handler from two flags: `NidLoginManager.isLoggedIn()` and the id's own
 * `isLoggedIn`. Clicks open a `NidSimpleMenuPopupWindow` of type LOGIN, NON_TOKEN or LOGOUT, or
 * report a delete straight to the caller. Each popup path switches the menu icon to its "on"
 * drawable and the menu description to its "open" text. A wrapping callback's `onDismiss` puts
 * both back, so the holder's binding is the only state these paths share.
 */
package com.navercorp.nid.login.ui.viewholder

import android.content.Context
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidSimpleLoginIdItemViewBinding
import com.navercorp.nid.login.domain.vo.NidSimpleLoginId
import com.navercorp.nid.login.ui.popup.NidSimpleMenuPopupWindow
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.setAccessibilityButtonInfo

/**
 * Holds no state of its own beyond the binding, so `bind` must set every view property it touches
 * on each call, since a recycled holder keeps whatever the last id left behind.
 */
internal class NidSimpleLoginIdViewHolder(
    val binding: NidSimpleLoginIdItemViewBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Runs per bind and replaces the row's click listener each time, because `setOnClickListener`
     * keeps only the latest listener, so no stale handler from a previous id survives recycling.
     */
    fun bind(
        simpleLoginId: NidSimpleLoginId,
        callback: NidSimpleMenuPopupWindow.Callback
    ) {
        val context = binding.root.context
        // Forwards every event to the caller's callback unchanged, except `onDismiss`, which also
        // resets the menu button so the popup's open state ends together with the popup.
        val popupCallback = object : NidSimpleMenuPopupWindow.Callback {
            override fun onClickAccount(simpleLoginId: NidSimpleLoginId) = callback.onClickAccount(simpleLoginId = simpleLoginId)
            override fun onClickOTN() = callback.onClickOTN()
            override fun onClickLogout() = callback.onClickLogout()
            override fun onClickDelete(simpleLoginId: NidSimpleLoginId) = callback.onClickDelete(simpleLoginId = simpleLoginId)

            override fun onDismiss() {
                callback.onDismiss()
                // Undoes what the show methods set: the "on" icon becomes the plain icon and the
                // "open" description becomes the "close" one.
                binding.menu.background = AppCompatResources.getDrawable(context, R.drawable.icon_menu_account)
                binding.menu.contentDescription = String.format(context.getString(R.string.nid_simple_login_modal_accessibility_menu_close), simpleLoginId.fullId)
            }
        }

        binding.idText.text = simpleLoginId.fullId

        when {
            // Only when the app is logged in and this id is the logged-in one does the row get the
            // logged-in background and check icon; every other combination falls to the else
            // branch.
            NidLoginManager.isLoggedIn() && simpleLoginId.isLoggedIn -> {
                binding.container.background = AppCompatResources.getDrawable(context, R.drawable.nid_simple_login_id_item_background_logged_in)
                binding.loggedIcon.visibility = View.VISIBLE
                binding.delete.visibility = View.INVISIBLE
                binding.menu.visibility = View.VISIBLE

                // Chooses the popup type once, at bind time, so a change in `hasSimpleLoginToken`
                // shows up only after the row is bound again.
                if(simpleLoginId.hasSimpleLoginToken) {
                    binding.buttonLayout.setOnClickListener {
                        showLoginMenu(
                            context = context,
                            simpleLoginId = simpleLoginId,
                            popupCallback = popupCallback,
                            view = it
                        )
                    }
                } else {
                    binding.buttonLayout.setOnClickListener {
                        showNonTokenMenu(
                            context = context,
                            simpleLoginId = simpleLoginId,
                            popupCallback = popupCallback,
                            view = it
                        )
                    }
                }
            }

            else -> {
                binding.container.background = AppCompatResources.getDrawable(context, R.drawable.nid_simple_login_id_item_background_logged_out)
                binding.loggedIcon.visibility = View.INVISIBLE
                // With the app logged in, other ids get the menu; with nobody logged in, the row
                // offers delete instead. For example, logged out gives a visible delete button and
                // a hidden menu.
                when {
                    NidLoginManager.isLoggedIn() -> {
                        binding.delete.visibility = View.INVISIBLE
                        binding.menu.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.delete.visibility = View.VISIBLE
                        binding.menu.visibility = View.INVISIBLE
                    }
                }
                // Passes both callbacks because the handler may either open a popup (wrapped) or
                // report a delete directly (raw).
                binding.buttonLayout.setOnClickListener {
                    onLoggedOutMenuClick(
                        context = context,
                        simpleLoginId = simpleLoginId,
                        popupCallback = popupCallback,
                        callback = callback,
                        view = it
                    )
                }
            }
        }

        // The row's description follows only the id's own flag, not the global login state checked
        // above.
        if (simpleLoginId.isLoggedIn) {
            binding.root.contentDescription = String.format(context.getString(R.string.nid_simple_login_modal_accessibility_login_id), simpleLoginId.fullId)
        } else {
            binding.root.contentDescription = String.format(context.getString(R.string.nid_simple_login_modal_accessibility_id), simpleLoginId.fullId)
        }

        binding.root.setAccessibilityButtonInfo()
        // Resets the "close" text on every bind so a recycled row never keeps an "open"
        // description from a popup shown for another id.
        binding.menu.contentDescription = String.format(context.getString(R.string.nid_simple_login_modal_accessibility_menu_close), simpleLoginId.fullId)
        binding.menu.setAccessibilityButtonInfo()

        // The delete description is set even when the delete button is invisible, so it is ready
        // whenever the logged-out layout shows it.
        binding.delete.contentDescription = String.format(context.getString(R.string.nid_simple_login_modal_accessibility_delete_id), simpleLoginId.fullId)
        binding.delete.setAccessibilityButtonInfo()
    }

    /**
     * Used only for the logged-in id that has a simple-login token, and it opens the LOGIN variant
     * of the menu.
     */
    private fun showLoginMenu(
        context: Context,
        simpleLoginId: NidSimpleLoginId,
        popupCallback: NidSimpleMenuPopupWindow.Callback,
        view: View
    ) {
        NidNClicks.send("modalsso.kebabmenu")
        binding.menu.background = AppCompatResources.getDrawable(context, R.drawable.icon_menu_account_on)
        // The offsets are the same in all three show paths; changing one would misalign that popup
        // against the others.
        NidSimpleMenuPopupWindow(
            context = context,
            type = NidSimpleMenuPopupWindow.Type.LOGIN,
            simpleLoginId = simpleLoginId,
            popupCallback = popupCallback
        ).showAsDropDown(
            view,
            -102f,
            -0.5f
        )
            .also {
                // Runs after the popup is shown, and stays in place until `onDismiss` restores the
                // "close" text.
                binding.menu.contentDescription = context.getString(R.string.nid_simple_login_modal_accessibility_menu_open).format(simpleLoginId.fullId)
            }
    }

    /**
     * Decides between the LOGOUT popup and an immediate delete from the view state that `bind`
     * left, not from current login state.
     */
    private fun onLoggedOutMenuClick(
        context: Context,
        simpleLoginId: NidSimpleLoginId,
        popupCallback: NidSimpleMenuPopupWindow.Callback,
        callback: NidSimpleMenuPopupWindow.Callback,
        view: View
    ) {
        when {
            // The menu visibility was set from `NidLoginManager.isLoggedIn()` at bind time, so it
            // stands in here for "the app was logged in".
            binding.menu.visibility == View.VISIBLE -> {
                NidNClicks.send("modalsso.kebabmenu")
                binding.menu.background = AppCompatResources.getDrawable(context, R.drawable.icon_menu_account_on)
                NidSimpleMenuPopupWindow(
                    context = context,
                    type = NidSimpleMenuPopupWindow.Type.LOGOUT,
                    simpleLoginId = simpleLoginId,
                    popupCallback = popupCallback
                ).showAsDropDown(
                    view,
                    -102f,
                    -0.5f
                )
                    .also {
                        binding.menu.contentDescription = context.getString(R.string.nid_simple_login_modal_accessibility_menu_open).format(simpleLoginId.fullId)
                    }
            }
            else -> {
                // Calls the raw callback directly, with no popup, so `onDismiss` does not run and
                // the menu icon is left unchanged.
                callback.onClickDelete(simpleLoginId = simpleLoginId)
            }
        }
    }

    /**
     * Used for the logged-in id that lacks a simple-login token, and opens the NON_TOKEN variant
     * of the menu.
     */
    private fun showNonTokenMenu(
        context: Context,
        simpleLoginId: NidSimpleLoginId,
        popupCallback: NidSimpleMenuPopupWindow.Callback,
        view: View
    ) {
        NidNClicks.send("modalsso.kebabmenu")
        binding.menu.background = AppCompatResources.getDrawable(context, R.drawable.icon_menu_account_on)
        NidSimpleMenuPopupWindow(
            context = context,
            type = NidSimpleMenuPopupWindow.Type.NON_TOKEN,
            simpleLoginId = simpleLoginId,
            popupCallback = popupCallback
        ).showAsDropDown(
            view,
            -102f,
            -0.5f
        )
            .also {
                binding.menu.contentDescription = context.getString(R.string.nid_simple_login_modal_accessibility_menu_open).format(simpleLoginId.fullId)
            }
    }
}
