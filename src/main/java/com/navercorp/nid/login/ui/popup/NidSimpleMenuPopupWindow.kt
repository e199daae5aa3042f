package com.navercorp.nid.login.ui.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.navercorp.nid.login.R
import com.navercorp.nid.login.domain.vo.NidSimpleLoginId
import com.navercorp.nid.utils.DimensionUtil
import com.navercorp.nid.utils.setAccessibilityButtonInfo

/**
 * Menu of one saved id in the simple-login lists. LOGIN (the logged-in id with a token) offers
 * account info, a one-time number and logout; NON_TOKEN (logged in without a token) account info
 * and logout; LOGOUT (a logged-out id) removing the id. A choice closes the menu first, so
 * onDismiss reaches the callback before the chosen action.
 */
internal class NidSimpleMenuPopupWindow(
    private val context: Context,
    private val type: Type,
    private val simpleLoginId: NidSimpleLoginId,
    private val popupCallback: Callback,
) {
    enum class Type { LOGIN, LOGOUT, NON_TOKEN }

    interface Callback {
        fun onClickAccount(simpleLoginId: NidSimpleLoginId)
        fun onClickOTN()
        fun onClickLogout()
        fun onClickDelete(simpleLoginId: NidSimpleLoginId)
        fun onDismiss()
    }

    private val container = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(0xFFFFFFFF.toInt())
    }

    private val popup = PopupWindow(
        container,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true,
    ).apply {
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0))
        setOnDismissListener { popupCallback.onDismiss() }
    }

    init {
        when (type) {
            Type.LOGIN -> {
                addItem(R.string.nid_simple_menu_account) { popupCallback.onClickAccount(simpleLoginId) }
                addItem(R.string.nid_simple_menu_otn) { popupCallback.onClickOTN() }
                addItem(R.string.nid_logout_popup_logout) { popupCallback.onClickLogout() }
            }
            Type.NON_TOKEN -> {
                addItem(R.string.nid_simple_menu_account) { popupCallback.onClickAccount(simpleLoginId) }
                addItem(R.string.nid_logout_popup_logout) { popupCallback.onClickLogout() }
            }
            Type.LOGOUT -> {
                addItem(R.string.nid_logout_popup_delete) { popupCallback.onClickDelete(simpleLoginId) }
            }
        }
    }

    private fun addItem(textRes: Int, action: () -> Unit) {
        val padding = DimensionUtil.dpToPx(14f)
        val item = TextView(context).apply {
            setText(textRes)
            setTextColor(0xFF222222.toInt())
            setPadding(padding, padding, padding * 2, padding)
            setAccessibilityButtonInfo()
            setOnClickListener {
                popup.dismiss()
                action()
            }
        }
        container.addView(item)
    }

    /** Shows the menu below the anchor, moved by the given offsets in dp. */
    fun showAsDropDown(anchor: View, xOffsetDp: Float, yOffsetDp: Float) {
        popup.showAsDropDown(anchor, DimensionUtil.dpToPx(xOffsetDp), DimensionUtil.dpToPx(yOffsetDp))
    }

    fun dismiss() {
        if (popup.isShowing) popup.dismiss()
    }
}
