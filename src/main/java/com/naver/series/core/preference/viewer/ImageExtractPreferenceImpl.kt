/*
 * Backs each image extract choice with its own Int key in a private preference file. Every get
 * reads the file and every set writes to it, with no cached copy.
 */
package com.naver.series.core.preference.viewer

import android.content.Context
import androidx.core.content.edit

/**
 * Keeps the image extract choices in their own preference file; every value reads 0 until written.
 */
class ImageExtractPreferenceImpl(context: Context) : ImageExtractPreference {
    private val preferences = context.getSharedPreferences("NOVEL_VIEWER_IMAGE_EXTRACT", Context.MODE_PRIVATE)

    /**
     * edit applies the change asynchronously, but the in-memory value updates at once, so a get
     * right after a set sees the new value.
     */
    override var backgroundImageIndex: Int
        get() = preferences.getInt("KEY_BACKGROUND_IMAGE_INDEX", 0)
        set(value) = preferences.edit { putInt("KEY_BACKGROUND_IMAGE_INDEX", value) }

    override var fontFamilyIndex: Int
        get() = preferences.getInt("KEY_FONT_FAMILY_INDEX", 0)
        set(value) = preferences.edit { putInt("KEY_FONT_FAMILY_INDEX", value) }

    override var fontScaleLevel: Int
        get() = preferences.getInt("KEY_FONT_SCALE_LEVEL", 0)
        set(value) = preferences.edit { putInt("KEY_FONT_SCALE_LEVEL", value) }

    override var sizeInfoIndex: Int
        get() = preferences.getInt("KEY_SIZE_INFO_INDEX", 0)
        set(value) = preferences.edit { putInt("KEY_SIZE_INFO_INDEX", value) }
}
