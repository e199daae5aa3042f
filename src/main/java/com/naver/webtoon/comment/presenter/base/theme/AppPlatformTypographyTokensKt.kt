/*
 * Builds the four weight bases that every typography token copies. Each base starts from
 * TextStyle.Default and sets the sans-serif family, its own weight and one shared platform style.
 * Each is exposed to the module through an internal getter, and the JvmName annotation fixes the
 * generated class name that Java callers see.
 */
@file:JvmName("AppPlatformTypographyTokensKt")

package com.naver.webtoon.comment.presenter.base.theme

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * With includeFontPadding off, Android adds no extra font padding above and below the text, so the
 * line heights set in the tokens decide the height of the text box.
 */
private val platformTextStyle: PlatformTextStyle = PlatformTextStyle(
    includeFontPadding = false,
)

private val boldTextStyle: TextStyle = TextStyle.Default.copy(
    fontFamily = FontFamily.SansSerif,
    fontWeight = FontWeight.Bold,
    platformStyle = platformTextStyle,
)

private val mediumTextStyle: TextStyle = TextStyle.Default.copy(
    fontFamily = FontFamily.SansSerif,
    fontWeight = FontWeight.Medium,
    platformStyle = platformTextStyle,
)

private val regularTextStyle: TextStyle = TextStyle.Default.copy(
    fontFamily = FontFamily.SansSerif,
    fontWeight = FontWeight.Normal,
    platformStyle = platformTextStyle,
)

private val semiBoldTextStyle: TextStyle = TextStyle.Default.copy(
    fontFamily = FontFamily.SansSerif,
    fontWeight = FontWeight.SemiBold,
    platformStyle = platformTextStyle,
)

/**
 * These getters return the private instances unchanged, so every token shares one base per weight
 * while the bases stay out of the public API.
 */
internal val AppPlatformBoldTextStyle: TextStyle
    get() = boldTextStyle

internal val AppPlatformMediumTextStyle: TextStyle
    get() = mediumTextStyle

internal val AppPlatformRegularTextStyle: TextStyle
    get() = regularTextStyle

internal val AppPlatformSemiBoldTextStyle: TextStyle
    get() = semiBoldTextStyle
