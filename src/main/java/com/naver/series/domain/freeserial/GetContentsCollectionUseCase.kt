package com.naver.series.domain.freeserial

import com.naver.series.architecture.usecase.UseCase
import com.naver.series.data.repository.collection.FreeSerialCollectionRepository
import com.naver.series.data.repository.collection.MiniNovelCollectionRepository
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.freeserial.ContentsCollection
import com.naver.series.home.collection.CollectionType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 콘텐츠 컬렉션을 가져오는 UseCase
 */
class GetContentsCollectionUseCase @Inject constructor(
    private val freeSerialCollectionRepository: FreeSerialCollectionRepository,
    private val miniNovelCollectionRepository: MiniNovelCollectionRepository
) : UseCase<GetContentsCollectionUseCase.Parameters, Flow<ContentsCollection?>>() {

    /**
     * @property collectionType 컬렉션 타입 정보 [CollectionType]
     * @property serviceType 서비스 타입 정보 [ServiceType]
     * @property offset 콘텐츠 페이징 오프셋
     * @property sortingOption 미니노블 컬렉션 sorting 옵션
     * @property excludeContentsNos 미니노블 컬렉션에서 제외할 콘텐츠 번호 목록
     */
    data class Parameters(
        val collectionType: CollectionType,
        val serviceType: ServiceType,
        val offset: Int,
        val sortingOption: String,
        val excludeContentsNos: List<Int>
    )

    @Suppress("UNCHECKED_CAST")
    override fun execute(parameters: Parameters): Flow<ContentsCollection?> {
        /**
         * This is an expression with no else branch, so any new CollectionType value fails to
         * compile until it is handled here.
         */
        return when (parameters.collectionType) {
            CollectionType.FREE_SERIAL -> {
                // The free-serial branch reads only serviceType and ignores offset, sortingOption
                // and excludeContentsNos.
                freeSerialCollectionRepository.getCollection(parameters.serviceType)
                    .map {
                        // 상단 고정 콘텐츠가 3개 미만이면 노출하지 않는다
                        val newFixContents = it?.topFixContentsList?.takeIf { list -> list.size >= 3 } ?: emptyList()
                        // copy keeps every other field. For example, 2 fixed items become an empty
                        // list, while 3 or more pass through unchanged.
                        it?.copy(topFixContentsList = newFixContents)
                    }

            }
            CollectionType.MINI_NOVEL -> {
                // The mini-novel branch ignores serviceType.
                miniNovelCollectionRepository.getCollection(parameters.sortingOption, parameters.offset, parameters.excludeContentsNos)
            }
        }
    }

    companion object

}
