/*
 * Reads the current image extract settings straight from the repository, synchronously and with no
 * caching here, so each call goes to the repository again.
 */
package com.naver.series.domain.viewer.extract

import com.naver.series.data.repository.viewer.extract.ImageExtractRepository
import com.naver.series.domain.model.viewer.extract.ImageExtractSettings
import javax.inject.Inject

class GetImageExtractSettingsUseCase @Inject constructor(
    private val imageExtractRepository: ImageExtractRepository
) {
    operator fun invoke(): ImageExtractSettings = imageExtractRepository.getSettings()
}
