/*
 * Loads the genre list once, in a suspending call, by unpacking the service type and group type
 * from Parameters into GenreRepository.getGenreList.
 */
package com.naver.series.domain.contents.genre

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.repository.contents.GenreRepository
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.genre.Genre
import javax.inject.Inject

/**
 * 장르 목록 조회
 */
class GetGenreListUseCase @Inject constructor(
    private val repository: GenreRepository
) : CoroutineUseCase<GetGenreListUseCase.Parameters, List<Genre>>() {
    override suspend fun execute(parameters: Parameters): List<Genre> {
        // Both fields are passed through unchanged, and groupType is a free-form String that is
        // not checked here.
        return repository.getGenreList(parameters.serviceType, parameters.groupType)
    }

    /**
     * @property serviceType 서비스 타입
     * @property groupType 그룹 타입
     */
    data class Parameters(
        val serviceType:ServiceType,
        val groupType:String
    )
}
