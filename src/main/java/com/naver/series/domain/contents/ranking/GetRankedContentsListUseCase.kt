/*
 * Pages ranked contents from RankingRepository as a Flow and prepares each emitted page for list
 * display. execute maps Parameters to repository arguments. It then runs every emitted
 * RankingCollection through addHeaderAndFooter, which adds a Header on the first page and a Footer
 * once hasMore is false.
 */
package com.naver.series.domain.contents.ranking

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.data.repository.contents.RankingRepository
import com.naver.series.domain.model.contents.ContentsHomeItem
import com.naver.series.domain.model.contents.genre.Genre
import com.naver.series.domain.model.contents.ranking.RankingCollection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * 랭킹 컨텐츠 목록 조회
 */
class GetRankedContentsListUseCase @Inject constructor(
    private val rankingRepository: RankingRepository
) : UseCase<GetRankedContentsListUseCase.Parameters, Flow<RankingCollection>>() {

    /**
     * 헤더 아이템 및 풋터를 추가하여 반환한다.
     */
    fun addHeaderAndFooter(
        result: RankingCollection,
        withHeader: Boolean
    ): RankingCollection {
        // toMutableList builds a new list, so the incoming collection's list is not modified.
        val list: MutableList<ContentsHomeItem> = result.rankingContentsList.toMutableList()

        // offset이 0일 때 HeaderItem을 추가
        if(withHeader) {
            list.add(0, ContentsHomeItem.Header)
        }
        // hasMore 값이 false일 때 FooterItem을 추가
        if (!result.hasMore) {
            list.add(ContentsHomeItem.Footer)
        }

        // copy keeps every other field of result, such as hasMore, and replaces only the list.
        return result.copy(rankingContentsList = list)
    }

    /**
     * A null genre sends a null genreNo, and pageSize is 30 unless given.
     */
    override fun execute(
        parameters: Parameters
    ): Flow<RankingCollection> = rankingRepository.getRankedContentsList(
        rankingType = parameters.rankingType,
        serviceType = parameters.serviceType,
        genreNo = parameters.genre?.genreNo,
        // nonSerialOnly가 true일 때만 false를 전달하고, 그 외에는 null
        displayFreeBubble = parameters.nonSerialOnly?.takeIf { it }?.not(),
        isEnded = parameters.termination,
        offset = parameters.offset,
        limit = parameters.pageSize
    ).map {
        // Only offset 0 gets a header. For example, a 30-item first page with hasMore false
        // becomes Header, 30 items and Footer, which is 32 entries.
        addHeaderAndFooter(it, parameters.offset == 0)
    }

    /**
     * @property rankingType 메뉴&장르
     * @property serviceType 웹/시리즈
     * @property genre 장르, 없으면 null
     */
    data class Parameters(
        val rankingType: String,
        val serviceType: String,
        val genre: Genre?,
        val nonSerialOnly: Boolean?,
        val termination: Boolean?,
        val offset: Int,
        val pageSize: Int = 30,
    )
}
