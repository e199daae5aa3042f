/*
 * Holds an optional background drawable alongside an optional placeholder drawable.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.model.view

import android.graphics.drawable.Drawable

data class BackgroundImage(
        val backgroundImage: Drawable?,
        val placeHolder: Drawable?
)
