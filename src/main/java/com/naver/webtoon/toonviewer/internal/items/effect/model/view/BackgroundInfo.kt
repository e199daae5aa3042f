/*
 * Mutable pair of optional background sound state and background image drawable.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.model.view

import android.graphics.drawable.Drawable

data class BackgroundInfo(var sound: BackgroundSoundInfo? = null, var image: Drawable? = null)
