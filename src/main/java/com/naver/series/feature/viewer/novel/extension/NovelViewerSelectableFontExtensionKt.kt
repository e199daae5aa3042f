/*
 * Loads a selectable font's typeface from app assets by its path, using Typeface.DEFAULT if the
 * call returns null.
 */
package com.naver.series.feature.viewer.novel.extension

import android.content.Context
import android.graphics.Typeface

import com.naver.series.domain.model.viewer.novel.NovelViewerSelectableFont

fun NovelViewerSelectableFont.loadTypeface(context: Context) =
    Typeface.createFromAsset(context.applicationContext.assets, path) ?: Typeface.DEFAULT
