/*
 * Returns the genre menu list for a service type as a Flow by passing the given ServiceType
 * straight to GenreMenuRepository.
 */
package com.naver.series.domain.contents.genre

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.data.repository.contents.GenreMenuRepository
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.genre.GenreMenu
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * 장르 메뉴 목록 조회 UseCase
 */
class GenreMenuListUseCase @Inject constructor(
    private val repository: GenreMenuRepository
) : UseCase<ServiceType, Flow<List<GenreMenu>>>() {

    override fun execute(parameters: ServiceType): Flow<List<GenreMenu>> {
        // The repository's Flow is returned unchanged, so callers collect it themselves.
        return repository.getGenreMenuList(parameters)
    }
}
