/*
 * Deletes viewer scraps on the server, then removes the same scraps from the local DB. The main
 * entry point sends the whole list in one server call and throws SeriesApiException on an
 * unsuccessful response, leaving local rows untouched. On success it deletes locally every scrap
 * the server did not report as failed. The primary-key entry point first looks up matching scraps
 * in the local repository and skips the server call when it finds none.
 */
package com.naver.series.viewer.usecase

import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.data.repository.scrap.ViewerScrapRepository
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.extension.TAG
import com.naver.series.viewer.ScrapApiRepository
import timber.log.Timber
import javax.inject.Inject

/**
 * 뷰어에서 스크랩을 삭제하는 유즈케이스
 */
class ViewerScrapDeleteUseCase @Inject constructor(
    private val apiRepository: ScrapApiRepository,
    private val scrapRepository: ViewerScrapRepository
) {

    private suspend fun deleteScraps(scrapList: List<ViewerScrap>, failedList: List<Long>?) {
        // A scrap is deleted when the failed list is null or lacks its sequence; e.g. sequences 1,
        // 2, 3 with failed [2] delete 1 and 3, and a null body deletes all three.
        scrapList.filter { failedList?.contains(it.scrapSequence) != true }.forEach {
            // 삭제 성공 목록
            scrapRepository.delete(it.primaryKey)
        }
    }

    /**
     * 서버에서 스크랩을 삭제한 뒤, 삭제된 스크랩을 로컬 DB에서도 삭제한다.
     */
    @Throws(SeriesApiException::class)
    suspend fun execute(parameters: List<ViewerScrap>) {
        Timber.tag(TAG).d("try scrapDelete ${parameters.size}")
        val scrapDeleteResult = apiRepository.deleteScrap(parameters)
        if (!scrapDeleteResult.isSuccessful) {
            Timber.tag(TAG).e("scrapDeleteFailed ${scrapDeleteResult.body()?.failedScrapSequenceList?.size} in ${parameters.size} : ${scrapDeleteResult.body()?.failedScrapSequenceList}")
            // Thrown before any local deletion, so failed requests keep every local row.
            throw SeriesApiException(scrapDeleteResult)
        } else {
            // 서버에서 내려준 실패 목록에 들어있는 스크랩 시퀀스를 제외하고 모두 삭제해준다.
            val failList = scrapDeleteResult.body()?.failedScrapSequenceList
            deleteScraps(parameters, failList)
        }
    }

    @Throws(SeriesApiException::class)
    suspend fun executeByPrimaryKeys(primaryKeys: List<ViewerScrap.PrimaryKey>) {
        // Each key may match zero or more scraps; all matches are gathered in key order.
        val scrapList = mutableListOf<ViewerScrap>().apply {
            primaryKeys.forEach {
                addAll(scrapRepository.get(it))
            }
        }

        // Avoids sending an empty delete request when no key matches a local row.
        if (scrapList.isEmpty()) {
            return
        }
        execute(scrapList)
    }

}
