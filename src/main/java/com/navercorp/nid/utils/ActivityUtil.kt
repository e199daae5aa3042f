package com.navercorp.nid.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.PopupWindow
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.LoginDefine

/**
 * Plays the SDK's forward screen transition (LoginDefine.FORWARD_*_ANIMATION_RES_ID).
 */
fun Activity.overridePendingTransition() =
    overridePendingTransition(LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID, LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID)

/**
 * The login starts on the simple (account list) screen when an account is kept on the device.
 */
fun Context.isStartSimpleLogin(): Boolean = NidAccountManager.getAccountCount() > 0

/**
 * Shows the popup below the anchor, moved by x and y pixels.
 */
fun PopupWindow.show(anchor: View, x: Int, y: Int) = showAsDropDown(anchor, x, y)
