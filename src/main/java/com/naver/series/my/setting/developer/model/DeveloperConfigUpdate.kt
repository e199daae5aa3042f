/*
 * Developer setting changes as a closed set; each case carries one new value: two nullable strings
 * and one boolean.
 */
package com.naver.series.my.setting.developer.model

sealed class DeveloperConfigUpdate {
    class InstallPackageDebugging(val configValue: String?): DeveloperConfigUpdate()
    class NovelViewerExternalUrl(val configValue: String?): DeveloperConfigUpdate()
    class ImageExtractShowGuideline(val configValue: Boolean): DeveloperConfigUpdate()
}
