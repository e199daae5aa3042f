/*
 * Describes which genre-style collection page to open and how it may be sorted. Each variant
 * carries its own genre identifiers plus the shared logging list and sort choices. The high-rated
 * adult and sub-genre variants default to one sort set, and the exclusive variant defaults to
 * another. Because every variant is Parcelable, the chosen one can travel inside an Intent or
 * Bundle.
 */
package com.naver.series.feature.collection.genre

import android.os.Parcelable
import com.naver.series.data.model.common.ListOptions
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.ServiceType
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over its three variants can be exhaustive.
 */
sealed interface GenreCollectionPageParams : Parcelable {
	/**
	 * 장르 및 상위 몇개에만 적용되는 파라미터입니다.
	 * @see [GenreAndHighAdultCollectionSort]
	 */
	@Parcelize
	data class HighRatedAdultCollectionParams(
		val serviceType: ServiceType,
		val genreNo: Int,
		override val integrationLogList: List<IntegrationLog>?,
		override val sortingOptions: List<ListOptions.SortTypeUiState> = ListOptions.GenreAndHighAdultCollectionSort.list,
		override val initialSortingOptions: ListOptions.SortTypeUiState = ListOptions.GenreAndHighAdultCollectionSort.defaultSort
	) : GenreCollectionPageParams

	/**
	 * 하위 장르에만 적용되는 파라미터입니다.
	 * @see [GenreAndHighAdultCollectionSort]
	 */
	@Parcelize
	data class SubGenreCollectionParams(
		val serviceType: ServiceType,
		val genreNo: Int,
		val subGenreNo: Int,
		override val integrationLogList: List<IntegrationLog>?,
		override val sortingOptions: List<ListOptions.SortTypeUiState> = ListOptions.GenreAndHighAdultCollectionSort.list,
		override val initialSortingOptions: ListOptions.SortTypeUiState = ListOptions.GenreAndHighAdultCollectionSort.defaultSort
	) : GenreCollectionPageParams

	/**
	 * 독점에만 적용되는 파라미터입니다.
	 * @see [ExclusiveCollectionSort]
	 */
	@Parcelize
	data class ExclusiveCollectionParams(
		val genreNo: Int,
		override val integrationLogList: List<IntegrationLog>?,
		override val sortingOptions: List<ListOptions.SortTypeUiState> = ListOptions.ExclusiveCollectionSort.list,
		override val initialSortingOptions: ListOptions.SortTypeUiState = ListOptions.ExclusiveCollectionSort.defaultSort
	) : GenreCollectionPageParams

	/**
	 * May be null, so consumers must handle its absence.
	 */
	val integrationLogList: List<IntegrationLog>?
	val sortingOptions: List<ListOptions.SortTypeUiState>
	/**
	 * Nothing here checks that this value appears in sortingOptions when either one is overridden.
	 */
	val initialSortingOptions: ListOptions.SortTypeUiState
}
