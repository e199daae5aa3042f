/*
 * Chooses the comic viewer mode for one title from two caller flags and, when allowed, a saved
 * per-contents setting read from the settings repository.
 */
package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.viewer.ComicViewerType
import com.naver.series.domain.repository.viewer.ComicViewerSettingsRepository
import javax.inject.Inject

class GetComicViewerTypeUseCase @Inject constructor(
    private val comicViewerSettingsRepository: ComicViewerSettingsRepository
) : UseCase<GetComicViewerTypeUseCase.Params, ComicViewerType>() {

    // The saved per-contents type wins over the recommended default unless the view type is fixed.
    override fun execute(parameters: Params): ComicViewerType {
        // The default is SCROLL only when scrolling is recommended, otherwise SLIDE.
        return (ComicViewerType.SCROLL.takeIf { parameters.scrollViewTypeRecommended }
            ?: ComicViewerType.SLIDE).let { defaultType ->
            if (parameters.viewTypeFixed) {
                defaultType
            } else {
                // A null from the repository means nothing is saved for this contentsNo and falls
                // back to the default; for example recommended=true, not fixed, nothing saved
                // gives SCROLL.
                comicViewerSettingsRepository.getComicViewerType(parameters.contentsNo) ?: defaultType
            }
        }
    }

    data class Params(
        val contentsNo: Int,
        val viewTypeFixed: Boolean,
        val scrollViewTypeRecommended: Boolean
    )

}
