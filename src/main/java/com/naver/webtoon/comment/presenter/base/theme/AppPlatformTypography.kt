/*
 * Maps named text roles (caption, title, body and heading, each in size and weight tiers) onto
 * concrete TextStyle values taken from a token set, and exposes a default instance through a
 * composition local. Several roles share one token, such as captionXs300 and captionSm100 both
 * using mediumText11.
 */
package com.naver.webtoon.comment.presenter.base.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/**
 * The tokens parameter is not stored; it only feeds the defaults, so any role can be overridden by
 * a named argument. Because the constructor is internal, only code in the same module can build a
 * custom instance.
 */
@Immutable
class AppPlatformTypography internal constructor(
    tokens: AppPlatformTypographyTokens,
    val captionXs100: TextStyle = tokens.boldText11,
    val captionXs200: TextStyle = tokens.mediumText10,
    val captionXs300: TextStyle = tokens.mediumText11,
    val captionSm100: TextStyle = tokens.mediumText11,
    val captionSm200: TextStyle = tokens.regularText10,
    val captionMd100: TextStyle = tokens.boldText12,
    val captionMd200: TextStyle = tokens.mediumText12,
    val captionLg100: TextStyle = tokens.boldText13,
    val captionLg200: TextStyle = tokens.mediumText13,
    val titleXs100: TextStyle = tokens.boldText14Alt,
    val titleXs200: TextStyle = tokens.mediumText14,
    val titleXs300: TextStyle = tokens.regularText14Alt,
    val titleSm100: TextStyle = tokens.boldText15Alt,
    val titleSm200: TextStyle = tokens.mediumText15,
    val titleSm300: TextStyle = tokens.regularText15,
    val titleMd100: TextStyle = tokens.boldText16Alt,
    val titleMd200: TextStyle = tokens.mediumText16,
    val titleMd300: TextStyle = tokens.regularText16,
    val titleLg100: TextStyle = tokens.boldText17Alt,
    val titleLg200: TextStyle = tokens.mediumText17,
    val titleLg300: TextStyle = tokens.regularText17,
    val titleXl100: TextStyle = tokens.boldText18,
    val titleXl200: TextStyle = tokens.mediumText18,
    val titleXl300: TextStyle = tokens.regularText18,
    val title2xl100: TextStyle = tokens.boldText20,
    val title2xl200: TextStyle = tokens.mediumText20,
    val title2xl300: TextStyle = tokens.regularText20,
    val bodySm100: TextStyle = tokens.boldText14,
    val bodySm600: TextStyle = tokens.semiBoldText14,
    val bodySm700: TextStyle = tokens.regularText14,
    val bodyMd100: TextStyle = tokens.boldText15Alt,
    val bodyLg100: TextStyle = tokens.regularText16,
    val bodyXl100: TextStyle = tokens.boldText17,
    val headingXs300: TextStyle = tokens.regularText22,
    val headingSm300: TextStyle = tokens.regularText26,
    val headingMd300: TextStyle = tokens.regularText30,
    val headingLg300: TextStyle = tokens.regularText36,
)

/**
 * With staticCompositionLocalOf, providing a new value recomposes the whole subtree under the
 * provider rather than only the readers. The lambda supplies a default built from default tokens
 * whenever no provider is present above the reader.
 */
val LocalAppPlatformTypography: ProvidableCompositionLocal<AppPlatformTypography> =
    staticCompositionLocalOf { AppPlatformTypography(AppPlatformTypographyTokens()) }
