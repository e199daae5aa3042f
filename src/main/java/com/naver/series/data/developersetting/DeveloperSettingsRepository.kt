/*
 * Keeps developer menu settings in a state flow that mirrors DeveloperMenuConfiguration. The flow
 * is seeded from the configuration when the singleton is built. handle writes one change back to
 * the configuration and then re-reads every value, so observers see what was stored rather than
 * the raw input.
 */
package com.naver.series.data.developersetting

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.preference.developer.DeveloperMenuConfiguration
import com.naver.series.domain.developersetting.model.DeveloperSettings
import com.naver.series.domain.developersetting.model.UpdateDeveloperSettings
import com.naver.series.domain.developersetting.model.UpdateDeveloperSettings.InstallerPackageForDebugging
import com.naver.series.domain.developersetting.model.UpdateDeveloperSettings.NovelViewerExternalUrl
import com.naver.series.domain.developersetting.model.UpdateDeveloperSettings.VisibilityOfGuidelineInImageExtract
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class DeveloperSettingsRepository @Inject constructor(
    private val developerMenuConfiguration: DeveloperMenuConfiguration
) : SingleStateRepository<UpdateDeveloperSettings, DeveloperSettings> {

    /**
     * Reading at construction means the flow starts with values already stored, not with defaults.
     */
    private val settingsState = MutableStateFlow(currentSettings())

    override val state get() = settingsState

    // Empty stored values are exposed as null.
    private fun currentSettings(): DeveloperSettings {
        return DeveloperSettings(
            installerPackageDebugging = developerMenuConfiguration.debuggableInstallerPackageName.ifEmpty {
                null
            },
            novelViewerExternalUrl = developerMenuConfiguration.novelViewerExternalUrl.ifEmpty { null },
            imageExtractShowGuideline = developerMenuConfiguration.imageExtractShowGuideline,
        )
    }

    /**
     * Each of the three update kinds maps to one setter. A null package name is stored as an empty
     * string, which currentSettings turns back into null.
     */
    override suspend fun handle(input: UpdateDeveloperSettings) {
        when (input) {
            is InstallerPackageForDebugging -> developerMenuConfiguration.setDebuggableInstallerPackageName(
                input.packageName ?: ""
            )

            is NovelViewerExternalUrl -> developerMenuConfiguration.setNovelViewerExternalUrl(input.url)
            is VisibilityOfGuidelineInImageExtract -> developerMenuConfiguration.setImageExtractShowGuideline(
                input.isVisible
            )
        }

        // Re-reading after the write keeps the flow equal to the stored values. Assigning a value
        // equal to the current one does not make a StateFlow emit again.
        settingsState.value = currentSettings()
    }
}
