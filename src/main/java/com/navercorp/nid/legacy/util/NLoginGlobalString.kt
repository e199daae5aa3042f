package com.navercorp.nid.legacy.util

import android.content.Context
import androidx.annotation.StringRes
import com.navercorp.nid.login.R

/** Shared messages of the login screens, read in the current locale. */
enum class NLoginGlobalString(@StringRes private val resId: Int) {
    NETWORK_STATE_NOT_AVAILABLE(R.string.nid_network_not_available_dialog_message);

    fun getValue(context: Context): String = context.getString(resId)
}
