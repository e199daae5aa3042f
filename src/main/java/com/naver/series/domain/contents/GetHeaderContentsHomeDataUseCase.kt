/*
 * Picks the repository that supplies header contents for a home screen menu, based on the menu's
 * type. The daily free and web novel branches first load a genre list, using the menu type's name
 * as the payment type, and pass it along. The comic branch gets the whole menu, and the non-serial
 * branch gets only the service type. A missing menu or any unlisted type goes to genre novel
 * contents.
 */
package com.naver.series.domain.contents

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.repository.contents.ComicContentsRepository
import com.naver.series.data.repository.contents.GenreNovelContentsRepository
import com.naver.series.data.repository.contents.GenreRepository
import com.naver.series.data.repository.contents.NonSerialContentsRepository
import com.naver.series.data.repository.contents.PromotionContentsRepository
import com.naver.series.data.repository.contents.WebNovelContentsRepository
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.ContentsHomeItem
import com.naver.series.domain.model.home.HomeMenu
import com.naver.series.domain.model.home.HomeMenuType
import javax.inject.Inject

class GetHeaderContentsHomeDataUseCase @Inject constructor(
    private val promotionContentsRepository: PromotionContentsRepository,
    private val webNovelContentsRepository: WebNovelContentsRepository,
    private val comicContentsRepository: ComicContentsRepository,
    private val nonSerialContentsRepository: NonSerialContentsRepository,
    private val genreNovelContentsRepository: GenreNovelContentsRepository,
    private val genreRepository: GenreRepository
) : CoroutineUseCase<GetHeaderContentsHomeDataUseCase.Params, List<ContentsHomeItem>?>() {

    /**
     * Returns whatever the chosen repository returns, so the result may be null.
     */
    override suspend fun execute(parameters: Params): List<ContentsHomeItem>? {
        // A match on a concrete enum value proves homeMenu is non-null, which is why the matched
        // branches read it without safe calls; a null menu skips to the else branch.
        return when (parameters.homeMenu?.menuType) {
            HomeMenuType.DAILY_FREE -> {
                // The enum constant's name serves as the payment type string, so DAILY_FREE yields
                // "DAILY_FREE".
                val paymentType = parameters.homeMenu.menuType.name
                val genres = genreRepository.getGenreList(parameters.serviceType, paymentType)
                promotionContentsRepository.getHeaderContents(
                    parameters.serviceType,
                    parameters.homeMenu.sectionType,
                    paymentType,
                    genres
                )
            }
            HomeMenuType.WEBNOVEL -> {
                val paymentType = parameters.homeMenu.menuType.name
                val genres = genreRepository.getGenreList(parameters.serviceType, paymentType)
                webNovelContentsRepository.getHeaderContents(parameters.homeMenu.sectionType, genres)
            }
            // These three menu types share one repository, which reads whatever it needs from the
            // full menu.
            HomeMenuType.WEBTOON, HomeMenuType.NEWLY, HomeMenuType.TERMINATION -> {
                comicContentsRepository.getHeaderContents(parameters.homeMenu)
            }
            HomeMenuType.NONSERIAL -> {
                // Section type and genre number are not used for this menu type.
                nonSerialContentsRepository.getContents(parameters.serviceType)
            }
            else -> {
                // Any other or missing menu falls back to genre novel contents
                val sectionType = parameters.homeMenu?.sectionType ?: ""
                // A null genre number becomes 0 before the lookup.
                val genreNo = parameters.genreNo ?: 0
                genreNovelContentsRepository.getContents(sectionType, genreNo)
            }
        }
    }

    /**
     * genreNo is read only in the fallback branch.
     */
    data class Params(
        val serviceType: ServiceType,
        val homeMenu: HomeMenu?,
        val genreNo: Int?
    )
}
