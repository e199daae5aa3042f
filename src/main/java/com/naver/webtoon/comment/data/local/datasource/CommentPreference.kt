/*
 * Stores the comment clean-bot toggle as a boolean in a Preferences DataStore and exposes it as a
 * Flow, with suspend writes going through DataStore edit. The companion holds the key and a
 * Context-scoped DataStore delegate. On first access, the delegate copies that key from the
 * SharedPreferences file of the same name, and it recovers from a corrupt file.
 */
package com.naver.webtoon.comment.data.local.datasource

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CommentPreference(
    private val dataStore: DataStore<Preferences>,
) {

    /**
     * Emits true while no value is stored, and emits again on every DataStore change.
     */
    val useCleanBot: Flow<Boolean>
        get() = get(USE_CLEAN_BOT, true)

    suspend fun setUseCleanBot(use: Boolean) {
        set(USE_CLEAN_BOT, use)
    }

    /**
     * Each emission reads the key from the latest preferences snapshot, so a missing key yields
     * the given default rather than null.
     */
    private fun get(key: Preferences.Key<Boolean>, default: Boolean): Flow<Boolean> =
        dataStore.data.map { preferences ->
            preferences[key] ?: default
        }

    private suspend fun set(key: Preferences.Key<Boolean>, value: Boolean) {
        // edit runs as an atomic read-modify-write and suspends until the change is persisted.
        dataStore.edit { preferences ->
            preferences[key] = value
        }
    }

    companion object {
        private val USE_CLEAN_BOT = booleanPreferencesKey("KEY_USE_CLEANBOT")

        /**
         * The SharedPreferences migration runs before the first read and moves only the clean-bot
         * key.
         */
        val Context.commentPreferencesDataStore: DataStore<Preferences> by preferencesDataStore(
            name = "CommentPreference",
            corruptionHandler = ReplaceFileCorruptionHandler {
                // A corrupt file is replaced with empty preferences, so useCleanBot falls back to
                // true instead of throwing.
                emptyPreferences()
            },
            produceMigrations = { context ->
                listOf(
                    SharedPreferencesMigration(
                        context = context,
                        sharedPreferencesName = "CommentPreference",
                        keysToMigrate = setOf(USE_CLEAN_BOT.name),
                    ),
                )
            },
        )
    }
}
