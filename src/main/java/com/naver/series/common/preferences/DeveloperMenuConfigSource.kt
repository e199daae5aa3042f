/*
 * Reads and writes three developer settings in one private SharedPreferences file, each property
 * bound to a single key, with writes going through the applyValue extension. Hilt supplies the
 * application context, and each instance opens the file once when it is constructed.
 */
package com.naver.series.common.preferences

import android.content.Context
import android.content.SharedPreferences
import com.naver.series.extension.applyValue
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Usual preference wrap class
 */
class DeveloperMenuConfigSource @Inject constructor(@ApplicationContext context: Context) {

    companion object {

        const val SHARED_PREFERENCES_CONFIG_DEVELOPER = "config_developer"

        const val KEY_DEBUGGABLE_INSTALLER_PACKAGE_NAME = "debuggable_installer_package"
        const val KEY_IMAGE_EXTRACT_SHOW_GUIDELINE = "image_extract_show_guideline"
        const val KEY_NOVEL_VIEWER_EXTERNAL_URL = "novel_external_url"
    }

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        SHARED_PREFERENCES_CONFIG_DEVELOPER,
        Context.MODE_PRIVATE
    )

    /**
     * Returns null when nothing has been stored under this key.
     */
    var debuggableInstallerPackageName: String?
        get() = sharedPreferences.getString(KEY_DEBUGGABLE_INSTALLER_PACKAGE_NAME, null)
        set(value) {
            sharedPreferences.applyValue(KEY_DEBUGGABLE_INSTALLER_PACKAGE_NAME, value)
        }

    /**
     * True only for a stored, non-empty value, so a saved "" gives false, as does an unset key.
     */
    val existDebuggableInstallerPackageName: Boolean
        get() = sharedPreferences.getString(KEY_DEBUGGABLE_INSTALLER_PACKAGE_NAME, null)
            .isNullOrEmpty().not()

    /**
     * Reads false when the key has never been written.
     */
    var imageExtractShowGuideline: Boolean
        get() = sharedPreferences.getBoolean(KEY_IMAGE_EXTRACT_SHOW_GUIDELINE, false)
        set(value) {
            sharedPreferences.applyValue(KEY_IMAGE_EXTRACT_SHOW_GUIDELINE, value)
        }

    var novelViewerExternalUrl: String?
        get() = sharedPreferences.getString(KEY_NOVEL_VIEWER_EXTERNAL_URL, null)
        set(value) {
            sharedPreferences.applyValue(KEY_NOVEL_VIEWER_EXTERNAL_URL, value)
        }
}
