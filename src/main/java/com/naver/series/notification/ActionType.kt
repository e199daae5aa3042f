/*
 * Lists the notification actions, each tied to a string resource for its display label.
 */
package com.naver.series.notification

import androidx.annotation.StringRes
import com.naver.series.R

enum class ActionType(@StringRes val displayName: Int) {
    MESSAGE_CLICK(R.string.notification_action_message_click),
    FAVORITE(R.string.notification_action_favorite_contents),
    SETTINGS(R.string.notification_action_settings),
    CUSTOMER_CENTER(R.string.notification_action_customer_center);

    companion object {
        /**
         * Matches the exact, case-sensitive constant name; null or an unknown name returns null.
         */
        fun findByName(name: String?): ActionType? = entries.find { it.name == name }
    }
}
