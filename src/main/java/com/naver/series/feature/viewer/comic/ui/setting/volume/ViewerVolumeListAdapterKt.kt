/*
 * Resolves a theme attribute to a color int. It reads the attribute's resource id from the current
 * theme, then loads that color resource.
 */
@file:JvmName("ViewerVolumeListAdapterKt")

package com.naver.series.feature.viewer.comic.ui.setting.volume

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

@ColorInt
@SuppressLint("ResourceType")
fun Context.resolveThemeColor(@AttrRes resId : Int) : Int{
    return resolveAttributeColor(resId)
}

@ColorInt
@SuppressLint("ResourceType")
private fun Context.resolveAttributeColor(@AttrRes resId: Int) : Int{
    val typedValue = TypedValue()
    theme.resolveAttribute(resId, typedValue, true)
    // The attribute must reference a color resource, since only typedValue.resourceId is passed to
    // getColor.
    return ContextCompat.getColor(this, typedValue.resourceId)
}
