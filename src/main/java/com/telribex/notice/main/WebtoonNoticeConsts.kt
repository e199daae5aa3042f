/*
 * Defines the DataStore preference keys, all holding Long values, under which board fetch state is
 * stored: server and client timestamps, the last revision, and the read time of each board.
 */
package com.telribex.notice.main

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * Preference keys used to persist board fetch state.
 */
internal object WebtoonNoticeConsts {
    val PREFERENCE_KEY_SERVER_TIME: Preferences.Key<Long> = longPreferencesKey("server_timestamp")
    val PREFERENCE_KEY_CLIENT_TIME: Preferences.Key<Long> = longPreferencesKey("client_timestamp")
    val PREFERENCE_KEY_LAST_REVISION: Preferences.Key<Long> = longPreferencesKey("last_revision")
    /**
     * The three per-board read-time keys are private, so only code inside this object can reach
     * them.
     */
    private val PREFERENCE_KEY_NOTICE_READ_TIME: Preferences.Key<Long> = longPreferencesKey("notice_board_timestamp")
    private val PREFERENCE_KEY_HELP_READ_TIME: Preferences.Key<Long> = longPreferencesKey("help_board_timestamp")
    private val PREFERENCE_KEY_TERM_READ_TIME: Preferences.Key<Long> = longPreferencesKey("terms_board_timestamp")
}
