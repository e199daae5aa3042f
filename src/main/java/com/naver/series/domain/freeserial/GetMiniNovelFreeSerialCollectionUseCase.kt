/*
 * Returns a Flow of an optional contents collection, read from one of two repositories chosen by
 * the requested collection type. The free-serial path reads by service type and trims the
 * top-fixed list before emitting. The mini-novel path forwards sorting, offset and excluded
 * content numbers unchanged. Parameters carries the inputs of both paths, so each branch reads
 * only the fields it needs.
 */
package com.naver.series.domain.freeserial

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.data.repository.collection.FreeSerialCollectionRepository
import com.naver.series.data.repository.collection.MiniNovelCollectionRepository
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.freeserial.ContentsCollection
import com.naver.series.home.collection.CollectionType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetMiniNovelFreeSerialCollectionUseCase @Inject constructor(
    private val freeSerialCollectionRepository: FreeSerialCollectionRepository,
    private val miniNovelCollectionRepository: MiniNovelCollectionRepository
) : UseCase<GetMiniNovelFreeSerialCollectionUseCase.Parameters, Flow<ContentsCollection?>>() {

    override fun execute(parameters: Parameters): Flow<ContentsCollection?> {
        // As a returned expression with no else branch, this when must cover every CollectionType
        // value.
        return when (parameters.collectionType) {
            // A null emission stays null; for example, two top-fixed items become an empty list,
            // while three or more are kept as they are.
            CollectionType.FREE_SERIAL -> {
                // Top-fixed contents are only shown when there are at least three of them
                freeSerialCollectionRepository.getCollection(parameters.serviceType)
                    .map { item -> item?.copy(topFixContentsList = item.topFixContentsList.takeIf { it.size >= 3 } ?: emptyList()) }
            }
            CollectionType.MINI_NOVEL -> {
                // This branch ignores serviceType and passes the three paging and filter arguments
                // in this order.
                miniNovelCollectionRepository.getCollection(
                    parameters.sortingOption,
                    parameters.offset,
                    parameters.excludeContentsNos
                )
            }
        }
    }

    /**
     * collectionType picks the branch; serviceType is used only for free serial, and the other
     * three fields only for mini novel.
     */
    data class Parameters(
        val collectionType: CollectionType,
        val serviceType: ServiceType,
        val offset: Int,
        val sortingOption: String,
        val excludeContentsNos: List<Int>
    )

    companion object
}
