/*
 * Exposes the paged volume list of a bundle as a Flow of PagingData by passing the caller's
 * parameters straight to BundleVolumeListRepository. No paging or expansion logic lives here.
 */
package com.naver.series.domain.contents.home

import androidx.paging.PagingData
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.contentshome.PackageContentsVolume
import com.naver.series.domain.repository.contentshome.BundleVolumeListRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetBundleVolumePagedListUseCase @Inject constructor(
	private val repository: BundleVolumeListRepository
) : UseCase<GetBundleVolumePagedListUseCase.Parameters, Flow<PagingData<PackageContentsVolume>>>() {

	/**
	 * Carries the repository's inputs unchanged; the use case never reads or checks these values,
	 * so any limits on the counts are up to the repository.
	 */
	data class Parameters(
		val contentsNo: Int,
		val notExpandedMaxCount: Int,
		val totalVolumeCount: Int,
		val expand: Boolean
	)

	override fun execute(parameters: Parameters): Flow<PagingData<PackageContentsVolume>> {
		/**
		 * Each field is forwarded by name, so a new field must be added here too.
		 */
		return repository.observeBundleVolumeList(
			contentsNo = parameters.contentsNo,
			notExpandedMaxCount = parameters.notExpandedMaxCount,
			totalVolumeCount = parameters.totalVolumeCount,
			expand = parameters.expand
		)
	}
}
