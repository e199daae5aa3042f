/*
 * Shows a logout confirmation dialog with a two-level radio choice: log out only, or delete an ID.
 * When other accounts exist, the delete option expands into a choice between the current ID and
 * all IDs. The positive button checks connectivity and then sends the checked option to exactly
 * one Callback method; the negative button calls onCancel. Every show() resets the radios to
 * logout plus delete-current-ID, so an earlier selection never carries over. The delete option's
 * accessibility description is recomputed after each selection change.
 */
package com.navercorp.nid.login.ui.popup

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.legacy.util.NLoginGlobalString
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidLogoutPopupContentViewBinding
import com.navercorp.nid.popup.NidCustomPopup
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NidNetworkUtil

class NidLogoutPopup(
    context: Context,
    callback: Callback
) {
    private val binding = NidLogoutPopupContentViewBinding.inflate(LayoutInflater.from(context))
    private val popup = NidCustomPopup.Builder(context)
        .setPositiveButton(R.string.nid_logout_popup_positive) {
            // When offline, only the toast is shown and no callback runs.
            if (!NidNetworkUtil.isDataConnected()) {
                NidAppContext.toast(NLoginGlobalString.NETWORK_STATE_NOT_AVAILABLE.getValue(context))
                return@setPositiveButton
            }
            // deleteCurrentId stays checked by default even while logout is selected, so logout
            // must be tested first. With openDelete selected, the sub-radio decides between
            // onDeleteCurrentId and onDeleteAllId.
            if (binding.logout.isChecked()) {
                callback.onClickLogout()
            } else if (binding.deleteCurrentId.isChecked()) {
                callback.onDeleteCurrentId()
            } else if (binding.deleteAllId.isChecked()) {
                callback.onDeleteAllId()
            } else if (binding.openDelete.isChecked()) {
                callback.onDeleteCurrentId()
            }
        }.setNegativeButton(R.string.nid_logout_popup_negative) {
            callback.onCancel()
        }.build().apply {
            setView(binding.root)
        }

    init {
        binding.apply {
            // Masking with 0xFFFFFF drops the alpha byte so the value fits six hex digits, e.g.
            // 0xFF112233 becomes "#112233".
            val color = ContextCompat.getColor(root.context, R.color.nid_logout_popup_highlight) and 0xFFFFFF
            val hexColor = String.format("#%06x", color)
            val messageRes = if (AppUtil.isNaverApp()) {
                R.string.nid_logout_popup_message_naverapp_only
            } else {
                R.string.nid_logout_popup_message
            }
            // The chosen message is formatted with that hex color and then rendered as HTML.
            description.text = Html.fromHtml(
                String.format(root.context.resources.getString(messageRes), hexColor)
            )

            logout.text = root.context.getString(R.string.nid_logout_popup_logout)
            logout.setOnClickListener {
                // Clicking an already-checked logout radio changes nothing, but the description is
                // still refreshed.
                if (!logout.isChecked()) {
                    logout.check()
                    openDelete.uncheck()
                    deleteView.visibility = View.GONE
                }
                updateDeleteRadioDescription()
            }

            openDelete.text = root.context.getString(R.string.nid_logout_popup_delete)
            openDelete.setOnClickListener {
                if (!openDelete.isChecked()) {
                    logout.uncheck()
                    openDelete.check()

                    // With no other accounts, the sub-choice stays hidden and the default
                    // deleteCurrentId selection applies.
                    if (hasOtherAccounts()) {
                        deleteView.visibility = View.VISIBLE
                    } else {
                        deleteView.visibility = View.GONE
                    }
                }
                updateDeleteRadioDescription()
            }

            // A null ID becomes empty. Longer IDs are cut, e.g. a 15-character ID becomes its
            // first 12 characters plus "...".
            var naverId = NidLoginManager.getNaverFullId() ?: ""

            if (naverId.length > MAX_ID_LENGTH) {
                naverId = naverId.substring(0, MAX_ID_LENGTH) + "..."
            }
            deleteCurrentId.text = String.format(
                root.context.resources.getString(R.string.nid_logout_popup_delete_current_id),
                naverId
            )
            // Highlights the possibly truncated ID inside the label, using the same color as the
            // message.
            deleteCurrentId.highlightText(naverId, ContextCompat.getColor(root.context, R.color.nid_logout_popup_highlight))
            deleteCurrentId.setOnClickListener {
                // deleteCurrentId and deleteAllId are mutually exclusive, and re-clicking the
                // checked one does nothing, so one of them always stays checked.
                if (!deleteCurrentId.isChecked()) {
                    deleteCurrentId.check()
                    deleteAllId.uncheck()
                }
            }

            deleteAllId.text = root.context.getString(R.string.nid_logout_popup_delete_all_id)
            deleteAllId.setOnClickListener {
                if (!deleteAllId.isChecked()) {
                    deleteCurrentId.uncheck()
                    deleteAllId.check()
                }
            }
            // The same reset runs here and again in show().
            refreshRadioState()
        }
    }

    private fun refreshRadioState() {
        binding.apply {
            openDelete.visibility = View.VISIBLE
            deleteView.visibility = View.GONE
            logout.check()
            openDelete.uncheck()
            deleteCurrentId.check()
            deleteAllId.uncheck()

            // The accessibility description uses the full ID, while the visible label uses the
            // truncated one.
            val id = NidLoginManager.getNaverFullId() ?: ""
            logout.contentDescription = root.context.getString(R.string.nid_logout_popup_logout_radio)
            deleteCurrentId.contentDescription = String.format(root.context.getString(R.string.nid_logout_popup_delete_current_id_radio), id)
            deleteAllId.contentDescription = root.context.getString(R.string.nid_logout_popup_delete_all_id_radio)
            updateDeleteRadioDescription()
        }
    }

    /**
     * Returns false only when the logged-in ID is non-empty and is the single entry in the account
     * list. For example, [a] with a logged in gives false; [a, b] gives true; an empty or null
     * list gives true.
     */
    private fun hasOtherAccounts(): Boolean {
        val loggedInId = NidLoginManager.getEffectiveId()
        val accountList = NidAccountManager.getAccountList() ?: emptyList()

        return !(!loggedInId.isNullOrEmpty() && accountList.contains(loggedInId) && accountList.size == 1)
    }

    private fun updateDeleteRadioDescription() {
        // There are three cases: the delete option is checked and expanded; the delete option is
        // collapsed but could expand; or there are no sub-choices at all.
        binding.openDelete.contentDescription = if (binding.openDelete.isChecked() && binding.deleteView.visibility == View.VISIBLE) {
            binding.root.context.getString(R.string.nid_logout_popup_delete_radio_is_open)
        } else if (hasOtherAccounts()) {
            binding.root.context.getString(R.string.nid_logout_popup_delete_radio_is_close)
        } else {
            binding.root.context.getString(R.string.nid_logout_popup_delete_radio)
        }
    }

    fun show() {
        // Resetting before showing makes each appearance start from logout selected.
        refreshRadioState()
        popup.show(true)
    }

    interface Callback {
        fun onClickLogout()
        fun onDeleteCurrentId()
        fun onDeleteAllId()
        fun onCancel()
    }

    companion object {
        private const val MAX_ID_LENGTH = 12
    }
}
