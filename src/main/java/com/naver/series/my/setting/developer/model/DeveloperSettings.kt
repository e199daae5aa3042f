/*
 * Immutable snapshot of the three developer-menu values the repository reads.
 */
package com.naver.series.my.setting.developer.model

data class DeveloperSettings(
    val installerPackageDebugging: String?,
    val novelViewerExternalUrl: String?,
    val imageExtractShowGuideline: Boolean
)
