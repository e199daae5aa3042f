/*
 * Loads one page of home-screen contents for the selected home menu. execute switches on the menu
 * type and forwards Params fields to one content repository: promotion for daily free, web novel
 * for web novels, and comic for the newly, webtoon and termination menus. Any other case yields a
 * ContentsHomeList built with its default arguments.
 */
package com.naver.series.domain.contents

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.repository.contents.ComicContentsRepository
import com.naver.series.data.repository.contents.GenreRepository
import com.naver.series.data.repository.contents.PromotionContentsRepository
import com.naver.series.data.repository.contents.WebNovelContentsRepository
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.common.SortType
import com.naver.series.domain.model.contents.ContentsHomeList
import com.naver.series.domain.model.home.HomeMenu
import com.naver.series.domain.model.home.HomeMenuType
import javax.inject.Inject

/**
 * 홈 화면 콘텐츠 정보를 가져오는 UseCase
 */
class GetContentsHomeDataUseCase @Inject constructor(
    private val promotionContentsRepository: PromotionContentsRepository,
    private val webNovelContentsRepository: WebNovelContentsRepository,
    private val comicContentsRepository: ComicContentsRepository,
    private val genreRepository: GenreRepository
) : CoroutineUseCase<GetContentsHomeDataUseCase.Params, ContentsHomeList?>() {

    override suspend fun execute(parameters: Params): ContentsHomeList? {
        // menuType is read through a safe call, so a null homeMenu falls to the else branch
        // instead of throwing.
        return when (parameters.homeMenu?.menuType) {
            // This branch sends serviceType but not termination, while the comic branch does the
            // reverse.
            HomeMenuType.DAILY_FREE -> promotionContentsRepository.getContents(
                serviceType = parameters.serviceType,
                genreNo = parameters.genreNo,
                sortType = parameters.sortType,
                offset = parameters.offset
            )
            HomeMenuType.WEBNOVEL -> {
                // With no genreNo given, the first genre listed for this service type and the menu
                // type's name ("WEBNOVEL") is used; if that list is empty, null is passed on.
                val genreNo = parameters.genreNo ?: genreRepository.getGenreList(parameters.serviceType, parameters.homeMenu.menuType.name).firstOrNull()?.genreNo

                webNovelContentsRepository.getContents(
                    genreNo = genreNo,
                    sortType = parameters.sortType,
                    termination = parameters.termination,
                    offset = parameters.offset
                )
            }
            // These three menu types share one call and differ only through the menu's
            // sectionType; homeMenu is non-null here because its menuType matched.
            HomeMenuType.NEWLY, HomeMenuType.WEBTOON, HomeMenuType.TERMINATION -> comicContentsRepository.getContents(
                sectionType = parameters.homeMenu.sectionType,
                genreNo = parameters.genreNo,
                sortType = parameters.sortType,
                termination = parameters.termination,
                offset = parameters.offset
            )
            else -> ContentsHomeList()
        }
    }

    data class Params(
        val serviceType: ServiceType,
        val homeMenu: HomeMenu?,
        val genreNo: Int?,
        val sortType: SortType,
        val termination: Boolean?,
        val offset: Int
    )
}
