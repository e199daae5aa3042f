/*
 * Reads and writes three developer options in a private preference file. Each getter reads the
 * file on every access, and each setter writes one key through edit, which applies the change
 * asynchronously.
 */
package com.naver.series.core.preference.developer

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Developer menu settings, in the same private file and keys as common's DeveloperMenuConfigSource.
 * Strings read "" while nothing is stored.
 */
class DeveloperMenuConfiguration(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("config_developer", Context.MODE_PRIVATE)

    /**
     * Passing null as the default and mapping it with ?: keeps the property non-null when the key
     * is absent.
     */
    val debuggableInstallerPackageName: String
        get() = preferences.getString("debuggable_installer_package", null) ?: ""

    val novelViewerExternalUrl: String
        get() = preferences.getString("novel_external_url", null) ?: ""

    /**
     * Off until it is set.
     */
    val imageExtractShowGuideline: Boolean
        get() = preferences.getBoolean("image_extract_show_guideline", false)

    fun setDebuggableInstallerPackageName(packageName: String) =
        preferences.edit { putString("debuggable_installer_package", packageName) }

    fun setNovelViewerExternalUrl(url: String) = preferences.edit { putString("novel_external_url", url) }

    fun setImageExtractShowGuideline(show: Boolean) =
        preferences.edit { putBoolean("image_extract_show_guideline", show) }
}
