/*
 * Keeps one-time UI state in a private SharedPreferences file: new-dot badge flags and title sets,
 * onboarding and dialog "shown" flags, and visit-record sets. Construction runs the versioned
 * migration in init, so the stored data is at version 7 before any other member of the instance
 * touches it. Each migration is an editor transform, and all the ones that apply are folded into a
 * single editor that is applied along with the new version number. New-dot keys come from keyFor,
 * which lowercases and joins its parts, so one feature name in any letter case maps to one key.
 * The Flow accessors watch a single key through getFlowByType and drop repeated values.
 */
package com.naver.series.core.preference

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.naver.series.core.preference.util.getFlowByType
import java.util.Locale
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import timber.log.Timber
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

@Singleton
class OneTimePreference @Inject constructor(@ApplicationContext context: Context) {
    /**
     * The delegate defers opening the file until first access, but init reads preferenceVersion,
     * so the file is in fact opened during construction.
     */
    private val lazyPreferences = lazy {
        openPreferences(context)
    }
    private val preferences: SharedPreferences by lazyPreferences

    /**
     * The order of this list does not matter, because migration sorts by targetVersion before
     * applying.
     */
    init {
        migration(
            migrationToVersion2,
            migrationToVersion3,
            migrationToVersion4,
            migrationToVersion5,
            migrationToVersion6,
            migrationToVersion7
        )
    }

    // Brings stored data up to the current version; a store without a version is wiped.
    private fun migration(vararg migrations: OneTimePreferenceMigration) {
        val nowVersion = preferenceVersion
        // This must match the version that reset writes, or the next construction after a reset
        // would migrate again.
        val targetVersion = 7
        if (nowVersion >= targetVersion) {
            return
        }
        Timber.d("migration ${nowVersion} to ${targetVersion}")
        val editor = preferences.edit()
        // getInt falls back to 0 when the key is absent, so version 0 means a file with no
        // recorded version, and the whole file is cleared instead of migrated.
        val processedEditor = if (nowVersion == 0) {
            editor.clear()
        } else {
            // This keeps migrations with nowVersion < target ≤ 7 and applies them in ascending
            // order. For example, nowVersion 4 runs the version 5, 6 and 7 steps, in that order,
            // on one editor.
            migrations
                .filter { nowVersion + 1 <= it.targetVersion && it.targetVersion < targetVersion + 1 }
                .sortedBy { it.targetVersion }
                .fold(editor) { acc, migration -> migration.action(acc) }
        }
        // The version is put in the same edit as the removals, so both land in one apply.
        processedEditor.putInt(PREFERENCE_VERSION, targetVersion).apply()
    }

    private val preferenceVersion: Int
        get() = preferences.getInt(PREFERENCE_VERSION, 0)

    /**
     * The action must return the editor it was given (or the editor returned by its own chained
     * calls), because fold passes that result to the next migration.
     */
    data class OneTimePreferenceMigration(
        val targetVersion: Int,
        val action: (SharedPreferences.Editor) -> SharedPreferences.Editor
    )

    fun setShowingNewDot(featureName: String, value: Boolean) {
        // The key is keyFor(featureName); for example, "Home" becomes "new_dot_home".
        preferences.edit().putBoolean(keyFor(featureName), value).apply()
        Timber.d("setShowingNewDot ${featureName} ${value}")
    }

    fun retainNewDotTitles(featureName: String, serviceType: String, titles: Set<String>) {
        // This keeps only the stored titles that are still present in titles and never adds new
        // ones. For example, stored {a, b} and titles {b, c} give {b}.
        val retainedTitles = getNewDotTitles(featureName, serviceType).intersect(titles.toSet())
        preferences.edit().putStringSet(keyFor(featureName, serviceType), retainedTitles).apply()
    }

    fun addNewDotTitle(featureName: String, serviceType: String, title: String) {
        // The + creates a new set, so the set read from the preferences is not mutated. Adding a
        // title that is already stored leaves the set unchanged.
        val newDotTitles = getNewDotTitles(featureName, serviceType) + title
        preferences.edit().putStringSet(keyFor(featureName, serviceType), newDotTitles).apply()
    }

    fun setHasShownRewardOnboarding(value: Boolean) {
        preferences.edit {
            putBoolean(HAS_SHOWN_REWARD_ONBOARDING_KEY, value)
        }
    }

    fun hasShownRewardOnboarding(): Boolean {
        return preferences.getBoolean(HAS_SHOWN_REWARD_ONBOARDING_KEY, false)
    }

    fun setHasShownRewardPushEnable(value: Boolean) {
        preferences.edit {
            putBoolean(HAS_SHOWN_REWARD_PUSH_ENABLE, value)
        }
    }

    fun hasShownRewardPushEnable(): Boolean {
        return preferences.getBoolean(HAS_SHOWN_REWARD_PUSH_ENABLE, false)
    }

    fun setHasShownWebtoonTtsDownloadDialog(value : Boolean){
        preferences.edit {
            putBoolean(HAS_SHOWN_WEBTOON_TTS_DOWNLOAD_DIALOG, value)
        }
    }

    fun hasShownWebtoonTtsDownloadDialog() : Boolean{
        return preferences.getBoolean(HAS_SHOWN_WEBTOON_TTS_DOWNLOAD_DIALOG , false)
    }

    /**
     * getStringSet can still yield null through its platform type, so the result is coerced to an
     * empty set.
     */
    fun getNewDotTitles(featureName: String, serviceType: String): Set<String> {
        return preferences.getStringSet(keyFor(featureName, serviceType), emptySet()) ?: emptySet()
    }

    /**
     * Visit records use their own "visit_record_" prefix, apart from the new_dot_ keys.
     */
    fun setVisitRecordSet(key: String, value: Set<String>) {
        preferences.edit().putStringSet("visit_record_$key", value).apply()
    }

    fun getVisitRecordSet(key: String): Set<String> {
        return preferences.getStringSet("visit_record_$key", emptySet()) ?: emptySet()
    }

    /**
     * distinctUntilChanged stops collectors from seeing the same set twice in a row.
     */
    fun getVisitRecordSetFlow(key: String): Flow<Set<String>> = preferences.getFlowByType(
        "visit_record_$key",
        emptySet<String>()
    ).distinctUntilChanged()

    /**
     * The default is true, so a feature that was never marked shows its dot.
     */
    fun isShowingNewDot(featureName: String): Boolean {
        val newDot = preferences.getBoolean(keyFor(featureName), true)
        Timber.d("isShowingNewDot ${featureName} ${newDot}")
        return newDot
    }

    fun setShowingLockerTutorial(value: Boolean) {
        preferences.edit().putBoolean("has_shown_locker_tutorial", value).apply()
    }

    /**
     * A missing key reads as false, meaning the tutorial has not been shown.
     */
    fun listenHasShownLockerTutorial(): Flow<Boolean> = preferences.getFlowByType(
        "has_shown_locker_tutorial",
        false
    ).distinctUntilChanged()

    fun listenShowingComicViewerOnboarding(): Flow<Boolean> = preferences.getFlowByType(
        "shown_comic_viewer_onboarding",
        false
    ).distinctUntilChanged()

    fun hasShownNovelViewerOnboarding(): Boolean {
        // Unlike the other flags, this one defaults to true. Migrations that remove this key
        // therefore make it read as already shown.
        val result = preferences.getBoolean("shown_novel_viewer_onboarding", true)
        return result
    }

    fun setShownNovelViewerOnboarding(value: Boolean) {
        preferences.edit().putBoolean("shown_novel_viewer_onboarding", value).apply()
    }

    fun setShownComicViewerOnboarding(value: Boolean) {
        preferences.edit().putBoolean("shown_comic_viewer_onboarding", value).apply()
    }

    fun reset() {
        // The version is written back after clear; without it, the next construction would read
        // version 0 and wipe the file again.
        preferences.edit().clear().putInt(PREFERENCE_VERSION, 7).apply()
        Timber.d("reset")
    }

    companion object {
        private const val PREFERENCE_VERSION = "preference_version"
        private const val HAS_SHOWN_REWARD_ONBOARDING_KEY = "has_shown_reward_onboarding"
        private const val HAS_SHOWN_REWARD_PUSH_ENABLE = "has_shown_reward_push_enable"
        private const val HAS_SHOWN_WEBTOON_TTS_DOWNLOAD_DIALOG = "has_shown_webtoon_tts_download_dialog"

        /**
         * The version 3, 4 and 7 steps each remove the same onboarding key, so a store migrated
         * from version 1 removes it more than once, which has no further effect.
         */
        private val migrationToVersion2 = OneTimePreferenceMigration(2) {
            it.clearNovelViewerState()
        }
        private val migrationToVersion3 = OneTimePreferenceMigration(3) {
            it.removeNovelViewerOnboarding()
        }
        private val migrationToVersion4 = OneTimePreferenceMigration(4) {
            it.removeNovelViewerOnboardingFlag()
        }
        private val migrationToVersion5 = OneTimePreferenceMigration(5) {
            it.removeNovelViewerSettings()
        }
        private val migrationToVersion6 = OneTimePreferenceMigration(6) {
            it.removeHomeRankingVisited()
        }
        private val migrationToVersion7 = OneTimePreferenceMigration(7) {
            it.removeNovelViewerOnboardingOnly()
        }

        private fun openPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences("one_time_preference", Context.MODE_PRIVATE)
        }

        private fun SharedPreferences.Editor.removeHomeRankingVisited() = remove("home_ranking_visited")

        /**
         * This removes the plain onboarding key together with two new-dot keys built by keyFor.
         */
        private fun SharedPreferences.Editor.removeNovelViewerSettings(): SharedPreferences.Editor {
            return remove("shown_novel_viewer_onboarding")
                .remove(keyFor("NOVEL_VIEWER_SETTINGS"))
                .remove(keyFor("NOVEL_VIEWER_PAGE_DIRECTION"))
        }

        private fun SharedPreferences.Editor.clearNovelViewerState(): SharedPreferences.Editor {
            return remove(keyFor("NOVEL_VIEWER_BOOKMARK"))
                .remove(keyFor("NOVEL_VIEWER_EPISODE_LIST"))
                .remove(keyFor("NOVEL_VIEWER_PRESET"))
                .remove(keyFor("NOVEL_VIEWER_HORIZONTAL_PADDING"))
                .remove(keyFor("NOVEL_VIEWER_VERTICAL_PADDING"))
                .remove(keyFor("NOVEL_VIEWER_SETTINGS"))
                .remove("shown_novel_viewer_onboarding")
        }

        private fun SharedPreferences.Editor.removeNovelViewerOnboarding(): SharedPreferences.Editor {
            return remove("shown_novel_viewer_onboarding")
        }

        private fun SharedPreferences.Editor.removeNovelViewerOnboardingOnly(): SharedPreferences.Editor {
            return remove("shown_novel_viewer_onboarding")
        }

        private fun SharedPreferences.Editor.removeNovelViewerOnboardingFlag(): SharedPreferences.Editor {
            return remove("shown_novel_viewer_onboarding")
        }

        private fun keyFor(vararg values: String) =
            buildNewDotKey(*values)

        /**
         * Locale.ROOT keeps lowercasing independent of the device locale, so keys stay stable
         * across locales such as Turkish. For example, ("NOVEL_VIEWER_PRESET") becomes
         * "new_dot_novel_viewer_preset".
         */
        private fun buildNewDotKey(vararg values: String) =
            "new_dot_" + values.joinToString("_") {
                it.lowercase(Locale.ROOT)
            }
    }
}
