package com.naver.series.domain.developersetting.model

/**
 * Settings snapshot the repository state emits; both strings may be null.
 */
data class DeveloperSettings(
    val installerPackageDebugging: String?,
    val novelViewerExternalUrl: String?,
    val imageExtractShowGuideline: Boolean,
)
