package com.naver.series.domain.developersetting.model

/**
 * Three commands, one per DeveloperSettings field; only the installer package accepts null, the
 * external URL does not.
 */
sealed class UpdateDeveloperSettings {
    data class NovelViewerExternalUrl(val url: String): UpdateDeveloperSettings()
    data class InstallerPackageForDebugging(val packageName: String?): UpdateDeveloperSettings()
    data class VisibilityOfGuidelineInImageExtract(val isVisible: Boolean): UpdateDeveloperSettings()
}
