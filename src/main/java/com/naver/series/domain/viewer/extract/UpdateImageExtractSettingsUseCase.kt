/*
 * Hands new image extract settings to the repository to store, synchronously and unchanged;
 * GetImageExtractSettingsUseCase reads settings through the same repository type.
 */
package com.naver.series.domain.viewer.extract

import com.naver.series.data.repository.viewer.extract.ImageExtractRepository
import com.naver.series.domain.model.viewer.extract.ImageExtractSettings
import javax.inject.Inject

class UpdateImageExtractSettingsUseCase @Inject constructor(
    private val imageExtractRepository: ImageExtractRepository
) {
    operator fun invoke(newSettings: ImageExtractSettings) {
        imageExtractRepository.updateSettings(newSettings)
    }
}
